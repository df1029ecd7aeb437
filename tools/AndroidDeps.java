/*
 * Turns seed coordinate lists into an unpacked Android classpath and compiled resources. main
 * hashes its inputs into a stamp and stops early when it matches the stored one. Otherwise it
 * resolves main and test seeds together, adds JVM/Android variants for metadata-only roots, and
 * re-resolves the main seeds pinned to the combined versions to decide what is main. unpackJar
 * shares static state (services, classOwner, current, dupReports), so current must be set before
 * each artifact and services are written only after all artifacts are unpacked. aapt2 then
 * compiles resources in parallel, and the stamp is written last.
 */
import coursierapi.*;
import coursierapi.Module;
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.MessageDigest;
import java.util.*;
import java.util.concurrent.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * Resolves Android (AAR) + JVM dependencies the way Gradle would (highest version wins; hard
 * "[x]" ranges that conflict are settled by forcing the highest concrete version), then:
 *  - unpacks every AAR's classes.jar (+ libs/*.jar) and every plain jar into OUT/classes (main) or
 *    OUT/test-classes (test-only), concatenating META-INF/services files;
 *  - unpacks every AAR into OUT/aar/<group>+<artifact>/ (res, R.txt, AndroidManifest.xml, assets);
 *  - extracts aapt2 from the com.android.tools.build:aapt2:<v>:linux jar, builds OUT/android.jar
 *    (resources.arsc + AndroidManifest.xml of android-all) for `aapt2 link -I`, and aapt2-compiles
 *    each AAR's res/ into OUT/flat/<name>.zip; writes OUT/aars.txt (dir, package, flat) lowest
 *    priority first.
 * Usage: java -cp coursier-interface.jar AndroidDeps.java OUT MAIN_SEEDS TEST_SEEDS AAPT2_JAR ANDROID_ALL_JAR [THIS_SOURCE]
 * Seed files: one g:a:v per line (g:a alone when a BOM gives the version); "@g:a:v" imports a BOM;
 * "!g:a:v" forces a version, "!g:*:v" pins every module of group g that shows up (needed when the
 * registry lacks an intermediate version); "-g:a" excludes a module (a may be *).
 */
public class AndroidDeps {
  // coursier's built-in central repository: the project names no registry host
  static final Repository REPO = Repository.central();
  // groups whose modules are released together (Gradle aligns them through module metadata)
  static final Set<String> ALIGNED = new HashSet<>(Arrays.asList(
      "androidx.lifecycle", "androidx.compose.ui", "androidx.compose.foundation", "androidx.compose.runtime",
      "androidx.compose.animation", "androidx.compose.material", "androidx.room", "androidx.navigation",
      "androidx.fragment", "androidx.activity", "androidx.savedstate", "androidx.arch.core", "androidx.paging",
      "androidx.work", "androidx.emoji2", "androidx.appcompat", "androidx.databinding", "androidx.sqlite",
      "org.jetbrains.kotlinx.coroutines"));

  /**
   * Compares versions part by part, splitting on dots and dashes; digit parts compare as numbers,
   * other parts as strings. A missing part counts as lower than a number but higher than text, so
   * 1.0 < 1.0.1 while 1.0 > 1.0-alpha. Mixed parts such as 10 and rc compare as strings, so 10 <
   * rc.
   */
  static int cmp(String a, String b) {
    String[] x = a.split("[.\\-]"), y = b.split("[.\\-]");
    for (int i = 0; i < Math.max(x.length, y.length); i++) {
      String p = i < x.length ? x[i] : "", q = i < y.length ? y[i] : "";
      boolean pn = p.matches("\\d+"), qn = q.matches("\\d+");
      int c = pn && qn ? Long.compare(Long.parseLong(p), Long.parseLong(q))
          : p.isEmpty() ? (qn ? -1 : 1) : q.isEmpty() ? (pn ? 1 : -1) : p.compareTo(q);
      if (c != 0) return c;
    }
    return 0;
  }

