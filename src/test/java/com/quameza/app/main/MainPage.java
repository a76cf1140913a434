package com.quameza.app.main;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.os.Process;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

/** The main page as the tests of its jobs open it. */
public final class MainPage {
    /**
     * Only static helpers, so nothing constructs it.
     */
    private MainPage() {
    }

    /**
     * Opens MainActivity on a device with an external volume (Environment.isExternalStorageManager reads the first)
     * and without all-files access, so the page starts no media scan that would outlive the test.
     */
    public static ActivityController<MainActivity> open() {
        Application app = RuntimeEnvironment.getApplication();
        // Added before the activity is built, so the page's storage check already finds a volume
        // when it starts.
        ShadowEnvironment.addExternalDir("storage");
        // Denied before setup(), so onCreate sees no all-files access; a test that needs access
        // grants it after opening.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ERRORED);
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    /** Clicks the main page's card for a job (its tag is the job's label) and gives the screen it starts. */
    public static Intent clickCard(Activity main, String tag) {
        // Searches the whole window by tag; a tag that no view carries throws a
        // NullPointerException here.
        main.getWindow().getDecorView().findViewWithTag(tag).performClick();
        // Takes the intent off the started queue: null if the click started nothing, and a second
        // call gives the next one.
        return shadowOf(main).getNextStartedActivity();
    }
}
