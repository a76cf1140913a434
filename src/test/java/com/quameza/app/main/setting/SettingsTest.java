package com.quameza.app.main.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.webkit.WebView;
import android.widget.TextView;

import com.quameza.app.main.MainActivity;
import com.quameza.app.main.MainPage;
import com.quameza.app.main.WebViewActivity;
import com.quameza.app.main.result.CompletePageActivity;
import com.quameza.app.view.StarRatingBar;
import com.sup.phone.cleaner.booster.app.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.cleaner.type.CleanCategory;

/** Settings, about, the privacy page and rate us. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<MainActivity> main;

    @Before
    public void openMain() {
        main = MainPage.open();
    }

    @Test
    public void settingsOpenAboutAndThePrivacyPage() {
        main.get().findViewById(R.id.iv_setting).performClick();
        // Robolectric records a started activity but does not launch it, so each page is built
        // from the recorded intent.
        Activity settings = Robolectric.buildActivity(SettingActivity.class, shadowOf(main.get()).getNextStartedActivity()).setup().get();

        settings.findViewById(R.id.tv_contact_us).performClick();
        Activity about = Robolectric.buildActivity(AboutActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        assertEquals(app.getString(R.string.app_name), ((TextView) about.findViewById(R.id.tv_app_name)).getText().toString());
        assertEquals("v1.0", ((TextView) about.findViewById(R.id.tv_app_version)).getText().toString());

        // The privacy link opens a WebView page, checked both by its title extra and by the
        // address it loaded.
        settings.findViewById(R.id.tv_privacy).performClick();
        Intent privacy = shadowOf(settings).getNextStartedActivity();
        Activity page = Robolectric.buildActivity(WebViewActivity.class, privacy).setup().get();
        assertEquals(app.getString(R.string.drawer_privacy), privacy.getStringExtra(WebViewActivity.EXTRA_TITLE));
        assertEquals("https://policy.example/app-cleaner", shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void rateUsAfterAResultThanksALowStarAndSendsAHighStarToTheStore() {
        Dialog rate = returnFromAResult();
        star(rate, 2);
        rate.findViewById(R.id.tv_rate_us_confirm).performClick();
        assertEquals(app.getString(R.string.thanks_feedback), ShadowToast.getTextOfLatestToast());
        assertFalse(rate.isShowing());

        // The dialog comes up only once on returning from a result, so the second round opens it
        // directly.
        RateUsDialog.show(main.get());
        Dialog again = ShadowDialog.getLatestDialog();
        star(again, 5);
        again.findViewById(R.id.tv_rate_us_confirm).performClick();
        Intent store = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(Uri.parse("market://details?id=" + app.getPackageName()), store.getData());
        assertEquals("com.android.vending", store.getPackage());
        assertFalse(again.isShowing());
    }

    @Test
    public void rateUsWaitsForAResultAndIsShownOnce() {
        assertFalse(RateUsDialog.isShow(main.get()));
        Dialog rate = returnFromAResult();
        assertFalse(RateUsDialog.isShow(main.get()));
        rate.findViewById(R.id.iv_rate_us_close).performClick();

        // Without this reset the dialog from the first round would still count as the latest one.
        ShadowDialog.reset();
        returnFromAResult();
        assertNull(ShadowDialog.getLatestDialog());
        // The count still grows on the second return (2 results), although no second dialog is
        // shown.
        assertEquals(2, PreferenceManager.getDefaultSharedPreferences(app).getInt(RateUsDialog.KEY_STRING_SP_COMPLETE_COUNT, 0));
    }

    /** A job's result page opens, then the user comes back to the main page. */
    private Dialog returnFromAResult() {
        CompletePageActivity.start(main.get(), CleanCategory.JUNK_CLEAN, "main", true, "");
        Robolectric.buildActivity(CompletePageActivity.class, shadowOf(main.get()).getNextStartedActivity()).setup();
        // Main comes back through restart and resume, the path on which the rate dialog is looked
        // for.
        main.pause().stop().restart().resume();
        return ShadowDialog.getLatestDialog();
    }

    private static void star(Dialog rate, int stars) {
        StarRatingBar bar = rate.findViewById(R.id.rating_bar);
        // The stars are the bar's children in order, so stars runs from 1 and child 0 is one star.
        bar.getChildAt(stars - 1).performClick();
    }
}
