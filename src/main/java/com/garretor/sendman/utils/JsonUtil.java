/*
 * Converts between JSON text and Java values in two ways: org.json parsing into nested HashMaps
 * and ArrayLists, and a shared Gson instance for serialising objects and lists. The map converters
 * recurse through toMap and toList, so nested objects become maps and nested arrays become lists
 * at any depth. The Gson helpers catch every Throwable and fall back to "{}", "[]" or null, while
 * jsonToList and the map parsers let parse errors escape to the caller.
 */
package com.garretor.sendman.utils;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtil {
    private static final String TAG = "JsonUtil";
    /**
     * Gson instances are thread-safe, so this one instance serves all the static calls.
     */
    private static final Gson gson = new GsonBuilder().create();

    public static Map<String, Object> jsonToMap(@NonNull String json) throws JSONException {
        // Null or empty text returns null, not an empty map. Any other malformed text throws
        // JSONException.
        if (TextUtils.isEmpty(json)) return null;
        return jsonToMap(new JSONObject(json));
    }

    public static Map<String, String> jsonToMapStr(@NonNull String json) throws JSONException {
        if (TextUtils.isEmpty(json)) return null;
        return jsonToMapStr(new JSONObject(json));
    }

    public static Map<String, String> jsonToMapStr(JSONObject json) throws JSONException {
        Map<String, String> retMap = new HashMap<>();

        // JSONObject.NULL is the sentinel for JSON null and is compared by identity. Passing it
        // yields an empty map.
        if (json != JSONObject.NULL) {
            retMap = toMapStr(json);
        }
        return retMap;
    }

    public static Map<String, Object> jsonToMap(JSONObject json) throws JSONException {
        Map<String, Object> retMap = new HashMap<>();

        if (json != JSONObject.NULL) {
            retMap = toMap(json);
        }
        return retMap;
    }

    private static Map<String, Object> toMap(JSONObject object) throws JSONException {
        Map<String, Object> map = new HashMap<>();

        Iterator<String> keysItr = object.keys();
        while (keysItr.hasNext()) {
            String key = keysItr.next();
            // A JSON null value comes back as JSONObject.NULL and is stored as it is.
            Object value = object.get(key);

            // Example: {"a":[1,{"b":2}]} becomes a map whose "a" entry is a list holding 1 and a
            // map with b mapped to 2.
            if (value instanceof JSONArray) {
                value = toList((JSONArray) value);
            } else if (value instanceof JSONObject) {
                value = toMap((JSONObject) value);
            }
            map.put(key, value);
        }
        return map;
    }

    private static Map<String, String> toMapStr(JSONObject object) throws JSONException {
        Map<String, String> map = new HashMap<>();

        Iterator<String> keysItr = object.keys();
        while (keysItr.hasNext()) {
            String key = keysItr.next();
            // On Android, getString converts non-string values to text. So {"n":5} gives n as "5",
            // and nested objects or arrays come back as their JSON text.
            String value = object.getString(key);
            map.put(key, value);
        }
        return map;
    }

    private static List<Object> toList(JSONArray array) throws JSONException {
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            // Array elements get the same recursive conversion as object values, so arrays nested
            // in arrays also become lists.
            Object value = array.get(i);
            if (value instanceof JSONArray) {
                value = toList((JSONArray) value);
            } else if (value instanceof JSONObject) {
                value = toMap((JSONObject) value);
            }
            list.add(value);
        }
        return list;
    }

    /**
     * 将对象转成json字符串
     *
     * @param object 模型对象
     * @return json字符串
     */
    public static String jsonFromObject(Object object) {
        // A null input and any Gson failure both yield the literal "{}", so callers cannot tell
        // them apart from a genuinely empty object.
        if (null == object) return "{}";
        String jsonStr = "{}";
        try {
            jsonStr = gson.toJson(object);
        } catch (Throwable e) {
            e.printStackTrace();
            return "{}";
        }
        return jsonStr;
    }

    public static String jsonFromList(Object object) {
        // Mirrors jsonFromObject but falls back to "[]".
        if (null == object) return "[]";
        String jsonStr = "[]";
        try {
            jsonStr = gson.toJson(object);
        } catch (Throwable e) {
            e.printStackTrace();
            return "[]";
        }
        return jsonStr;
    }

    public static <T> T objectFromJson(String data, Class<T> tClass) {
        // Empty text, a null class and a parse failure all return null.
        if (TextUtils.isEmpty(data)) return null;
        if (null == tClass) return null;
        try {
            return gson.fromJson(data, tClass);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    public static <T> ArrayList<T> jsonToList(String data, Class<T> tClass) {
        ArrayList<T> result = new ArrayList<>();
        // isPrimitive is true only for primitive classes such as int.class. Boxed classes such as
        // Integer.class or String.class take the else branch, which expects each element to be a
        // JSON object.
        if (tClass.isPrimitive()) {
            Type type = new TypeToken<ArrayList<JsonPrimitive>>() {
            }.getType();
            ArrayList<JsonPrimitive> list = gson.fromJson(data, type);
            for (JsonPrimitive jsonPrimitive : list) {
                // Each primitive element is converted to tClass's wrapper type; for example, [1,2]
                // read with int.class gives boxed 1 and 2.
                result.add(gson.fromJson(jsonPrimitive, tClass));
            }
        } else {
            Type type = new TypeToken<ArrayList<JsonObject>>() {
            }.getType();
            ArrayList<JsonObject> objects = gson.fromJson(data, type);
            for (JsonObject jsonObject : objects) {
                result.add(gson.fromJson(jsonObject, tClass));
            }
        }
        return result;
    }

    /**
     * Check if its content is empty
     * <P/> {} is empty
     *
     * @param json json data
     * @return return true if the json's content is empty
     */
    public static boolean isEmpty(String json) {
        // Null, empty and exactly "{}" count as empty. "[]" or "{ }" with a space inside do not.
        if (TextUtils.isEmpty(json)) return true;
        if (TextUtils.equals(json, "{}")) return true;
        return false;
    }
}
