import java.io.IOException;
import java.nio.file.*;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.*;
import java.util.stream.*;

/**
 * Makes the folder that the build compiles: every file under src/main/java less those that
 * left-out.txt names (paths from the project root, one a line), copied when changed; files that are
 * no longer wanted are deleted from it.
 * Usage: java tools/BuildSources.java <project root> <left-out list> <folder>
 */
public class BuildSources {
    public static void main(String[] args) throws IOException {
        Path root = Paths.get(args[0]).toAbsolutePath().normalize();
        Path dest = Paths.get(args[2]);
        Set<String> left = new HashSet<>();
        Path list = Paths.get(args[1]);
        if (Files.exists(list)) {
            for (String line : Files.readAllLines(list)) {
                line = line.trim();
                if (!line.isEmpty() && !line.startsWith("#")) left.add(line);
            }
        }
        Set<Path> wanted = new HashSet<>();
        Path src = root.resolve("src/main/java");
        try (Stream<Path> files = Files.walk(src)) {
            for (Path f : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                String rel = root.relativize(f).toString();
                if (left.contains(rel)) continue;
                Path out = dest.resolve(rel);
                wanted.add(out);
                if (Files.exists(out) && Files.size(out) == Files.size(f)
                        && Files.getLastModifiedTime(out).equals(Files.getLastModifiedTime(f))) continue;
                Files.createDirectories(out.getParent());
                Files.copy(f, out, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES);
            }
        }
        if (!Files.exists(dest)) return;
        Files.walkFileTree(dest, new SimpleFileVisitor<Path>() {
            @Override public FileVisitResult visitFile(Path f, BasicFileAttributes a) throws IOException {
                if (!wanted.contains(f)) Files.delete(f);
                return FileVisitResult.CONTINUE;
            }
        });
    }
}
