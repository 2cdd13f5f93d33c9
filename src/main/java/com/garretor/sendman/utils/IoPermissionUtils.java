/*
 * Changes a file's mode by running the chmod command in a separate process.
 */
package com.garretor.sendman.utils;

import java.io.IOException;

public class IoPermissionUtils {
    // 将文件权限修改为777

    public static void setPermission(String controlFile){
        // 以参数数组执行，路径作为单个参数传入
        String[] command = {"chmod", "777", String.valueOf(controlFile)};
        Runtime runtime = Runtime.getRuntime();
        try {
            // exec returns without waiting. The process's exit status and output are never read,
            // so only a failure to launch reaches the catch.
            runtime.exec(command);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
