/*
 * Sets a WebViewActivity's WebView and toolbar fields from a source view, and clears them in
 * unbind, which throws if called a second time.
 */
package com.quameza.app.main;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quameza.app.view.MyToolbar;
import com.sup.phone.cleaner.booster.app.R;

public class WebViewActivity_ViewBinding implements Unbinder {
    public WebViewActivity target;

    @UiThread
    public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
        this.target = target;

        // Each lookup raises an error if its view is missing or of another type; the toolbar is
        // assigned only if the web view lookup succeeded.
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
        target.myToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'myToolbar'", MyToolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WebViewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the field before clearing the activity's fields makes any later unbind fail
        // fast.
        this.target = null;

        target.mWebView = null;
        target.myToolbar = null;
    }
}
