/*
 * Retrofit converter that reads the body once and parses it as a plain HttpResult to check the
 * status. For error statuses it throws TokenException, RefreshTokenException or ResultException,
 * so subscribers receive these in onError. Only statuses 1000 and 30004 go on to full parsing into
 * the requested type.
 */
package com.garretor.sendman.netmodle;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.garretor.sendman.bean.CommonBean;
import com.garretor.sendman.utils.JsonUtil;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private final Type type;

    public GsonResponseBodyConverter(Gson gson, Type type) {
        this.gson = gson;
        this.type = type;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        try {
            // The body is read into a String once because it is parsed twice, and a ResponseBody
            // can be consumed only a single time.
            String response = value.string();
            HttpResult resultResponse = gson.fromJson(response, HttpResult.class);

            if (resultResponse.getStatus() != 1000 && resultResponse.getStatus() != 30004) {
                // The tokenIsUndefined message is checked before the status codes, so it takes
                // precedence even for statuses 10001, 10002 and 10005.
                if (resultResponse.getMsg().equals("tokenIsUndefined")){
                    throw  new TokenException();//token已经失效
                }

                if (resultResponse.getStatus() == 10001 || resultResponse.getStatus() == 10005 ||resultResponse.getStatus() == 10002) {
                    throw  new RefreshTokenException();//刷新token内部解决，不需要任何操作
                } else {
                    throw new ResultException(resultResponse.getStatus(), resultResponse.getMsg());
                }
            }
            try {

                return gson.fromJson(response, type);
            }
            catch (JsonSyntaxException jsonException) {
                CommonBean commonBean = new CommonBean();
                resultResponse.setResult(commonBean);
                String s = JsonUtil.jsonFromObject(resultResponse);
                return gson.fromJson(s, type);
            }

        } finally {
            // The body is closed in finally, so it is released both on success and after any
            // thrown exception.
            value.close();
        }
    }
}
