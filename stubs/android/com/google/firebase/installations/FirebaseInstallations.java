// Stand-in for Firebase Installations: one installation id per process.
package com.google.firebase.installations;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public final class FirebaseInstallations {
    private static final FirebaseInstallations instance = new FirebaseInstallations();
    /**
     * Here the id is a new random UUID in each process; Firebase keeps an installation's id across
     * app restarts.
     */
    private final String id = UUID.randomUUID().toString();

    public static FirebaseInstallations getInstance() {
        return instance;
    }

    public Task<String> getId() {
        return Tasks.forResult(id);
    }
}
