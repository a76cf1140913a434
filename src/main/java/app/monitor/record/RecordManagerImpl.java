/*
 * Keeps a rolling history of device samples and a ranking of recent app usage. Samples of RAM
 * share, battery share and temperature are taken once per 10-minute slot and stored as a JSON
 * array string in Prefs under recordKey. On each read the history is pruned to the last 90 minutes
 * and its gaps are filled by linear interpolation. init registers a receiver for minute ticks and
 * clock changes that calls appendCurrentRecord, and records a first sample at once. computeUsage
 * runs on a new thread, builds topApps from 90 minutes of UsageStatsManager data, then notifies
 * RecordListener observers asynchronously.
 */
package app.monitor.record;

import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import cm.base.base.im.CMObserver;

import app.cleaner.type.CleanCategory;
import app.locator.ServiceLocator;
import app.stats.AppUtils;
import app.stats.DeviceUtils;
import app.stats.DisplayUtil;
import app.stats.JsonUtils;
import app.stats.Prefs;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * RecordManagerImpl 是记录管理器的实现类
 */
public class RecordManagerImpl extends CMObserver<RecordListener> implements RecordManager {
    /**
     * 上下文对象
     */
    public Context context;

    /**
     * 历史数据缓存key
     */
    public final String recordKey = "key_phone_record";
    public final int maxRecords = 10;
    public final int historyCount = 9;
    /**
     * 按前台使用时长排序的应用列表
     */
    public List<AppUsage> topApps = new ArrayList<>();

    /**
     * 创建RecordManagerImpl实例
     */
    public RecordManagerImpl() {
        // This context is used for system services, battery reads and app labels and icons.
        context = ServiceLocator.getContext();
    }

    /**
     * 删除历史数据
     *
     * @param records 全部历史数据
     */
    private void removeStale(List<RecordPoint> records) {
        // Example: at 14:37 the slot is 14:30 and the cutoff is 13:00; points before 13:00 are
        // removed and 13:00 stays, so at most ten slot points remain.
        Calendar calendar = currentSlot();
        // 往前推90分钟
        calendar.add(Calendar.MINUTE, -90);
        long currentTime = calendar.getTimeInMillis();
        boolean isRemoved = false;
        Iterator<RecordPoint> iterator;
        for (iterator = records.iterator(); iterator.hasNext(); ) {
            RecordPoint recordPoint = iterator.next();
            if (recordPoint.getTime() < currentTime) {
                iterator.remove();
                isRemoved = true;
            }
        }
        if (isRemoved) {
            // Saves only when something was dropped, so an unchanged list is not rewritten.
            saveRecords(records);
        }
    }

    /**
     * 填补空白数据
     *
     * @param records 全部历史数据
     */
    private void fillGaps(List<RecordPoint> records) {
        // Zero or one point has no gap to fill.
        if (records == null || records.size() <= 1) {
            return;
        }
        List<RecordPoint> filledRecords = new ArrayList<>();
        // The casts require every stored point to be a RecordInfo, since subtract, divide and add
        // are defined there.
        RecordInfo current = (RecordInfo) records.get(0);
        filledRecords.add(current);
        boolean isFilled = false;
        for (int i = 1; i < records.size(); i++) {
            RecordInfo next = (RecordInfo) records.get(i);
            // 每10分钟一个记录点
            int missingPoints = (int) ((next.getTime() - current.getTime()) / 600000L);
            if (missingPoints <= 1) {
                filledRecords.add(next);
            } else {
                // One step is the difference divided by the slot count. For 13:00 to 13:30 with
                // RAM going from 0.6 to 0.9, the step is 600000 ms and 0.1, which yields 13:10 at
                // 0.7 and 13:20 at 0.8.
                RecordInfo reductionValue = next.subtract(current);
                reductionValue = reductionValue.divide(missingPoints);
                for (int j = 1; j < missingPoints; j++) {
                    RecordPoint missingPoint = current.add(reductionValue.multiply(j));
                    filledRecords.add(missingPoint);
                }
                filledRecords.add(next);
                isFilled = true;
            }
            // Advancing to next rather than to the last inserted point keeps each gap measured
            // between real samples.
            current = next;
        }
        // Replaces the caller's list contents in place, so getRecords returns the filled list.
        records.clear();
        records.addAll(filledRecords);
        if (isFilled) {
            saveRecords(records);
        }
    }

