/*
 * Custom toolbar with a close icon, a title and a right-side text, inflated from layout_toolbar
 * and bound by ButterKnife. The title and right text can come from XML attributes. Tapping close
 * calls the registered ToolbarListener if there is one, and otherwise falls back to the hosting
 * Activity's back handling.
 */
package com.quameza.app.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sup.phone.cleaner.booster.app.R;

public class MyToolbar extends FrameLayout {

    @BindView(R.id.iv_close)
    public ImageView ivClose;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_right)
    public TextView tvRight;
    public ToolbarListener toolbarListener;

    public MyToolbar(@NonNull Context context) {
        this(context, null);
    }

    public MyToolbar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.layout_toolbar, this);
        // ButterKnife.bind fills the three @BindView fields and hooks iv_close to onViewClicked,
        // so it must run after inflate and before those fields are used below.
        ButterKnife.bind(this);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, com.quameza.app.R.styleable.MyToolbar);
        // Attributes are read by raw index, 1 for the title and 0 for the right text. Empty or
        // absent values, as with the one-argument constructor's null attrs, leave the layout's own
        // text in place.
        String title = typedArray.getString(1);
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        String rightText = typedArray.getString(0);
        if (!TextUtils.isEmpty(rightText)) {
            tvRight.setText(rightText);
        }
        typedArray.recycle();
    }

    @OnClick(R.id.iv_close)
    public void onViewClicked() {
        if (toolbarListener != null) {
            toolbarListener.back();
        } else {
            Context context = getContext();
            // With no listener and a context that is not an Activity, such as a wrapper, the tap
            // does nothing.
            if (context instanceof Activity) {
                ((Activity) context).onBackPressed();
            }
        }
    }

    public void performRightTextViewClick() {
        tvRight.performClick();
    }

    public void setOnClickCloseListener(View.OnClickListener listener) {
        // A non-null listener replaces the one ButterKnife set, after which close taps skip
        // onViewClicked and toolbarListener. A null argument is ignored and the current listener
        // stays.
        if (listener != null) {
            ivClose.setOnClickListener(listener);
        }
    }

    public void setOnRightClickListener(View.OnClickListener listener) {
        if (listener != null) {
            tvRight.setOnClickListener(listener);
        }
    }

    public void setRightText(String txt) {
        tvRight.setText(txt);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setToolbarListener(ToolbarListener listener) {
        this.toolbarListener = listener;
    }

    public void showClose(boolean isVisible) {
        ivClose.setVisibility(isVisible ? VISIBLE : GONE);
    }

    public interface ToolbarListener {
        void back();
    }
}
