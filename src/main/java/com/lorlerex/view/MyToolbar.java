/*
 * A toolbar view that inflates its layout through view binding and fills in the title and right
 * text from optional XML attributes. Its close icon leads to handleBack. That method calls the
 * ToolbarListener if one is set, and otherwise asks the host Activity to handle back. Calling
 * setOnClickCloseListener replaces that route with the caller's own click handler.
 */
package com.lorlerex.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorlerex.R;
import com.lorlerex.databinding.LayoutToolbarBinding;

public class MyToolbar extends FrameLayout {

    public LayoutToolbarBinding binding;
    public ToolbarListener listener;

    public MyToolbar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        binding = LayoutToolbarBinding.inflate(LayoutInflater.from(getContext()), this, true);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MyToolbar);
        String text = typedArray.getString(R.styleable.MyToolbar_title);
        // If an attribute is missing or empty, the text from the layout stays.
        if (!TextUtils.isEmpty(text)) {
            binding.tvTitle.setText(text);
        }

        String rightContent = typedArray.getString(R.styleable.MyToolbar_rightText);
        if (!TextUtils.isEmpty(rightContent)) {
            binding.tvRight.setText(rightContent);
        }
        // The TypedArray is recycled only after both strings have been read.
        typedArray.recycle();

        binding.ivClose.setOnClickListener(this::onCloseClicked);
    }

    private void onCloseClicked(View v) {
        handleBack();
    }

    public void handleBack() {
        if (listener != null) {
            listener.onBack();
        } else {
            Context context = getContext();
            // If the view's context is not directly an Activity, for example a wrapper, pressing
            // close does nothing.
            if (context instanceof Activity) {
                ((Activity) context).onBackPressed();
            }
        }
    }

    public void setOnClickCloseListener(OnClickListener listener) {
        // A null listener is ignored, so the current close handler cannot be cleared through this
        // method.
        if (listener != null) {
            binding.ivClose.setOnClickListener(listener);
        }
    }

    public void setOnRightClickListener(OnClickListener listener) {
        if (listener != null) {
            binding.tvRight.setOnClickListener(listener);
        }
    }


    public void setRightText(String title) {
        binding.tvRight.setText(title);
    }

    public void setTitle(String title) {
        binding.tvTitle.setText(title);
    }


    public void setToolbarListener(ToolbarListener listener) {
        this.listener = listener;
    }

    public interface ToolbarListener {
        void onBack();
    }
}
