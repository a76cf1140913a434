/*
 * Base for fragments bound to a ViewBinding of type B, filled in lifecycle order. onAttach stores
 * the host activity, onCreateView builds mBinding through BindingInflater and returns its root,
 * and onViewCreated reads source and scene from the arguments before calling the subclass's
 * init(). Back presses go to BackPressHelper through the OnBackPressListener contract.
 */
package com.lorlerex.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import app.support.BackPressHelper;
import app.support.BindingInflater;
import app.support.OnBackPressListener;
import app.support.PluginLoader;

public abstract class BaseFragment<B extends ViewBinding> extends Fragment implements OnBackPressListener {

    public static final String EXTRA_FROM = "extra_from";
    public static final String EXTRA_SCENE = "scene";

    public B mBinding;
    public AppCompatActivity mContext;
    /**
     * 跳转来源
     */
    public String mFrom;
    /**
     * 跳转场景
     */
    public String mScene;

    /**
     * Asks PluginLoader for a fragment, keyed by this class's simple name and class; it does not
     * return this instance.
     */
    public Fragment getInstance(Context context) {
      return PluginLoader.createFragment(context,getClass().getSimpleName(),getClass());
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException when the host is not an AppCompatActivity.
        mContext = (AppCompatActivity) context;
    }

    @Override
    public boolean onBackPressed() {
        return BackPressHelper.handleBackPress(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
      // The binding exists only from this point on, so code that touches mBinding must run after
      // onCreateView, as init() does.
      mBinding = (B) BindingInflater.createBinding(this, inflater);
      return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments, mFrom and mScene stay null; with a bundle, a missing key gives ""
        // instead.
        if (bundle != null) {
            mFrom = bundle.getString(EXTRA_FROM,"");
            mScene = bundle.getString(EXTRA_SCENE,"");
        }
        init();
    }

    public abstract void init();

}
