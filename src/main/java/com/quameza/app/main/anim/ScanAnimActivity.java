/*
 * Shows a full-screen Lottie animation while the booster scan runs, and picks the animation,
 * toolbar title and hint texts from the course type in the launch intent. init gets the shared
 * BoosterContract from the ServiceLocator and starts its scan, then reads the intent extras, sets
 * up and plays the animation. A ScanAnimListener is registered for animator events, and an update
 * listener swaps the hint text as playback advances. onDestroy stops the animation and calls
 * cancel on the presenter.
 */
package com.quameza.app.main.anim;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.quameza.app.view.MyToolbar;
import com.sup.phone.cleaner.booster.app.R;

import androidx.lifecycle.Lifecycle;

import app.booster.BoosterContract;
import app.locator.ServiceLocator;
import app.stats.Analytics;
import com.quameza.app.main.base.BaseActivity;
import lib.booster.app.ui.anim.ScanAnimListener;
import lib.booster.app.util.CoolUtils;

public class ScanAnimActivity extends BaseActivity {

    public LottieAnimationView mLottieScan;
    public MyToolbar mMyToolbar;
    public TextView mTvAnimHint;

    /**
     * Course type from the intent extra: 3, 2 and 6 pick the battery, cooler and network assets,
     * and any other value, including the default 0, leaves the animation unset.
     */
    public int courseAnimType;
    public String cleanMemorySize;
    public boolean resultFrom;
    public String[] hintTexts;
    public Analytics statsTracker;
    public BoosterContract presenter;
    public boolean isEmptyResult;

    // Static accessors for code outside this class.
    public static int getCourseAnimType(ScanAnimActivity activity) {
        return activity.courseAnimType;
    }

    public static BoosterContract getPresenter(ScanAnimActivity activity) {
        return activity.presenter;
    }

    public static Activity getActivity(ScanAnimActivity activity) {
        return activity.mActivity;
    }

    public static boolean isResultFrom(ScanAnimActivity activity) {
        return activity.resultFrom;
    }

    public static Activity getHostActivity(ScanAnimActivity activity) {
        return activity.mActivity;
    }

    public static Activity getOwnerActivity(ScanAnimActivity activity) {
        return activity.mActivity;
    }

    public static Activity getCurrentActivity(ScanAnimActivity activity) {
        return activity.mActivity;
    }

    public static Activity getContextActivity(ScanAnimActivity activity) {
        return activity.mActivity;
    }

    /**
     * Whether the screen's lifecycle is at least the Lifecycle.State of the given ordinal.
     */
    public static boolean checkState(ScanAnimActivity activity, int state) {
        // The int is an index into Lifecycle.State.values(), so a value outside that array's range
        // throws ArrayIndexOutOfBoundsException.
        return activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.values()[state]);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (statsTracker != null) {
            Analytics.track("interstitial_result", "animation_cancel", null);
        }
    }

    @Override public void onDestroy() {
        // Cancelling a running animation here stops further update callbacks from writing into the
        // hint view while the screen is torn down.
        if (mLottieScan != null && mLottieScan.isAnimating()) {
            mLottieScan.cancelAnimation();
        }
        if (statsTracker != null) {
            Analytics.flush();
        }
        if (presenter != null) {
            presenter.cancel();
        }
        super.onDestroy();
    }

    @Override public int getLayoutResId() {
        return R.layout.activity_scan;
    }

    @Override public void init() {
        setStatusBarColor(R.color.blueMain);
        // The presenter is fetched and its scan started before the intent is read, so the scan
        // begins even when no extras are present.
        presenter = ServiceLocator.get(BoosterContract.class);
        presenter.startScan();
        Intent intent = getIntent();
        // Missing extras keep the field defaults: type 0, a null size, and false for both flags.
        if (intent != null) {
            courseAnimType = intent.getIntExtra("course_anim_type", 0);
            cleanMemorySize = intent.getStringExtra("clean_memory_size");
            isEmptyResult = intent.getBooleanExtra("is_empty_result", false);
            resultFrom = intent.getBooleanExtra("result_from", false);
        }

        // The toolbar's back action runs the same handler as the system back key, analytics event
        // included.
        mMyToolbar.setToolbarListener(this::onBackPressed);
        statsTracker = new Analytics();
        Analytics.track("view_result", "animation_create", null);
        Analytics.track("interstitial_result", "animation_create", null);

        switch (courseAnimType) {
            case 3:
                mLottieScan.setAnimation("anim/battery/data.json");
                mLottieScan.setImageAssetsFolder("anim/battery/images");
                mMyToolbar.setTitle(getString(R.string.battery_saver_text));
                break;
            case 2:
                mLottieScan.setAnimation("anim/cool/data.json");
                mLottieScan.setImageAssetsFolder("anim/cool/images");
                CoolUtils.onCoolStart(this);
                mMyToolbar.setTitle(getString(R.string.cooler_text));
                break;
            case 6:
                mLottieScan.setAnimation("anim/network/data.json");
                mLottieScan.setImageAssetsFolder("anim/network/images");
                mMyToolbar.setTitle(getString(R.string.network_optimization));
                break;

        }
        mLottieScan.addAnimatorListener(new ScanAnimListener(this));

        // Hint arrays follow the same type values as the switch, so for any other type hintTexts
        // stays null.
        if (courseAnimType == 3) {
            hintTexts = getResources().getStringArray(R.array.words_battery_optimize);
        } else if (courseAnimType == 2) {
            hintTexts = getResources().getStringArray(R.array.words_cool);
        } else if (courseAnimType == 6) {
            hintTexts = getResources().getStringArray(R.array.words_network);
        }

        mLottieScan.addAnimatorUpdateListener(animation -> {
            // These null checks make the listener do nothing for course types without a hint
            // array, and after unbinding has cleared the hint view.
            if (animation != null && mTvAnimHint != null && hintTexts != null) {
                float value = animation.getAnimatedFraction();
                if (courseAnimType == 3) {
                    // Battery shows two phases split at half the playback, so its array must hold
                    // at least two entries.
                    if (value <= 0.5f) {
                        mTvAnimHint.setText(hintTexts[0]);
                    } else {
                        mTvAnimHint.setText(hintTexts[1]);
                    }
                } else if (courseAnimType == 2) {
                    // Cooler and network show three phases. For example, a fraction of 0.45 is
                    // above 0.3 but not above 0.6, so hintTexts[1] is shown. These arrays need at
                    // least three entries.
                    if (value <= 0.3f) {
                        mTvAnimHint.setText(hintTexts[0]);
                    } else if (value <= 0.6f) {
                        mTvAnimHint.setText(hintTexts[1]);
                    } else {
                        mTvAnimHint.setText(hintTexts[2]);
                    }
                } else if (courseAnimType == 6) {
                    if (value <= 0.3f) {
                        mTvAnimHint.setText(hintTexts[0]);
                    } else if (value <= 0.6f) {
                        mTvAnimHint.setText(hintTexts[1]);
                    } else {
                        mTvAnimHint.setText(hintTexts[2]);
                    }
                }
            }
        });
        // Playback starts only after both listeners are attached, so the first frame already
        // updates the hint.
        mLottieScan.playAnimation();
    }

}
