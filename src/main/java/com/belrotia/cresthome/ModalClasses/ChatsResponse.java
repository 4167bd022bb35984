/*
 * The chat list reply; status, message and ChatsData items come from ListResponse.
 */
package com.belrotia.cresthome.ModalClasses;

public class ChatsResponse extends ListResponse<ChatsData> {
}
