/*
 * Carries the tower, floor and flat ids plus a list of car number strings for one home, all given
 * together in the constructor. Unlike SocietyData, it stores cars as plain strings and has no
 * annotations, so field names are used as-is by reflective serializers.
 */
package com.belrotia.cresthome.ModalClasses.Submit_PostLoginProfile;

import java.util.ArrayList;

public class UserHomeData {

    private String tower_id;
    private String floor_id;
    private String flat_id;
    /**
     * Stored by reference with no check, so a null or empty list is kept as given.
     */
    private ArrayList<String> car_nos;

    public UserHomeData(String tower_id, String floor_id, String flat_id, ArrayList<String> car_nos) {
        this.tower_id = tower_id;
        this.floor_id = floor_id;
        this.flat_id = flat_id;
        this.car_nos = car_nos;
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

    public String getFlat_id() {
        return flat_id;
    }

    public void setFlat_id(String flat_id) {
        this.flat_id = flat_id;
    }

    public ArrayList<String> getCar_nos() {
        return car_nos;
    }

    public void setCar_nos(ArrayList<String> car_nos) {
        this.car_nos = car_nos;
    }
}
