/*
 * One announcement; only its description text is held, read through the getter.
 */
package com.belrotia.cresthome.ModalClasses;

public class AnnouncementListData {

    private String announcementDescription;

    public String getAnnouncementDescription() {
        return announcementDescription;
    }
}
