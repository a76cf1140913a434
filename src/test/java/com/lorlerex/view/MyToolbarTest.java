package com.lorlerex.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.util.AttributeSet;

import com.lorlerex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // the view needs no app start
public class MyToolbarTest {

    @Test
    public void readsItsStyleableAttributesAndHandsBackToItsListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The attributes come from a built set, not a layout. Only title and rightText are given;
        // every other attribute keeps its default.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.title, "About")
                .addAttribute(R.attr.rightText, "Skip")
                .build();
        MyToolbar toolbar = new MyToolbar(activity, attrs);
        assertEquals("About", toolbar.binding.tvTitle.getText().toString());
        assertEquals("Skip", toolbar.binding.tvRight.getText().toString());

        boolean[] back = {false};
        // A one-element array lets the lambda record the call. The close icon's click must reach
        // the listener.
        toolbar.listener = () -> back[0] = true;
        toolbar.binding.ivClose.performClick();
        assertTrue(back[0]);
    }
}
