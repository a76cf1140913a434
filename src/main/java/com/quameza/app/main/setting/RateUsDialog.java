/*
 * Shows a star-rating dialog that is offered once. Callers check isShow, which reads a count and a
 * shown flag from the default shared preferences, and then call show; onCreate sets that flag, so
 * isShow returns false from then on. The rating bar listener stores the picked star count in
 * mNumber and swaps the face icon. The confirm button branches on that count: five stars opens the
 * store page, zero asks for a rating and any other count thanks the user. Every closing path goes
 * through dismiss, which stops the rating bar animation first.
 */
package com.quameza.app.main.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import cm.logic.component.CMDialog;

import com.quameza.app.databinding.DialogRateUsBinding;
import com.sup.phone.cleaner.booster.app.R;

import app.stats.DisplayUtil;
import app.report.event.RateReport;
import app.locator.ServiceLocator;
import app.config.api.CleanConfigProvider;
import app.ads.ToastUtil;

public class RateUsDialog extends CMDialog {
    /**
     * Only read by isShow, which needs this count to be at least 1.
     */
    public static final String KEY_STRING_SP_COMPLETE_COUNT = "sp_complete_count";
    public static final String KEY_STRING_SP_SHOWED = "sp_showed";

    private Activity mActivity;
    private DialogRateUsBinding mBinding;
    /**
     * Star count picked on the rating bar; 0 means nothing has been picked, and the confirm button
     * treats it as no rating.
     */
    private int mNumber = 0;

    public RateUsDialog(AppCompatActivity context) {
        super(context, R.style.AppTheme_CustomDialog);
        mActivity = context;
    }

    /**
     * Tries the Play Store app first, using a market URI pinned to its package. If that throws,
     * for example when the app is not installed, it falls back to the web store page and ignores a
     * failure there. Both intents get NEW_TASK.
     */
    private void gotoGP() {
        Activity context = mActivity;
        if (context == null) {
            return;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
            intent.setPackage("com.android.vending");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } catch (Exception ignored) {

            }
        }
    }

    public static boolean isShow(Activity context) {
        CleanConfigProvider provider = ServiceLocator.get(CleanConfigProvider.class);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        int count = preferences.getInt(KEY_STRING_SP_COMPLETE_COUNT, 0);
        boolean showed = preferences.getBoolean(KEY_STRING_SP_SHOWED, false);
        // A count of 0 keeps the dialog hidden; a count of 1 or more shows it, as long as the flag
        // is unset.
        boolean isTwo = count >= 1;
        return !showed && isTwo;
    }

    @Override
    public void dismiss() {
        if (mBinding.ratingBar != null) {
            mBinding.ratingBar.cancelAnim();
            mBinding.ratingBar.removeCallbacks(rate);
        }
        super.dismiss();
    }

    /**
     * Does nothing for a null or finishing activity, or for an activity that is not an
     * AppCompatActivity, because the constructor needs one. The show event is reported only after
     * show has been called.
     */
    public static void show(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (activity instanceof AppCompatActivity) {
            RateUsDialog dialog = new RateUsDialog((AppCompatActivity) activity);
            dialog.show();
            RateReport.reportShow();
        }
    }

    private void updateIcon(boolean isSmile) {
        mBinding.ivIcon.setBackgroundResource(isSmile ? R.drawable.ic_rate_smile : R.drawable.ic_rate_cry);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DialogRateUsBinding.inflate(getLayoutInflater());
        View view = mBinding.getRoot();
        setContentView(view);

        // Back and outside taps are both disabled, so the user leaves through the close icon or
        // the confirm button.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        mBinding.ratingBar.startAnim();
        updateIcon(true);

        // The shown flag is saved at creation, before any choice, so closing without rating still
        // keeps isShow false afterwards.
        PreferenceManager.getDefaultSharedPreferences(mActivity).edit().putBoolean(KEY_STRING_SP_SHOWED, true).apply();

        mBinding.ratingBar.setListener(starIndex -> {
            mNumber = starIndex;
            updateIcon(starIndex == 5);
        });

        mBinding.ivRateUsClose.setOnClickListener(v -> dismiss());
        mBinding.tvRateUsConfirm.setOnClickListener(v -> {
            // Reported on every tap, including a zero count that leaves the dialog open.
            RateReport.reportSubmit(mNumber);
            Activity activity = mActivity;
            if (activity == null) {
                return;
            }
            try {
                if (mNumber == 5) {
                    gotoGP();
                    dismiss();
                } else if (mNumber == 0) {
                    ToastUtil.showLongToast(activity, mActivity.getString(R.string.please_rate_us));
                } else {
                    ToastUtil.showLongToast(activity, mActivity.getString(R.string.thanks_feedback));
                    dismiss();
                }
            } catch (Exception ignored) {

            }
        });
    }

    private Runnable rate = () -> {
        if (mNumber == 5) {
            RateReport.reportFiveStarClick();
            gotoGP();
            dismiss();
        }
    };

    @Override
    public void onStart() {
        super.onStart();
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            Context context = window.getContext();
            // Width is 90% of the screen, e.g. 972 px on a 1080 px screen; the transparent window
            // background lets the layout's own shape show through.
            lp.width = (int) (DisplayUtil.getScreenWidth(context) * 0.9f);
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
    }
}
