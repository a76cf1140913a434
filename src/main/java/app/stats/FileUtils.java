/*
 * Static java.io.File helpers: recursive delete and size of directories, file name, existence and
 * path joining. Each returns false, 0 or null for an empty path, and every helper except exists2
 * and joinPath does the same for a missing file.
 */
package app.stats;

import android.text.TextUtils;

import java.io.File;

/**
 * 文件工具类
 *
 * */

public class FileUtils {

    /**
     * 删除文件
     *
     * @param path
     * @return
     */
    public static boolean deleteFile(String path, boolean isContinue) {
        // flag collects whether every child delete succeeded. isContinue decides whether the
        // directory itself is then removed, and nested directories always pass true.
        boolean flag = true;
        boolean ret = true;

        if (TextUtils.isEmpty(path)) {
            return false;
        }

        File file = new File(path);

        if (!file.exists()) {
            return false;
        }

        if (file.isFile()) {
            // A plain file is deleted whatever isContinue is.
            return file.delete();
        }

        try {
            File[] files = file.listFiles();

            for (File nextFile : files) {
                if (nextFile.isDirectory()) {
                    ret = deleteFile(nextFile.getAbsolutePath(), true);
                } else {
                    ret = nextFile.delete();
                }

                // One failed child makes the result false, but the remaining children are still
                // attempted.
                flag = flag && ret;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // For example, with isContinue false and all children deleted, it returns true and the
        // directory stays. With isContinue true, it returns whether the directory itself was
        // deleted. If any child failed, it returns false without trying the directory.
        return isContinue && flag ? file.delete() : flag;
    }

    /**
     * 获取文件名称
     *
     * @param path
     * @return
     */
    public static String getFileName(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }

        File file = new File(path);

        // File.getName does not need the file to exist; this check makes missing paths return
        // null.
        if (!file.exists()) {
            return null;
        }

        return file.getName();
    }


    /**
     * 获取文件大小
     *
     * @param path
     * @return
     */
    public static long getFileSize(String path) {
        long size = 0;

        if (TextUtils.isEmpty(path)) {
            return 0;
        }

        File file = new File(path);

        if (!file.exists()) {
            return 0;
        }

        if (file.isFile()) {
            // A file returns its own length, while a directory sums its tree recursively.
            return file.length();
        }

        try {
            File[] files = file.listFiles();

            for (File nextFile : files) {
                if (nextFile.isDirectory()) {
                    size += getFileSize(nextFile.getAbsolutePath());
                } else {
                    size += nextFile.length();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return size;
    }


    /**
     * 判断文件是否存在
     *
     * @param path
     * @return
     */
    public static boolean exists2(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }

        File file = new File(path);
        return file.exists();
    }


    /**
     * 拼接文件路径
     *
     * @param root
     * @param name
     * @return
     */
    public static String joinPath(String root, String name) {
        if (TextUtils.isEmpty(root) || TextUtils.isEmpty(name)) {
            return null;
        }

        String sep = File.separator;

        // For example ("/data/", "x") and ("/data", "x") both give "/data/x" on a "/" separator.
        if (root.endsWith(sep)) {
            return root + name;
        }

        return root + sep + name;
    }

}
