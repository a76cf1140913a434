/*
 * Runs a guide screen whose AutoSwitchLayout animation, started with repeat count 3, closes the
 * activity through its animation listener when it ends. Tapping the close view also finishes it,
 * and onDestroy stops the animation.
 */
package com.quameza.app.main.deepclean;

import android.view.View;

import com.quameza.app.view.AutoSwitchLayout;
import com.sup.phone.cleaner.booster.app.R;

import com.quameza.app.main.base.BaseActivity;

public class DeepCleanGuideActivity extends BaseActivity {
    public AutoSwitchLayout mAutoSwitchLayout;
    public View mViewClose;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_deep_clean_guide;
    }

    @Override
    public void init() {
        mViewClose.setOnClickListener(view -> finish());
    }

    @Override
    public void finish() {
        super.finish();
        // Zero for both transition resources turns off the exit animation.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mAutoSwitchLayout != null) {
            mAutoSwitchLayout.stopAnim();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mAutoSwitchLayout != null) {
            // The isStart check keeps a return to this screen from restarting a running animation.
            if (!mAutoSwitchLayout.isStart()) {
                mAutoSwitchLayout.setOnAnimationListener(this::finish);
                mAutoSwitchLayout.setRepeatCount(3);
                mAutoSwitchLayout.startAnim();
            }

        }
    }
}
