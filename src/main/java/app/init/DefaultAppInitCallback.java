/*
 * No-op AppInitCallback, for use where no start-up work needs to run.
 */
package app.init;

import android.app.Application;

public class DefaultAppInitCallback implements AppInitCallback {

    @Override
    public void onApplicationOnCreate(Application application) {
        // 默认什么都不做.
    }
}
