/*
 * Confirmation dialog built from dialog_notification_setting that reports a confirm press to an
 * optional listener.
 */
package com.quameza.app.main.notification;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import cm.logic.component.CMDialog;

import com.sup.phone.cleaner.booster.app.R;

public class NotificationSettingHintDialog extends CMDialog {

    private OnConfirmListener listener;

    public NotificationSettingHintDialog(AppCompatActivity activity) {
        super(activity);
        setContentView(R.layout.dialog_notification_setting);
    }

    /**
     * Every click routed here dismisses the dialog. Only btn_confirm first calls the listener, and
     * the call is skipped when no listener is set.
     */
    public void onViewClick(View view) {
        if (view.getId() == R.id.btn_confirm) {
            if (listener != null)
                listener.onConfirm();
        }
        dismiss();
    }

    public void setListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    public interface OnConfirmListener{
        void onConfirm();
    }
}
