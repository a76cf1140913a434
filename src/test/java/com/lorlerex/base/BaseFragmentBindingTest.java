package com.lorlerex.base;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.appcompat.app.AppCompatActivity;

import com.quameza.app.databinding.FragmentToolBinding;
import com.quameza.app.main.ToolFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseFragmentBindingTest {

    @Test
    public void inflatesTheBindingItsTypeArgumentNames() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ToolFragment fragment = new ToolFragment();
        // commitNow brings the fragment to its view at once, so mBinding is set before the
        // asserts.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        assertTrue(fragment.mBinding instanceof FragmentToolBinding);
        // The fragment's view is the binding's root, not a separately inflated layout.
        assertSame(fragment.mBinding.getRoot(), fragment.getView());
        assertFalse(fragment.onBackPressed()); // no child took it, nothing to pop
    }
}
