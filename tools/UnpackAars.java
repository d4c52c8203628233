/*
 * Unzips AAR archives into the build tree: main AARs are extracted whole under aar/NAME and the
 * class files of their embedded jars go into classes, while test AARs only contribute jar contents
 * to test-classes. Each AAR entry is read into memory, and nested jars are opened again from that
 * byte array by unzipJar. Every file goes through write, which refuses entries that would land
 * outside the target folder. The counts of .class entries are summed per group and printed.
 */
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Comparator;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Unzips Android library archives (AARs) for javac, aapt and Robolectric.
 *
 * java tools/UnpackAars.java BUILD_DIR MAIN_AARS TEST_AARS   (AAR lists joined by File.pathSeparator)
 *
 * Each app AAR (MAIN_AARS) goes whole into BUILD_DIR/aar/NAME/ (res/, R.txt, AndroidManifest.xml
 * for aapt), its classes.jar and libs/*.jar into BUILD_DIR/classes. Test-only AARs (TEST_AARS):
 * classes.jar and libs/*.jar into BUILD_DIR/test-classes.
 */
public class UnpackAars {
    public static void main(String[] args) throws IOException {
        Path build = Paths.get(args[0]);
        Path aarDir = build.resolve("aar");
        // Only aar/ is wiped before unpacking; classes and test-classes are not cleared, so their
        // old files stay and same-named entries are overwritten.
        deleteTree(aarDir);

        int main = 0, test = 0;
        for (String aar : paths(args, 1)) {
            // Only a trailing ".aar" is removed, e.g. "/deps/core-1.2.aar" gives the folder
            // "core-1.2".
            String name = Paths.get(aar).getFileName().toString().replaceFirst("\\.aar$", "");
            main += unpack(Paths.get(aar), aarDir.resolve(name), build.resolve("classes"));
        }
        for (String aar : paths(args, 2)) {
            // A null aarOut means the resources and manifest of test AARs are not kept at all.
            test += unpack(Paths.get(aar), null, build.resolve("test-classes"));
        }
        System.out.printf("UnpackAars: %d main AAR classes, %d test AAR classes%n", main, test);
    }

    static String[] paths(String[] args, int i) {
        // A missing or blank argument yields an empty list, so a group with no AARs can be passed
        // as "".
        if (args.length <= i || args[i].trim().isEmpty()) return new String[0];
        return args[i].split(File.pathSeparator);
    }

    static int unpack(Path aar, Path aarOut, Path classesOut) throws IOException {
        int classes = 0;
        try (ZipInputStream zip = new ZipInputStream(Files.newInputStream(aar))) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                if (e.isDirectory()) continue;
                // On a ZipInputStream this reads just the current entry, up to its end.
                byte[] data = zip.readAllBytes();
                if (aarOut != null) write(aarOut, e.getName(), data);
                // Only jars directly inside libs/ match; "libs/sub/x.jar" is written out under
                // aarOut but its classes are not extracted.
                if (e.getName().equals("classes.jar") || e.getName().matches("libs/[^/]+\\.jar")) {
                    classes += unzipJar(data, classesOut);
                }
            }
        }
        return classes;
    }

    static int unzipJar(byte[] jar, Path out) throws IOException {
        int classes = 0;
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(jar))) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                // Every jar has its manifest at this same path, so it is left out of the shared
                // output folder.
                if (e.isDirectory() || e.getName().equals("META-INF/MANIFEST.MF")) continue;
                write(out, e.getName(), zip.readAllBytes());
                // Resources in the jar are written too, but only .class entries are counted.
                if (e.getName().endsWith(".class")) classes++;
            }
        }
        return classes;
    }

    static void write(Path dir, String name, byte[] data) throws IOException {
        Path target = dir.resolve(name).normalize();
        // normalize() folds "..", and startsWith compares whole path elements, so dir
        // "build/classes" with name "../x" gives "build/x" and is rejected.
        if (!target.startsWith(dir)) throw new IOException("bad zip entry " + name);
        Files.createDirectories(target.getParent());
        Files.write(target, data);
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> walk = Files.walk(dir)) {
            // Reverse order puts every path after its parent folder is passed, so files and
            // subfolders are deleted before the folder that holds them.
            for (Path p : (Iterable<Path>) walk.sorted(Comparator.reverseOrder())::iterator) Files.delete(p);
        }
    }
}
