/*
 * On any broadcast it receives, sets the "yingyonghui" flag in the "splash" preferences to false
 * with a synchronous commit, then logs one line.
 */
package com.zenrafen.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

public final class SplashShowReceiver extends BroadcastReceiver {
	
	public final void onReceive(Context vContext, Intent vIntent) {
		// 获得 ：偏好性设置文件
		SharedPreferences vSharedPreferences = vContext
				.getSharedPreferences("splash", Context.MODE_PRIVATE);
		
		// 保存 编辑 
		vSharedPreferences.edit().putBoolean("yingyonghui", false).commit();
		Log.i("splash", "splash");
	}
}
