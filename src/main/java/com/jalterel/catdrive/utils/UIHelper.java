/*
 * Starts an activity of the given class from a context, optionally copying a Bundle's extras into
 * the Intent and optionally asking for a result with a request code.
 */
package com.jalterel.catdrive.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * 用于启动activity的工具
 * 
 */
public class UIHelper {
	public static void start(Context context, Class<?> clazz) {
		Intent intent = new Intent(context, clazz);
		context.startActivity(intent);
	}

	public static void startWithBundle(Context context, Class<?> clazz,
			Bundle bundle) {
		Intent intent = new Intent(context, clazz);
		intent.putExtras(bundle);
		context.startActivity(intent);
	}

	/**
	 * The result returns to this activity's onActivityResult with requestCode.
	 */
	public static void startForResult(Activity context, Class<?> clazz,
			int requestCode) {
		Intent intent = new Intent(context, clazz);
		context.startActivityForResult(intent, requestCode);
	}

	public static void startWithBundleForResult(Activity activity,
			Class<?> clazz, Bundle bundle, int requestCode) {
		Intent intent = new Intent(activity, clazz);
		intent.putExtras(bundle);
		activity.startActivityForResult(intent, requestCode);
	}
}
