/*
 * The event list reply, with status, message and items inherited from ListResponse.
 */
package com.belrotia.cresthome.ModalClasses;

public class EventListResponse extends ListResponse<EventListData> {
}
