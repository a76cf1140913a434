/*
 * Looks up the dialog's cancel and confirm buttons in the source view and routes clicks on either
 * one to the dialog's onViewClick, passing the clicked view so the handler can tell them apart.
 * Both views are kept in fields so unbind can still detach their listeners after the target
 * reference has been cleared.
 */
package com.quameza.app.main.notification;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.sup.phone.cleaner.booster.app.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NotificationSettingHintDialog_ViewBinding implements Unbinder {

    public NotificationSettingHintDialog target;

    public View cancelButton;

    public View confirmButton;


    @UiThread
    public NotificationSettingHintDialog_ViewBinding(NotificationSettingHintDialog target, View source) {
        this.target = target;

        // findRequiredView throws if the id is absent from source, and the quoted text names the
        // handler in that error message.
        cancelButton = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClick'");
        cancelButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });

        confirmButton = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClick'");
        confirmButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind finds target already null and throws instead of touching the buttons
        // again.
        if (this.target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        cancelButton.setOnClickListener(null);
        cancelButton = null;

        confirmButton.setOnClickListener(null);
        confirmButton = null;

    }
}
