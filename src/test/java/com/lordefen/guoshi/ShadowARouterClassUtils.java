/*
 * Replaces ARouter's class scan under Robolectric. For the given package it asks the test class
 * loader for every root holding that package path and collects the fully qualified names of the
 * classes directly inside it. Directory roots are listed on disk and jar roots by walking their
 * entries. All results go into one set, so a class found in several roots appears once, and
 * subpackages are not entered.
 */
package com.lordefen.guoshi;

import android.content.Context;
import java.io.File;
import java.io.IOException;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * ARouter finds its generated route classes by listing the APK's dex files, which do not exist on the JVM.
 * This test-only shadow lists the same package on the class path instead; ARouter itself is unchanged.
 * Registered in src/test/resources/robolectric.properties (shadows=..., instrumentedPackages=...).
 */
@Implements(className = "com.alibaba.android.arouter.utils.ClassUtils", isInAndroidSdk = false)
public class ShadowARouterClassUtils {
    @Implementation
    public static Set<String> getFileNameByPackageName(Context context, String packageName) throws IOException {
        Set<String> names = new HashSet<>();
        String path = packageName.replace('.', '/');
        Enumeration<URL> roots = ShadowARouterClassUtils.class.getClassLoader().getResources(path);
        while (roots.hasMoreElements()) {
            URL url = roots.nextElement();
            if ("file".equals(url.getProtocol())) {
                File[] files = new File(url.getPath()).listFiles();
                // listFiles returns null when the path is not a readable directory, so that root
                // is skipped.
                if (files == null) continue;
                for (File f : files) {
                    if (f.getName().endsWith(".class")) names.add(packageName + "." + f.getName().replace(".class", ""));
                }
            } else if ("jar".equals(url.getProtocol())) {
                try (JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile()) {
                    for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); ) {
                        String n = e.nextElement().getName();
                        // The second slash test keeps only direct children: with path com/a,
                        // com/a/B.class passes but com/a/b/C.class does not.
                        if (n.startsWith(path + "/") && n.endsWith(".class") && n.indexOf('/', path.length() + 1) < 0) {
                            // Dropping the six characters of .class and turning slashes into dots
                            // gives com.a.B.
                            names.add(n.substring(0, n.length() - 6).replace('/', '.'));
                        }
                    }
                }
            }
        }
        return names;
    }
}
