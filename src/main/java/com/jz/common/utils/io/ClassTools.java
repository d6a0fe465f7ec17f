/*
 * Finds compiled classes under package names on the classpath and turns them into names, loaded
 * classes and annotations. A package such as com.jz becomes the resource directory com/jz/, which
 * the default class loader resolves to one URL per classpath root. A file: root is walked on disk
 * for .class files, and a jar: root is scanned entry by entry. Each class URL can then be read
 * with ASM for its name and loaded through the same loader.
 */
package com.jz.common.utils.io;

import com.jz.common.utils.collection.ArrayMapTools;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.annotation.Annotation;
import java.net.JarURLConnection;
import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import org.apache.commons.lang3.ClassUtils;
import org.springframework.asm.ClassReader;

public class ClassTools {

    private static final String CLASS_SUFFIX = ".class";

    private static final String JAR_PROTOCOL = "jar";

    /**
     * Prefers the calling thread's context loader, falling back to the loader of commons-lang
     * ClassUtils if reading it throws; resource lookup and class loading share this loader.
     */
    public static ClassLoader getDefaultClassLoader() {

        try {
            return Thread.currentThread().getContextClassLoader();
        } catch (Throwable ex) {
            return ClassUtils.class.getClassLoader();
        }
    }

    /**
     * Dotted names become slash paths; a HashSet drops a root reached by two packages, so the
     * returned list has no defined order.
     */
    public static List<URL> findResourcesForPackage(String... packages) throws IOException {

        if (ArrayMapTools.isEmpty(packages)) {
            return new ArrayList<>();
        }

        Set<URL> urls = new HashSet<>();

        for (String _pack : packages) {
            urls.addAll(findResourcesForUrl(_pack.replace(".", "/")));
        }

        return new ArrayList<>(urls);
    }

    /**
     * Resource names passed to a ClassLoader carry no leading slash, and the trailing slash marks
     * a directory so jar entries can later be resolved against the URL, e.g. /com/jz becomes
     * com/jz/.
     */
    public static List<URL> findResourcesForUrl(String location) throws IOException {

        // 处理路径
        if (location.startsWith("/")) {
            location = location.substring(1);
        }
        if (!location.endsWith("/")) {
            location = location + "/";
        }

        Enumeration<URL> resourceUrls = getDefaultClassLoader().getResources(location);

        List<URL> result = new ArrayList<>();

        while (resourceUrls.hasMoreElements()) {
            result.add(resourceUrls.nextElement());
        }

        return result;
    }

    /**
     * Needs a file: URL, since it becomes a File through its URI; a lone .class file yields
     * itself, any other non-directory yields nothing, and directories are walked recursively.
     */
    public static List<URL> getClassUrlsForFiles(URL rootFileUrl) throws URISyntaxException, MalformedURLException {
        if (rootFileUrl == null) {
            return new ArrayList<>();
        }

        File rootFile = new File(rootFileUrl.toURI());

        List<URL> fileList = new ArrayList<>();

        if (rootFile.isFile() && rootFile.getName().endsWith(CLASS_SUFFIX)) {
            fileList.add(rootFile.toURI().toURL());
            return fileList;
        }

        if (!rootFile.isDirectory()) {
            return fileList;
        }

        for (File file : rootFile.listFiles()) {
            if (file.isDirectory()) {
                fileList.addAll(getClassUrlsForFiles(file.toURI().toURL()));
            } else if (file.isFile() && file.getName().endsWith(CLASS_SUFFIX)) {
                fileList.add(file.toURI().toURL());
            }
        }

        return fileList;
    }

    public static List<URL> getClassUrlsForJar(URL jarUrl) throws IOException, ClassNotFoundException {

        if (jarUrl == null || !JAR_PROTOCOL.equals(jarUrl.getProtocol())) {
            return new ArrayList<>();
        }

        List<URL> result = new ArrayList<>();

        JarURLConnection jarCon = (JarURLConnection) jarUrl.openConnection();
        jarCon.setUseCaches(false);

        JarFile jarFile = jarCon.getJarFile();
        JarEntry jarEntry = jarCon.getJarEntry();

        // 指向jar根目录时没有entry
        String rootEntryPath = jarEntry != null ? jarEntry.getName() : "";

        // The slash keeps prefix matching inside the directory: com/jz/ matches com/jz/a/B.class
        // but not com/jzx/C.class.
        if (!"".equals(rootEntryPath) && !rootEntryPath.endsWith("/")) {
            rootEntryPath += "/";
        }

        Enumeration<JarEntry> entries = jarFile.entries();

        while (entries.hasMoreElements()) {
            JarEntry entry = entries.nextElement();
            String entryPath = entry.getName();
            // Subdirectories are included: with jarUrl jar:file:/x.jar!/com/jz/ and entry
            // com/jz/a/B.class, the remainder a/B.class resolves to
            // jar:file:/x.jar!/com/jz/a/B.class, which relies on jarUrl ending with a slash.
            if (entryPath.startsWith(rootEntryPath) && entryPath.endsWith(CLASS_SUFFIX))
                result.add(createRelative(jarUrl, entryPath.substring(rootEntryPath.length())));
        }
        // 未使用缓存, jar 文件归调用方所有, 用完关闭
        jarFile.close();

        return result;
    }

    /**
     * A leading slash would make the path replace the base URL's whole path instead of resolving
     * under its directory.
     */
    private static URL createRelative(URL url, String relativePath) throws MalformedURLException {

        if (relativePath.startsWith("/")) {
            relativePath = relativePath.substring(1);
        }

        return new java.net.URL(url, relativePath);
    }

    /**
     * Reads the name from bytecode without loading the class; the internal form com/jz/Foo becomes
     * com.jz.Foo, and nested classes keep their $ as loadClass expects.
     */
    public static String getClassName(URL url) throws IOException {
        if (url == null) {
            return null;
        }

        try (InputStream is = url.openConnection().getInputStream()) {
            ClassReader classReader = new ClassReader(is);

            return classReader.getClassName().replace("/", ".");
        }
    }

    /**
     * loadClass does not run static initializers; the class must be visible to the default loader.
     */
    public static Class<?> getClass(URL url) throws IOException, ClassNotFoundException {
        return getDefaultClassLoader().loadClass(getClassName(url));
    }

    public static boolean isWithAnnotation(URL url, Class<? extends Annotation> annotationClass)
            throws ClassNotFoundException, IOException {

        return getClass(url).isAnnotationPresent(annotationClass);
    }

    public static <T extends Annotation> T getAnnotation(URL url, Class<T> t)
            throws ClassNotFoundException, IOException {

        return getClass(url).getAnnotation(t);
    }
}
