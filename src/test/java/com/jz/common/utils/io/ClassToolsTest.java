/*
 * Unit tests for ClassTools. The scanning test locates package roots in directories and in a jar
 * and lists their class-file URLs. The inspecting test maps a class-file URL back to a class name,
 * a loaded Class and its annotations. The fixtures are this library's own compiled classes and
 * commons-lang3, so both must be on the test classpath.
 */
package com.jz.common.utils.io;

import static org.junit.Assert.*;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;

import com.jz.common.utils.math.CalTools;

public class ClassToolsTest {

	@Test
	public void scanning() throws Exception {
		// The package is named twice; comparing as HashSets ignores order and duplicates against
		// the path lookup.
		List<URL> roots = ClassTools.findResourcesForPackage("com.jz.common.utils", "com.jz.common.utils");
		assertEquals(new HashSet<>(ClassTools.findResourcesForUrl("/com/jz/common/utils")), new HashSet<>(roots));
		List<String> classes = new ArrayList<>();
		for (URL root : roots) {
			for (URL url : ClassTools.getClassUrlsForFiles(root)) {
				// Cutting at the package directory removes the build-output prefix from the
				// compared paths.
				classes.add(url.getPath().substring(url.getPath().indexOf("com/jz/common/utils/")));
			}
		}
		assertTrue(classes.contains("com/jz/common/utils/jz/SandboxTool.class"));
		// Nested classes appear as their own $-named class files.
		assertTrue(classes.contains("com/jz/common/utils/text/StringTools$RandomString.class"));
		// No package names give an empty list.
		assertTrue(ClassTools.findResourcesForPackage().isEmpty());

		URL jar = ClassTools.findResourcesForPackage("org.apache.commons.lang3.math").get(0);
		List<URL> jarClasses = ClassTools.getClassUrlsForJar(jar);
		// The name resolves relative to the package URL inside the jar.
		assertTrue(jarClasses.contains(new URL(jar, "NumberUtils.class")));
		for (URL url : jarClasses) {
			assertTrue(url.getPath().contains("!/org/apache/commons/lang3/math/"));
		}
		// A directory root gives nothing from the jar variant.
		assertTrue(ClassTools.getClassUrlsForJar(roots.get(0)).isEmpty());
	}

	@Test
	public void inspecting() throws Exception {
		URL calTools = CalTools.class.getResource("CalTools.class");
		// JUnit's Test annotation type carries @Retention(RUNTIME), so it serves as the annotated
		// fixture.
		URL test = Test.class.getResource("Test.class");
		assertEquals("com.jz.common.utils.math.CalTools", ClassTools.getClassName(calTools));
		assertNull(ClassTools.getClassName(null));
		assertSame(CalTools.class, ClassTools.getClass(calTools));
		assertTrue(ClassTools.isWithAnnotation(test, Retention.class));
		assertFalse(ClassTools.isWithAnnotation(calTools, Retention.class));
		assertEquals(RetentionPolicy.RUNTIME, ClassTools.getAnnotation(test, Retention.class).value());
		assertNull(ClassTools.getAnnotation(calTools, Retention.class));
	}
}
