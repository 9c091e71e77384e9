package com.google.firebase.iid;

import java.io.IOException;

/**
 * Stand-in for Google's instance-id service, whose only served build needs AndroidX and Play
 * services. No id is ever made here, so deleting it at logout has nothing to do.
 */
public class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public void deleteInstanceId() throws IOException {
    }
}
