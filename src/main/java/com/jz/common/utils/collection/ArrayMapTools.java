/*
 * Static null-tolerant checks and conversions over arrays, collections, maps and Properties. Most
 * predicates treat a null input and a size-zero input alike as empty and answer from a
 * short-circuit loop. The varargs forms decide the no-argument case before looping, and that
 * answer differs from method to method. containsExt, getArray and replaceEmpty can write into the
 * objects passed to them, so callers should use the returned value.
 */
package com.jz.common.utils.collection;

import com.jz.common.utils.text.StringTools;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

public class ArrayMapTools extends AbstractMapTools {
	/**
	 * 判断数组是否为空
	 * 
	 * @param array
	 * @return
	 */
	public static boolean isEmpty(String[] array) {
		// Null and zero length are both treated as empty.
		if ((array == null) || (array.length == 0)) {
			return true;
		}
		return false;
	}

	/**
	 * 判断数组是否不为空
	 * 
	 * @param array
	 * @return
	 */
	public static boolean isNotEmpty(String[] array) {
		return !ArrayMapTools.isEmpty(array);
	}

	/**
	 * 判断集合是否为空
	 * 
	 * @param coll
	 * @return
	 */
	public static boolean isEmpty(Collection coll) {
		if ((coll != null) && (coll.size() > 0)) {
			return false;
		} else {
			return true;
		}
	}

	public static boolean isNotEmpty(Collection coll) {
		return !ArrayMapTools.isEmpty(coll);
	}

	/**
	 * An empty or null map never counts as larger than min, even for a negative min:
	 * moreThan(emptyMap, -1) is false.
	 */
	public static boolean moreThan(Map<?, ?> map, int min) {
		if (isNotEmpty(map) && (map.size() > min)) {
			return true;
		} else {
			return false;
		}
	}

	public static boolean moreThan(Collection<?> collection, int min) {
		if (isNotEmpty(collection) && (collection.size() > min)) {
			return true;
		} else {
			return false;
		}
	}

	public static boolean lessThan(Map<?, ?> map, int max) {
		// Empty input gives false here too, so lessThan(emptyMap, 5) is false although a size of 0
		// is below 5.
		if (isNotEmpty(map) && (map.size() < max)) {
			return true;
		} else {
			return false;
		}
	}

	public static boolean lessThan(Collection<?> collection, int max) {
		if (isNotEmpty(collection) && (collection.size() < max)) {
			return true;
		} else {
			return false;
		}
	}

	public static boolean equal(Map<?, ?> map, int size) {
		// Because the emptiness test runs first, equal(map, 0) is false for every map, including
		// an empty one.
		if (isNotEmpty(map) && (map.size() == size)) {
			return true;
		} else {
			return false;
		}
	}

	public static boolean equal(Collection<?> collection, int size) {
		if (isNotEmpty(collection) && (collection.size() == size)) {
			return true;
		}
		return false;
	}

