/*
 * A list reply whose items are FloorData, with every field inherited from ListResponse.
 */
package com.belrotia.cresthome.ModalClasses.FloorList;

import com.belrotia.cresthome.ModalClasses.ListResponse;

public class FloorListResponse extends ListResponse<FloorData> {
}
