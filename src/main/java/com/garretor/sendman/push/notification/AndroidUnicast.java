/*
 * Builds a unicast Android push request by setting the master secret and then the app key, type
 * and device token as predefined key-values on the inherited notification.
 */
package com.garretor.sendman.push.notification;

public class AndroidUnicast extends AndroidNotification {

	public AndroidUnicast(String appKey, String appMasterSecret) throws Exception{
        setAppMasterSecret(appMasterSecret);
        setPredefinedKeyValue("appkey", appKey);
        this.setPredefinedKeyValue("type", "unicast");		
	}

	// 必填 设备的device token
	public void setDeviceToken(String device_token) throws Exception{
        setPredefinedKeyValue("device_tokens", device_token);
	}
}
