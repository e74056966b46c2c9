// Stand-in for AndroidUtilCode com.blankj.utilcode.util (served only as AndroidX): only the members this app calls.
package com.blankj.utilcode.util;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public final class FileUtils {

    private FileUtils() {
    }

    public static boolean isFileExists(String filePath) {
        return filePath != null && new File(filePath).exists();
    }

    /** Deletes the file, or the directory with all it holds; true when nothing is left. */
    public static boolean delete(String filePath) {
        return filePath != null && delete(new File(filePath));
    }

    private static boolean delete(File file) {
        if (!file.exists()) {
            return true;
        }
        if (file.isDirectory() && !deleteChildren(file)) {
            return false;
        }
        return file.delete();
    }

    /** Deletes everything inside the directory and keeps the directory. */
    public static boolean deleteFilesInDir(String dirPath) {
        if (dirPath == null) {
            return false;
        }
        File dir = new File(dirPath);
        // Subdirectories are deleted here too, while AndroidUtilCode's deleteFilesInDir removes
        // only the plain files and leaves subdirectories in place.
        return !dir.exists() || (dir.isDirectory() && deleteChildren(dir));
    }

    private static boolean deleteChildren(File dir) {
        File[] files = dir.listFiles();
        if (files == null) {
            return false;
        }
        for (File f : files) {
            if (!delete(f)) {
                return false;
            }
        }
        return true;
    }

    /** The extension after the last dot of the file name, or "". */
    public static String getFileExtension(String filePath) {
        String name = getFileName(filePath);
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1);
    }

    /** The part after the last '/', so it also takes the last segment of a URL. */
    public static String getFileName(String filePath) {
        if (filePath == null) {
            return "";
        }
        return filePath.substring(filePath.lastIndexOf('/') + 1);
    }

    public static String getFileNameNoExtension(String filePath) {
        String name = getFileName(filePath);
        int dot = name.lastIndexOf('.');
        return dot < 0 ? name : name.substring(0, dot);
    }

    public static String getFileNameNoExtension(File file) {
        return file == null ? "" : getFileNameNoExtension(file.getPath());
    }

    /** The size of the file or directory, e.g. "0B", "12.50KB", "3.20MB". */
    public static String getSize(String filePath) {
        long bytes = filePath == null ? 0 : length(new File(filePath));
        if (bytes < 1024) {
            return bytes + "B";
        } else if (bytes < 1024L * 1024) {
            return String.format(Locale.US, "%.2fKB", bytes / 1024.0);
        } else if (bytes < 1024L * 1024 * 1024) {
            return String.format(Locale.US, "%.2fMB", bytes / (1024.0 * 1024));
        }
        return String.format(Locale.US, "%.2fGB", bytes / (1024.0 * 1024 * 1024));
    }

    private static long length(File file) {
        if (!file.isDirectory()) {
            return file.length();
        }
        long sum = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                sum += length(f);
            }
        }
        return sum;
    }

    /** The files and directories directly inside the directory; empty when it is missing. */
    public static List<File> listFilesInDir(String dirPath) {
        File[] files = dirPath == null ? null : new File(dirPath).listFiles();
        List<File> list = new ArrayList<>();
        if (files != null) {
            Collections.addAll(list, files);
        }
        return list;
    }
}
