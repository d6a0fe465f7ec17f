/*
 * Checks that sandbox ids match their fixed pattern with a five-character random part, pass their
 * own check, differ between calls, and that foreign or null strings are rejected.
 */
package com.jz.common.utils.jz;

import static org.junit.Assert.*;

import org.junit.Test;

public class SandboxToolTest {

	@Test
	public void sandboxIds() {
		String first = SandboxTool.genSandboxId();
		String second = SandboxTool.genSandboxId();
		assertTrue(first.matches("sandbox_\\d+bj[A-Za-z0-9]{5}czukw"));
		assertTrue(SandboxTool.checkIsSandboxId(first));
		assertNotEquals(first, second);
		assertFalse(SandboxTool.checkIsSandboxId("box_1"));
		assertFalse(SandboxTool.checkIsSandboxId(null));
	}
}
