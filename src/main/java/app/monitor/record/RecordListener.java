package app.monitor.record;

/**
 * RecordListener 是记录监听器的接口
 */
public interface RecordListener {
    /**
     * 当记录更改时调用
     */
    void onRecordsChanged();
}
