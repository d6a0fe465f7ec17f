/*
 * Checks that Max ignores nulls and gives 0 for no arguments or only negatives.
 */
package com.jz.common.utils.math;

import static org.junit.Assert.*;

import org.junit.Test;

public class CalToolsTest {

	@Test
	public void max() {
		assertEquals(9, CalTools.Max(3, null, 9, -1));
		assertEquals(0, CalTools.Max(-5, null));
		assertEquals(0, CalTools.Max());
	}
}