  /**
   * One resolved artifact; file is the cached jar, aar or bundle it came from.
   */
  record Coord(String g, String a, String v, File file) {
    String ga() { return g + ":" + a; }
    /**
     * Used as the directory name under aar/ and as the .zip name under flat/.
     */
    String name() { return g + "+" + a; }
  }

  static Coord coordOf(File f) {
    File vDir = f.getParentFile(), aDir = vDir.getParentFile();
    String p = aDir.getParentFile().getPath().replace('\\', '/');
    int i = p.indexOf("/maven2/");
    String g = (i >= 0 ? p.substring(i + 8) : p).replace('/', '.');
    return new Coord(g, aDir.getName(), vDir.getName(), f);
  }

  /**
   * Drops everything from # to end of line and skips blank lines; a null or absent file yields an
   * empty list, so an optional seed file can simply be missing.
   */
  static List<String> seeds(Path p) throws IOException {
    List<String> out = new ArrayList<>();
    if (p == null || !Files.exists(p)) return out;
    for (String l : Files.readAllLines(p)) {
      l = l.replaceAll("#.*", "").trim();
      if (!l.isEmpty()) out.add(l);
    }
    return out;
  }

  /**
   * Returns the fetched artifacts once a fetch succeeds and alignment forces nothing new. Each
   * pass that adds or drops a forced version triggers another fetch with the updated map.
   */
  static List<Coord> resolve(List<String> seedLines, Map<Module, String> force) throws Exception {
    List<Dependency> deps = new ArrayList<>();
    List<Dependency> boms = new ArrayList<>();
    Map<String, String> groupPin = new HashMap<>();
    ResolutionParams params = ResolutionParams.create();
    // Copied so the caller's map (callers pass Map.of() or their own pinned map) is never changed
    // by the forces added below.
    force = new LinkedHashMap<>(force);
    for (String s : seedLines) {
      // Strips the one-character prefix before splitting, so p holds group, artifact and, when
      // present, version. A plain g:a line gets an empty version, left for a BOM to fill.
      String[] p = s.substring(s.startsWith("!") || s.startsWith("-") || s.startsWith("@") ? 1 : 0).split(":");
      if (s.startsWith("@")) boms.add(Dependency.of(p[0], p[1], p[2]));
      else if (s.startsWith("!") && p[1].equals("*")) groupPin.put(p[0], p[2]);
      else if (s.startsWith("!")) force.put(Module.of(p[0], p[1]), p[2]);
      else if (s.startsWith("-")) params = params.addExclusion(p[0], p[1]);
      else deps.add(Dependency.of(p[0], p[1], p.length > 2 ? p[2] : ""));
    }
    // Matches conflict report lines of the form group:artifact:ranges wanted by ..., with ranges
    // captured lazily up to that phrase.
    Pattern conflict = Pattern.compile("(?m)^(\\S+):(\\S+):(.+?) wanted by");
    for (int iter = 0; ; iter++) {
      Fetch f = Fetch.create()
          .withRepositories(REPO)
          .withDependencies(deps.toArray(new Dependency[0]))
          .withBomDependencies(boms.toArray(new Dependency[0]))
          .withResolutionParams(params.withForceVersions(force))
          .withArtifactTypes(new HashSet<>(Arrays.asList("jar", "aar", "bundle")));
      try {
        List<Coord> out = new ArrayList<>();
        for (Map.Entry<Artifact, File> e : f.fetchResult().getArtifacts()) out.add(coordOf(e.getValue()));
        // Gradle-like alignment of atomically released groups
        Map<String, String> groupMax = new HashMap<>();
        // Takes the highest version seen in each aligned group as that group's target.
        for (Coord c : out) if (ALIGNED.contains(c.g()))
          groupMax.merge(c.g(), c.v(), (x, y) -> cmp(x, y) >= 0 ? x : y);
        // Explicit group pins override the computed maximum and also apply to groups outside
        // ALIGNED.
        groupMax.putAll(groupPin);
        boolean changed = false;
        for (Coord c : out) {
          String mx = groupMax.get(c.g());
          Module m = Module.of(c.g(), c.a());
          // Forces a module to its group's target unless it already has it, is already forced to
          // it, or that exact g:a:version was tried before. The shared tried set keeps a force
          // that does not stick from being retried forever, across every call.
          if (mx != null && !mx.equals(c.v()) && !mx.equals(force.get(m)) && !tried.contains(c.ga() + ":" + mx)) {
            tried.add(c.ga() + ":" + mx);
            force.put(m, mx); changed = true;
            System.err.println("[android-deps] align " + c.ga() + " " + c.v() + " -> " + mx);
          }
        }
        if (!changed) return out;
      } catch (coursierapi.error.CoursierError ex) {
        // Removes ANSI colour escapes so the patterns below see plain text.
        String msg = String.valueOf(ex.getMessage()).replaceAll("\u001b\\[[0-9;]*m", "");
        Matcher m = conflict.matcher(msg);
        boolean any = false;
        while (m.find()) {
          String best = null;
          // Each alternative range is stripped of brackets and parentheses and cut at its first
          // comma, keeping the lower bound; the highest bound wins. For example, [1.2.0] or
          // [1.3.0,) gives 1.2.0 and 1.3.0, so 1.3.0 is forced.
          for (String v : m.group(3).split(" or ")) {
            v = v.replaceAll("[\\[\\]()]", "").split(",")[0].trim();
            if (!v.isEmpty() && (best == null || cmp(v, best) > 0)) best = v;
          }
          Module mod = Module.of(m.group(1), m.group(2));
          if (best != null && !best.equals(force.get(mod))) {
            force.put(mod, best); any = true;
            System.err.println("[android-deps] range conflict " + m.group(1) + ":" + m.group(2) + " -> " + best);
          }
        }
        // When a version the registry does not serve is requested for a pinned group, that module
        // is forced to the group pin instead.
        Matcher nf = Pattern.compile("Error downloading (\\S+):(\\S+):(\\S+)").matcher(msg);
        while (nf.find()) {
          String pin = groupPin.get(nf.group(1));
          Module mod = Module.of(nf.group(1), nf.group(2));
          if (pin != null && !pin.equals(nf.group(3)) && !pin.equals(force.get(mod))) {
            force.put(mod, pin); any = true;
            System.err.println("[android-deps] not served " + nf.group(1) + ":" + nf.group(2) + ":" + nf.group(3) + " -> pinned " + pin);
          }
        }
        if (!any) {
          // an alignment force that does not exist: drop forced versions that were not found
          boolean dropped = false;
          // Removes forced entries whose exact g:a:v appears in a not found message, so a bad
          // alignment target is dropped and the next pass resolves without it.
          for (Iterator<Map.Entry<Module, String>> it = force.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<Module, String> e = it.next();
            String key = e.getKey().getOrganization() + ":" + e.getKey().getName() + ":" + e.getValue();
            if (msg.contains(key) && msg.contains("not found")) { it.remove(); dropped = true; }
          }
          // Rethrows when nothing could be adjusted, and both checks stop the loop after about 200
          // failing passes.
          if (!dropped || iter > 200) throw ex;
        }
        if (iter > 200) throw ex;
      }
    }
  }
  /**
   * Every g:a:version that alignment has already forced; never cleared, so it persists across
   * resolve calls.
   */
  static final Set<String> tried = new HashSet<>();

