package com.brinedor.heartbeat;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 signatures as lower-case hex text.
 */
public class MD5Util {

	/**
	 * Returns null for a null text, since there is nothing to sign.
	 */
	public static String signatureMD5(String text) {
		if (text == null) {
			return null;
		}
		try {
			// The UTF-8 bytes are hashed, so text outside ASCII gets the same signature on every
			// device.
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
			StringBuilder hex = new StringBuilder(digest.length * 2);
			for (byte b : digest) {
				// Masking gives 0 to 255, so each byte becomes exactly two hex digits and the
				// result is always 32 characters.
				hex.append(String.format("%02x", b & 0xff));
			}
			return hex.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}
}
