/*
 * A logout reply type that declares no fields or methods.
 */
package com.belrotia.cresthome.ModalClasses.Mobile_logout;

public class LogoutResponse {
}
