/*
 * Holds one floor's name, its own id, its tower's id and a __v string, each returned exactly as
 * last set.
 */
package com.belrotia.cresthome.ModalClasses.FloorList;

public class FloorData {

    /**
     * Package-private and uninitialised, so each starts as null and can also be reached directly
     * from this package.
     */
    String floor_name, tower_id, __v, _id;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getTower_id() {
        return tower_id;
    }

    public void setTower_id(String tower_id) {
        this.tower_id = tower_id;
    }

    public String getFloor_name() {
        return floor_name;
    }

    public void setFloor_name(String floor_name) {
        this.floor_name = floor_name;
    }

    public String get__v() {
        return __v;
    }

    public void set__v(String __v) {
        this.__v = __v;
    }
}