  /**
   * Service file contents keyed by target directory, a pipe, and entry name; a TreeMap so files
   * are written in sorted key order.
   */
  static final Map<String, ByteArrayOutputStream> services = new TreeMap<>();

  /**
   * Copies one jar stream's entries into dest; the caller owns and closes the stream. svcKey is
   * the target directory name, keeping main and test service files and duplicate tracking apart.
   */
  static void unpackJar(InputStream in, Path dest, String svcKey) throws IOException {
    ZipInputStream z = new ZipInputStream(in);
    for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
      String n = e.getName();
      // Signature files, the manifest, module-info and multi-release version directories are
      // skipped, since the merged tree mixes classes from many jars.
      if (e.isDirectory() || n.endsWith("module-info.class") || n.matches("META-INF/[^/]+\\.(SF|RSA|DSA|EC)")
          || n.equals("META-INF/MANIFEST.MF") || n.startsWith("META-INF/versions/")) continue;
      byte[] b = z.readAllBytes();
      if (n.startsWith("META-INF/services/") && !n.endsWith("/")) {
        // Service files from several jars are concatenated with a newline after each, not
        // overwritten.
        ByteArrayOutputStream o = services.computeIfAbsent(svcKey + "|" + n, k -> new ByteArrayOutputStream());
        o.write(b); o.write('\n');
        continue;
      }
      if (n.endsWith(".class")) {
        // Records which artifact first supplied each class per target. Later copies still
        // overwrite the file on disk, so the last unpacked copy wins. Every duplicate is counted,
        // but only the first 15 are printed.
        String prev = classOwner.putIfAbsent(svcKey + "|" + n, current);
        if (prev != null && !prev.equals(current) && dupReports++ < 15)
          System.err.println("[android-deps] WARNING duplicate class " + n + " in " + prev + " and " + current);
      }
      Path p = dest.resolve(n);
      Files.createDirectories(p.getParent());
      Files.write(p, b);
    }
  }
  /**
   * Target plus class entry name mapped to the coordinate that first supplied it.
   */
  static final Map<String, String> classOwner = new HashMap<>();
  /**
   * Coordinate being unpacked, read by unpackJar for duplicate reports; main sets it before each
   * artifact.
   */
  static String current = "";
  static int dupReports = 0;

  /**
   * Probes a single non-transitive fetch of g:a:v as jar or aar; any exception, not just a missing
   * artifact, counts as absent.
   */
  static boolean exists(String g, String a, String v) {
    try {
      Fetch.create().withRepositories(REPO)
          .withDependencies(Dependency.of(g, a, v).withTransitive(false))
          .withArtifactTypes(new HashSet<>(Arrays.asList("jar", "aar"))).fetch();
      return true;
    } catch (Exception e) { return false; }
  }

  /**
   * A jar with no .class entry is treated as metadata-only.
   */
  static boolean hasClasses(File jar) throws IOException {
    try (ZipFile z = new ZipFile(jar)) {
      return z.stream().anyMatch(e -> e.getName().endsWith(".class"));
    }
  }

  static void unzipAll(File zip, Path dest) throws IOException {
    try (ZipFile z = new ZipFile(zip)) {
      for (ZipEntry e : Collections.list(z.entries())) {
        if (e.isDirectory()) continue;
        // Entries whose normalized path falls outside dest are skipped.
        Path p = dest.resolve(e.getName()).normalize();
        if (!p.startsWith(dest)) continue;
        Files.createDirectories(p.getParent());
        try (InputStream in = z.getInputStream(e)) { Files.copy(in, p, StandardCopyOption.REPLACE_EXISTING); }
      }
    }
  }

  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    // Reverse order deletes children before their parent directories; failed deletes are ignored.
    try (var s = Files.walk(p)) { s.sorted(Comparator.reverseOrder()).forEach(x -> x.toFile().delete()); }
  }

  static String manifestPackage(Path manifest) throws IOException {
    if (!Files.exists(manifest)) return null;
    // Returns the first package="..." attribute found anywhere in the manifest text, or null.
    Matcher m = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(manifest));
    return m.find() ? m.group(1) : null;
  }

  static int run(List<String> cmd) throws Exception {
    // Standard error is merged into standard output and read fully before waiting, so the child
    // cannot stall on a full pipe; output is printed only on a nonzero exit.
    Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    int rc = p.waitFor();
    if (rc != 0) System.err.println("[android-deps] FAILED (" + rc + "): " + String.join(" ", cmd) + "\n" + out);
    return rc;
  }

  public static void main(String[] args) throws Exception {
    Path out = Paths.get(args[0]).toAbsolutePath();
    Path mainSeeds = Paths.get(args[1]), testSeeds = Paths.get(args[2]);
    File aapt2Jar = new File(args[3]), androidAll = new File(args[4]);
    MessageDigest md = MessageDigest.getInstance("SHA-256");
    // The M and T prefixes make moving a seed between the main and test files change the stamp.
    // Only the aapt2 and android-all jar names are hashed, not their contents.
    for (String s : seeds(mainSeeds)) md.update(("M" + s).getBytes());
    for (String s : seeds(testSeeds)) md.update(("T" + s).getBytes());
    md.update(aapt2Jar.getName().getBytes()); md.update(androidAll.getName().getBytes());
    if (args.length > 5) md.update(Files.readAllBytes(Paths.get(args[5]))); // this tool's source
    String stamp = HexFormat.of().formatHex(md.digest());
    Path stampFile = out.resolve("android-deps.stamp");
    if (Files.exists(stampFile) && Files.readString(stampFile).trim().equals(stamp)) {
      System.err.println("[android-deps] up to date");
      return;
    }
    long t0 = System.currentTimeMillis();
    List<String> mainList = new ArrayList<>(seeds(mainSeeds)), testList = seeds(testSeeds);
    List<String> all = new ArrayList<>(mainList); all.addAll(testList);
    // Resolving both lists together lets test dependencies raise shared versions, matching one
    // combined classpath.
    List<Coord> full = resolve(all, Map.of());
    // Kotlin-multiplatform roots published by the Kotlin Gradle plugin (koin-core, ...) have a metadata-only
    // jar and no POM dependency on their JVM/Android variant (Gradle finds it through the .module file):
    // add <a>-android or <a>-jvm for each such root, to the main seeds if the root is a main dependency.
    Set<String> mainKeys0 = new HashSet<>();
    // Seeds that resolve from the main list alone decide whether an added KMP variant goes to the
    // main or test seeds.
    for (Coord c : resolve(mainList, Map.of())) mainKeys0.add(c.ga());
    // Up to five rounds, since a newly added variant can pull in further metadata-only roots.
    for (int round = 0; round < 5; round++) {
      Set<String> have = new HashSet<>();
      for (Coord c : full) have.add(c.ga());
      List<String> addMain = new ArrayList<>(), addTest = new ArrayList<>();
      for (Coord c : full) {
        if (!c.file().getName().endsWith(".jar") || hasClasses(c.file())) continue;
        if (c.g().startsWith("org.jetbrains.compose.") || c.g().startsWith("org.jetbrains.androidx.")) continue;
        if (have.contains(c.ga() + "-android") || have.contains(c.ga() + "-jvm")) continue;
        // Tries -android before -jvm at the root's own version and keeps only the first that
        // exists.
        for (String suffix : List.of("-android", "-jvm")) {
          if (exists(c.g(), c.a() + suffix, c.v())) {
            String seed = c.g() + ":" + c.a() + suffix + ":" + c.v();
            (mainKeys0.contains(c.ga()) ? addMain : addTest).add(seed);
            System.err.println("[android-deps] KMP root " + c.ga() + " -> " + seed);
            break;
          }
        }
      }
      // Stops once a round adds nothing; otherwise both resolutions are rerun with the new seeds.
      if (addMain.isEmpty() && addTest.isEmpty()) break;
      mainList.addAll(addMain); testList.addAll(addTest);
      all = new ArrayList<>(mainList); all.addAll(testList);
      full = resolve(all, Map.of());
      mainKeys0.clear();
      for (Coord c : resolve(mainList, Map.of())) mainKeys0.add(c.ga());
    }
    Map<Module, String> pinned = new LinkedHashMap<>();
    // Forces every module in the main resolution to its combined version, so classes and
    // test-classes agree on versions; the main result then only decides placement.
    for (Coord c : full) pinned.put(Module.of(c.g(), c.a()), c.v());
    List<Coord> main = resolve(mainList, pinned);
    Set<String> mainKeys = new HashSet<>();
    for (Coord c : main) mainKeys.add(c.ga());
    System.err.println("[android-deps] resolved " + full.size() + " artifacts (" + main.size() + " main) in "
        + (System.currentTimeMillis() - t0) + " ms");

    // Clears previous outputs so artifacts dropped since the last run leave nothing behind.
    for (String d : List.of("classes", "test-classes", "aar", "flat")) deleteTree(out.resolve(d));
    Files.createDirectories(out);
    StringBuilder lock = new StringBuilder();
    Set<String> allKeys = new HashSet<>();
    for (Coord c : full) allKeys.add(c.ga());
    List<Coord> aars = new ArrayList<>();
    for (Coord c : full) {
      // JetBrains Compose-Multiplatform artifacts reached through the POM of a "-jvm" KMP variant (koin-compose-jvm
      // -> org.jetbrains.compose.runtime:runtime-desktop, org.jetbrains.androidx.savedstate:savedstate-desktop...):
      // Gradle maps them to the androidx artifacts on Android; here they would shadow androidx classes. Drop them.
      if (c.g().startsWith("org.jetbrains.compose.") || c.g().startsWith("org.jetbrains.androidx.")) {
        System.err.println("[android-deps] drop JetBrains CMP artifact " + c.ga() + ":" + c.v());
        continue;
      }
      // desktop variants of KMP libraries (androidx.lifecycle:lifecycle-viewmodel-desktop ...), and -jvm variants
      // that have an -android sibling, carry the same classes as the Android variant: drop them.
      String base = c.a().replaceAll("-(desktop|jvm)$", "");
      // A -desktop artifact is always dropped; a -jvm artifact is dropped only when its -android
      // sibling is in the resolution.
      if (c.a().endsWith("-desktop") || (c.a().endsWith("-jvm") && allKeys.contains(c.g() + ":" + base + "-android"))) {
        System.err.println("[android-deps] drop non-Android KMP variant " + c.ga() + ":" + c.v());
        continue;
      }
      boolean isMain = mainKeys.contains(c.ga());
      // Must be set before unpacking so duplicate-class reports name this artifact.
      current = c.ga() + ":" + c.v();
      String tgt = isMain ? "classes" : "test-classes";
      Path dest = out.resolve(tgt);
      // One line per kept artifact, as g:a:v:aar or g:a:v:jar with (test) for test-only ones,
      // written to resolved.txt.
      lock.append(c.g()).append(':').append(c.a()).append(':').append(c.v())
          .append(c.file().getName().endsWith(".aar") ? ":aar" : ":jar").append(isMain ? "" : " (test)").append('\n');
      if (c.file().getName().endsWith(".aar")) {
        Path ad = out.resolve("aar").resolve(c.name());
        unzipAll(c.file(), ad);
        aars.add(c);
        if (Files.exists(ad.resolve("classes.jar")))
          try (InputStream in = Files.newInputStream(ad.resolve("classes.jar"))) { unpackJar(in, dest, tgt); }
        Path libs = ad.resolve("libs");
        if (Files.isDirectory(libs)) try (var s = Files.list(libs)) {
          for (Path j : (Iterable<Path>) s::iterator)
            if (j.toString().endsWith(".jar")) try (InputStream in = Files.newInputStream(j)) { unpackJar(in, dest, tgt); }
        }
      } else if (hasClasses(c.file())) { // KMP root modules ship a metadata-only jar (.knm): skip those
        try (InputStream in = new FileInputStream(c.file())) { unpackJar(in, dest, tgt); }
      }
    }
    // Key classes|META-INF/services/x.Y becomes OUT/classes/META-INF/services/x.Y; the split at
    // the first pipe restores target and entry name.
    for (Map.Entry<String, ByteArrayOutputStream> e : services.entrySet()) {
      String[] k = e.getKey().split("\\|", 2);
      Path p = out.resolve(k[0]).resolve(k[1]);
      Files.createDirectories(p.getParent());
      Files.write(p, e.getValue().toByteArray());
    }
    Files.writeString(out.resolve("resolved.txt"), lock.toString());
    if (dupReports > 0) System.err.println("[android-deps] WARNING " + dupReports + " duplicate classes across artifacts (first 15 shown)");

    // aapt2 binary + framework resource table
    Path aapt2 = out.resolve("aapt2/aapt2");
    // Expects an entry named aapt2 at the jar root and marks the copy executable.
    try (ZipFile z = new ZipFile(aapt2Jar)) {
      ZipEntry e = z.getEntry("aapt2");
      Files.createDirectories(aapt2.getParent());
      try (InputStream in = z.getInputStream(e)) { Files.copy(in, aapt2, StandardCopyOption.REPLACE_EXISTING); }
      aapt2.toFile().setExecutable(true);
    }
    Path fw = out.resolve("android.jar");
    // android.jar holds only these two entries copied from android-all, which is all aapt2 link -I
    // reads here.
    try (ZipFile z = new ZipFile(androidAll); ZipOutputStream zo = new ZipOutputStream(Files.newOutputStream(fw))) {
      for (String n : List.of("AndroidManifest.xml", "resources.arsc")) {
        zo.putNextEntry(new ZipEntry(n));
        try (InputStream in = z.getInputStream(z.getEntry(n))) { in.transferTo(zo); }
        zo.closeEntry();
      }
    }

    // aapt2 compile each AAR's res/ (in parallel), list lowest priority (deepest dependency) first
    Collections.reverse(aars);
    Files.createDirectories(out.resolve("flat"));
    // At least two threads, even on a single-core machine.
    ExecutorService pool = Executors.newFixedThreadPool(Math.max(2, Runtime.getRuntime().availableProcessors()));
    List<Future<String>> lines = new ArrayList<>();
    for (Coord c : aars) {
      // Each task reads only its own aar directory and writes only its own zip, so the tasks share
      // no mutable state.
      lines.add(pool.submit(() -> {
        Path ad = out.resolve("aar").resolve(c.name());
        String pkg = manifestPackage(ad.resolve("AndroidManifest.xml"));
        Path res = ad.resolve("res");
        String flat = "-";
        boolean hasRes = Files.isDirectory(res);
        // A res directory with no regular files counts as having none, so aapt2 is not run and
        // flat stays -.
        if (hasRes) try (var s = Files.walk(res)) { hasRes = s.anyMatch(Files::isRegularFile); }
        if (hasRes) {
          Path fz = out.resolve("flat").resolve(c.name() + ".zip");
          if (run(List.of(aapt2.toString(), "compile", "--dir", res.toString(), "-o", fz.toString())) != 0)
            throw new IllegalStateException("aapt2 compile failed for " + c.ga());
          flat = fz.toString();
        }
        // Tab-separated: aar directory, manifest package or -, compiled zip or -, and g:a:v.
        return ad + "\t" + (pkg == null ? "-" : pkg) + "\t" + flat + "\t" + c.ga() + ":" + c.v();
      }));
    }
    StringBuilder sb = new StringBuilder();
    // Futures are read in submission order, so aars.txt keeps the reversed order whatever the
    // finish order. A failed compile surfaces here and stops the run before aars.txt and the stamp
    // are written.
    for (Future<String> f : lines) sb.append(f.get()).append('\n');
    pool.shutdown();
    Files.writeString(out.resolve("aars.txt"), sb.toString());
    // Written only after every step succeeded, so an interrupted run is redone in full next time.
    Files.writeString(stampFile, stamp);
    System.err.println("[android-deps] done: " + aars.size() + " AARs in " + (System.currentTimeMillis() - t0) + " ms");
  }
}
