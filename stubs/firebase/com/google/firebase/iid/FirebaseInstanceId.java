// Stand-in for Firebase's instance id, which can't be had here: the push service is not reachable.
package com.google.firebase.iid;

import java.util.UUID;

/**
 * Stands in for the push service's registration: one random id per process plays the token.
 */
public class FirebaseInstanceId {

    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();
    private final String token = UUID.randomUUID().toString();

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public String getToken() {
        return token;
    }
}
