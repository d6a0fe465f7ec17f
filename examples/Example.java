/*
 * Runs the library's utilities one after another and prints each result to standard output. It
 * covers list and map checks on a small map and list, date and week calculations, class-file
 * scanning of a directory package and a jar package, sandbox ids, serial numbers, a null-tolerant
 * maximum and the local network identity. The timestamp parsed once into `time` feeds most of the
 * date calls, so changing its string shifts those printed dates and weeks. The scanning block
 * reads the first found root and the first found class, so it fails if either list is empty.
 */
import com.jz.common.utils.collection.ArrayMapTools;
import com.jz.common.utils.datetime.TimeTools;
import com.jz.common.utils.io.ClassTools;
import com.jz.common.utils.jz.SandboxTool;
import com.jz.common.utils.jz.SerialNoGenerator;
import com.jz.common.utils.math.CalTools;
import com.jz.common.utils.net.INetTools;

import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 示例: 依次调用工具库的各项功能并打印结果
 */
public class Example {

	public static void main(String[] args) throws Exception {
		Map<String, Object> map = new HashMap<>();
		map.put("name", "jz");
		// A present key with an empty value, so the key check sees it while getString can fall
		// back to its default.
		map.put("empty", "");
		List<Integer> list = Arrays.asList(1, 2, 3, 4, 5, 6, 7);
		System.out.println("isEmpty(list) / moreThan(map, 1): " + ArrayMapTools.isEmpty(list) + " / "
				+ ArrayMapTools.moreThan(map, 1));
		System.out.println("containsKeys(map, name, empty): " + ArrayMapTools.containsKeys(map, "name", "empty"));
		System.out.println("getString(map, empty, none): " + ArrayMapTools.getString(map, "empty", "none"));
		// limit gets a fresh ArrayList because the test expects null for an Arrays.asList list;
		// seven items in chunks of 3 give sizes 3, 3 and 1.
		System.out.println("limit(1..7, 3): " + ArrayMapTools.limit(new ArrayList<>(list), 3));
		// Index 5 is past the end; the test expects the last element, "c".
		System.out.println("getNullMax([a, b, c], 5): " + ArrayMapTools.getNullMax(new String[] { "a", "b", "c" }, 5));

		// A malformed string such as "2024/01/10" parses to 0, which every later date call would
		// then build on.
		long time = TimeTools.getUnixTime("2024-01-10 12:30:00");
		System.out.println("getUnixTime / getDateTime: " + time + " / " + TimeTools.getDateTime(time));
		// 3725 seconds is 1 h 2 min 5 s, printed as 01:02:05.
		System.out.println("doubleFormat(3725): " + TimeTools.doubleFormat(3725));
		// The end of day is printed with milliseconds so its .999 shows; the default pattern drops
		// them.
		System.out.println("getAnyDayFirstTime / LastTime: " + TimeTools.getDateTime(TimeTools.getAnyDayFirstTime(time))
				+ " / " + TimeTools.getDateTime(TimeTools.getAnyDayLastTime(time), "yyyy-MM-dd HH:mm:ss.SSS"));
		System.out.println("getCurrentMonthFirstTime: " + TimeTools.getDateTime(TimeTools.getCurrentMonthFirstTime()));
		// The week is an int of the form year then two-digit week: this date gives 202402, which
		// maps back to Monday 2024-01-08.
		int week = TimeTools.getCurrentWeekOfYear(time);
		System.out.println("getCurrentWeekOfYear / getWeekOfYearFirstTime: " + week + " / "
				+ TimeTools.getDateTime(TimeTools.getWeekOfYearFirstTime(week)));
		// Both return yyyyMMdd integers rather than timestamps: 20240108 and 20240101 here.
		System.out.println("getWeekStartTime / getLastWeekStartTime: " + TimeTools.getWeekStartTime(time) + " / "
				+ TimeTools.getLastWeekStartTime(time));
		long start = System.currentTimeMillis();
		TimeTools.sleepMillis(50);
		System.out.println("sleepMillis(50) waited ms: " + (System.currentTimeMillis() - start));

		// Clock granularity and scheduling can make the printed wait exceed 50.
		List<URL> roots = ClassTools.findResourcesForPackage("com.jz.common.utils.math");
		List<URL> classes = ClassTools.getClassUrlsForFiles(roots.get(0));
		System.out.println("classes in com.jz.common.utils.math: " + classes.size());
		System.out.println("getClassName / getClass: " + ClassTools.getClassName(classes.get(0)) + " / "
				+ ClassTools.getClass(classes.get(0)));
		// The commons-lang3 package resolves inside its jar, so the jar variant of the listing
		// applies.
		URL jar = ClassTools.findResourcesForPackage("org.apache.commons.lang3.math").get(0);
		System.out.println("classes in org.apache.commons.lang3.math (jar): " + ClassTools.getClassUrlsForJar(jar).size());

		String sandboxId = SandboxTool.genSandboxId();
		System.out.println("genSandboxId / checkIsSandboxId: " + sandboxId + " / " + SandboxTool.checkIsSandboxId(sandboxId));

		// The test expects normal numbers from 100000 to start at 100102.
		System.out.println("batchGenerateNormalSerialNo(100000, 5): " + SerialNoGenerator.batchGenerateNormalSerialNo(100000, 5));
		System.out.println("batchGenerateBeautifulSerialNo(123000, 5): "
				+ SerialNoGenerator.batchGenerateBeautifulSerialNo(123000, 5));

		// Nulls are skipped, giving 9; the tests also expect 0 for (-5, null) and for no
		// arguments.
		System.out.println("CalTools.Max(3, null, 9, -1): " + CalTools.Max(3, null, 9, -1));

		// The test expects the loopback fallbacks when no site-local address exists.
		System.out.println("localNetAddress / MACAddress / localName: " + INetTools.localNetAddress() + " / "
				+ INetTools.MACAddress() + " / " + INetTools.localName());
	}
}
