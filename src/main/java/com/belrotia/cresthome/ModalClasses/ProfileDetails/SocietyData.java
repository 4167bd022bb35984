/*
 * Describes one residence entry: a tower id, a floor id, a flat id and a list of CarData.
 * Annotations map two of the fields to different JSON key names.
 */
package com.belrotia.cresthome.ModalClasses.ProfileDetails;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SocietyData {

    /**
     * Gson reads and writes this field under the key towerData and flat_id under flatData.
     * floor_id and car_data keep their own names as keys.
     */
    @SerializedName("towerData")
    private String tower_id;
    private String floor_id;
    @SerializedName("flatData")
    private String flat_id;
    private ArrayList<CarData> car_data;

    /**
     * All three ids are Strings assigned by position, so swapping tower, floor and flat arguments
     * compiles but stores the wrong ids.
     */
    public SocietyData(String tower_id, String floor_id, String flat_id, ArrayList<CarData> car_data) {
        this.tower_id = tower_id;
        this.floor_id = floor_id;
        this.flat_id = flat_id;
        this.car_data = car_data;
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

    public ArrayList<CarData> getCar_data() {
        return car_data;
    }

    public void setCar_data(ArrayList<CarData> car_data) {
        this.car_data = car_data;
    }
}
