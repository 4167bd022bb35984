/*
 * A list reply whose items are FlatData, with every field inherited from ListResponse.
 */
package com.belrotia.cresthome.ModalClasses.FlatList;

import com.belrotia.cresthome.ModalClasses.ListResponse;

public class FlatResponse extends ListResponse<FlatData> {
}
