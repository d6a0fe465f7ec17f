/*
 * Makes sandbox ids from the prefix, millisecond time, fixed fragments and RandomString.random(5);
 * ids are recognised by the prefix alone.
 */
package com.jz.common.utils.jz;

import com.jz.common.utils.text.StringTools;

public class SandboxTool {
	
	private static final String prefix = "sandbox_";
	
	public static String genSandboxId() {
	
		return prefix + System.currentTimeMillis() + "bj" +StringTools.RandomString.random(5)+ "czukw";
	}
	
	public static boolean checkIsSandboxId(String id) {
		
		return StringTools.startsWith(id, prefix);
	}
}
