/*
 * Looks up an "id" resource by name in the current package. It returns 0 when no such id exists or
 * when the lookup throws.
 */
package app.ads;

import android.content.Context;

import app.stats.AppUtils;

public class ResourceUtil {

    public static int getResourceId(Context context, String name) {
        int id = 0;
        try {
            id = context.getResources().getIdentifier(name, "id", AppUtils.getCurrentPackageName(context));
        }catch (Exception e) {
        }
        return id;
    }
}
