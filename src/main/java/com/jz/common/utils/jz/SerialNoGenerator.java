/*
 * Scans integers upward from a start of six to nine digits and classifies each with four
 * digit-string tests: few distinct digits, an ascending or descending run from fixed tables, a run
 * of equal digits, and fixed regex shapes. The two batch methods use the same tests in opposite
 * ways: a number is normal only when every test fails and beautiful when any passes, so for one
 * range their results never overlap. No state is kept between calls, so equal arguments give equal
 * lists.
 */
package com.jz.common.utils.jz;

import com.jz.common.utils.collection.ArrayMapTools;
import com.jz.common.utils.text.StringTools;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 序列号生成算法
 */
public class SerialNoGenerator {
	// 自定义样式
	private final static String ABCABC = "^(\\d{3})\\1$";// ABCABC：一组3位数字重复两次
	private final static String AABBCC = "^(\\d)\\1(\\d)\\2(\\d)\\3$";// AABBCC：3组重复数字
	private final static String AAXBBX = "^(\\d)\\1\\d(\\d)\\2\\d$";// AAXBBX:数字X未知，出现两组重复数字
	/**
	 * Accepts any length after the prefix: 520000 and 5201314 both match, since \\d+ needs at
	 * least one more digit.
	 */
	private final static String LOVE6S = "^(520|521|1314|3344)\\d+$";// 520、521、1314、3344

	/**
	 * Each of these patterns spans exactly seven digits, so among the regexes an eight- or
	 * nine-digit number can only match LOVE6S.
	 */
	private final static String ABCABCX = "^(\\d{3})\\1\\d$";// 7位的ABCABCX规则
	private final static String ABABABC = "^(\\d{2})\\1\\1\\d$";// 7位ABABABC规则
	private final static String AABBCCX = "^(\\d)\\1(\\d)\\2(\\d)\\3\\d$";// 7位AABBCCX规则
	private final static String XAABBCC = "^\\d(\\d)\\1(\\d)\\2(\\d)\\3$";// 7位XAABBCC规则
	private final static String AAABBBC = "^(\\d)\\1\\1(\\d)\\2\\2\\d$";// 7位AAABBBC规则
	private final static String CAAABBB = "^\\d(\\d)\\1\\1(\\d)\\2\\2$";// 7位CAAABBB规则
	private final static String AAAXBBB = "^(\\d)\\1\\1\\d(\\d)\\2\\2$";// 7位AAAXBBB规则
	// 重复（包括AAA、AAAA、AAAAA......）
	private final static String[] seeds_3 = { "111", "222", "333", "444", "555", "666", "777", "888", "999", "000" };
	private final static String[] seeds_4 = { "1111", "2222", "3333", "4444", "5555", "6666", "7777", "8888", "9999",
			"0000" };
	private final static String[] seeds_5 = { "11111", "22222", "33333", "44444", "55555", "66666", "77777", "88888",
			"99999", "00000" };
	private final static String[] seeds_6 = { "111111", "222222", "333333", "444444", "555555", "666666", "777777",
			"888888", "999999", "000000" };
	private final static String[] seeds_7 = { "1111111", "2222222", "3333333", "4444444", "5555555", "6666666",
			"7777777", "8888888", "9999999", "0000000" };
	private final static String[] seeds_8 = { "11111111", "22222222", "33333333", "44444444", "55555555", "66666666",
			"77777777", "88888888", "99999999", "00000000" };
	private final static String[] seeds_9 = { "111111111", "222222222", "333333333", "444444444", "555555555",
			"666666666", "777777777", "888888888", "999999999", "000000000" };

	// 连续顺移（4~9个顺序排列的自然顺移数字,可以正序和倒序）
	private final static String[] specialNumbers_4 = { "1234", "2345", "3456", "4567", "5678", "6789", "7890", "9876",
			"8765", "7654", "6543", "5432", "4321" };
	private final static String[] specialNumbers_5 = { "12345", "23456", "34567", "45678", "56789", "98765", "87654",
			"76543", "65432", "54321" };
	private final static String[] specialNumbers_6 = { "123456", "234567", "345678", "456789", "987654", "876543",
			"765432", "654321" };
	private final static String[] specialNumbers_7 = { "1234567", "2345678", "3456789", "9876543", "8765432",
			"7654321" };
	private final static String[] specialNumbers_8 = { "12345678", "23456789", "34567890", "98765432", "87654321",
			"76543210" };
	private final static String[] specialNumbers_9 = { "123456789", "234567890", "987654321", "876543210" };

	// 限制最小长度为6
	private static final int minSerialNo = 100000;
	// 限制最大长度为9
	private static final int maxSerialNo = 999999999;

	/**
	 * 生成指定范围内的普通号码
	 */
	public static Integer generateNormalSerialNo(Integer start) {
		// start is unboxed here, so it must be non-null; null comes back when start is out of
		// range or no normal number remains up to 999999999.
		List<Integer> serialNo = batchGenerateNormalSerialNo(start, 1);

		return ArrayMapTools.isNotEmpty(serialNo) ? serialNo.get(0) : null;
	}

	/**
	 * 批量生成指定范围内的普通号码
	 * 
	 * @param start
	 *            开始号码，满足至少6位
	 * @param size
	 *            要提取的号码个数
	 */
	public static List<Integer> batchGenerateNormalSerialNo(int start, int size) {
		// An out-of-range start or a non-positive size gives null rather than an empty list.
		if (start < minSerialNo || size <= 0 || start > maxSerialNo) {
			return null;
		}

		List<Integer> results = new ArrayList<Integer>();

		String tempSerialNo = null;

		// The list may be shorter than size when the range runs out; i ends at 1000000000, which
		// still fits in an int, so the bound cannot overflow.
		for (int i = start; i <= maxSerialNo && results.size() < size; i++) {
			tempSerialNo = String.valueOf(i);

			if (isDuplicateCount(tempSerialNo)) {
				continue;
			}

			if (isOrderNumer(tempSerialNo)) {
				continue;
			}

			if (isSameChars(tempSerialNo)) {
				continue;
			}

			if (isCustomStyleNumber(tempSerialNo)) {
				continue;
			}

			results.add(i);
		}

		return results;
	}

