/*
 * Picks the largest of several Integers; with no arguments or only nulls it returns 0.
 */
package com.jz.common.utils.math;

public class CalTools {

	/**
	 * 计算最大值,忽略null,因为如果为负数则不会计算,所以取不到负值
	 */
	public static int Max(Integer ...n) {
		int max = 0;
		for(Integer i : n) {
			if(i != null)
				if(i > max)
					max = i;
		}
		return max;
	}
}
