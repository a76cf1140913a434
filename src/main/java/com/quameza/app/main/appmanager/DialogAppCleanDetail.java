/*
 * Shows a dialog with one app's icon, name, size, package, version and date, and closes it when
 * its OK text is tapped. showDetail drives it: first it shows the dialog, which makes the dialog
 * create its view binding in onCreate. Then it fills the views, stretches the window to screen
 * width and wires the OK tap to the optional OkClickListener.
 */
package com.quameza.app.main.appmanager;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import cm.logic.component.CMDialog;

import com.quameza.app.databinding.DialogAppCleanDetailBinding;

import app.booster.logic.utils.ActivityUtils;
import app.booster.logic.utils.StringUtils;
import app.stats.DisplayUtil;

public class DialogAppCleanDetail extends CMDialog {

    private Context mContext;
    private DialogAppCleanDetailBinding mBinding;

    private CancelListener mCancelListener;
    private OkClickListener mOkListener;

    /**
     * The context must be an AppCompatActivity; any other Context fails the cast with a
     * ClassCastException.
     */
    public DialogAppCleanDetail(Context context) {
        super((AppCompatActivity) context);
        mContext = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DialogAppCleanDetailBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
    }

    public interface CancelListener {
    }

    public interface OkClickListener {
        void onOkClick();
    }

    public void setCancelListener(CancelListener cancelListener) {
        mCancelListener = cancelListener;
    }

    public void setOkClickListener(OkClickListener okListener) {
        mOkListener = okListener;
    }

    /**
     * Nothing happens if the host activity is finishing. show() has to come before the binding is
     * touched, because a Dialog runs onCreate on its first show and mBinding is null until then. A
     * null drawable leaves whatever icon the layout already has.
     */
    public void showDetail(Drawable drawable, String appName, String size, String packageName, String version, String date) {
        if (ActivityUtils.isFinishing(mContext)) {
            return;
        }
        DialogAppCleanDetail.super.show();
        if (drawable != null) {
            mBinding.ivIcon.setImageDrawable(drawable);
        }
        mBinding.tvName.setText(StringUtils.safe(appName));
        mBinding.tvSize.setText(StringUtils.safe(size));
        mBinding.tvVersion.setText(StringUtils.safe(version));
        mBinding.tvPackage.setText(StringUtils.safe(packageName));
        mBinding.tvDate.setText(StringUtils.safe(date));

        if (getWindow() != null) {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.width = DisplayUtil.getScreenWidth(mContext);
            getWindow().setAttributes(params);
        }
        mBinding.tvOk.setOnClickListener(v -> {
            if (mOkListener != null) {
                mOkListener.onOkClick();
            }
            dismiss();
        });
    }
}
