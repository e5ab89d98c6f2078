/*
 * Static java.io.File helpers: ensuring a directory exists, deleting a tree depth first, testing
 * existence, and listing a tree in pre-order, each directory just before its contents.
 */
package bible.concise.the.utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * File and directory helpers.
 */
public class FileUtils {

    private FileUtils() {
    }

    /** Creates the directory (and its parents) unless it exists; true when it exists afterwards. */
    public static boolean createOrExistsDir(String dirPath) {
        File dir = new File(dirPath);
        // isDirectory short-circuits for an existing directory; if a plain file sits at the path,
        // mkdirs fails and the result is false.
        return dir.isDirectory() || dir.mkdirs();
    }

    /** Deletes the directory with everything in it; true when it is gone. */
    public static boolean deleteDir(String dirPath) {
        return delete(new File(dirPath));
    }

    private static boolean delete(File file) {
        // For a plain file or a missing path listFiles gives null, so only the file itself is
        // deleted; a path that is already absent still returns true.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return file.delete() || !file.exists();
    }

    public static boolean isFileExists(File file) {
        return file != null && file.exists();
    }

    /** The files and directories in dirPath, and with isRecursive those below them too. */
    public static List<File> listFilesInDir(String dirPath, boolean isRecursive) {
        List<File> list = new ArrayList<>();
        File[] files = new File(dirPath).listFiles();
        if (files != null) {
            for (File file : files) {
                list.add(file);
                if (isRecursive && file.isDirectory()) {
                    list.addAll(listFilesInDir(file.getPath(), true));
                }
            }
        }
        return list;
    }
}
