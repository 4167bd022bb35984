/*
 * A reply type that declares no fields or methods at all.
 */
package com.belrotia.cresthome.ModalClasses.ChangePassword;

public class ChangePasswordResponse {
}
