/*
 * Shows one app's details (icon, name, size, version, package and date) in a dialog with a single
 * OK button. The constructor keeps the context, and onCreate inflates the layout and binds the
 * view fields through the generated binding class. showDetail then shows the dialog and fills
 * those fields. Tapping OK runs the optional OK listener and then dismisses the dialog.
 */
package com.quameza.app.main.appmanager;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cm.logic.component.CMDialog;

import com.sup.phone.cleaner.booster.app.R;

import lib.core.utils.DensityUtils;

import core.booster.logic.utils.ContextUtils;
import core.booster.logic.utils.StringUtils;

public class AppDetailDialog extends CMDialog {

    @BindView(R.id.iv_icon)
    public ImageView mIvIcon;
    @BindView(R.id.tv_size)
    public TextView mTvSize;
    @BindView(R.id.tv_version)
    public TextView mTvVersion;
    @BindView(R.id.tv_package)
    public TextView mTvPackageName;
    @BindView(R.id.tv_date)
    public TextView mTvDate;
    @BindView(R.id.tv_name)
    public TextView mTvName;
    @BindView(R.id.tv_ok)
    public TextView mTvOk;
    public OkClickListener mOkListener;
    public CancelListener mCancelListener;
    public Context mContext;
    /**
     * The context is cast to AppCompatActivity, so passing any other kind of Context fails with a
     * ClassCastException.
     */
    public AppDetailDialog(Context context) {
        super(((AppCompatActivity) context));
        mContext = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        setContentView(R.layout.app_detail_dialog);
        // Looks up the generated AppDetailDialog_ViewBinding, which fills the view fields and
        // routes tv_ok taps to onViewClicked.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tv_ok)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_ok:
                // The listener is optional; the dialog dismisses whether or not one is set.
                if (mOkListener != null) {
                    mOkListener.onOkClick();
                }
                dismiss();
                break;
        }
    }

    public void setCancelListener(CancelListener listener) {
        mCancelListener = listener;
    }

    public void setOkClickListener(OkClickListener listener) {
        mOkListener = listener;
    }

    public void showDetail(Drawable icon, String name, String size, String packageName, String version, String date) {
        // Returns without showing anything when ContextUtils reports the context as invalid.
        if (ContextUtils.isInvalid(mContext)) {
            return;
        }
        // show() must come before filling the views: on first display it runs onCreate, which
        // binds them, and until then the fields are null and the check below would return early.
        super.show();
        if (mIvIcon == null || mTvName == null || mTvVersion == null || mTvPackageName == null || mTvDate == null) {
            return;
        }
        // A null icon leaves whatever image the layout already shows.
        if (icon != null) {
            mIvIcon.setImageDrawable(icon);
        }
        mTvName.setText(StringUtils.safeText(name));
        mTvSize.setText(StringUtils.safeText(size));
        mTvVersion.setText(StringUtils.safeText(version));
        mTvPackageName.setText(StringUtils.safeText(packageName));
        mTvDate.setText(StringUtils.safeText(date));

        // Widens the dialog to the full screen width once it is showing; this step is skipped when
        // there is no window.
        if (getWindow() != null) {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.width = DensityUtils.getScreenWidth(mContext);
            getWindow().setAttributes(params);
        }
    }

    public interface OkClickListener {
        void onOkClick();
    }

    public interface CancelListener {
    }
}
