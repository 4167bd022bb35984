/*
 * A reply type with an empty body: no fields or methods.
 */
package com.belrotia.cresthome.ModalClasses.ForgotPassword;

public class ForgotPasswordResponse {
}
