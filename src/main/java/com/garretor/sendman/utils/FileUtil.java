/*
 * File locations under the external storage root live in mutable static fields shared by all
 * callers. updateFile names the file the next download writes to. createFile and createFileMp3
 * repoint it before creating the file, so whichever of the two ran last decides its target. Voice
 * files always go under the fixed ROOT directory, even after createFile has moved updateDir.
 */
package com.garretor.sendman.utils;

import android.os.Environment;

import java.io.File;
import java.io.IOException;

/**
 * 外部存储上的应用目录：新版本安装包和语音文件都放在 com.garretor.sendman 目录下
 */
public class FileUtil {

    private static final String ROOT = "com.garretor.sendman";

    public static File updateDir = new File(Environment.getExternalStorageDirectory(), ROOT);
    /**
     * 新版本安装包，UpdateIntentService 写入，UpdateAPPUtils 安装
     */
    public static String appFileName = new File(updateDir, ROOT + ".apk").getPath();
    /**
     * 下一次下载写入的文件：createFile 后是安装包，createFileMp3 后是语音文件
     */
    public static File updateFile = new File(appFileName);

    /**
     * SD 卡根目录，未挂载时为 null
     */
    public static String getSDPath() {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return Environment.getExternalStorageDirectory().toString();
        }
        return null;
    }

    /**
     * 建立目录 name 和其中的安装包文件，之后 updateFile 指向安装包
     */
    public static void createFile(String name) {
        // For name "x", the directory is <root>/x and the file is <root>/x/x.apk.
        updateDir = new File(Environment.getExternalStorageDirectory(), name);
        appFileName = new File(updateDir, name + ".apk").getPath();
        updateFile = new File(appFileName);
        create(updateFile);
    }

    /**
     * 建立语音文件 label.mp3，之后 updateFile 指向它
     */
    public static void createFileMp3(String label) {
        updateFile = mp3File(label);
        create(updateFile);
    }

    /**
     * 语音文件 label.mp3 是否已下载
     */
    public static boolean isExistFileMp3(String label) {
        File file = mp3File(label);
        // A zero-length file counts as absent, so an empty file left by create() before its
        // content arrived reports false.
        return file.exists() && file.length() > 0;
    }

    /**
     * 删除文件或整个目录
     */
    public static void DeleteFile(File file) {
        // Children are deleted first because File.delete fails on a non-empty directory. listFiles
        // returns null on an I/O or permission error, and the contents are then left in place.
        if (!file.exists()) {
            return;
        }
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    DeleteFile(child);
                }
            }
        }
        file.delete();
    }

    private static File mp3File(String label) {
        return new File(new File(Environment.getExternalStorageDirectory(), ROOT), label + ".mp3");
    }

    private static void create(File file) {
        // Missing parent directories are made first, because createNewFile throws when the parent
        // does not exist. An existing file is left untouched, not truncated.
        file.getParentFile().mkdirs();
        try {
            if (!file.exists()) {
                file.createNewFile();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
