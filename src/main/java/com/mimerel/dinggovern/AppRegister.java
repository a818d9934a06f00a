/*
 * On every broadcast it receives, creates a WeChat open SDK API object for the receiving context
 * and registers the app ID with WeChat through it.
 */
package com.mimerel.dinggovern;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class AppRegister extends BroadcastReceiver {
	
	@Override
	public void onReceive(Context context, Intent intent) {

		final IWXAPI msgApi = WXAPIFactory.createWXAPI(context, "WX_APP_ID");
		// 将该app注册到微信
		if (msgApi != null) {
			// Registers under the same ID string passed to the factory.
			msgApi.registerApp("WX_APP_ID");
		}

	}
}
