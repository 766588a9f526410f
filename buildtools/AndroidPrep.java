/*
 * Prepares an Android Maven build before compilation. `main` runs `expand` twice, first over the
 * main AAR list and then over the test AAR list, and each pass writes jar contents into its own
 * class folder. Both passes share one `META-INF/services` map, which `writeServices` flushes and
 * `main` clears between them. Only the main pass collects res folders and package names, and
 * `sanitizeRes` patches each res folder in place before aapt sees it. The collected paths become
 * `-S` flags after the project's own res, and the packages become `--extra-packages`. `main`
 * throws if aapt exits with a nonzero status.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * The Android Gradle plugin's part of the build, for Maven: unpacks each AAR, expands its classes into the
 * class output folder (main or test), rewrites the few library resource constructs that Debian's aapt v1
 * does not read, then runs aapt once to write R.java (app and library packages) and the packaged resources
 * (target/resources.ap_) that Robolectric loads.
 *
 * Run with the JDK's single-file launcher: java AndroidPrep.java TARGET AAR_MAIN_PATH AAR_TEST_PATH FRAMEWORK_RES
 */
public class AndroidPrep {
    /**
     * `args` must hold four entries: the target folder, two path-separator lists of AAR files, and
     * the framework resource file. `base` is the project folder, taken as the target's parent.
     */
    public static void main(String[] args) throws Exception {
        Path target = Paths.get(args[0]);
        Path base = target.getParent();
        Path fw = Paths.get(args[3]);
        // This check runs before any file is written, so a run that cannot reach aapt changes
        // nothing on disk.
        if (!Files.exists(fw) || !new File("/usr/bin/aapt").exists()) {
            throw new IllegalStateException("aapt or " + fw + " missing: apt-get install -y aapt android-framework-res");
        }
        List<Path> resDirs = new ArrayList<>();
        List<Path> assetDirs = new ArrayList<>();
        // A `TreeSet` keeps package names sorted and free of duplicates, so the `--extra-packages`
        // value comes out the same on every run.
        Set<String> packages = new TreeSet<>();
        // Keyed by entry path, for example `META-INF/services/x.Y`. Each value gathers that
        // service file from every jar of one pass, and `TreeMap` order fixes the order of writing.
        Map<String, ByteArrayOutputStream> services = new TreeMap<>();
        expand(split(args[1]), target.resolve("aar/main"), target.resolve("classes"), resDirs, assetDirs, packages, services);
        writeServices(services, target.resolve("classes"));
        // Cleared so the test pass writes only test AAR service entries; otherwise the main
        // entries would be written again into `test-classes`.
        services.clear();
        // Null collectors mark the test pass, and `expand` skips resource, asset and package
        // collection for it.
        expand(split(args[2]), target.resolve("aar/test"), target.resolve("test-classes"), null, null, null, services);
        writeServices(services, target.resolve("test-classes"));

        Path gen = target.resolve("generated-sources/r");
        Files.createDirectories(gen);
        // `-J` writes `R.java` under `gen`, `-F` writes the packaged resources, and `-I` links
        // against the framework resources so `android:` references resolve.
        List<String> cmd = new ArrayList<>(Arrays.asList("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", fw.toString(), "-J", gen.toString(), "-F", target.resolve("resources.ap_").toString()));
        // The app's package is taken out, so `--extra-packages` lists only library packages; an
        // empty set leaves the flag out.
        packages.remove("com.mx.tordanix");
        if (!packages.isEmpty()) {
            cmd.add("--extra-packages");
            cmd.add(String.join(":", packages));
        }
        // Project res is listed before every library res folder, and the library folders follow
        // the order of the AAR list.
        cmd.add("-S");
        cmd.add(base.resolve("src/main/res").toString());
        for (Path r : resDirs) {
            cmd.add("-S");
            cmd.add(r.toString());
        }
        if (Files.isDirectory(base.resolve("src/main/assets"))) {
            cmd.add("-A");
            cmd.add(base.resolve("src/main/assets").toString());
        }
        // `inheritIO` sends aapt's output to this console, and `waitFor` blocks until aapt exits.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
    }

    /**
     * Splits on the platform path separator and drops blank pieces, so an empty argument gives an
     * empty list and no AAR is read.
     */
    static List<Path> split(String path) {
        return Arrays.stream(path.split(File.pathSeparator)).filter(s -> !s.trim().isEmpty())
                .map(Paths::get).collect(Collectors.toList());
    }

