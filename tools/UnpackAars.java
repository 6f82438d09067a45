import java.io.*;
import java.nio.file.*;
import java.util.zip.*;

/**
 * Unpacks the AARs that deps/ copied: the classes of each classes.jar and libs/*.jar go into one
 * classes folder (the deps jar), and res/, AndroidManifest.xml and R.txt into a folder per AAR for aapt.
 * Usage: java tools/UnpackAars.java <folder of .aar files> <classes folder> <folder for res>
 */
public class UnpackAars {
    public static void main(String[] args) throws IOException {
        Path aars = Paths.get(args[0]), classes = Paths.get(args[1]), resRoot = Paths.get(args[2]);
        try (DirectoryStream<Path> files = Files.newDirectoryStream(aars, "*.aar")) {
            for (Path aar : files) {
                String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
                try (ZipInputStream zip = new ZipInputStream(Files.newInputStream(aar))) {
                    for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                        String n = e.getName();
                        if (e.isDirectory()) continue;
                        if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                            unjar(new ZipInputStream(new NonClosing(zip)), classes);
                        } else if (n.startsWith("res/") || n.equals("AndroidManifest.xml") || n.equals("R.txt")) {
                            write(zip, resRoot.resolve(name).resolve(n));
                        }
                    }
                }
            }
        }
    }

    static void unjar(ZipInputStream jar, Path dest) throws IOException {
        for (ZipEntry e; (e = jar.getNextEntry()) != null; ) {
            String n = e.getName();
            if (e.isDirectory() || n.startsWith("META-INF/") && !n.endsWith(".kotlin_module")
                    && !n.startsWith("META-INF/services/")) continue;
            Path out = dest.resolve(n);
            if (!Files.exists(out)) write(jar, out);
        }
    }

    static void write(InputStream in, Path out) throws IOException {
        Files.createDirectories(out.getParent());
        Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
    }

    /** Lets a nested zip stream be read without closing the outer one. */
    static class NonClosing extends FilterInputStream {
        NonClosing(InputStream in) { super(in); }
        @Override public void close() {}
    }
}
