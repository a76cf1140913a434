package com.quameza.app.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.lorlerex.base.BaseActivity;
import com.quameza.app.databinding.ActivityWebviewBinding;

/**
 * Shows a web page (the privacy policy, the terms) under a toolbar that carries its title.
 */
public class WebViewActivity extends BaseActivity<ActivityWebviewBinding> {
    public static final String EXTRA_URL = "extra_url";
    public static final String EXTRA_TITLE = "extra_title";

    public static void start(Context context, String url, String title, String from) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_FROM, from);
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void init() {
        mBinding.toolBar.setTitle(getIntent().getStringExtra(EXTRA_TITLE));
        mBinding.webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }
}
