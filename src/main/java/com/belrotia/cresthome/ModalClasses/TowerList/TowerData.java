/*
 * Holds one tower's name, id and __v string, plus a selection flag that callers toggle to mark the
 * tower as chosen.
 */
package com.belrotia.cresthome.ModalClasses.TowerList;

public class TowerData {

    String tower_name, _id, __v;

    /**
     * Starts false. Nothing here clears the flag on other towers, so keeping a single selection is
     * up to the caller.
     */
    boolean isSelected;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getTower_name() {
        return tower_name;
    }

    public void setTower_name(String tower_name) {
        this.tower_name = tower_name;
    }

    public String get__v() {
        return __v;
    }

    public void set__v(String __v) {
        this.__v = __v;
    }
}
