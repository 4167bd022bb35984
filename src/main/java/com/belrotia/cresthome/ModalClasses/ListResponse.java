package com.belrotia.cresthome.ModalClasses;

import java.util.ArrayList;

/**
 * The server's answer to a list call: its own status code (200 on success), a message, and the
 * items.
 */
public class ListResponse<T> {

    private int status;
    private String message;
    private ArrayList<T> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<T> getData() {
        return data;
    }
}
