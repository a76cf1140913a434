/*
 * Base for activities whose content view comes from a ViewBinding of type B. onCreate builds the
 * binding through BindingInflater, makes its root the content view, reads the source and scene
 * extras from the launching intent, and then calls the subclass's init(). onNewIntent refreshes
 * only those two extras and does not call init() again.
 */
package com.lorlerex.base;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import cm.logic.component.CMActivity;

import app.support.BindingInflater;
import app.support.WindowUtils;

public abstract class BaseActivity<B extends ViewBinding> extends CMActivity {

    public static final String EXTRA_FROM = "extra_from";
    public static final String EXTRA_SCENE = "scene";

    public AppCompatActivity mActivity;

    @NonNull
    public B mBinding;
    /**
     * 跳转来源
     */
    public String mFrom = "";
    /**
     * 跳转场景
     */
    public String mScene = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        mBinding = (B) BindingInflater.createBinding(this, getLayoutInflater());
        if (mBinding!=null)setContentView(mBinding.getRoot());
        // getStringExtra yields null when the intent lacks the key, so the empty-string initial
        // values of mFrom and mScene only last until this point.
        mFrom = getIntent().getStringExtra(EXTRA_FROM);
        mScene  = getIntent().getStringExtra(EXTRA_SCENE);
        // Called last so that subclasses see mBinding, the content view and both extras already
        // set.
        init();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        mFrom = intent.getStringExtra(EXTRA_FROM);
        mScene = intent.getStringExtra(EXTRA_SCENE);
    }

  public void setNavigationBarColor(@ColorRes int color){
    WindowUtils.setNavigationBarColor(this,color);
  }

  public void setStatusBarColor(@ColorRes int color){
    getWindow().setStatusBarColor(ContextCompat.getColor(this, color));
  }

  public abstract void init();

}