	public static boolean equal(Object[] args, int size) {
		if (isNotEmpty(args) && (args.length == size)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 所有集合 为空则返回
	 * 
	 * @return
	 */
	public static boolean allEmpty(Collection... collections) {
		// With no arguments the answer is true, and a null element counts as empty, so
		// allEmpty(null, emptyList) is true.
		if ((collections == null) || (collections.length <= 0)) {
			return true;
		}
		for (Collection coll : collections) {
			if (isNotEmpty(coll)) {
				return false;
			}
		}
		return true;
	}

	public static boolean allEmpty(Map... maps) {
		if ((maps == null) || (maps.length <= 0)) {
			return true;
		}
		for (Map map : maps) {
			if (isNotEmpty(map)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * 所有的集合都不为空
	 * 
	 * @param collections
	 * @return
	 */
	public static boolean allNotEmpty(Collection... collections) {
		// With no arguments the answer is false, the opposite of allEmpty's answer in the same
		// case.
		if ((collections == null) || (collections.length <= 0)) {
			return false;
		}
		for (Collection coll : collections) {
			if (isEmpty(coll)) {
				return false;
			}
		}
		return true;
	}

	public static boolean allNotEmpty(Map... maps) {
		if ((maps == null) || (maps.length <= 0)) {
			return false;
		}
		for (Map map : maps) {
			if (isEmpty(map)) {
				return false;
			}
		}
		return true;
	}

	public static boolean containsEmpty(Collection... collections) {
		// A null element counts as empty, so containsEmpty(list, null) is true whenever at least
		// one argument is given.
		if ((collections == null) || (collections.length <= 0)) {
			return false;
		}
		for (Collection coll : collections) {
			if (isEmpty(coll)) {
				return true;
			}
		}
		return false;
	}

	public static boolean containsNotEmpty(Collection... collections) {
		if ((collections == null) || (collections.length <= 0)) {
			return false;
		}
		for (Collection coll : collections) {
			if (isNotEmpty(coll)) {
				return true;
			}
		}
		return false;
	}

	public static boolean containsEmpty(Map... maps) {
		if ((maps == null) || (maps.length <= 0)) {
			return false;
		}
		for (Map map : maps) {
			if (isEmpty(map)) {
				return true;
			}
		}
		return false;
	}

	public static boolean containsNotEmpty(Map... maps) {
		if ((maps == null) || (maps.length <= 0)) {
			return false;
		}
		for (Map map : maps) {
			if (isNotEmpty(map)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Adds the value stored under key to coll and returns coll itself. A Collection value is added
	 * element by element, and any other value, including a null mapped under the key, is added as
	 * one element. A missing key leaves coll unchanged.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" }) public static Collection containsExt(
			String key, Map<String, ?> map, Collection coll) {
		if (map.containsKey(key)) {
			Object obj = map.get(key);
			if (obj instanceof Collection) {
				coll.addAll((Collection) obj);
			} else {
				coll.add(map.get(key));
			}
		}
		return coll;
	}

	/**
	 * 数组类型
	 * Map 集合中都包含指定的key
	 * 
	 * @param key
	 * @param maps
	 * @return
	 */
	public static boolean allContainsKey(String key, Map... maps) {
		if (isEmpty(maps)) {
			return false;
		}
		for (Map m : maps) {
			// A null map among the arguments throws NullPointerException here.
			if (!m.containsKey(key)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * 任一 Map 集合包含指定的key
	 * 
	 * @param key
	 * @param maps
	 * @return
	 */
	public static boolean containsKey(String key, Map... maps) {
		if (isEmpty(maps)) {
			return false;
		}
		for (Map m : maps) {
			if (m.containsKey(key)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Every key must be present, although its value may be null. An empty key list gives false
	 * rather than true.
	 */
	public static boolean containsKeys(Map maps, String... keys) {
		if (isEmpty(maps) || isEmpty(keys)) {
			return false;
		}
		for (String k : keys) {
			if (!maps.containsKey(k)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Looks up the enum constants themselves, unlike isNotEmptyValues(Map, Enum...), which looks
	 * up their name() strings.
	 */
	public static <K extends Enum> boolean containsKeys(Map<K, ?> maps,
			K... keys) {
		if (isEmpty(maps) || isEmpty(keys)) {
			return false;
		}
		for (K k : keys) {
			if (!maps.containsKey(k)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Splits t into chunks of at most size elements, each a new instance of t's runtime class. The
	 * class must have a public no-argument constructor, or null is returned.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" }) public static <T extends Collection> List<T> limit(
			T t, int size) {
		List<T> arr = new ArrayList<T>();
		if (t.size() <= size) {
			// A collection that already fits is returned as the only chunk, without being copied.
			arr.add(t);
			return arr;
		}
		try {
			Class clazz = t.getClass();
			Collection coll = null;
			// Elements gather in a HashSet, so an element equal to one already pending is dropped,
			// and order within a chunk follows the set.
			Set in = new HashSet();
			Object[] os = t.toArray();
			for (int i = 0; i < os.length; i++) {
				in.add(os[i]);
				// A chunk is emitted when size distinct elements are pending or at the last
				// element. For five distinct elements and size 2 this gives chunks of 2, 2 and 1.
				// For [a, a, b] and size 2 it gives the single chunk {a, b}.
				if ((in.size() == size) || (i == (os.length - 1))) {
					coll = (Collection) clazz.newInstance();
					coll.addAll(in);
					arr.add((T) coll);
					in.clear();
				}
			}
		} catch (InstantiationException e) {
			return null;
		} catch (IllegalAccessException e) {
			return null;
		}
		return arr;
	}

	/**
	 * Keys are matched by their name() strings, so this suits maps keyed by strings.
	 */
	public static boolean isNotEmptyValues(Map maps, Enum... keys) {
		if (isEmpty(maps) || isEmpty(keys)) {
			return false;
		}
		for (Enum e : keys) {
			if (!(maps.containsKey(e.name()) && (maps.get(e.name()) != null))) {
				return false;
			}
		}
		return true;
	}

	/**
	 * 指定的key 的 value值不能为空
	 * 
	 * @param maps
	 * @param keys
	 * @return
	 */
	public static boolean isNotEmptyValues(Map maps, String... keys) {
		if (isEmpty(maps) || isEmpty(keys)) {
			return false;
		}
		for (String k : keys) {
			// A key that is present but maps to null fails the check just like a missing key.
			if (!(maps.containsKey(k) && (maps.get(k) != null))) {
				return false;
			}
		}
		return true;
	}

	/**
	 * True for any Collection and for any Java array, including arrays of primitives.
	 */
	public static boolean isArray(Object obj) {
		if (obj == null) {
			return false;
		}
		if (obj instanceof Collection) {
			return true;
		}
		if (obj.getClass().isArray()) {
			return true;
		}
		return false;
	}

	@SuppressWarnings({ "unchecked", "rawtypes" }) public static List getArray(Object obj) {
		return ArrayMapTools.getArray(obj, null);
	}

	@SuppressWarnings({ "unchecked", "rawtypes" }) public static List getArray(Object obj, List array) {
		if ((obj == null) || !ArrayMapTools.isArray(obj)) {
			return null;
		}
		// A null or empty list is replaced by a new ArrayList, so an empty list passed in is not
		// filled; the caller must use the return value. A non-empty list is appended to.
		if (ArrayMapTools.isEmpty(array)) {
			array = new ArrayList();
		}
		if (obj instanceof Collection) {
			array.addAll((Collection) obj);
			return array;
		}
		if (obj.getClass().isArray()) {
			// Array.get boxes primitive elements, so an int[] yields Integer values.
			for (int i = 0; i < Array.getLength(obj); i++) {
				array.add(Array.get(obj, i));
			}
			return array;
		}
		return null;
	}

	/**
	 * 数组索引取值
	 * 
	 * @param args
	 * @param index
	 * @return
	 */
	public static <E> E get(E[] args, int index) {
		if (ArrayMapTools.isEmpty(args)) {
			return null;
		}
		// An index past the end gives null, but a negative index throws
		// ArrayIndexOutOfBoundsException.
		return (args.length > index) ? args[index] : null;
	}

	/**
	 * 数组索引 取值 没有值则取最后一个
	 * 
	 * @param args
	 * @param index
	 * @return
	 */
	public static <E> E getNullMax(E[] args, int index) {
		if (ArrayMapTools.isEmpty(args)) {
			return null;
		}
		// An index past the end falls back to the last element: for three elements and index 5 it
		// returns args[2].
		return (args.length > index) ? args[index] : args[args.length - 1];
	}

	/**
	 * 数组 索引取值 没有值则 取第一个
	 * 
	 * @param args
	 * @param index
	 * @return
	 */
	public static <E> E getNullMin(E[] args, int index) {
		if (ArrayMapTools.isEmpty(args)) {
			return null;
		}
		return (args.length > index) ? args[index] : args[0];
	}

	public static String getString(Map<String, Object> map, String key) {
		// A null or empty map returns null without looking up the key.
		if (ArrayMapTools.isEmpty(map)) {
			return null;
		}
		return StringTools.toString(map.get(key));
	}

	public static String getString(Map<String, Object> map, Enum key) {
		if (ArrayMapTools.isEmpty(map)) {
			return null;
		}
		// The enum's name() is the lookup key, so key must not be null.
		return StringTools.toString(map.get(key.name()));
	}

	public static String getString(Map<String, Object> map, String key,
			String defaultValue) {
		if (ArrayMapTools.isEmpty(map)) {
			return defaultValue;
		}
		// A null or empty map yields defaultValue directly; otherwise StringTools.ternary chooses
		// between the stored value and the default.
		return StringTools.ternary(map.get(key), defaultValue);
	}

	public static String getString(Map<String, Object> map, Enum key,
			String defaultValue) {
		if (ArrayMapTools.isEmpty(map)) {
			return defaultValue;
		}
		return StringTools.ternary(map.get(key.name()), defaultValue);
	}

	public static boolean containsAll(Properties properties, String... keys) {
		// Each key must be present and have a value that StringTools.isEmpty rejects as empty. No
		// keys at all gives true.
		for (String k : keys) {
			if (!properties.containsKey(k)
					|| StringTools.isEmpty(properties.getProperty(k))) {
				return false;
			}
		}
		return true;
	}

	public static boolean contains(Properties properties, String... keys) {
		for (String k : keys) {
			// True as soon as one key has a value that is not empty; no keys at all gives false.
			if ((properties.containsKey(k) && StringTools
					.isNotEmpty(properties.getProperty(k)))) {
				return true;
			}
		}
		return false;
	}

	public static boolean contains(List<String> args, String... arg) {
		// True when any of the given strings occurs in args; an empty arg list gives false.
		for (String ar : arg) {
			if (args.contains(ar)) {
				return true;
			}
		}
		return false;
	}

	public static boolean contains(List<String> args, List<String> arg) {
		Iterator<String> iterator = arg.iterator();
		while (iterator.hasNext()) {
			String ar = iterator.next();
			if (args.contains(ar)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 三元运算
	 * 
	 * @param objs
	 * @return
	 */
	public static Object ternary(List<?> objs) {
		// Returns the list object itself, not a copy, when it has at least one element.
		return ArrayMapTools.isEmpty(objs) ? null : objs;
	}

	public static Object ternary(List<?> objs, Object defaultValue) {
		return ArrayMapTools.isEmpty(objs) ? defaultValue : objs;
	}

	public static String[] replaceEmpty(String[] args, String defaultValue) {
		// Null or empty input yields a new one-element array holding defaultValue.
		if (ArrayMapTools.isEmpty(args)) {
			return new String[] { defaultValue };
		}
		for (int i = args.length - 1; i >= 0; i--) {
			// Works on the caller's array in place, so the returned array is the same object
			// passed in.
			args[i] = StringTools.isNotEmpty(args[i]) ? args[i] : defaultValue;
		}
		return args;
	}

	/**
	 * 取出第一个值 为空则返回空
	 * 
	 * @param args
	 * @return
	 */
	public static <T> T getFirst(Collection<T> args) {
		// For unordered collections this is whichever element the iterator yields first.
		return ArrayMapTools.isEmpty(args) ? null : args.iterator().next();
	}

}
