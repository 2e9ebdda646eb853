/*
 * Replaces DexFile under Robolectric so that ARouter's route lookup gets class names without a dex
 * file. Creating and closing one does nothing. Listing its entries returns the classes that sit
 * directly in the ARouter routes package on the test class path, whichever file name it was built
 * with. The package is searched in plain directories and in jars.
 */
package com.belnetro.yzy.testing;

import java.io.File;
import java.io.IOException;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import dalvik.system.DexFile;

/**
 * ARouter finds its route tables by listing the app's dex file; under Robolectric there is none,
 * so this lists the route package from the test class path instead.
 */
@Implements(DexFile.class)
public class ShadowDexFile {
    /**
     * Slash form, because it is used as a class loader resource name; classesIn converts it to
     * dots for the returned class names.
     */
    private static final String ROUTES = "com/alibaba/android/arouter/routes";

    /**
     * The file name is ignored and nothing is opened, so a path that does not exist on the JVM is
     * harmless.
     */
    @Implementation
    protected void __constructor__(String fileName) {
    }

    /**
     * Each DexFile instance lists the same names, because the listing depends only on the class
     * path and never on the constructor argument.
     */
    @Implementation
    protected Enumeration<String> entries() {
        return Collections.enumeration(classesIn(ROUTES));
    }

    @Implementation
    protected void close() {
    }

    /**
     * Returns dotted class names, for example "X.class" in the routes directory becomes
     * "com.alibaba.android.arouter.routes.X".
     */
    static List<String> classesIn(String dir) {
        List<String> names = new ArrayList<>();
        try {
            // One URL for each class path root that holds the directory, so a package split across
            // a classes folder and a jar is listed from both.
            Enumeration<URL> urls = ShadowDexFile.class.getClassLoader().getResources(dir);
            while (urls.hasMoreElements()) {
                URL url = urls.nextElement();
                if ("file".equals(url.getProtocol())) {
                    File[] files = new File(url.toURI()).listFiles();
                    // listFiles gives null when the path cannot be listed as a directory; that
                    // root is skipped instead of failing.
                    if (files == null) continue;
                    for (File file : files) {
                        if (file.getName().endsWith(".class")) {
                            names.add(dir.replace('/', '.') + "." + file.getName().replace(".class", ""));
                        }
                    }
                } else if ("jar".equals(url.getProtocol())) {
                    JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile();
                    for (JarEntry entry : Collections.list(jar.entries())) {
                        String name = entry.getName();
                        // Keeps only direct children: for dir "a" and entry "a/b/X.class" the
                        // search for '/' from index 2 finds one at index 3, so the nested class is
                        // left out.
                        if (name.startsWith(dir + "/") && name.endsWith(".class")
                                && name.indexOf('/', dir.length() + 1) < 0) {
                            names.add(name.replace(".class", "").replace('/', '.'));
                        }
                    }
                }
            }
        } catch (IOException | URISyntaxException e) {
            // A class path that cannot be read surfaces from entries as an unchecked exception.
            throw new IllegalStateException(e);
        }
        // Order follows the class path roots and the file system's listing, and the same name can
        // appear twice if two roots hold it.
        return names;
    }
}
