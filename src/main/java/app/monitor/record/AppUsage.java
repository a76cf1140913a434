/*
 * Holds one package's foreground usage for display, ordered so that the app with more foreground
 * time comes first.
 */
package app.monitor.record;

import android.graphics.drawable.Drawable;

/**
 * 应用前台使用情况
 */
public class AppUsage implements Comparable<AppUsage> {
    /**
     * 包名
     */
    public String packageName;
    /**
     * 应用名
     */
    public String appName;
    /**
     * 图标
     */
    public Drawable icon;
    /**
     * 当前应用在前台运行的总时长（毫秒）
     */
    public long foregroundTime;
    /**
     * 当前应用在所有应用中的占比
     */
    public float percent;
    /**
     * 当前应用在界面上占用的宽度
     */
    public int width;

    /**
     * @param o 一个应用的使用统计信息
     * @return 应用使用时间大于o描述的应用使用时间（0：等于；-1：大于；1：小于）
     */
    @Override
    public int compareTo(AppUsage o) {
        // 根据前台运行的总时长进行时长降序排序
        if (foregroundTime > o.foregroundTime) {
            // More time sorts earlier, so Collections.sort yields descending order; for example,
            // 9000 compared with 4000 returns -1.
            return -1;
        } else if (foregroundTime < o.foregroundTime) {
            return 1;
        }

        // Equal times compare as equal, so such apps keep their prior relative order under the
        // stable Collections.sort.
        return 0;
    }

    /**
     * @return 包含应用名、前台时长、占比和宽度的字符串
     */
    @Override
    public String toString() {
        return "{" +
                "appName='" + appName + '\'' +
                ", foregroundTime=" + foregroundTime +
                ", percent=" + percent +
                ", width=" + width +
                '}';
    }
}
