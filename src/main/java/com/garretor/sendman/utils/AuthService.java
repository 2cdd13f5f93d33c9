/*
 * Fetches an OAuth access token using client-credential parameters and stores it in the "config"
 * preferences together with the time it was fetched. The request runs on a new background thread,
 * so getAuth returns at once and callers must read the stored token later rather than expect it on
 * return. Failures are printed to standard error and leave the stored values as they were.
 */
package com.garretor.sendman.utils;

import com.blankj.utilcode.util.SPUtils;
import com.garretor.sendman.DELApplication;
import com.garretor.sendman.R;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class AuthService {

    /**
     * 用默认的AK，SK获取token
     */
    public static void getAuth() {
        // Delegates to the two-argument form with the built-in key pair.
        getAuth("YOUR_BAIDU_API_KEY", "YOUR_BAIDU_SECRET_KEY");
    }

    /**
     * 用明文ak，sk初始化
     *
     * @param ak API Key
     * @param sk Secret Key
     */
    public static void getAuth(String ak, String sk) {
        // 获取token地址
        String authHost = DELApplication.getInstance().getString(R.string.api_host) + "oauth/2.0/token?";
        // The path is appended to the api_host resource with no separator, so that value has to
        // end with one. ak and sk are concatenated as given, so they must already be URL-safe.
        String getAccessTokenUrl = authHost
                // 1. grant_type为固定参数
                + "grant_type=client_credentials"
                // 2. 官网获取的 API Key
                + "&client_id=" + ak
                // 3. 官网获取的 Secret Key
                + "&client_secret=" + sk;


        // Android forbids network calls on the main thread, hence the separate thread. Nothing
        // waits for it to finish.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    URL realUrl = new URL(getAccessTokenUrl);
                    // 打开和URL之间的连接
                    HttpURLConnection connection = (HttpURLConnection) realUrl.openConnection();
                    connection.setRequestMethod("GET");
                    connection.connect();
                    // 获取所有响应头字段
                    Map<String, List<String>> map = connection.getHeaderFields();
                    // 遍历所有的响应头字段
                    for (String key : map.keySet()) {
                        System.err.println(key + "--->" + map.get(key));
                    }
                    // 定义 BufferedReader输入流来读取URL的响应
                    BufferedReader in = new BufferedReader(new InputStreamReader(
                            connection.getInputStream()));
                    String result = "";
                    String line;
                    while ((line = in.readLine()) != null) {
                        result += line;
                    }
                    // If the body is not JSON or lacks access_token, the parse throws before
                    // either put runs, so no partial token or timestamp is stored.
                    JSONObject jsonObject = new JSONObject(result);
                    String access_token = jsonObject.getString("access_token");
                    SPUtils sp = SPUtils.getInstance(Constant.CONFIG);
                    sp.put(Constant.ACCESS_TOKEN, access_token);
                    // The epoch-millisecond fetch time lets readers judge how old the token is.
                    sp.put(Constant.TIME_STAMP, System.currentTimeMillis());
                } catch (Exception e) {
                    System.err.printf("获取token失败！");
                    e.printStackTrace(System.err);
                }
            }
        }).start();




    }


}
