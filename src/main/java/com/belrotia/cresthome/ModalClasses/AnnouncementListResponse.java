/*
 * The announcement list reply; status, message and items all come from ListResponse.
 */
package com.belrotia.cresthome.ModalClasses;

public class AnnouncementListResponse extends ListResponse<AnnouncementListData> {
}
