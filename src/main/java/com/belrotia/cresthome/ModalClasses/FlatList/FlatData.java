/*
 * Holds one flat's name, its own id, the ids of its tower and floor, and a __v string, all kept as
 * strings. With no explicit constructor, values arrive only through the setters or a reflective
 * filler.
 */
package com.belrotia.cresthome.ModalClasses.FlatList;

public class FlatData {

    /**
     * No field has an initializer, so each getter returns null until its setter has run.
     */
    private String flat_name, _id, tower_id, floor_id, __v;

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

    public String getFloor_id() {
        return floor_id;
    }

    public void setFloor_id(String floor_id) {
        this.floor_id = floor_id;
    }

    public String getFlat_name() {
        return flat_name;
    }

    public void setFlat_name(String flat_name) {
        this.flat_name = flat_name;
    }

    public String get__v() {
        return __v;
    }

    public void set__v(String __v) {
        this.__v = __v;
    }
}
