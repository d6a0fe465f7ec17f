/*
 * Small null-tolerant string helpers, mostly delegating to commons-lang3 StringUtils, plus a
 * default-value fallback built from toString and isEmpty, two-digit zero padding and random
 * alphanumeric strings.
 */
package com.jz.common.utils.text;

import org.apache.commons.lang3.RandomStringUtils;
import org.apache.commons.lang3.StringUtils;

public class StringTools {
	/**
	 * 取值的字符串, null 返回 null
	 * 
	 * @param value
	 * @return
	 */
	public static String toString(Object value) {
		return (value == null) ? null : value.toString();
	}

	/**
	 * 三元运算 值为 null 或空串则取默认值
	 * 
	 * @param value
	 * @param defaultValue
	 * @return
	 */
	public static String ternary(Object value, String defaultValue) {
		// Non-String values are converted first, so ternary(0, "d") gives "0"; only null or an
		// empty result takes the default, while whitespace-only text is kept.
		String str = StringTools.toString(value);
		return StringTools.isEmpty(str) ? defaultValue : str;
	}

	public static boolean isEmpty(String str) {
		return StringUtils.isEmpty(str);
	}

	public static boolean isNotEmpty(String str) {
		return StringUtils.isNotEmpty(str);
	}

	public static boolean isBlank(String str) {
		return StringUtils.isBlank(str);
	}

	public static boolean startsWith(String str, String prefix) {
		return StringUtils.startsWith(str, prefix);
	}

	/**
	 * 两位数字格式化, 不足两位补 0
	 * 
	 * @param in
	 * @return
	 */
	public static String twoDigits(int in) {
		// Pads single digits only: 5 gives "05", 12 stays "12".
		return (in > 9) ? String.valueOf(in) : "0" + in;
	}

	/**
	 * 随机字符串 (字母与数字)
	 */
	public static class RandomString {

		public static String random(int count) {
			// Letters and digits from a non-cryptographic random source; count sets the length.
			return RandomStringUtils.insecure().nextAlphanumeric(count);
		}
	}

}
