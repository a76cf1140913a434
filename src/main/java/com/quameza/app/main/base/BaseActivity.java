/*
 * Base activity that inflates and binds an optional layout, reads the "from" and "scene" extras,
 * and then hands off to the subclass's init(). Subclasses supply getLayoutResId() and init().
 * onDestroy releases the view bindings unless needUnbind() is overridden to return false. An
 * activity recreated from saved state does not carry on: it starts the splash screen in a fresh
 * task and finishes.
 */
package com.quameza.app.main.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import androidx.annotation.ColorRes;
import androidx.annotation.LayoutRes;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cm.logic.component.CMActivity;

import com.quameza.app.SplashActivity;

import app.cleaner.type.CleanCategory;
import app.locator.ServiceLocator;
import app.monitor.filter.AppFilter;
import app.support.WindowUtils;

public abstract class BaseActivity extends CMActivity {
    public static final String EXTRA_FROM = "extra_from";
    public static final String EXTRA_SCENE = "scene";
    public BaseActivity mActivity;
    public String mFrom = "";
    public String mScene = "";
    public Unbinder mUnBinder;

    /**
     * Subclasses override this to return false when the bindings must stay alive past onDestroy.
     */
    public boolean needUnbind() {
        return true;
    }

    /**
     * Delegates the check to the AppFilter looked up from ServiceLocator.
     */
    public boolean isUnderProtection(CleanCategory type) {
        return ServiceLocator.get(AppFilter.class).isProtected(type);
    }

    public void init() {
    }

    @LayoutRes
    public int getLayoutResId() {
        return 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;

        int layoutResId = getLayoutResId();
        if (layoutResId != 0) {
            setContentView(layoutResId);
            mUnBinder = ButterKnife.bind(this);
        }
        // getStringExtra returns null when the extra is absent, so these fields can be null
        // despite their "" defaults.
        mFrom = getIntent().getStringExtra(EXTRA_FROM);
        mScene = getIntent().getStringExtra(EXTRA_SCENE);

        // init() runs before the saved-state check, so its work also happens on a recreated
        // instance that is about to finish.
        init();

        // Recreated from saved state: relaunch from the splash screen
        if (savedInstanceState != null) {
            Intent intent = new Intent(this, SplashActivity.class);
            // NEW_TASK together with CLEAR_TASK removes every activity in the task before the
            // splash screen starts.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Re-reads the extras from an intent delivered to a reused instance, because getIntent()
        // still returns the original intent.
        mFrom = intent.getStringExtra(EXTRA_FROM);
        mScene = intent.getStringExtra(EXTRA_SCENE);
    }

    @Override
    public void onDestroy() {
        // Unbinding happens before super.onDestroy(); mUnBinder is null when the subclass gave no
        // layout.
        if (needUnbind() && mUnBinder != null) {
            mUnBinder.unbind();
        }
        super.onDestroy();
    }

    public void openActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    /**
     * color is a resource id, which is resolved to a color value before it is applied.
     */
    public void setStatusBarColor( @ColorRes int color) {
        Window window = getWindow();
        window.setStatusBarColor(ContextCompat.getColor(this, color));
    }

    public void setNavigationBarColor(@ColorRes int color) {
        WindowUtils.setNavigationBarColor(this, color);
    }
}
