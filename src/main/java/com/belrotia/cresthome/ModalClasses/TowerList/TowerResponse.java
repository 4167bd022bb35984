/*
 * A list reply whose items are TowerData, with every field inherited from ListResponse.
 */
package com.belrotia.cresthome.ModalClasses.TowerList;

import com.belrotia.cresthome.ModalClasses.ListResponse;

public class TowerResponse extends ListResponse<TowerData> {
}
