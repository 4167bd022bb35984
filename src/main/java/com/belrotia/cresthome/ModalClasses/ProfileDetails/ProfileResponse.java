/*
 * A profile reply type with no fields or methods declared.
 */
package com.belrotia.cresthome.ModalClasses.ProfileDetails;

public class ProfileResponse {
}
