package com.belrotia.cresthome.ModalClasses.ProfileDetails;

/**
 * A car_id of "title" marks a heading row whose text is car_no.
 */
public class CarData {

    private String car_id, car_no;

    public String getCar_id() {
        return car_id;
    }

    public String getCar_no() {
        return car_no;
    }
}
