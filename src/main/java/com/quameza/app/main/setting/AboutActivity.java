/*
 * Shows an about screen: it tints the status bar with the main blue and fills the version label
 * with the installed version name, prefixed with "v".
 */
package com.quameza.app.main.setting;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.res.ResourcesCompat;

import com.lorlerex.base.BaseActivity;
import com.quameza.app.databinding.ActivityAboutBinding;
import com.sup.phone.cleaner.booster.app.R;

import app.stats.AppUtils;

public class AboutActivity extends BaseActivity<ActivityAboutBinding> {
    /**
     * Launches this screen from any Context; the intent carries no extras and no flags.
     */
    public static void start(Context activity) {
        Intent intent = new Intent(activity, AboutActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void init() {
        getWindow().setStatusBarColor(ResourcesCompat.getColor(getResources(), R.color.blueMain, null));
        String version = AppUtils.getCurrentVersionName(this);
        mBinding.tvAppVersion.setText(String.format("v%s", version));
    }
}
