/*
 * A car parking reply type that declares no fields or methods.
 */
package com.belrotia.cresthome.ModalClasses.Submit_PostLoginProfile;

public class Submit_CarParkingResponse {
}