    /**
     * 生成手机使用历史记录点
     *
     * @return RecordPoint 使用历史记录点
     */
    private RecordPoint createRecord() {
        // The instance comes from ServiceLocator and is cast to RecordInfo to reach its setters.
        RecordPoint record = ServiceLocator.create(RecordPoint.class);
        RecordInfo pointInfo = (RecordInfo) record;
        // 设置当前时间
        Calendar calendar = currentSlot();
        // Stamped with the slot start rather than the exact time, so samples sit on the 10-minute
        // grid that fillGaps and removeStale assume.
        pointInfo.setTime(calendar.getTimeInMillis());
        // 设置内存占用率
        long totalMemory = DeviceUtils.getTotalMemory();
        long unusedMemory = DeviceUtils.getAvailableMemory(ServiceLocator.getContext());
        // Stored as a fraction: 8 GB total with 2 GB available gives 0.75.
        pointInfo.setRamPercent((totalMemory - unusedMemory) * 1.0f / totalMemory);
        // 获取电池容量
        int batteryCapacity = DeviceUtils.getBatteryScale(context);
        // 设置电池百分比
        pointInfo.setBatteryPercent(DeviceUtils.getBatteryLevel(context) * 1.0f / batteryCapacity);
        // 设置手机温度
        pointInfo.setTemperature(DeviceUtils.getBatteryTemperature(context) * 1.8f + 32);
        return pointInfo;
    }

    /**
     * 获取按10分钟对齐的当前时间点
     *
     * @return {@link Calendar}
     */
    private Calendar currentSlot() {
        Calendar current = Calendar.getInstance();
        Date currentDate = new Date();
        current.setTime(currentDate);
        int minute = current.get(Calendar.MINUTE);
        current.set(Calendar.SECOND, 0);
        current.set(Calendar.MILLISECOND, 0);
        // Floors the minute to a multiple of ten; for example, 14:37:25.300 becomes 14:30:00.000.
        current.set(Calendar.MINUTE, minute / 10 * 10);
        return current;
    }

    /**
     * 追加当前使用历史记录点
     */
    private void appendCurrentRecord() {
        // The list read here is already pruned and gap-filled, and that work may already have
        // saved it.
        List<RecordPoint> records = getRecords(false);
        boolean needSave = false;
        if (records.isEmpty()) {
            records.add(createRecord());
            needSave = true;
        } else {
            RecordPoint last = records.get(records.size() - 1);
            // Runs every minute but appends only once per slot: with the last point at 14:30,
            // calls from 14:31 to 14:39 do nothing and the 14:40 call adds one.
            if (last.getTime() < currentSlot().getTimeInMillis()) {
                records.add(createRecord());
                needSave = true;
            }
        }

        if (needSave) {
            saveRecords(records);
        }
    }

    /**
     * 保存手机使用历史记录列表到缓存
     *
     * @param records 手机使用历史记录列表
     */
    private void saveRecords(List<RecordPoint> records) {
        JSONArray object = new JSONArray();
        JsonUtils.writeAll(object, records);
        // Overwrites the whole stored history with this list.
        Prefs.putString(recordKey, object.toString());
    }

    /**
     * 获取按前台使用时长排序的应用列表
     *
     * @return {@link List<AppUsage>}
     */
    @Override
    public List<AppUsage> getTopApps() {
        // Returns the list last published by computeUsage, which stays empty until its first run
        // finishes.
        return topApps;
    }

    /**
     * 获取手机使用历史记录列表
     *
     * @param readNew 如果为 true，则用当前数据替换最后一条记录
     * @return 手机使用历史记录列表
     */
    @Override
    public List<RecordPoint> getRecords(boolean readNew) {
        String records = Prefs.getString(recordKey);
        List<RecordPoint> recordPoints = new ArrayList<>();
        if (TextUtils.isEmpty(records)) {
            return recordPoints;
        }
        try {
            // A JSONException is swallowed, and pruning and filling then run on whatever the list
            // holds.
            JsonUtils.readAll(new JSONArray(records), recordPoints, RecordPoint.class, RecordPoint.class, 0);
        } catch (JSONException e) {
        }
        removeStale(recordPoints);
        fillGaps(recordPoints);
        // The replacement sample is not saved, so the stored history keeps its earlier last value.
        if (readNew && recordPoints.size() > 0) {
            recordPoints.remove(recordPoints.size() - 1);
            recordPoints.add(createRecord());
        }
        return recordPoints;
    }

