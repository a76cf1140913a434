/*
 * Runs a timed speaker-cleaning session: the sound chosen by the selected tab plays at maximum
 * media volume while a progress bar fills and the device vibrates, then the volume is restored and
 * a full-page ad is shown. The clean button switches between startClean and stopClean, and a back
 * press during a session stops it instead of leaving. mIsCleaning, mStreamId and
 * mOriginMediaVolume carry state from startClean to stopClean, so the saved volume is restored
 * only after a matching start. Pause and resume are passed on to the sound player and the progress
 * animator, and both ad placements are requested on init.
 */
package com.quameza.app.main;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lorlerex.base.BaseActivity;
import com.quameza.app.databinding.ActivitySpeakerCleanBinding;
import com.sup.phone.cleaner.booster.app.R;

import ads.mediation.MediationManager;
import ads.callback.AdListenerAdapter;
import ads.callback.AdProvider;
import ads.callback.KeyedAdUnit;
import app.report.event.CleanReporter;
import app.report.event.SpeakerReport;
import app.locator.ServiceLocator;
import app.cleaner.sound.SoundPlayer;
import app.cleaner.type.CleanCategory;
import app.ads.AdLayoutUtil;
import app.ads.VolumeController;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

public class SpeakerCleanActivity extends BaseActivity<ActivitySpeakerCleanBinding> {

    /**
     * Stream id returned by play2, passed back to the sound player's stop in stopClean.
     */
    private int mStreamId;
    /**
     * Media volume read just before startClean raises it to the maximum.
     */
    private int mOriginMediaVolume;
    private Vibrator mVibrator;
    /**
     * Key of the selected tab, also passed to play2 as the sound key and used in reports to tell
     * dust from water.
     */
    private String mCurTab = "sound_dust_clean";

    private final SoundPlayer mISoundMgr = ServiceLocator.getService(SoundPlayer.class);
    private ValueAnimator mProgressAnimator;
    private AdProvider mIMediationMgr = MediationManager.getService(AdProvider.class);

    /**
     * Decides whether the clean button starts or stops, whether back press leaves, and whether
     * stopClean restores volume.
     */
    private boolean mIsCleaning = false;

    /**
     * 展示广告
     */
    private void initViewAd() {
        // If the placement is already available the banner loads now; otherwise a listener waits
        // for the load of the same key and shows it then.
        if (mIMediationMgr.isAdReady("view_ad_scan", false)) {
            mIMediationMgr.showViewAd(this, mBinding.flAd, "view_ad_scan", "scan_create");
        } else {
            mIMediationMgr.addListener(new AdListenerAdapter() {
                @Override
                public void onLoaded(@Nullable KeyedAdUnit adUnit, @Nullable Object extra) {
                    super.onLoaded(adUnit, extra);
                    if (adUnit != null && adUnit.getKey().equals("view_ad_scan")) {
                        mIMediationMgr.showViewAd(SpeakerCleanActivity.this, mBinding.flAd, "view_ad_scan", "scan_create");
                    }
                }
            }, SpeakerCleanActivity.this);
        }
    }

    /**
     * 请求广告
     */
    private void requestAd() {
        mIMediationMgr.requestAd(this, "view_ad_scan", "scan_create", AdLayoutUtil.getMiddleCardLayouts());
        mIMediationMgr.requestAd(this, "page_ad_scan", "scan_create", null);
    }

    private void selectTab(String tab) {
        mCurTab = tab;
        // Any tab other than dust mirrors the background and animation horizontally (180 degrees),
        // so one set of assets serves both tabs.
        mBinding.ivBg2.setRotationY(Objects.equals(tab, "sound_dust_clean") ? 0 : 180);
        mBinding.lottieView.setRotationY(!Objects.equals(mCurTab, "sound_dust_clean") ? 180 : 0);
        // A tab value matching neither key leaves both labels unchecked.
        setTabState(mBinding.tvDustRemover, TextUtils.equals(tab, "sound_dust_clean"));
        setTabState(mBinding.tvWaterRemover, TextUtils.equals(tab, "sound_water_clean"));
    }


