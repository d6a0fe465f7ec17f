/*
 * Unit tests that fix the behavior of ArrayMapTools: emptiness and size comparisons over arrays,
 * collections and maps; key and value lookups across maps, including EnumMap and Properties;
 * splitting a list into chunks; and positional, bounded and defaulted element access. Each test
 * builds its own inputs, so no test depends on another's state. The assertions act as the
 * specification for edge cases such as null input, empty varargs and out-of-range indexes.
 */
package com.jz.common.utils.collection;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.junit.Test;

public class ArrayMapToolsTest {

	/**
	 * Non-String keys, used against a String-keyed map and against an EnumMap.
	 */
	enum Key {
		name, age
	}

	@Test
	public void emptinessAndSize() {
		Map<String, Object> map = Collections.singletonMap("a", 1);
		List<Integer> list = Arrays.asList(1, 2);
		Map<String, Object> emptyMap = new HashMap<>();
		// The cast selects the array overload; a bare null would be ambiguous between the Map,
		// array and collection versions.
		assertTrue(ArrayMapTools.isEmpty((String[]) null));
		assertTrue(ArrayMapTools.isEmpty(new Object[0]));
		assertTrue(ArrayMapTools.isNotEmpty(new String[] { "a" }));
		assertTrue(ArrayMapTools.isEmpty(new ArrayList<>()));
		assertTrue(ArrayMapTools.isNotEmpty(list));
		assertTrue(ArrayMapTools.isEmpty(emptyMap));
		assertTrue(ArrayMapTools.isNotEmpty(map));
		assertTrue(ArrayMapTools.moreThan(list, 1));
		// An empty map fails even against -1, where 0 > -1 would hold numerically; lessThan and
		// equal below show the same for empty input.
		assertFalse(ArrayMapTools.moreThan(emptyMap, -1));
		assertTrue(ArrayMapTools.lessThan(map, 2));
		assertFalse(ArrayMapTools.lessThan(new ArrayList<>(), 5));
		assertTrue(ArrayMapTools.equal(new Object[] { 1, 2 }, 2));
		assertFalse(ArrayMapTools.equal(emptyMap, 0));
		assertTrue(ArrayMapTools.allEmpty(new ArrayList<>(), null));
		assertFalse(ArrayMapTools.allEmpty(emptyMap, map));
		assertTrue(ArrayMapTools.allNotEmpty(list, list));
		// With no arguments allNotEmpty is false, not vacuously true.
		assertFalse(ArrayMapTools.allNotEmpty(new Collection[0]));
		assertFalse(ArrayMapTools.allNotEmpty(map, emptyMap));
		assertTrue(ArrayMapTools.containsEmpty(list, null));
		assertFalse(ArrayMapTools.containsEmpty(map));
		assertTrue(ArrayMapTools.containsNotEmpty(emptyMap, map));
		assertFalse(ArrayMapTools.containsNotEmpty(new ArrayList<>()));
	}

	@Test
	public void keysAndValues() {
		Map<String, Object> map = new HashMap<>();
		map.put("name", "jz");
		map.put("age", null);
		map.put("list", Arrays.asList(1, 2));
		// True if any given map has the key, even when its value is null.
		assertTrue(ArrayMapTools.containsKey("age", new HashMap<>(), map));
		assertFalse(ArrayMapTools.containsKey("x", map));
		// Every map must have the key, and with no maps the result is false.
		assertFalse(ArrayMapTools.allContainsKey("age", map, new HashMap<>()));
		assertFalse(ArrayMapTools.allContainsKey("age"));
		assertTrue(ArrayMapTools.containsKeys(map, "name", "age"));
		assertFalse(ArrayMapTools.containsKeys(map, "name", "x"));
		Map<Key, Object> enumMap = new EnumMap<>(Key.class);
		enumMap.put(Key.name, 1);
		assertTrue(ArrayMapTools.containsKeys(enumMap, Key.name));
		assertFalse(ArrayMapTools.containsKeys(enumMap, Key.name, Key.age));
		assertTrue(ArrayMapTools.isNotEmptyValues(map, "name"));
		assertFalse(ArrayMapTools.isNotEmptyValues(map, "name", "age"));
		// Key.name finds the String entry "name", yet the EnumMap that holds Key.name itself
		// fails.
		assertTrue(ArrayMapTools.isNotEmptyValues(map, Key.name));
		assertFalse(ArrayMapTools.isNotEmptyValues(enumMap, Key.name));
		// The inner call runs first and adds "jz"; the outer one adds the list's elements 1 and 2,
		// giving [jz, 1, 2].
		assertEquals(Arrays.asList("jz", 1, 2),
				ArrayMapTools.containsExt("list", map, ArrayMapTools.containsExt("name", map, new ArrayList<>())));

		Properties properties = new Properties();
		properties.setProperty("a", "1");
		properties.setProperty("b", "");
		// "b" holds an empty string, so it counts as missing for containsAll and contains.
		assertTrue(ArrayMapTools.containsAll(properties, "a"));
		assertFalse(ArrayMapTools.containsAll(properties, "a", "b"));
		assertTrue(ArrayMapTools.contains(properties, "b", "a"));
		assertFalse(ArrayMapTools.contains(properties, "b"));
		assertTrue(ArrayMapTools.contains(Arrays.asList("a", "b"), "x", "b"));
		// A List argument is not matched against the elements "a" and "b".
		assertFalse(ArrayMapTools.contains(Arrays.asList("a", "b"), Arrays.asList("x")));

		assertEquals("jz", ArrayMapTools.getString(map, "name"));
		// A null value without a default gives null; with a default, both a null value and a
		// missing key give the default.
		assertNull(ArrayMapTools.getString(map, Key.age));
		assertEquals("d", ArrayMapTools.getString(map, "age", "d"));
		assertEquals("jz", ArrayMapTools.getString(map, Key.name, "d"));
		assertEquals("d", ArrayMapTools.getString(new HashMap<>(), "name", "d"));
	}

