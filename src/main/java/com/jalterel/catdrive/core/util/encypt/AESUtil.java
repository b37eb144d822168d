/*
 * Encrypts a string with AES in ECB mode with PKCS5 padding, using the key string's bytes as the
 * key. The ciphertext is returned as unwrapped Base64 through Base64Utils. Any failure is printed
 * and gives null.
 */
package com.jalterel.catdrive.core.util.encypt;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES 加密
 */
public final class AESUtil {
	private static String AES = "AES";

	private static String ECB_PKCS5_PADDING = "AES/ECB/PKCS5Padding";

	/**
	 * 加密
	 *
	 * @param key  密钥
	 * @param data 明文
	 * @return Base64编码的密文，失败时为null
	 */
	public static String encrypt(String key, String data) {
		try {
			Cipher cipher = Cipher.getInstance(ECB_PKCS5_PADDING);
			// AES accepts only 16, 24 or 32 key bytes; any other length makes init throw, which is
			// caught and gives null. Both strings are turned into bytes with the platform default
			// charset.
			cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(), AES));
			return Base64Utils.encode(cipher.doFinal(data.getBytes()));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

}
