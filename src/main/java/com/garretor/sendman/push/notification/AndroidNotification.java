/*
 * Base for push request payloads. Subclasses share rootJson, which setPredefinedKeyValue fills one
 * key at a time. JSONObject.put replaces any earlier value under the same key.
 */
package com.garretor.sendman.push.notification;

import org.json.JSONObject;

/**
 * 服务端推送请求的内容：appkey、type、device_tokens 等键值和应用主密钥
 */
public abstract class AndroidNotification {
	protected final JSONObject rootJson = new JSONObject();
	protected String appMasterSecret;

	public void setAppMasterSecret(String secret) {
		appMasterSecret = secret;
	}

	public void setPredefinedKeyValue(String key, Object value) throws Exception {
		rootJson.put(key, value);
	}
}