    /**
     * 设置按钮状态
     */
    private void setTabState(TextView v, boolean checked) {
        if (checked) {
            v.setTextColor(0xFFFFFFFF);
            v.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.shape_speaker_indicator);
        } else {
            // Alpha 0xD1 dims the unchecked label compared with the opaque white of the checked
            // one.
            v.setTextColor(0xD1FFFFFF);
            v.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

    /**
     * 展示页面广告
     */
    private void showAd(boolean cleanDone) {
        // Both outcomes use the same placement; only the second key tells a finished run from a
        // cancelled one.
        mIMediationMgr.showPageAd(this, "page_ad_scan", cleanDone ? "scan_finish" : "scan_cancel");
    }


    public static void start(Context context, String from) {
        if (context == null) return;
        Intent intent = new Intent(context, SpeakerCleanActivity.class);
        intent.putExtra("extra_from", from);
        // A context that is not an Activity has no task to join, so the new activity needs its own
        // task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private void startClean() {
        mIsCleaning = true;
        VolumeController volumeController = VolumeController.getInstance(this);
        mOriginMediaVolume = volumeController.getVolume();
        volumeController.setVolume(volumeController.getMaxVolume());
        mStreamId = mISoundMgr.play2(mCurTab);
        // Max 10 matches the animator's 0 to 10 range, so the progress is set straight from the
        // animated value; over 11000 ms each unit lasts 1.1 s.
        mBinding.viewProgress.setMax(10);
        mProgressAnimator = ValueAnimator.ofFloat(0, 10);
        mProgressAnimator.setInterpolator(new LinearInterpolator());
        mProgressAnimator.setDuration(11000);
        // Starts at -1 so the first update, value 0, counts as a new unit; the atomic holder lets
        // the lambda change it.
        final AtomicInteger mVibSecond = new AtomicInteger(-1);
        mProgressAnimator.addUpdateListener(animation -> {
            float curSec = (float) animation.getAnimatedValue();
            mBinding.viewProgress.setProgress(curSec);
            // 每 4 秒振动一次
            if (mVibSecond.get() != (int) curSec) {
                mVibSecond.set((int) curSec);
                // The integer part hits 0, 4 and 8, so vibrations start at about 0 s, 4.4 s and
                // 8.8 s of the 11 s run; 10 gives remainder 2, so nothing fires at the end.
                if (mVibSecond.get() % 4 == 0) {
                    vibrate(3000);
                }
            }
        });
        // Only a run that reaches its end reports a finish and shows the finish ad.
        mProgressAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                stopClean();
                showAd(true);
                SpeakerReport.reportFinish(mCurTab.equals("sound_dust_clean"));
            }
        });
        mProgressAnimator.start();
        mBinding.lottieView.playAnimation();
        mBinding.tvClean.setText(getString(R.string.speaker_clean_stop));
    }

    private void stopClean() {
        if (mProgressAnimator != null) {
            // cancel also delivers onAnimationEnd, so listeners are removed first; otherwise a
            // user stop would report a finish and show the finish ad.
            mProgressAnimator.removeAllUpdateListeners();
            mProgressAnimator.removeAllListeners();
            mProgressAnimator.cancel();
        }
        mISoundMgr.stop(mStreamId);
        // Restores the media volume saved in startClean, which raised it to the maximum; skipped
        // when no cleaning is running.
        if (mIsCleaning) {
            VolumeController volumeController = VolumeController.getInstance(SpeakerCleanActivity.this);
            volumeController.setVolume(mOriginMediaVolume);
        }
        mBinding.viewProgress.setProgress(0);
        mBinding.tvClean.setText(getString(R.string.speaker_clean_clean));
        mBinding.lottieView.cancelAnimation();
        mBinding.lottieView.setFrame(0);
        if (mVibrator != null) {
            mVibrator.cancel();
        }
        mIsCleaning = false;
    }

    @Override
    public void init() {
        selectTab(mCurTab);
        // Close goes through onBackPressed, so a running session is stopped rather than the screen
        // closing.
        mBinding.myToolbar.setOnClickCloseListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mBinding.tvDustRemover.setOnClickListener(view -> selectTab("sound_dust_clean"));
        mBinding.tvWaterRemover.setOnClickListener(view -> selectTab("sound_water_clean"));
        mBinding.tvClean.setOnClickListener(view -> {
            if (!mIsCleaning) {
                startClean();
                CleanReporter.reportStart(mFrom, CleanCategory.SPEAKER_CLEAN);
                SpeakerReport.reportStart(mCurTab.equals("sound_dust_clean"));
            } else {
                SpeakerReport.reportStop(mCurTab.equals("sound_dust_clean"));
                stopClean();
                showAd(false);
            }
        });
        initViewAd();
        requestAd();
    }


    @Override
    public void onBackPressed() {
        // During a session the first back press only stops it and shows the cancel ad; a second
        // press leaves.
        if (mIsCleaning) {
            stopClean();
            showAd(false);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Restores the raised volume and cancels vibration if the screen is destroyed mid-session.
        stopClean();
    }

    @Override
    public void onPause() {
        super.onPause();
        mISoundMgr.onPause();
        if (mProgressAnimator != null) {
            // Keeps the timeline from running on while the sound is paused, so progress and
            // vibration stay in step with playback.
            mProgressAnimator.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mISoundMgr.onResume();
        if (mProgressAnimator != null) {
            mProgressAnimator.resume();
        }
    }

    public void vibrate(long vibratorHappenDuration) {
        // Kept in a field so stopClean can cancel a vibration still running.
        mVibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            // 255 is the largest amplitude a one-shot effect accepts.
            mVibrator.vibrate(VibrationEffect.createOneShot(vibratorHappenDuration, 255));
        } else {
            mVibrator.vibrate(vibratorHappenDuration);
        }
    }
}
