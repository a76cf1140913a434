package com.quameza.app.main.morefunction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.quameza.app.dialog.LottiePermissionDialog;
import com.quameza.app.main.anim.CourseAnimActivity;
import com.quameza.app.main.appmanager.UninstallAppActivity;
import com.quameza.app.main.boost.BoostActivity;
import com.quameza.app.main.boost.DeepBoostActivity;
import com.quameza.app.main.widgets.WidgetsActivity;
import com.sup.phone.cleaner.booster.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.cleaner.type.CleanCategory;

/** The older "more" screen: each entry opens its screen, the course animation for the types it has no screen for. */
@RunWith(RobolectricTestRunner.class)
public class MoreActivityTest {

    @Test
    public void buttonsOpenTheirScreens() {
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
        // Each row holds the button, the screen it opens and the expected course type extra. Null
        // means no extra is expected.
        Object[][] rows = {
                {R.id.tv_boost, BoostActivity.class, null},
                {R.id.tv_deep_boost, DeepBoostActivity.class, null},
                {R.id.tv_battery, CourseAnimActivity.class, CleanCategory.BATTERY},
                {R.id.tv_cooler, CourseAnimActivity.class, CleanCategory.TEMPERATURE},
                {R.id.tv_network, CourseAnimActivity.class, CleanCategory.WIFI},
                {R.id.tv_app_manager, UninstallAppActivity.class, null},
                {R.id.tv_widget, WidgetsActivity.class, null},
        };
        for (Object[] row : rows) {
            more.findViewById((int) row[0]).performClick();
            shadowOf(Looper.getMainLooper()).idle(); // the click listener lets the next click through
            Intent next = shadowOf(more).getNextStartedActivity();
            assertEquals(((Class<?>) row[1]).getName(), next.getComponent().getClassName());
            // A null expectation also checks that the extra is absent, since a missing extra reads
            // as null.
            assertEquals(row[2], next.getSerializableExtra("course_anim_type"));
        }
        // Without notification access the cleaner asks for it first.
        more.findViewById(R.id.tv_notification_cleaner).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Without notification access the permission dialog appears instead of a screen.
        assertTrue(ShadowDialog.getLatestDialog() instanceof LottiePermissionDialog);
        more.findViewById(R.id.iv_close).performClick();
        // Close finishes the screen rather than starting another.
        assertTrue(more.isFinishing());
    }
}
