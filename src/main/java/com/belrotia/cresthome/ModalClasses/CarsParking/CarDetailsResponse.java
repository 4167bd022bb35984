package com.belrotia.cresthome.ModalClasses.CarsParking;

/**
 * data is the number of parking spots of the flat asked for.
 */
public class CarDetailsResponse {

    private int data;
    private String message;

    public int getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }
}
