package cm.logic.component;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.session2.BaseDialog;
import app.stats.DisplayUtil;

/**
 * Base class for dialog
 */
public abstract class CMDialog extends BaseDialog implements LifecycleEventObserver {
    /**
     * Mirrors the value passed to setCancelable, which the key listener checks.
     */
    private boolean mCancelAble = true;
    private Activity mActivity;

    public CMDialog(Activity activity) {
        super(activity);
        init(activity);
    }

    public CMDialog(Activity activity, int theme) {
        super(activity, theme);
        init(activity);
    }

    private void init(Activity activity) {
        this.mActivity = activity;
    }

    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Cleared even when dismiss fails so the dialog never keeps the Activity alive.
            mActivity  = null;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        final long createTime = System.currentTimeMillis();
        setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Keys within 500 ms of creation are ignored so a press carried over from the
                // previous screen does not close the dialog.
                if (System.currentTimeMillis() - createTime < 500L) {
                    return false;
                }

                if (mCancelAble && keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    cancel();
                }
                // Always returns false so the key still reaches default dialog handling.
                return false;
            }
        });
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        // Closes a showing dialog when its lifecycle owner is destroyed; this bypasses the
        // override, so mActivity stays set.
        if (Lifecycle.Event.ON_DESTROY.equals(event) && isShowing()) {
            try {
                super.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
        mCancelAble = cancelable;
    }

    @Override
    public void show() {
        try {
            super.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sizes are applied after show because the window attributes are set only then; any failure is
     * silently dropped.
     */
    public void show(final boolean fillWidth, final boolean fillHeight) {
        try {
            super.show();
            if (fillWidth || fillHeight) {
                WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
                // Uses the stored Activity, so calling this after dismiss passes null.
                if (fillWidth) layoutParams.width = DisplayUtil.getScreenWidth(mActivity);
                if (fillHeight) layoutParams.height = DisplayUtil.getScreenHeight(mActivity);
                getWindow().setAttributes(layoutParams);
            }
        } catch (Exception e) {

        }
    }
}
