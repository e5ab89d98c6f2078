// Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics, not served): events are
// written to the log, and the app instance id is a random id kept in this app's preferences.
package com.google.firebase.analytics;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    private final SharedPreferences preferences;

    private FirebaseAnalytics(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("analytics", Context.MODE_PRIVATE);
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics(context);
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        // Any name and parameters are logged as given, whereas Firebase Analytics checks event
        // names and parameters against its naming and length rules and drops events that break
        // them.
        Log.i("FirebaseAnalytics", name + " " + params);
    }

    public Task<String> getAppInstanceId() {
        synchronized (preferences) {
            String id = preferences.getString("app_instance_id", null);
            if (id == null) {
                id = UUID.randomUUID().toString().replace("-", "");
                preferences.edit().putString("app_instance_id", id).apply();
            }
            return Tasks.forResult(id);
        }
    }
}