	/**
	 * 批量生成靓号（重复半数、有序数字、同类一致或自定义样式的号码）
	 */
	public static List<Integer> batchGenerateBeautifulSerialNo(int start, int size) {

		if (start < minSerialNo || start > maxSerialNo || size <= 0) {
			return null;
		}

		List<Integer> results = new ArrayList<Integer>();

		String tempSerialNo = null;

		// Any single passing test is enough: 123999 has four distinct digits and no table run, but
		// is taken because 999 is a run of three in a six-digit number.
		for (int i = start; i <= maxSerialNo && results.size() < size; i++) {
			tempSerialNo = String.valueOf(i);

			if (isDuplicateCount(tempSerialNo)) {
				results.add(i);
				continue;
			} else if (isOrderNumer(tempSerialNo)) {
				results.add(i);
				continue;
			} else if (isSameChars(tempSerialNo)) {
				results.add(i);
				continue;
			} else if (isCustomStyleNumber(tempSerialNo)) {
				results.add(i);
				continue;
			}
		}

		return results;
	}

	/**
	 * 有序数字，如12345678,98765432之类
	 */
	private static boolean isOrderNumer(String serialNo) {
		// Table entries are searched as substrings, so 912345 qualifies through 1234 although the
		// 9 breaks the run.
		boolean flag = traverseSeeds(specialNumbers_4, serialNo) || traverseSeeds(specialNumbers_5, serialNo)
				|| traverseSeeds(specialNumbers_6, serialNo) || traverseSeeds(specialNumbers_7, serialNo)
				|| traverseSeeds(specialNumbers_8, serialNo) || traverseSeeds(specialNumbers_9, serialNo);

		if (flag) {
			return true;
		}

		return false;
	}

	/**
	 * 同类一致，如111111,888888之类
	 */
	private static boolean isSameChars(String srcNumber) {

		// Six-digit numbers also count a run of three equal digits, e.g. 100023 through 000;
		// longer numbers need a run of at least four.
		if (srcNumber.length() == 6) {
			boolean flag = traverseSeeds(seeds_3, srcNumber) || traverseSeeds(seeds_4, srcNumber)
					|| traverseSeeds(seeds_5, srcNumber);
			if (flag) {
				return true;
			}
		}

		boolean flag = traverseSeeds(seeds_4, srcNumber) || traverseSeeds(seeds_5, srcNumber)
				|| traverseSeeds(seeds_6, srcNumber) || traverseSeeds(seeds_7, srcNumber)
				|| traverseSeeds(seeds_8, srcNumber) || traverseSeeds(seeds_9, srcNumber);

		if (flag) {
			return true;
		}

		return false;
	}

	/**
	 * 是否重复半数
	 */
	private static boolean isDuplicateCount(String serialNo) {
		if (StringTools.isEmpty(serialNo) || StringTools.isBlank(serialNo)) {
			return false;
		}

		// Allowed distinct digits are length/2, one less for even lengths: six digits allow 2
		// (112112 passes, 112113 fails), seven allow 3, eight allow 3, nine allow 4.
		int half = serialNo.length() / 2;

		if (serialNo.length() % 2 == 0) {
			half--;
		}

		if (getNotDuplicateCount(serialNo) <= half) {
			return true;
		}

		return false;
	}

	/**
	 * 遍历种子，看指定数字中是否存在种子
	 */
	private static boolean traverseSeeds(String[] seeds, String src) {
		boolean result = false;
		for (String s : seeds) {
			if (src.indexOf(s) > -1) {
				result = true;
				break;
			}
		}
		return result;
	}

	/**
	 * 不重复字符的个数（即唯一字符的个数）
	 */
	private static int getNotDuplicateCount(String serialNo) {

		// One set entry per digit, so 100100 gives 2.
		Set<Character> counter = new HashSet<Character>();

		for (char temp : serialNo.toCharArray()) {
			counter.add(temp);
		}

		return counter.size();
	}

	/**
	 * 是否为自定义样式号码
	 */
	private static boolean isCustomStyleNumber(String src) {

		// 针对6位号码
		if (src.length() == 6) {
			// Examples: 123123 is ABCABC, 112233 is AABBCC and 112335 is AAXBBX.
			if (matcherRegx(ABCABC, src) || matcherRegx(AABBCC, src) || matcherRegx(AAXBBX, src)
					|| matcherRegx(LOVE6S, src)) {
				return true;
			}
		}

		// 针对7~9位号码
		if (matcherRegx(ABCABCX, src) || matcherRegx(ABABABC, src) || matcherRegx(AABBCCX, src)
				|| matcherRegx(XAABBCC, src) || matcherRegx(AAABBBC, src) || matcherRegx(CAAABBB, src)
				|| matcherRegx(AAAXBBB, src) || matcherRegx(LOVE6S, src)) {
			return true;
		}

		return false;
	}

	/**
	 * 验证正则表达式
	 */
	private static boolean matcherRegx(String regx, String src) {
		// matches() requires the whole string to fit the pattern, not just a part of it.
		Pattern p = Pattern.compile(regx);// 匹配的模式
		Matcher m = p.matcher(src);
		return m.matches();
	}

}
