/*
 * The help desk list reply; status, message and items come from ListResponse.
 */
package com.belrotia.cresthome.ModalClasses;

public class HelpDeskListResponse extends ListResponse<HelpDeskListData> {
}
