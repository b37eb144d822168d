/*
 * Makes Robolectric's DexFile list the class names found in a folder on the host. It finds the
 * ARouter routes package on the class path, climbs to the folder that holds the top package, and
 * walks it for .class files. Each relative path becomes a dotted class name.
 */
package com.jalterel.catdrive.testing;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDexFile;

import java.io.IOException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import dalvik.system.DexFile;

/**
 * The host has no dex files: an opened DexFile lists the classes of the app's compiled class folder
 * (the one holding ARouter's route package), as the APK's dex lists them. ARouter's init scans it
 * for its generated route classes.
 */
@Implements(DexFile.class)
public class ShadowAppDexFile extends ShadowDexFile {
    @Implementation
    protected Enumeration<String> entries() throws IOException {
        URL routes = DexFile.class.getClassLoader().getResource("com/alibaba/android/arouter/routes");
        // Five parents up from com/alibaba/android/arouter/routes is the class folder root, e.g.
        // .../classes/com/alibaba/android/arouter/routes gives .../classes; getPath is read as a
        // file path, so the package must lie in a folder on disk.
        Path root = Paths.get(routes.getPath()).getParent().getParent().getParent().getParent().getParent();
        try (Stream<Path> files = Files.walk(root)) {
            List<String> names = files.map(p -> root.relativize(p).toString()).filter(n -> n.endsWith(".class"))
                    .map(n -> n.substring(0, n.length() - 6).replace('/', '.')).collect(Collectors.toList());
            return Collections.enumeration(names);
        }
    }
}
