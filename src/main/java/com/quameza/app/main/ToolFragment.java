/*
 * Fragment bound to FragmentToolBinding whose init does no setup at all.
 */
package com.quameza.app.main;

import android.annotation.SuppressLint;

import com.lorlerex.base.BaseFragment;
import com.quameza.app.databinding.FragmentToolBinding;

@SuppressLint("SetTextI18n")
public class ToolFragment extends BaseFragment<FragmentToolBinding> {

    @Override
    public void init() {
    }
}
