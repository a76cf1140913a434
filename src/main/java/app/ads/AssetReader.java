/*
 * Reads a text file from the app's assets into a single string.
 */
package app.ads;

import android.content.Context;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/**
 * 用于读取assets中的文件
 */
public class AssetReader {
    /** 读取assets中的文本文件 */
    public static String readAssetText(Context context, String filePath) {
        // Lines are joined without their line breaks, so a file "a\nb" comes back as "ab". An
        // empty file gives "", and any failure, such as a missing asset, gives null.
        String result = null;
        try {
            InputStreamReader isr = new InputStreamReader(context.getResources().getAssets().open(filePath));
            BufferedReader br = new BufferedReader(isr);
            result = "";
            String line;
            while ((line = br.readLine()) != null) {
                result += line;
            }
        }catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return result;
    }
}
