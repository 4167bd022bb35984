/*
 * One event, holding the name and description that DateEventListActivity joins into a row.
 */
package com.belrotia.cresthome.ModalClasses;

public class EventListData {

    private String event_name, event_description;

    public String getEvent_name() {
        return event_name;
    }

    public String getEvent_description() {
        return event_description;
    }
}
