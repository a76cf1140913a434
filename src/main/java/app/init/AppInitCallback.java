/*
 * Hook interface that receives the Application instance when application creation runs.
 */
package app.init;

import android.app.Application;

/**
 * 上层提供给base的初始化的时机回调.
 */
public interface AppInitCallback {

    void onApplicationOnCreate(Application application);
}