    /** Unzips each AAR; its jars go into classesOut, its res and assets are collected for aapt. */
    static void expand(List<Path> aars, Path aarDir, Path classesOut, List<Path> resDirs, List<Path> assetDirs,
                       Set<String> packages, Map<String, ByteArrayOutputStream> services) throws IOException {
        // `seen` is shared by every jar of every AAR in this pass, so for ordinary entries the
        // first jar to supply a path wins.
        Set<String> seen = new HashSet<>();
        for (Path aar : aars) {
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path dir = aarDir.resolve(name);
            // The old folder is removed first, so entries from an earlier unpack of this AAR do
            // not linger beside the new ones.
            deleteTree(dir);
            unzip(aar, dir);
            List<Path> jars = new ArrayList<>();
            // `classes.jar` is expanded before the jars in `libs`, so its entries win any path
            // clash.
            if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
            if (Files.isDirectory(dir.resolve("libs"))) {
                try (Stream<Path> s = Files.list(dir.resolve("libs"))) {
                    s.filter(f -> f.toString().endsWith(".jar")).forEach(jars::add);
                }
            }
            for (Path jar : jars) expandJar(jar, classesOut, name, seen, services);
            // The test pass stops here, after its classes are expanded.
            if (resDirs == null) continue;
            Path res = dir.resolve("res");
            if (Files.isDirectory(res)) {
                sanitizeRes(res);
                resDirs.add(res);
            }
            if (Files.isDirectory(dir.resolve("assets"))) assetDirs.add(dir.resolve("assets"));
            Path rtxt = dir.resolve("R.txt");
            // Only AARs with a non-empty `R.txt` contribute a package, and the first `package`
            // attribute in the manifest is taken: `package="a.b"` adds `a.b`.
            if (Files.exists(rtxt) && Files.size(rtxt) > 0) {
                String manifest = new String(Files.readAllBytes(dir.resolve("AndroidManifest.xml")), StandardCharsets.UTF_8);
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(manifest);
                if (m.find()) packages.add(m.group(1));
            }
        }
    }

    static void expandJar(Path jar, Path out, String owner, Set<String> seen, Map<String, ByteArrayOutputStream> services)
            throws IOException {
        try (ZipInputStream zin = new ZipInputStream(Files.newInputStream(jar))) {
            for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
                String n = e.getName();
                if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.endsWith("module-info.class")
                        || n.matches("META-INF/[^/]+\\.(SF|RSA|DSA)")) continue;
                // The entry is read in full here because `ZipInputStream` exposes only the current
                // entry's bytes.
                byte[] data = readAll(zin);
                // Service files are concatenated rather than deduplicated. Each jar's copy gets a
                // trailing newline, so a file without a final newline does not run into the next
                // jar's first line.
                if (n.startsWith("META-INF/services/")) {
                    services.computeIfAbsent(n, k -> new ByteArrayOutputStream()).write(data);
                    services.get(n).write('\n');
                    continue;
                }
                if (n.endsWith(".kotlin_module") && !seen.add(n)) n = n.replace(".kotlin_module", "_" + owner + ".kotlin_module");
                else if (!seen.add(n)) continue;
                Path f = out.resolve(n);
                Files.createDirectories(f.getParent());
                Files.write(f, data);
            }
        }
    }

    /**
     * Writes each merged service file once per pass, replacing any file already at that path.
     */
    static void writeServices(Map<String, ByteArrayOutputStream> services, Path out) throws IOException {
        for (Map.Entry<String, ByteArrayOutputStream> e : services.entrySet()) {
            Path f = out.resolve(e.getKey());
            Files.createDirectories(f.getParent());
            Files.write(f, e.getValue().toByteArray());
        }
    }

    /** aapt v1 reads neither <id name=".."/> in values nor a forward "@id/" reference in a layout. */
    static void sanitizeRes(Path res) throws IOException {
        List<Path> files;
        // All `.xml` files under res are collected at any depth before rewriting, so the walk is
        // closed before any file changes.
        try (Stream<Path> s = Files.walk(res)) {
            files = s.filter(f -> f.toString().endsWith(".xml")).collect(Collectors.toList());
        }
        for (Path f : files) {
            String text = new String(Files.readAllBytes(f), StandardCharsets.UTF_8);
            // The parent folder name picks the rule. Folders starting with `values` turn `<id
            // name="a"/>` into `<item type="id" name="a"/>`. Every other folder turns each `"@id/`
            // into `"@+id/`, which declares the id where it is used.
            String fixed = f.getParent().getFileName().toString().startsWith("values")
                    ? text.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>")
                    : text.replace("\"@id/", "\"@+id/");
            if (!fixed.equals(text)) Files.write(f, fixed.getBytes(StandardCharsets.UTF_8));
        }
    }

    static void unzip(Path zip, Path dir) throws IOException {
        try (ZipInputStream zin = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
                if (e.isDirectory()) continue;
                Path f = dir.resolve(e.getName()).normalize();
                // Each entry path is normalized and kept only if it stays under `dir`, so an entry
                // such as `../x` is skipped.
                if (!f.startsWith(dir)) continue;
                Files.createDirectories(f.getParent());
                Files.write(f, readAll(zin));
            }
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[65536];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /**
     * Reverse order puts every child before its parent, so each folder is already empty when it is
     * deleted; a folder that does not exist is left alone.
     */
    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }
}
