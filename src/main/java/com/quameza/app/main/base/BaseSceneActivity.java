/*
 * Base activity that stamps the current time against each scene name a subclass lists, using a
 * TriggerStore obtained at creation.
 */
package com.quameza.app.main.base;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.viewbinding.ViewBinding;

import com.lorlerex.base.BaseActivity;

import app.services.ServiceRegistry;
import app.prefs.TriggerStore;

import java.util.List;

public abstract class BaseSceneActivity<B extends ViewBinding> extends BaseActivity<B> {
    private TriggerStore mISceneDataStore;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate, so the store already exists while the base class's
        // creation runs.
        mISceneDataStore = ServiceRegistry.getInstance().create(TriggerStore.class);
        super.onCreate(savedInstanceState);
    }

    /**
     * All scenes get the same timestamp, and null or empty names are skipped; getSceneList must
     * not return null.
     */
    public void setSceneTime() {
        if (mISceneDataStore != null) {
            long time = System.currentTimeMillis();
            List<String> sceneList = getSceneList();
            for (String scene : sceneList) {
                if (TextUtils.isEmpty(scene)) {
                    continue;
                }
                mISceneDataStore.setTimestamp(scene, time);
            }
        }
    }

    public abstract List<String> getSceneList();
}
