/*
 * Umeng splash message activity that, before the default pre-processing, turns on the in-app
 * message debug mode and sets the main activity path.
 */
package com.garretor.sendman.push;

import com.umeng.message.inapp.InAppMessageManager;
import com.umeng.message.inapp.UmengSplashMessageActivity;

public class SplashTestActivity extends UmengSplashMessageActivity
{
	@Override
	public boolean onCustomPretreatment()
	{
		InAppMessageManager manager = InAppMessageManager.getInstance(this);
		 //开启InAppMessage 调试模式
		manager.setInAppMsgDebugMode(true);
        //设置自定义跳转路径
		manager.setMainActivityPath("com.umeng.soexample.HomeActivity");
		return super.onCustomPretreatment();
	}
}
