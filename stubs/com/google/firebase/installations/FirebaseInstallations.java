// Stand-in for com.google.firebase.installations.FirebaseInstallations (firebase-installations, not
// served here): the installation id is made on the device once and kept in SharedPreferences.
package com.google.firebase.installations;

import android.content.SharedPreferences;
import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;

import java.security.SecureRandom;

public class FirebaseInstallations {
    private final SharedPreferences prefs;

    private FirebaseInstallations(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public static FirebaseInstallations getInstance() {
        return new FirebaseInstallations(FirebaseApp.getInstance().getApplicationContext()
                .getSharedPreferences("firebase_installations", 0));
    }

    /** A 22-character url-safe id like the real FID, made once per install. */
    public synchronized Task<String> getId() {
        String id = prefs.getString("fid", null);
        if (id == null) {
            byte[] bytes = new byte[16];
            new SecureRandom().nextBytes(bytes);
            id = Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
            prefs.edit().putString("fid", id).apply();
        }
        return new Task<>(id, null);
    }
}