    /**
     * 初始化
     */
    @Override
    public void init() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_TIME_TICK);
        // TIME_CHANGED makes a clock adjustment trigger a sample check as well as the minute tick.
        filter.addAction(Intent.ACTION_TIME_CHANGED);

        // 监听分钟级时间变化广播
        ServiceLocator.getContext().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                appendCurrentRecord();
            }
        }, filter);

        // 记录当前数据
        appendCurrentRecord();

    }

    /**
     * 计算指定应用类型的使用情况
     *
     * @param cleanCategory 应用类型
     */
    @Override
    public void computeUsage(CleanCategory cleanCategory) {
        Thread thread = new Thread() {
            @Override
            public void run() {
                // System apps' foreground time is scaled by this factor: 0.3 for TEMPERATURE, 0.6
                // for BATTERY and 1 otherwise.
                float factor = 1;
                if (cleanCategory == CleanCategory.TEMPERATURE) {
                    factor = 0.3f;
                } else if (cleanCategory == CleanCategory.BATTERY) {
                    factor = 0.6f;
                }

                UsageStatsManager usm = (UsageStatsManager) context.getSystemService("usagestats");
                // 5400000 ms is 90 minutes, the same window kept for records.
                List<UsageStats> statsList = usm.queryUsageStats(UsageStatsManager.INTERVAL_BEST,
                        System.currentTimeMillis() - 5400000L,
                        System.currentTimeMillis());
                Map<String, AppUsage> infos = new HashMap<>();
                long totalTime = 0L;
                long maxTime = 0;
                for (UsageStats usageStats : statsList) {
                    // Skips entries with 5 seconds of foreground time or less, and this app's own
                    // package.
                    if (usageStats.getTotalTimeInForeground() > 5000L
                            && !TextUtils.equals(usageStats.getPackageName(), context.getPackageName())) {
                        // The stats list can hold several entries for one package, and they are
                        // summed into a single AppUsage here.
                        AppUsage usage = infos.get(usageStats.getPackageName());
                        if (usage == null) {
                            usage = new AppUsage();
                        }
                        usage.packageName = usageStats.getPackageName();
                        long previousTime = usage.foregroundTime;
                        usage.appName = AppUtils.getAppLabel(context, usage.packageName);
                        if (AppUtils.isSystemApp(context, usage.packageName)) {
                            usage.foregroundTime += (long) (usageStats.getTotalTimeInForeground() * factor);
                        } else {
                            usage.foregroundTime += usageStats.getTotalTimeInForeground();
                        }
                        usage.icon = AppUtils.getAppIcon(context, usage.packageName);
                        infos.put(usage.packageName, usage);
                        // Only the amount added in this pass goes into totalTime, so a merged
                        // package is not counted twice.
                        totalTime += usage.foregroundTime - previousTime;
                        if (usage.foregroundTime > maxTime) {
                            maxTime = usage.foregroundTime;
                        }
                    }
                }

                // Bars are scaled to half of the screen height that DisplayUtil reports.
                int maxWidth = DisplayUtil.getScreenHeight(context) / 2;
                Iterator<String> iterator = infos.keySet().iterator();
                List<AppUsage> result = new ArrayList<>();
                while (iterator.hasNext()) {
                    AppUsage usage = infos.get(iterator.next());
                    usage.percent = usage.foregroundTime * 1.0f / totalTime;
                    // The app with maxTime gets the full maxWidth, and an app with half that time
                    // gets half the width.
                    usage.width = (int) (maxWidth * usage.foregroundTime * 1.0f / maxTime);
                    // Apps below 1% are dropped; for example, 5000 ms out of a 1000000 ms total
                    // gives 0.005.
                    if (usage.percent >= 0.01f) {
                        result.add(usage);
                    }
                }
                Collections.sort(result);

                // A new list replaces the field instead of the old one being changed, and
                // listeners are notified only after it is set.
                topApps = result;
                notifyAsync(RecordListener::onRecordsChanged);
            }
        };
        // Each call starts its own thread and returns at once; results arrive through
        // onRecordsChanged.
        thread.start();

    }
}
