/*
 * Contract for a junk scanner with a stored scanning flag, an app scan that fills three install
 * checks and a media scan that totals image and video sizes. ScanListener is told when each scan
 * finishes.
 */
package app.scan;

import app.services2.BaseCallback;
import app.services2.BaseResult;

public interface JunkScanner extends BaseCallback, BaseResult<JunkScanner.ScanListener> {
    
    // 检查是否正在扫描
    boolean isScanning();
    
    // 设置扫描状态
    void setScanning(boolean scanning);
    
    // 开始扫描
    void startScan();
    
    // 获取图片大小
    long getImageSize();
    
    // 获取视频大小
    long getVideoSize();

    // 统计图片和视频大小
    void scanMediaFiles();
    
    // 检查TikTok是否安装
    boolean isTiktokInstalled();
    
    // 检查WhatsApp是否安装
    boolean isWhatsappInstalled();
    
    // 检查YouTube是否安装
    boolean isYoutubeInstalled();
    
    // 监听器接口
    interface ScanListener {
        void onFilesScanned();
        void onAppsScanned();
    }
}
