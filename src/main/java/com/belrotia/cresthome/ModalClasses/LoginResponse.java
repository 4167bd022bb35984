package com.belrotia.cresthome.ModalClasses;

/**
 * Sign-in answers as sign-up does: httpCode, message, and the token and user in data.
 */
public class LoginResponse extends SignUpResponse {
}
