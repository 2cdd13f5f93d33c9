/*
 * Interface of settings for a FastDFS file server reached through Nginx: protocol, path separator,
 * tracker address and port, client config file name and a default author. All of its fields are
 * implicitly public, static and final.
 */
package com.garretor.sendman.netmodle;

public interface FileManagerConfig {
     final String PROTOCOL = "http://";
     final String SEPARATOR = "/";
    //这里Nginx服务器地址的配置 Tracker所在服务器虚拟机的Nginx服务器地址;tracker_server的端口号是等于nginx中配置文件中的端口号
     final String TRACKER_NGINX_ADDR = "192.168.0.68";
     final String TRACKER_NGINX_PORT = "";
    // fastDFS客户端配置文件名
     final String CLIENT_CONFIG_FILE = "fdfs_client.conf";
    // 默认文件作者
    public static final String FILE_DEFAULT_AUTHOR = "ZhangSan";
}
