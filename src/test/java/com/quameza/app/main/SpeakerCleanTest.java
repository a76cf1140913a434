package com.quameza.app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Vibrator;
import android.widget.TextView;

import com.lorlerex.view.HorizontalProgressView;
import com.sup.phone.cleaner.booster.app.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSoundPool;

import java.util.concurrent.TimeUnit;

import app.ads.VolumeController;
import app.cleaner.sound.SoundPlayer;
import app.cleaner.sound.SoundPoolPlayer;
import app.locator.ServiceLocator;

/** Speaker clean from the main page's card. */
@RunWith(RobolectricTestRunner.class)
public class SpeakerCleanTest {

    @After
    public void framesAsBefore() {
        ShadowChoreographer.setPaused(false);   // it is not reset between tests
    }

    @Test
    public void cleaningPlaysLoudWithVibrationThenRestoresTheVolumeWhenStoppedOrFinished() {
        Application app = RuntimeEnvironment.getApplication();
        VolumeController.instance = null;   // a new process: no audio service kept from an earlier one
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        // The volume that must come back after the clean; it is below the maximum, so the raise is
        // visible.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 3, 0);
        int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        Intent intent = MainPage.clickCard(MainPage.open().get(), "speaker_clean");
        ActivityController<SpeakerCleanActivity> page = Robolectric.buildActivity(SpeakerCleanActivity.class, intent).setup();
        Activity speaker = page.get();
        TextView button = speaker.findViewById(R.id.tv_clean);
        HorizontalProgressView progress = speaker.findViewById(R.id.view_progress);
        // The player's own pool, so the test can check which raw resource was played.
        ShadowSoundPool sounds = shadowOf(((SoundPoolPlayer) ServiceLocator.get(SoundPlayer.class)).mSoundPool);
        Vibrator vibrator = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);

        ShadowChoreographer.setPaused(true);   // animation frames follow the clock (else one idle runs them to their end)
        button.performClick();
        assertTrue(sounds.wasResourcePlayed(R.raw.res_dust_remover));
        assertEquals(max, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertTrue(shadowOf(vibrator).isVibrating());
        // Five seconds of the clean, run as 50 steps of 100 ms.
        frames(5);
        // At this point 5000 ms / 1100 ms per unit ≈ 4.55 of 10; the 0.2 allows for frame steps.
        assertEquals(5000 / 1100f, progress.getMProgress(), 0.2f);   // 0..10 over 11 s
        button.performClick();   // stop
        assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        // Stopping resets the progress to zero, not just pausing it.
        assertEquals(0f, progress.getMProgress(), 0f);
        assertTrue(shadowOf(vibrator).isCancelled());

        // Switches the mode before the second start, so the water sound must be the one played.
        speaker.findViewById(R.id.tv_water_remover).performClick();
        button.performClick();
        assertTrue(sounds.wasResourcePlayed(R.raw.res_water_remover));
        assertEquals(max, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        // Twelve seconds is past the 11 s clean, so it ends without a stop click.
        frames(12);   // the 11 s clean ends by itself
        assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals(0f, progress.getMProgress(), 0f);
        assertEquals(app.getString(R.string.speaker_clean_clean), button.getText().toString());
        // When the clean ends the button reads clean again; the screen stays open.
        assertFalse(speaker.isFinishing());
        page.pause().stop().destroy();
    }

    @Test
    public void leavingWithoutCleaningKeepsTheVolume() {
        // Reset here too, since each test must start with no audio service kept from another.
        VolumeController.instance = null;
        AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 3, 0);
        // Built without the card's intent; opening and leaving without a clean must not touch the
        // volume.
        Robolectric.buildActivity(SpeakerCleanActivity.class).setup().pause().stop().destroy();
        assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    /** Lets the clock run frame by frame. */
    private static void frames(int seconds) {
        // Ten steps of 100 ms per second, e.g. 12 gives 120 idles; each step lets the paused
        // choreographer run the frames due by then.
        for (int i = 0; i < seconds * 10; i++) ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }
}
