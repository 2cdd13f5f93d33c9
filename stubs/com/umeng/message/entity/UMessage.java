// Stand-in for Umeng push's UMessage: a pushed message read from its JSON
// ({"body":{"title":…,"text":…},"extra":{…}}).
package com.umeng.message.entity;

import org.json.JSONException;
import org.json.JSONObject;

public class UMessage {
    public String title;
    public String text;
    private final JSONObject raw;

    public UMessage(JSONObject json) throws JSONException {
        raw = json;
        JSONObject body = json.optJSONObject("body");
        if (body != null) {
            title = body.optString("title");
            text = body.optString("text");
        }
    }

    public JSONObject getRaw() {
        return raw;
    }
}
