/*
 * Thin wrapper over android.util.Base64: encode produces one line with no line breaks, while
 * decode uses DEFAULT, which also accepts text that contains line breaks.
 */
package com.jalterel.catdrive.core.util.encypt;

import android.util.Base64;

/**
 * Base64 编解码
 */
public final class Base64Utils {

	/**
	 * 编码，不换行
	 *
	 * @param data
	 * @return Base64字符串
	 */
	public static String encode(byte[] data) {
		return Base64.encodeToString(data, Base64.NO_WRAP);
	}

	/**
	 * 解码
	 *
	 * @param str Base64字符串
	 * @return 原始字节
	 */
	public static byte[] decode(String str) {
		// android.util.Base64 throws IllegalArgumentException on malformed input, and this method
		// passes that on.
		return Base64.decode(str, Base64.DEFAULT);
	}

}
