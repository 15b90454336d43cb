/*
 * Prepares an Android build from a folder of AARs. For each AAR, in sorted file-name order,
 * copyJar pours its jar contents into the shared classes dir and reports whether they reference
 * the AAR's own R. Its res files are then extracted, filtered and patched, and aapt2 compiles them
 * into one overlay zip. The app's res is compiled last, and a single aapt2 link then takes every
 * overlay in that order. run makes any nonzero aapt2 exit abort the whole build.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * java ResLink.java <dir of .aar files> <src/main> <build dir> <framework-res.apk> <extra R packages, ':'-separated> <max API of res dirs kept>
 * 1. copies each AAR's classes.jar (and libs/*.jar) into <build>/classes (META-INF left out, except *.kotlin_module)
 * 2. unpacks each AAR's res/, leaving out dirs qualified -vNN with NN > max API, and turns core's
 *    <attr name="android:lStar"/> (API 31) into a local attr android_lStar (the R field name stays)
 * 3. aapt2 compile: one zip per AAR, one for src/main/res
 * 4. aapt2 link: AARs as overlays in file-name order, the app last (it wins), -A src/main/assets;
 *    writes <build>/app.ap_, <build>/R.txt and R.java for the manifest package, the extra packages and
 *    every AAR package whose classes read their own R
 */
public class ResLink {
  /**
   * Takes the first package attribute in the manifest text; with no match pkg stays null, and that
   * AAR never adds an R package.
   */
  static final Pattern PKG = Pattern.compile("package=\"([^\"]+)\"");
  /**
   * Matches a -vNN qualifier that ends the dir name or is followed by another qualifier:
   * values-night-v31 gives 31, while values-v2x gives nothing.
   */
  static final Pattern API = Pattern.compile("-v(\\d+)(?:-|$)");

  public static void main(String[] a) throws Exception {
    Path aarDir = Paths.get(a[0]), srcMain = Paths.get(a[1]), build = Paths.get(a[2]);
    String framework = a[3], extra = a[4];
    int maxApi = Integer.parseInt(a[5]);
    Path classes = build.resolve("classes"), aarRes = build.resolve("aar-res"), flat = build.resolve("aapt2"),
        gen = build.resolve("generated-sources/r");
    // classes is not wiped, and copyJar skips files already present, so class files from an
    // earlier run win over new copies.
    for (Path p : List.of(aarRes, flat, gen)) deleteTree(p);
    for (Path p : List.of(classes, flat, gen)) Files.createDirectories(p);

    List<Path> aars = new ArrayList<>();
    try (DirectoryStream<Path> ds = Files.newDirectoryStream(aarDir, "*.aar")) { ds.forEach(aars::add); }
    // The sorted order decides which AAR's copy of a class file is kept, since the first one wins.
    // It also fixes the -R overlay order, where a later overlay overrides an earlier one.
    Collections.sort(aars);
    Set<String> packages = new TreeSet<>();
    List<Path> overlays = new ArrayList<>();
    int nClasses = 0, nRes = 0, dropped = 0, patched = 0;
    for (Path aar : aars) {
      String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
      Path resOut = aarRes.resolve(name).resolve("res");
      try (ZipFile z = new ZipFile(aar.toFile())) {
        ZipEntry man = z.getEntry("AndroidManifest.xml");
        String pkg = null;
        if (man != null) {
          Matcher m = PKG.matcher(new String(z.getInputStream(man).readAllBytes(), StandardCharsets.UTF_8));
          if (m.find()) pkg = m.group(1);
        }
        // For package androidx.core the key is the bytes androidx/core/R$, which occur in any
        // class that names a nested R class such as R$string.
        byte[] rRef = pkg == null ? null : (pkg.replace('.', '/') + "/R$").getBytes(StandardCharsets.UTF_8);
        for (Enumeration<? extends ZipEntry> e = z.entries(); e.hasMoreElements();) {
          ZipEntry ze = e.nextElement();
          String n = ze.getName();
          if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
            boolean[] uses = new boolean[1];
            nClasses += copyJar(z.getInputStream(ze), classes, rRef, uses);
            // pkg is non-null here, since copyJar sets uses[0] only when rRef is non-null.
            if (uses[0]) packages.add(pkg);
          } else if (n.startsWith("res/") && !ze.isDirectory()) {
            String dir = n.split("/")[1];
            Matcher m = API.matcher(dir);
            // With maxApi 30, values-v31 is dropped and values-v30 is kept; dirs with no -v
            // qualifier are not dropped by this check.
            if (m.find() && Integer.parseInt(m.group(1)) > maxApi) { dropped++; continue; }
            // Entries whose normalized path would land outside resOut are skipped.
            Path t = resOut.resolve(n.substring(4)).normalize();
            if (!t.startsWith(resOut)) continue;
            Files.createDirectories(t.getParent());
            byte[] b = z.getInputStream(ze).readAllBytes();
            if (dir.startsWith("values") && n.endsWith(".xml")) {
              String s = new String(b, StandardCharsets.UTF_8);
              // Only this exact self-closing form is rewritten; patched counts files changed, not
              // occurrences.
              String s2 = s.replace("<attr name=\"android:lStar\"/>", "<attr name=\"android_lStar\" format=\"float\"/>");
              if (!s2.equals(s)) { patched++; b = s2.getBytes(StandardCharsets.UTF_8); }
            }
            Files.write(t, b);
            nRes++;
          }
        }
      }
      // An AAR with no res files kept has no res dir, so it gets no compile and no overlay.
      if (Files.isDirectory(resOut)) {
        Path zip = flat.resolve(name + ".zip");
        run(List.of("aapt2", "compile", "--dir", resOut.toString(), "-o", zip.toString()));
        overlays.add(zip);
      }
    }
    Path appZip = flat.resolve("app.zip");
    run(List.of("aapt2", "compile", "--dir", srcMain.resolve("res").toString(), "-o", appZip.toString()));
    // The app zip is added last, so its resources override every AAR's.
    overlays.add(appZip);
    if (!extra.isEmpty()) packages.addAll(Arrays.asList(extra.split(":")));

