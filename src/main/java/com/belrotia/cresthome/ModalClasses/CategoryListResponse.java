/*
 * A reply type with no fields or methods of its own.
 */
package com.belrotia.cresthome.ModalClasses;

public class CategoryListResponse {
}
