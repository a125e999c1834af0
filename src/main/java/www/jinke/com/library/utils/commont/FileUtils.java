/*
 * Turns path strings into File objects and reports a file's length, a readable size, its name, and
 * whether it was deleted. Each path method goes through getFileByPath, so a null or blank path
 * becomes a null File and ends in -1, an empty string or false.
 */
package www.jinke.com.library.utils.commont;

import java.io.File;
import java.util.Locale;

/**
 * 文件工具
 */
public class FileUtils {

    public static File getFileByPath(String filePath) {
        return isSpace(filePath) ? null : new File(filePath);
    }

    //文件长度（字节），不存在为 -1
    public static long getFileLength(String filePath) {
        return getFileLength(getFileByPath(filePath));
    }

    public static long getFileLength(File file) {
        // Directories give -1 as well, because only isFile passes.
        return file != null && file.isFile() ? file.length() : -1;
    }

    //可读的文件大小，如 "1.50MB"
    public static String getFileSize(String filePath) {
        return getFileSize(getFileByPath(filePath));
    }

    public static String getFileSize(File file) {
        long len = getFileLength(file);
        return len == -1 ? "" : byte2FitMemorySize(len);
    }

    public static String getFileName(String filePath) {
        if (isSpace(filePath)) {
            return filePath;
        }
        int last = filePath.lastIndexOf(File.separator);
        // Only File.separator is searched for. On a platform whose separator is a slash, "a/b.txt"
        // gives "b.txt", and a path ending in the separator gives an empty string.
        return last == -1 ? filePath : filePath.substring(last + 1);
    }

    public static boolean deleteFile(String filePath) {
        File file = getFileByPath(filePath);
        // A missing file counts as deleted and returns true. An existing directory is left alone
        // and returns false.
        return file != null && (!file.exists() || (file.isFile() && file.delete()));
    }

    static String byte2FitMemorySize(long byteNum) {
        if (byteNum < 1024) {
            return String.format(Locale.ROOT, "%dB", byteNum);
        } else if (byteNum < 1024 * 1024) {
            return String.format(Locale.ROOT, "%.2fKB", byteNum / 1024.0);
        } else if (byteNum < 1024L * 1024 * 1024) {
            return String.format(Locale.ROOT, "%.2fMB", byteNum / 1048576.0);
        }
        return String.format(Locale.ROOT, "%.2fGB", byteNum / 1073741824.0);
    }

    private static boolean isSpace(String s) {
        return s == null || s.trim().length() == 0;
    }
}
