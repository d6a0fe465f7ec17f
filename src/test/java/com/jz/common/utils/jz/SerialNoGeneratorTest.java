/*
 * Tests the two generator modes: normal numbers and "beautiful" numbers found by scanning upward
 * from a start. Starts below six digits or a count of zero give null, and so does a normal start
 * of 1000000000.
 */
package com.jz.common.utils.jz;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class SerialNoGeneratorTest {

	@Test
	public void normalSerialNos() {
		List<Integer> normal = SerialNoGenerator.batchGenerateNormalSerialNo(100000, 3);
		assertEquals(Arrays.asList(100102, 100103, 100104), normal);
		assertEquals(Integer.valueOf(100102), SerialNoGenerator.generateNormalSerialNo(100000));
		for (Integer no : normal) {
			// A normal number is not returned as its own first beautiful number, so it is not
			// itself beautiful.
			assertNotEquals(no, SerialNoGenerator.batchGenerateBeautifulSerialNo(no, 1).get(0));
		}
		assertNull(SerialNoGenerator.generateNormalSerialNo(99999));
		assertNull(SerialNoGenerator.batchGenerateNormalSerialNo(100000, 0));
		assertNull(SerialNoGenerator.batchGenerateNormalSerialNo(1000000000, 1));
	}

	@Test
	public void beautifulSerialNos() {
		// 重复半数(6位/7位), 有序数字, 同类一致(6位3个/7位4个), ABCABC, AABBCCX, 520 与 1314 开头
		for (int no : new int[] { 112211, 1231213, 901234, 100012, 1000012, 192192, 1122335, 520796, 1314679 }) {
			// Each listed number is already beautiful, so a count of 1 returns it unchanged.
			assertEquals(Collections.singletonList(no), SerialNoGenerator.batchGenerateBeautifulSerialNo(no, 1));
		}
		// From 100102, the next three beautiful numbers are 100110, 100111 and 100222.
		assertEquals(Arrays.asList(100110, 100111, 100222), SerialNoGenerator.batchGenerateBeautifulSerialNo(100102, 3));
		assertNull(SerialNoGenerator.batchGenerateBeautifulSerialNo(99999, 1));
		assertNull(SerialNoGenerator.batchGenerateBeautifulSerialNo(100000, 0));
	}
}
