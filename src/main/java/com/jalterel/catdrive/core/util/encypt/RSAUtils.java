/*
 * Static RSA helpers turn Base64 strings into public or private key objects and encrypt or decrypt
 * byte arrays with RSA/ECB/PKCS1Padding. Encryption and decryption signal failure by returning
 * null, while key loading throws, so callers must handle both styles.
 */
package com.jalterel.catdrive.core.util.encypt;


import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA公钥/私钥工具包
 *
 * 使用 RSA/ECB/PKCS1Padding 加解密
 */
public final class RSAUtils {
	private static String RSA = "RSA"; // 非对称加密密钥算法

	private static String ECB_PKCS1_PADDING = "RSA/ECB/PKCS1Padding";

	/**
	 * 加密
	 *
	 * @param data
	 * @param publicKey
	 * @return 加密结果，失败时为null
	 */
	public static byte[] encryptData(byte[] data, PublicKey publicKey) {
		try {
			// A fresh Cipher per call, since Cipher objects hold state. With PKCS1 padding, input
			// longer than the modulus length minus 11 bytes makes doFinal fail, and null is
			// returned.
			Cipher cipher = Cipher.getInstance(ECB_PKCS1_PADDING);
			// 设定加密模式及密钥
			cipher.init(Cipher.ENCRYPT_MODE, publicKey);
			// 传入数据并返回加密结果
			return cipher.doFinal(data);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 解密
	 *
	 * @param data
	 * @param privateKey
	 * @return 解密结果，失败时为null
	 */
	public static byte[] decryptData(byte[] data, PrivateKey privateKey) {
		try {
			// Any failure, such as a wrong key or corrupted data, is swallowed without logging and
			// yields null.
			Cipher cipher = Cipher.getInstance(ECB_PKCS1_PADDING);
			// 设定解密模式及密钥
			cipher.init(Cipher.DECRYPT_MODE, privateKey);
			// 传入数据并返回解密结果
			return cipher.doFinal(data);
		} catch (Exception e) {
		}
		return null;
	}

	/**
	 * 得到公钥
	 *
	 * @param publicKeyStr
	 *            密钥字符串（经过base64编码）
	 * @throws Exception
	 */
	public static PublicKey loadPublicKey(String publicKeyStr) throws Exception {
		// 通过X509编码的Key指令获得公钥对象
		byte[] buffer = Base64Utils.decode(publicKeyStr);
		KeyFactory keyFactory = KeyFactory.getInstance(RSA);
		// The decoded bytes must be an X.509 SubjectPublicKeyInfo structure; Base64 or key-format
		// errors reach the caller.
		X509EncodedKeySpec keySpec = new X509EncodedKeySpec(buffer);
		RSAPublicKey key = (RSAPublicKey) keyFactory.generatePublic(keySpec);
		return key;
	}

	/**
	 * 得到私钥
	 *
	 * @param privateKeyStr
	 *            密钥字符串（经过base64编码）
	 * @throws Exception
	 */
	public static PrivateKey loadPrivateKey(String privateKeyStr)
			throws Exception {

		// The three known failures are rethrown as plain Exceptions carrying only a message; other
		// exceptions, such as ClassCastException, pass through unchanged.
		try {
			byte[] buffer = Base64Utils.decode(privateKeyStr);
			// Expects PKCS#8 encoding, unlike the X.509 form used for public keys.
			PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(buffer);
			KeyFactory keyFactory = KeyFactory.getInstance(RSA);

			RSAPrivateKey key = (RSAPrivateKey) keyFactory
					.generatePrivate(keySpec);
			return key;

		} catch (NoSuchAlgorithmException e) {
			throw new Exception("无此算法");
		} catch (InvalidKeySpecException e) {
			throw new Exception("私钥非法");
		} catch (NullPointerException e) {
			throw new Exception("私钥数据为空");
		}

	}

}