	@Test
	public void limit() {
		List<Integer> list = new ArrayList<>(Arrays.asList(1, 2, 3, 4, 5, 6, 7));
		List<List<Integer>> chunks = ArrayMapTools.limit(list, 3);
		assertEquals(3, chunks.size());
		assertEquals(Arrays.asList(3, 3, 1), Arrays.asList(chunks.get(0).size(), chunks.get(1).size(), chunks.get(2).size()));
		HashSet<Integer> all = new HashSet<>();
		for (List<Integer> chunk : chunks) {
			// Each split chunk is a new ArrayList, not a view of the input.
			assertEquals(ArrayList.class, chunk.getClass());
			all.addAll(chunk);
		}
		assertEquals(new HashSet<>(list), all);
		// When the list fits the limit, the input itself is the only chunk.
		assertSame(list, ArrayMapTools.limit(list, 7).get(0));
		// Arrays.asList 的类型没有无参构造
		assertNull(ArrayMapTools.limit(Arrays.asList(1, 2), 1));
	}

	@Test
	public void arrays() {
		List<Integer> list = Arrays.asList(1, 2);
		String[] args = { "a", "b", "c" };
		assertTrue(ArrayMapTools.isArray(list));
		assertTrue(ArrayMapTools.isArray(new int[0]));
		assertFalse(ArrayMapTools.isArray("a"));
		// An int[] is boxed into a list equal to [1, 2]; with a target list, elements are appended
		// after its contents.
		assertEquals(list, ArrayMapTools.getArray(new int[] { 1, 2 }));
		assertEquals(Arrays.asList(0, 1, 2), ArrayMapTools.getArray(list, new ArrayList<>(Arrays.asList(0))));
		assertNull(ArrayMapTools.getArray("a"));
		assertEquals("b", ArrayMapTools.get(args, 1));
		// Out-of-range reads give null instead of throwing.
		assertNull(ArrayMapTools.get(args, 3));
		assertNull(ArrayMapTools.get(new String[0], 0));
		// With the same out-of-range index 5, getNullMax yields the last element and getNullMin
		// the first.
		assertEquals("c", ArrayMapTools.getNullMax(args, 5));
		assertEquals("a", ArrayMapTools.getNullMin(args, 5));
		assertEquals(Integer.valueOf(1), ArrayMapTools.getFirst(list));
		assertNull(ArrayMapTools.getFirst(new ArrayList<>()));
		// A non-empty list comes back as the same instance; an empty one gives null or the given
		// default.
		assertSame(list, ArrayMapTools.ternary(list));
		assertNull(ArrayMapTools.ternary(new ArrayList<>()));
		assertEquals("d", ArrayMapTools.ternary(new ArrayList<>(), "d"));
		// Empty and null elements are replaced; a null array becomes a one-element array holding
		// the default.
		assertArrayEquals(new String[] { "a", "d", "d" }, ArrayMapTools.replaceEmpty(new String[] { "a", "", null }, "d"));
		assertArrayEquals(new String[] { "d" }, ArrayMapTools.replaceEmpty(null, "d"));
	}
}
