/*
 * Null-safe emptiness checks for maps and object arrays, where null counts as empty and each
 * isNotEmpty negates its isEmpty overload.
 */
package com.jz.common.utils.collection;

import java.util.Map;

public abstract class AbstractMapTools {
	/**
	 * 判断 Map 是否为空
	 * 
	 * @param map
	 * @return
	 */
	public static boolean isEmpty(Map<?, ?> map) {
		return (map == null) || map.isEmpty();
	}

	public static boolean isNotEmpty(Map<?, ?> map) {
		return !AbstractMapTools.isEmpty(map);
	}

	/**
	 * 判断数组是否为空
	 * 
	 * @param array
	 * @return
	 */
	public static boolean isEmpty(Object[] array) {
		return (array == null) || (array.length == 0);
	}

	/**
	 * Primitive arrays such as int[] are not Object[] and do not match these overloads.
	 */
	public static boolean isNotEmpty(Object[] array) {
		return !AbstractMapTools.isEmpty(array);
	}

}
