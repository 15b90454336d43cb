import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.zip.*;

/** java AarClasses.java <dir of .aar files> <class dir>: copies each AAR's classes.jar (and libs/*.jar) into the class dir,
 *  META-INF left out except *.kotlin_module (kotlinc finds top-level functions such as isVisible through them); first copy wins. */
public class AarClasses {
  public static void main(String[] a) throws IOException {
    Path in = Paths.get(a[0]), out = Paths.get(a[1]);
    Files.createDirectories(out);
    List<Path> aars = new ArrayList<>();
    try (DirectoryStream<Path> ds = Files.newDirectoryStream(in, "*.aar")) { ds.forEach(aars::add); }
    Collections.sort(aars);
    int n = 0;
    for (Path aar : aars) {
      try (ZipFile z = new ZipFile(aar.toFile())) {
        for (Enumeration<? extends ZipEntry> e = z.entries(); e.hasMoreElements();) {
          ZipEntry ze = e.nextElement();
          String name = ze.getName();
          if (!(name.equals("classes.jar") || (name.startsWith("libs/") && name.endsWith(".jar")))) continue;
          try (ZipInputStream jar = new ZipInputStream(z.getInputStream(ze))) {
            for (ZipEntry je; (je = jar.getNextEntry()) != null;) {
              if (je.isDirectory() || (je.getName().startsWith("META-INF/") && !je.getName().endsWith(".kotlin_module"))) continue;
              Path t = out.resolve(je.getName()).normalize();
              if (!t.startsWith(out) || Files.exists(t)) continue;
              Files.createDirectories(t.getParent());
              Files.copy(jar, t);
              n++;
            }
          }
        }
      }
    }
    System.out.println("AarClasses: " + aars.size() + " AARs, " + n + " files into " + out);
  }
}
