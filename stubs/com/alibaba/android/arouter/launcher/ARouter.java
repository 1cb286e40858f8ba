// Stand-in for ARouter (com.alibaba:arouter-api). The real one reads route tables generated at build
// time from the APK's dex files; this one finds the @Route classes among the app's own compiled
// classes (a classes directory or a jar) when init runs. Only the members the app calls.
package com.alibaba.android.arouter.launcher;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.CodeSource;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Resolves route paths to Activity or Fragment classes through one shared static map that init
 * fills and navigation reads, so init must run first or every path resolves to null. Init picks
 * candidate class files by searching their raw bytes for the Route annotation's type descriptor,
 * then loads each match uninitialised and keeps it only if the annotation is really present; a
 * later class with the same path replaces an earlier one. Navigation creates a Fragment with the
 * postcard's extras as its arguments, or starts an Activity directly, adding a new-task flag when
 * the starting Context is not an Activity.
 */
public final class ARouter {
    private static final ARouter INSTANCE = new ARouter();
    private static final byte[] ROUTE_DESCRIPTOR =
            "Lcom/alibaba/android/arouter/facade/annotation/Route;".getBytes(StandardCharsets.US_ASCII);

    private static final Map<String, Class<?>> routes = new ConcurrentHashMap<>();
    private static volatile Context appContext;

    private ARouter() {
    }

    public static ARouter getInstance() {
        return INSTANCE;
    }

    /** Registers every @Route class found where the Application's own class was loaded from. */
    public static void init(Application application) {
        appContext = application;
        ClassLoader loader = application.getClass().getClassLoader();
        File root = codeLocation(application.getClass());
        if (root == null) {
            return;
        }
        try {
            if (root.isDirectory()) {
                scanDirectory(root.toPath(), loader);
            } else if (root.isFile()) {
                scanJar(root, loader);
            }
        } catch (IOException e) {
            throw new IllegalStateException("ARouter: cannot read the app classes at " + root, e);
        }
    }

    public Postcard build(String path) {
        return new Postcard(path);
    }

    /** Resolves the postcard's path; see {@link Postcard#navigation()}. */
    public Object navigation(Context context, Postcard postcard) {
        Class<?> destination = routes.get(postcard.getPath());
        if (destination == null) {
            return null;
        }
        if (Fragment.class.isAssignableFrom(destination)) {
            try {
                Fragment fragment = (Fragment) destination.getDeclaredConstructor().newInstance();
                fragment.setArguments(postcard.getExtras());
                return fragment;
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("ARouter: cannot create " + destination.getName(), e);
            }
        }
        if (Activity.class.isAssignableFrom(destination)) {
            Context from = context != null ? context : appContext;
            if (from == null) {
                throw new IllegalStateException("ARouter: init(application) was not called");
            }
            Intent intent = new Intent(from, destination).putExtras(postcard.getExtras());
            if (!(from instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            from.startActivity(intent);
        }
        return null;
    }

    /**
     * The classes directory or jar holding the given class: its CodeSource when the class loader
     * records one, otherwise derived from the URL of the class file itself.
     */
    private static File codeLocation(Class<?> type) {
        try {
            CodeSource source = type.getProtectionDomain().getCodeSource();
            if (source != null && source.getLocation() != null) {
                return new File(source.getLocation().toURI());
            }
            String classFile = type.getName().replace('.', '/') + ".class";
            URL url = type.getClassLoader().getResource(classFile);
            if (url == null) {
                return null;
            }
            if ("jar".equals(url.getProtocol())) {
                String spec = url.getPath(); // file:/.../app.jar!/com/x/App.class
                return new File(new URI(spec.substring(0, spec.indexOf("!/"))));
            }
            if ("file".equals(url.getProtocol())) {
                String file = new File(url.toURI()).getPath();
                return new File(file.substring(0, file.length() - classFile.length()));
            }
            return null;
        } catch (Exception e) {
            return null;
        }
    }

    private static void scanDirectory(Path root, ClassLoader loader) throws IOException {
        List<Path> classFiles;
        try (Stream<Path> walk = Files.walk(root)) {
            classFiles = walk.filter(p -> p.toString().endsWith(".class")).collect(Collectors.toList());
        }
        for (Path file : classFiles) {
            if (contains(Files.readAllBytes(file), ROUTE_DESCRIPTOR)) {
                String relative = root.relativize(file).toString().replace(File.separatorChar, '/');
                register(relative, loader);
            }
        }
    }

    private static void scanJar(File jar, ClassLoader loader) throws IOException {
        try (JarFile jarFile = new JarFile(jar)) {
            Enumeration<JarEntry> entries = jarFile.entries();
            while (entries.hasMoreElements()) {
                JarEntry entry = entries.nextElement();
                if (!entry.getName().endsWith(".class")) {
                    continue;
                }
                try (InputStream in = jarFile.getInputStream(entry)) {
                    if (contains(in.readAllBytes(), ROUTE_DESCRIPTOR)) {
                        register(entry.getName(), loader);
                    }
                }
            }
        }
    }

    /** Loads the class named by a "com/x/Y.class" path without initialising it, and maps its path. */
    private static void register(String classFilePath, ClassLoader loader) {
        String name = classFilePath.substring(0, classFilePath.length() - ".class".length()).replace('/', '.');
        try {
            Class<?> type = Class.forName(name, false, loader);
            Route route = type.getAnnotation(Route.class);
            if (route != null) {
                routes.put(route.path(), type);
            }
        } catch (ClassNotFoundException | LinkageError e) {
            // Not loadable with the application's loader: it cannot be a destination either.
        }
    }

    private static boolean contains(byte[] data, byte[] pattern) {
        outer:
        for (int i = 0; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return true;
        }
        return false;
    }
}
