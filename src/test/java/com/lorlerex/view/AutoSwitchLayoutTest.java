package com.lorlerex.view;

import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // the view needs no app start
public class AutoSwitchLayoutTest {

    @Test
    public void aStoppedSlideIsNotReplayed() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AutoSwitchLayout layout = new AutoSwitchLayout(activity, null);
        activity.setContentView(layout);
        layout.setRepeatCount(2);
        layout.startAnimation();
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        layout.stopAnimation();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertFalse(layout.isAnimating);
        assertFalse(layout.slideAnimatorA.isStarted());
    }
}