    // --auto-add-overlay lets overlays define new resources, which is needed because every input,
    // the app included, is passed as an -R overlay.
    List<String> link = new ArrayList<>(List.of("aapt2", "link", "-I", framework,
        "--manifest", srcMain.resolve("AndroidManifest.xml").toString(),
        "-o", build.resolve("app.ap_").toString(),
        "--java", gen.toString(),
        "--output-text-symbols", build.resolve("R.txt").toString(),
        "--auto-add-overlay", "--no-version-vectors"));
    if (!packages.isEmpty()) { link.add("--extra-packages"); link.add(String.join(":", packages)); }
    Path assets = srcMain.resolve("assets");
    if (Files.isDirectory(assets)) { link.add("-A"); link.add(assets.toString()); }
    for (Path o : overlays) { link.add("-R"); link.add(o.toString()); }
    run(link);
    System.out.println("ResLink: " + aars.size() + " AARs, " + nClasses + " class files, " + nRes + " res files ("
        + dropped + " dropped as > v" + maxApi + ", " + patched + " patched), R for " + packages.size() + " extra packages");
  }

  /**
   * Reads every entry fully, even when the target already exists, so R detection also sees classes
   * copied earlier; returns only the count of files written.
   */
  static int copyJar(InputStream in, Path out, byte[] rRef, boolean[] uses) throws IOException {
    int n = 0;
    try (ZipInputStream jar = new ZipInputStream(in)) {
      for (ZipEntry je; (je = jar.getNextEntry()) != null;) {
        if (je.isDirectory() || (je.getName().startsWith("META-INF/") && !je.getName().endsWith(".kotlin_module"))) continue;
        byte[] b = jar.readAllBytes();
        if (rRef != null && !uses[0] && je.getName().endsWith(".class") && indexOf(b, rRef) >= 0) uses[0] = true;
        Path t = out.resolve(je.getName()).normalize();
        if (!t.startsWith(out) || Files.exists(t)) continue;
        Files.createDirectories(t.getParent());
        Files.write(t, b);
        n++;
      }
    }
    return n;
  }

  /**
   * A naive byte search that returns the first index of k in h, or -1; an empty k matches at 0.
   */
  static int indexOf(byte[] h, byte[] k) {
    outer:
    for (int i = 0; i + k.length <= h.length; i++) {
      for (int j = 0; j < k.length; j++) if (h[i + j] != k[j]) continue outer;
      return i;
    }
    return -1;
  }

  static void run(List<String> cmd) throws Exception {
    int rc = new ProcessBuilder(cmd).inheritIO().start().waitFor();
    if (rc != 0) throw new IllegalStateException("exit " + rc + ": " + String.join(" ", cmd.subList(0, Math.min(cmd.size(), 12))) + " ...");
  }

  /**
   * A missing path is a no-op; the reverse path order puts each entry before its parent, so every
   * directory is empty when it is deleted.
   */
  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    try (Stream<Path> s = Files.walk(p)) {
      for (Path q : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(q);
    }
  }
}
