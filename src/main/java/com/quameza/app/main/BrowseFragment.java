/*
 * Defines the browse tab page of the main screen; its init is empty, so it adds no setup of its
 * own.
 */
package com.quameza.app.main;

import android.annotation.SuppressLint;

import com.lorlerex.base.BaseFragment;
import com.quameza.app.databinding.FragmentBrowseBinding;

/**
 * 主界面浏览tab页
 */
@SuppressLint("SetTextI18n")
public class BrowseFragment extends BaseFragment<FragmentBrowseBinding> {
    @Override
    public void init() {
    }
}
