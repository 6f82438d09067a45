import java.io.*;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * The aapt step of the build: links src/main/res with the res/ folders of the AARs (kept by the deps
 * module in deps/target/aar/NAME/res) into one resource table with Debian's aapt, against API 29's
 * framework-res.apk, and writes what the compile and Robolectric need from it.
 *
 * Usage: java tools/LinkResources.java TOP AAR_DIR OUT_DIR [ANDROID_ALL_JAR]
 *
 * - OUT_DIR/lib/NAME/res: copies of the AARs' res/ that API 29's aapt accepts: folders for API levels
 *   above 29 left out, android: attributes and theme items that API 29 lacks dropped, aapt2-only
 *   forms (macros, <id> tags, fraction dimens, forward @id references) written in aapt's form.
 * - OUT_DIR/res: src/main/res, less the top-level attr declarations that a library already makes.
 * - OUT_DIR/resources.ap_: the table and compiled files. src/main/res/values/public.xml pins every
 *   name to the number that the code's R classes give it. aapt insists that attr be the first type
 *   (0x01), while the code has anim at 0x01 and attr at 0x04, so aapt is given the two swapped and
 *   the table and compiled XML files are then rewritten with the type ids swapped back.
 * - The onboarding feature (src/main/onboarding) has its own package id, 0x80, as
 *   com.telvaren.onboarding.R has it: aapt gives every package 0x7f, so it is linked alone, its ids
 *   are rewritten to 0x80, and its package is added to the table beside the app's.
 * - OUT_DIR/r-src: an R class for each library package that has none in the tree, holding the
 *   names of that library's R.txt with the numbers of the linked table. A library styleable that
 *   names a framework attribute newer than API 29 (e.g. android:lStar) gets that attribute's id
 *   from ANDROID_ALL_JAR, the framework that the program runs on.
 * - OUT_DIR/test-resources/com/android/tools/test_config.properties: where Robolectric finds the
 *   table, manifest and assets (binary resources mode).
 */
public class LinkResources {
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    static final int MAX_API = 29;
    static final int APP_PACKAGE_ID = 0x7f;
    /** Type ids swapped for aapt and swapped back in the table: anim (0x01) and attr (0x04). */
    static final int[][] TYPE_SWAP = {{0x01, 0x04}};
    /**
     * Feature packages with their own package id (src/main/NAME: AndroidManifest.xml and res/,
     * whose public.xml gives the ids), linked alone and added to the table as a second package.
     */
    static final List<String> SPLITS = List.of("onboarding");

    static Path top, aarDir, out;
    static Set<String> frameworkAttrs = new HashSet<>();
    static Set<String> frameworkRes = new HashSet<>();

    public static void main(String[] args) throws Exception {
        top = Paths.get(args[0]).toAbsolutePath().normalize();
        aarDir = Paths.get(args[1]).toAbsolutePath().normalize();
        out = Paths.get(args[2]).toAbsolutePath().normalize();
        String aapt = System.getenv().getOrDefault("AAPT", "aapt");
        deleteTree(out);
        Files.createDirectories(out.resolve("gen"));
        readFramework(aapt);

        // 1. library res, one folder per AAR that has any
        List<Path> libRes = new ArrayList<>();
        Map<String, Set<String>> libSymbols = new TreeMap<>(); // package -> "type name" lines of its R.txt
        Set<String> libAttrs = new HashSet<>();
        Map<String, String> macros = readMacros();
        List<Path> aars;
        try (Stream<Path> s = Files.list(aarDir)) { aars = s.filter(Files::isDirectory).sorted().collect(Collectors.toList()); }
        // only the AARs that deps/pom.xml names now: an earlier build may have left others beside them
        Set<String> current = currentAars(aarDir.getParent().getParent().resolve("pom.xml"));
        if (!current.isEmpty()) aars.removeIf(a -> !current.contains(a.getFileName().toString()));
        for (Path aar : aars) {
            Path manifest = aar.resolve("AndroidManifest.xml");
            String pkg = Files.exists(manifest) ? attr(read(manifest), "package") : null;
            Path rtxt = aar.resolve("R.txt");
            if (pkg != null && Files.exists(rtxt)) {
                Set<String> syms = libSymbols.computeIfAbsent(pkg, k -> new TreeSet<>());
                for (String line : Files.readAllLines(rtxt)) {
                    String[] f = line.trim().split("\\s+");
                    if (f.length >= 3) syms.add(f[1] + " " + f[2]);
                }
            }
            Path res = aar.resolve("res");
            if (!Files.isDirectory(res)) continue;
            Path dest = out.resolve("lib").resolve(aar.getFileName().toString()).resolve("res");
            copyLibRes(res, dest, macros, libAttrs);
            libRes.add(dest);
        }

        // 2. the app's res, with the type swap applied to public.xml
        IdMap baseMap = swapMap(APP_PACKAGE_ID, TYPE_SWAP);
        Path appRes = out.resolve("res");
        copyAppRes(top.resolve("src/main/res"), appRes, libAttrs, baseMap);

        // 3. aapt
        Path manifest = top.resolve("src/main/AndroidManifest.xml");
        Path apk = out.resolve("resources.ap_");
        Path assets = top.resolve("src/main/assets");
        if (!Files.isDirectory(assets)) { assets = out.resolve("assets"); Files.createDirectories(assets); }
        List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "--auto-add-overlay", "--no-version-vectors",
                "-M", manifest.toString(), "-I", FRAMEWORK, "-F", apk.toString(), "-A", assets.toString(),
                "-m", "-J", out.resolve("gen").toString(), "--output-text-symbols", out.toString()));
        for (Path p : libRes) { cmd.add("-S"); cmd.add(p.toString()); }
        cmd.add("-S"); cmd.add(appRes.toString()); // last: a library's own definition wins over a placeholder
        run(cmd);

        // 4. swap the type ids back in the table and the compiled XML files
        rewriteApk(apk, baseMap);

        // 4b. the feature packages (their own package id, e.g. 0x80), linked alone and added to the table
        for (String split : SPLITS) {
            Path dir = top.resolve("src/main").resolve(split);
            if (!Files.isDirectory(dir)) continue;
            Path splitPublic = dir.resolve("res/values/public.xml");
            int[] ids = publicIds(splitPublic);
            int pkgId = ids[0] >>> 24;
            // aapt gives every package the id 0x7f, and attr the first type: a type that the code
            // has at 0x01 goes after the last one for aapt, and back afterwards
            int last = 0, first = -1;
            for (int id : ids) last = Math.max(last, (id >>> 16) & 0xff);
            Map<Integer, Integer> toAapt = new HashMap<>(), back = new HashMap<>();
            for (int id : ids) if (((id >>> 16) & 0xff) == 1) first = 1;
            if (first == 1) { toAapt.put(1, last + 1); back.put(last + 1, 1); back.put(1, last + 1); }
            Path res = out.resolve(split).resolve("res");
            copyAppRes(dir.resolve("res"), res, Set.of(), new IdMap(pkgId, APP_PACKAGE_ID, toAapt));
            Path splitApk = out.resolve(split + ".ap_");
            run(List.of(aapt, "package", "-f", "--no-version-vectors", "-M", dir.resolve("AndroidManifest.xml").toString(),
                    "-I", FRAMEWORK, "-F", splitApk.toString(), "-S", res.toString()));
            rewriteApk(splitApk, new IdMap(APP_PACKAGE_ID, pkgId, back));
            mergePackage(apk, splitApk, split);
        }

        // 5. R classes for the library packages that the tree has none of
        Map<String, String> values = readSymbols(out.resolve("R.txt"), baseMap);
        if (args.length > 3 && Files.exists(Paths.get(args[3]))) addNewerFrameworkAttrs(libSymbols, values, Paths.get(args[3]));
        else System.out.println("LinkResources: no android-all jar given; library styleables keep only API 29's attributes");
        writeLibraryR(libSymbols, values);

        // 6. Robolectric's test config
        String pkg = attr(read(manifest), "package");
        Path cfg = out.resolve("test-resources/com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        Files.writeString(cfg, "android_resource_apk=" + apk + "\n"
                + "android_merged_manifest=" + manifest + "\n"
                + "android_merged_assets=" + assets + "\n"
                + "android_custom_package=" + pkg + "\n");
        System.out.println("LinkResources: " + apk + " (" + libRes.size() + " library res folders)");
    }

    // ---------------------------------------------------------------- framework

    static void readFramework(String aapt) throws Exception {
        Process p = new ProcessBuilder(aapt, "dump", "resources", FRAMEWORK).redirectErrorStream(true).start();
        Pattern spec = Pattern.compile("spec resource 0x01\\w+ android:(\\w+)/(\\S+): flags=0x40000000");
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
            for (String l; (l = r.readLine()) != null; ) {
                Matcher m = spec.matcher(l);
                if (m.find()) {
                    frameworkRes.add(m.group(1) + "/" + m.group(2));
                    if (m.group(1).equals("attr")) frameworkAttrs.add(m.group(2));
                }
            }
        }
        if (p.waitFor() != 0 || frameworkAttrs.isEmpty()) throw new IOException("cannot read " + FRAMEWORK);
    }

    /** True when the value names a framework resource or attribute that API 29 lacks. */
    static boolean unknownFrameworkRef(String v) {
        Matcher m = Pattern.compile("[?@]\\*?android:(?:(\\w+)/)?(\\w+)").matcher(v);
        while (m.find()) {
            String type = m.group(1) == null ? "attr" : m.group(1);
            if (!frameworkRes.contains(type + "/" + m.group(2))) return true;
        }
        return false;
    }

    // ---------------------------------------------------------------- library res

    static Map<String, String> readMacros() throws IOException {
        Map<String, String> macros = new HashMap<>();
        Pattern p = Pattern.compile("<macro name=\"([^\"]+)\">(.*?)</macro>", Pattern.DOTALL);
        try (Stream<Path> s = Files.walk(aarDir)) {
            for (Path f : s.filter(f -> f.toString().endsWith(".xml") && f.getParent().getFileName().toString().startsWith("values")).collect(Collectors.toList())) {
                String t = read(f);
                if (!t.contains("<macro")) continue;
                Matcher m = p.matcher(t);
                while (m.find()) macros.put(m.group(1), m.group(2).trim());
            }
        }
        return macros;
    }

    static final Pattern API_QUALIFIER = Pattern.compile("-v(\\d+)$");

    static void copyLibRes(Path res, Path dest, Map<String, String> macros, Set<String> libAttrs) throws IOException {
        List<Path> dirs;
        try (Stream<Path> s = Files.list(res)) { dirs = s.filter(Files::isDirectory).sorted().collect(Collectors.toList()); }
        for (Path dir : dirs) {
            String dn = dir.getFileName().toString();
            Matcher q = API_QUALIFIER.matcher(dn);
            if (q.find() && Integer.parseInt(q.group(1)) > MAX_API) continue;
            List<Path> files;
            try (Stream<Path> s = Files.list(dir)) { files = s.filter(Files::isRegularFile).sorted().collect(Collectors.toList()); }
            for (Path f : files) {
                Path to = dest.resolve(dn).resolve(f.getFileName().toString());
                Files.createDirectories(to.getParent());
                if (!f.toString().endsWith(".xml")) { Files.copy(f, to, StandardCopyOption.REPLACE_EXISTING); continue; }
                String t = read(f);
                if (t.contains("<macro") || t.contains("@macro/")) t = demacro(t, macros);
                if (dn.startsWith("values")) {
                    t = fixValues(t);
                    Matcher a = Pattern.compile("<attr\\s+(?:[^>]*\\s)?name=\"(\\w+)\"").matcher(t);
                    while (a.find()) libAttrs.add(a.group(1));
                } else {
                    t = fixXmlFile(t);
                }
                Files.writeString(to, t);
            }
        }
    }

    /** artifactId-version of each AAR dependency of the deps module's pom. */
    static Set<String> currentAars(Path pom) throws IOException {
        Set<String> names = new HashSet<>();
        if (!Files.exists(pom)) return names;
        Matcher m = Pattern.compile("<dependency>(.*?)</dependency>", Pattern.DOTALL).matcher(read(pom));
        while (m.find()) {
            String d = m.group(1);
            if (!d.contains("<type>aar</type>")) continue;
            Matcher a = Pattern.compile("<artifactId>([^<]+)</artifactId>").matcher(d), v = Pattern.compile("<version>([^<]+)</version>").matcher(d);
            if (a.find() && v.find()) names.add(a.group(1) + "-" + v.group(1));
        }
        return names;
    }

    static String demacro(String t, Map<String, String> macros) {
        t = t.replaceAll("\\s*<macro name=\"[^\"]+\">.*?</macro>", "");
        for (int i = 0; i < 5 && t.contains("@macro/"); i++) {
            t = Pattern.compile("@macro/(\\w+)").matcher(t).replaceAll(m -> Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group())));
        }
        return t;
    }

    static String fixValues(String t) {
        // aapt2 forms that aapt reads otherwise
        t = t.replaceAll("<dimen name=\"([^\"]+)\">([0-9.]+%p?)</dimen>", "<item name=\"$1\" type=\"dimen\">$2</item>");
        t = t.replaceAll("<dimen name=\"([^\"]+)\">(-?[0-9.]+)</dimen>", "<item name=\"$1\" type=\"dimen\" format=\"float\">$2</item>");
        t = t.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
        t = t.replaceAll("<id name=\"([^\"]+)\">\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
        // style items for framework attributes that API 29 lacks, or whose value does
        t = Pattern.compile("<item name=\"android:(\\w+)\"\\s*(?:/>|>(.*?)</item>)", Pattern.DOTALL).matcher(t).replaceAll(m ->
                !frameworkAttrs.contains(m.group(1)) || (m.group(2) != null && unknownFrameworkRef(m.group(2))) ? "" : Matcher.quoteReplacement(m.group()));
        t = Pattern.compile("<item name=\"([\\w:]+)\"\\s*>(.*?)</item>", Pattern.DOTALL).matcher(t).replaceAll(m ->
                unknownFrameworkRef(m.group(2)) ? "" : Matcher.quoteReplacement(m.group()));
        // declare-styleable: one declaration per attribute; framework attributes keep their own format
        t = Pattern.compile("(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)", Pattern.DOTALL).matcher(t).replaceAll(m -> {
            Set<String> seen = new HashSet<>();
            StringBuilder b = new StringBuilder(m.group(1));
            Matcher a = Pattern.compile("<attr\\b[^>]*?(?:/>|>.*?</attr>)|<!--.*?-->|\\s+", Pattern.DOTALL).matcher(m.group(2));
            while (a.find()) {
                String s = a.group();
                Matcher n = Pattern.compile("name=\"([^\"]+)\"").matcher(s);
                if (s.startsWith("<attr") && n.find()) {
                    String name = n.group(1);
                    if (!seen.add(name)) continue;
                    if (name.startsWith("android:")) {
                        if (!frameworkAttrs.contains(name.substring(8))) continue;
                        s = s.replaceAll("\\s+format=\"[^\"]*\"", "");
                    }
                }
                b.append(s);
            }
            return Matcher.quoteReplacement(b.append(m.group(3)).toString());
        });
        return t;
    }

    static String fixXmlFile(String t) {
        t = Pattern.compile("\\s+android:(\\w+)\\s*=\\s*\"([^\"]*)\"").matcher(t).replaceAll(m ->
                !frameworkAttrs.contains(m.group(1)) || unknownFrameworkRef(m.group(2)) ? "" : Matcher.quoteReplacement(m.group()));
        t = Pattern.compile("\\s+(\\w+:\\w+)\\s*=\\s*\"([^\"]*)\"").matcher(t).replaceAll(m ->
                unknownFrameworkRef(m.group(2)) ? "" : Matcher.quoteReplacement(m.group()));
        // aapt wants an id created before it is referenced in the same file
        return t.replace("=\"@id/", "=\"@+id/");
    }

    // ---------------------------------------------------------------- app res

    static int[] publicIds(Path publicXml) throws IOException {
        Matcher m = Pattern.compile("id=\"0x([0-9a-fA-F]{8})\"").matcher(read(publicXml));
        List<Integer> ids = new ArrayList<>();
        while (m.find()) ids.add((int) Long.parseLong(m.group(1), 16));
        return ids.stream().mapToInt(Integer::intValue).toArray();
    }

    static void copyAppRes(Path src, Path dest, Set<String> libAttrs, IdMap toAapt) throws IOException {
        List<Path> files;
        try (Stream<Path> s = Files.walk(src)) { files = s.filter(Files::isRegularFile).sorted().collect(Collectors.toList()); }
        Pattern topAttr = Pattern.compile("^    <attr name=\"(\\w+)\"\\s*/>$");
        for (Path f : files) {
            Path to = dest.resolve(src.relativize(f).toString());
            Files.createDirectories(to.getParent());
            String name = f.getFileName().toString();
            if (name.equals("public.xml")) {
                String t = read(f);
                t = Pattern.compile("id=\"0x([0-9a-fA-F]{8})\"").matcher(t).replaceAll(m ->
                        String.format("id=\"0x%08x\"", toAapt.map((int) Long.parseLong(m.group(1), 16))));
                Files.writeString(to, t);
            } else if (f.getParent().getFileName().toString().startsWith("values") && name.endsWith(".xml")) {
                // a library that declares an attribute declares its format too; its declaration stands
                StringBuilder b = new StringBuilder();
                for (String line : Files.readAllLines(f)) {
                    Matcher m = topAttr.matcher(line);
                    if (m.matches() && libAttrs.contains(m.group(1))) continue;
                    b.append(line).append('\n');
                }
                Files.writeString(to, b.toString());
            } else {
                Files.copy(f, to, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    // ---------------------------------------------------------------- binary rewrite

    /** Maps the resource ids of one package: its package byte and its type ids. */
    static final class IdMap {
        final int from, to;
        final Map<Integer, Integer> types;
        IdMap(int from, int to, Map<Integer, Integer> types) { this.from = from; this.to = to; this.types = types; }
        int map(int id) {
            if ((id >>> 24) != from) return id;
            int type = (id >>> 16) & 0xff;
            return (to << 24) | (types.getOrDefault(type, type) << 16) | (id & 0xffff);
        }
    }

    static IdMap swapMap(int pkg, int[][] swaps) {
        Map<Integer, Integer> m = new HashMap<>();
        for (int[] s : swaps) { m.put(s[0], s[1]); m.put(s[1], s[0]); }
        return new IdMap(pkg, pkg, m);
    }

    /** Applies the map to the table and to every compiled XML file of the apk. */
    static void rewriteApk(Path apk, IdMap map) throws IOException {
        Map<String, byte[]> entries = readZip(apk);
        for (Map.Entry<String, byte[]> e : entries.entrySet()) {
            if (e.getKey().equals("resources.arsc")) rewriteTable(e.getValue(), map, 0);
            else if (e.getKey().endsWith(".xml") && isBinaryXml(e.getValue())) rewriteXml(e.getValue(), map);
        }
        writeZip(apk, entries);
    }

    static Map<String, byte[]> readZip(Path zip) throws IOException {
        Map<String, byte[]> entries = new LinkedHashMap<>();
        try (ZipFile z = new ZipFile(zip.toFile())) {
            for (ZipEntry e : Collections.list(z.entries())) entries.put(e.getName(), z.getInputStream(e).readAllBytes());
        }
        return entries;
    }

    /** Writes the entries, the table stored uncompressed as aapt does. */
    static void writeZip(Path zip, Map<String, byte[]> entries) throws IOException {
        Path tmp = zip.resolveSibling(zip.getFileName() + ".tmp");
        try (ZipOutputStream z = new ZipOutputStream(Files.newOutputStream(tmp))) {
            for (Map.Entry<String, byte[]> e : entries.entrySet()) {
                ZipEntry o = new ZipEntry(e.getKey());
                byte[] data = e.getValue();
                if (e.getKey().equals("resources.arsc") || e.getKey().endsWith(".png")) {
                    o.setMethod(ZipEntry.STORED);
                    o.setSize(data.length);
                    CRC32 crc = new CRC32();
                    crc.update(data);
                    o.setCrc(crc.getValue());
                }
                z.putNextEntry(o);
                z.write(data);
                z.closeEntry();
            }
        }
        Files.move(tmp, zip, StandardCopyOption.REPLACE_EXISTING);
    }

    static boolean isBinaryXml(byte[] d) {
        return d.length >= 8 && (d[0] & 0xff) == 0x03 && d[1] == 0x00;
    }

    static ByteBuffer le(byte[] d) { return ByteBuffer.wrap(d).order(ByteOrder.LITTLE_ENDIAN); }

    /** Rewrites a Res_value at off (size, res0, dataType, data): references, and string indexes by stringShift. */
    static void rewriteValue(ByteBuffer b, int off, IdMap map, int stringShift) {
        int type = b.get(off + 3) & 0xff;
        if (type == 0x01 || type == 0x02 || type == 0x07 || type == 0x08) b.putInt(off + 4, map.map(b.getInt(off + 4)));
        else if (type == 0x03 && stringShift != 0) b.putInt(off + 4, b.getInt(off + 4) + stringShift);
    }

    static void rewriteTable(byte[] d, IdMap map, int stringShift) {
        ByteBuffer b = le(d);
        int headerSize = b.getShort(2) & 0xffff;
        int end = b.getInt(4);
        for (int off = headerSize; off < end; ) {
            int type = b.getShort(off) & 0xffff, size = b.getInt(off + 4);
            if (type == 0x0200 && b.getInt(off + 8) == map.from) rewritePackage(b, off, map, stringShift);
            off += size;
        }
    }

    static void rewritePackage(ByteBuffer b, int start, IdMap map, int stringShift) {
        int headerSize = b.getShort(start + 2) & 0xffff, size = b.getInt(start + 4);
        b.putInt(start + 8, map.to);
        // type names: the pool's n-th string names type n+1
        int pool = start + b.getInt(start + 8 + 4 + 256);
        int poolHeader = b.getShort(pool + 2) & 0xffff, count = b.getInt(pool + 8);
        int[] offsets = new int[count];
        for (int i = 0; i < count; i++) offsets[i] = b.getInt(pool + poolHeader + 4 * i);
        for (Map.Entry<Integer, Integer> e : map.types.entrySet()) {
            int from = e.getKey(), to = e.getValue();
            if (from <= count && to <= count) b.putInt(pool + poolHeader + 4 * (to - 1), offsets[from - 1]);
        }
        for (int off = start + headerSize; off < start + size; ) {
            int type = b.getShort(off) & 0xffff, csize = b.getInt(off + 4);
            if (type == 0x0202 || type == 0x0201) {
                int id = b.get(off + 8) & 0xff;
                b.put(off + 8, (byte) (int) map.types.getOrDefault(id, id));
            }
            if (type == 0x0201) {
                int chdr = b.getShort(off + 2) & 0xffff;
                int entryCount = b.getInt(off + 12), entriesStart = b.getInt(off + 16);
                for (int i = 0; i < entryCount; i++) {
                    int eo = b.getInt(off + chdr + 4 * i);
                    if (eo == -1) continue;
                    int e = off + entriesStart + eo;
                    int esize = b.getShort(e) & 0xffff, flags = b.getShort(e + 2) & 0xffff;
                    if ((flags & 0x0001) != 0) {
                        b.putInt(e + 8, map.map(b.getInt(e + 8))); // parent
                        int n = b.getInt(e + 12);
                        for (int k = 0, m = e + esize; k < n; k++, m += 12) {
                            b.putInt(m, map.map(b.getInt(m))); // key: an attribute
                            rewriteValue(b, m + 4, map, stringShift);
                        }
                    } else {
                        rewriteValue(b, e + esize, map, stringShift);
                    }
                }
            }
            off += csize;
        }
    }

    static void rewriteXml(byte[] d, IdMap map) {
        ByteBuffer b = le(d);
        int headerSize = b.getShort(2) & 0xffff, end = b.getInt(4);
        for (int off = headerSize; off < end; ) {
            int type = b.getShort(off) & 0xffff, chdr = b.getShort(off + 2) & 0xffff, size = b.getInt(off + 4);
            if (type == 0x0180) { // resource map: the attribute ids
                for (int p = off + chdr; p < off + size; p += 4) b.putInt(p, map.map(b.getInt(p)));
            } else if (type == 0x0102) { // start element
                int ext = off + chdr;
                int attrStart = b.getShort(ext + 8) & 0xffff, attrSize = b.getShort(ext + 10) & 0xffff, attrCount = b.getShort(ext + 12) & 0xffff;
                for (int i = 0; i < attrCount; i++) rewriteValue(b, ext + attrStart + i * attrSize + 12, map, 0);
            }
            off += size;
        }
    }

    // ---------------------------------------------------------------- a second package in the table

    /** A string pool chunk, decoded. */
    static final class StringPool {
        final boolean utf8;
        final List<String> strings = new ArrayList<>();
        final byte[] styleData; // spans of the first styleCount strings, as they stand
        final int[] styleOffsets;

        StringPool(ByteBuffer b, int off) {
            int headerSize = b.getShort(off + 2) & 0xffff, size = b.getInt(off + 4);
            int count = b.getInt(off + 8), styles = b.getInt(off + 12), flags = b.getInt(off + 16);
            int stringsStart = b.getInt(off + 20), stylesStart = b.getInt(off + 24);
            utf8 = (flags & 0x100) != 0;
            for (int i = 0; i < count; i++) {
                int p = off + stringsStart + b.getInt(off + headerSize + 4 * i);
                strings.add(utf8 ? readUtf8(b, p) : readUtf16(b, p));
            }
            styleOffsets = new int[styles];
            for (int i = 0; i < styles; i++) styleOffsets[i] = b.getInt(off + headerSize + 4 * count + 4 * i);
            if (styles > 0) {
                styleData = new byte[size - stylesStart];
                b.get(off + stylesStart, styleData);
            } else {
                styleData = new byte[0];
            }
        }

        static String readUtf8(ByteBuffer b, int p) {
            int n = b.get(p) & 0xff;
            p += (n & 0x80) != 0 ? 2 : 1;
            int len = b.get(p) & 0xff;
            if ((len & 0x80) != 0) { len = ((len & 0x7f) << 8) | (b.get(p + 1) & 0xff); p += 2; } else p += 1;
            byte[] s = new byte[len];
            b.get(p, s);
            return new String(s, StandardCharsets.UTF_8);
        }

        static String readUtf16(ByteBuffer b, int p) {
            int len = b.getShort(p) & 0xffff;
            if ((len & 0x8000) != 0) { len = ((len & 0x7fff) << 16) | (b.getShort(p + 2) & 0xffff); p += 4; } else p += 2;
            char[] c = new char[len];
            for (int i = 0; i < len; i++) c[i] = (char) b.getShort(p + 2 * i);
            return new String(c);
        }

        byte[] encode() {
            ByteArrayOutputStream data = new ByteArrayOutputStream();
            int[] offsets = new int[strings.size()];
            for (int i = 0; i < strings.size(); i++) {
                offsets[i] = data.size();
                String s = strings.get(i);
                if (utf8) {
                    byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
                    writeLen8(data, s.length());
                    writeLen8(data, bytes.length);
                    data.writeBytes(bytes);
                    data.write(0);
                } else {
                    if (s.length() > 0x7fff) { writeShort(data, 0x8000 | (s.length() >>> 16)); writeShort(data, s.length() & 0xffff); }
                    else writeShort(data, s.length());
                    for (char c : s.toCharArray()) writeShort(data, c);
                    writeShort(data, 0);
                }
            }
            while (data.size() % 4 != 0) data.write(0);
            int headerSize = 28;
            int stringsStart = headerSize + 4 * (strings.size() + styleOffsets.length);
            int stylesStart = styleOffsets.length > 0 ? stringsStart + data.size() : 0;
            int size = stringsStart + data.size() + styleData.length;
            ByteBuffer b = ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN);
            b.putShort((short) 0x0001).putShort((short) headerSize).putInt(size);
            b.putInt(strings.size()).putInt(styleOffsets.length).putInt(utf8 ? 0x100 : 0).putInt(stringsStart).putInt(stylesStart);
            for (int o : offsets) b.putInt(o);
            for (int o : styleOffsets) b.putInt(o);
            b.put(data.toByteArray());
            b.put(styleData);
            return b.array();
        }

        static void writeLen8(ByteArrayOutputStream o, int n) {
            if (n > 0x7f) { o.write(0x80 | (n >>> 8)); o.write(n & 0xff); } else o.write(n);
        }

        static void writeShort(ByteArrayOutputStream o, int v) { o.write(v & 0xff); o.write((v >>> 8) & 0xff); }
    }

    /**
     * Adds the package of the second apk's table (already mapped to its own package id) to the
     * first apk's table: its strings are appended to the global string pool, and its files move
     * under prefix/ so that they meet none of the first apk's.
     */
    static void mergePackage(Path base, Path feature, String prefix) throws IOException {
        Map<String, byte[]> baseEntries = readZip(base), featEntries = readZip(feature);
        ByteBuffer bt = le(baseEntries.get("resources.arsc")), ft = le(featEntries.get("resources.arsc"));
        StringPool basePool = new StringPool(bt, bt.getShort(2) & 0xffff);
        StringPool featPool = new StringPool(ft, ft.getShort(2) & 0xffff);
        if (featPool.styleOffsets.length > 0) throw new IOException(feature + ": styled strings are not supported");
        int shift = basePool.strings.size();
        for (String s : featPool.strings) basePool.strings.add(featEntries.containsKey(s) && s.startsWith("res/") ? prefix + "/" + s : s);
        byte[] featTable = featEntries.get("resources.arsc");
        int featPoolSize = ft.getInt((ft.getShort(2) & 0xffff) + 4);
        int featPackagesStart = (ft.getShort(2) & 0xffff) + featPoolSize;
        // the package chunks of the second table, with their string values moved up by shift
        byte[] featPackages = Arrays.copyOfRange(featTable, featPackagesStart, featTable.length);
        ByteBuffer fp = le(featPackages);
        for (int off = 0; off < featPackages.length; ) {
            int size = fp.getInt(off + 4);
            if ((fp.getShort(off) & 0xffff) == 0x0200) {
                int id = fp.getInt(off + 8);
                rewritePackage(fp, off, new IdMap(id, id, Map.of()), shift);
            }
            off += size;
        }
        int baseHeader = bt.getShort(2) & 0xffff;
        int basePoolSize = bt.getInt(baseHeader + 4);
        byte[] baseTable = baseEntries.get("resources.arsc");
        byte[] basePackages = Arrays.copyOfRange(baseTable, baseHeader + basePoolSize, baseTable.length);
        byte[] pool = basePool.encode();
        int size = 12 + pool.length + basePackages.length + featPackages.length;
        ByteBuffer out = ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN);
        out.putShort((short) 0x0002).putShort((short) 12).putInt(size).putInt(bt.getInt(8) + ft.getInt(8));
        out.put(pool).put(basePackages).put(featPackages);
        baseEntries.put("resources.arsc", out.array());
        for (Map.Entry<String, byte[]> e : featEntries.entrySet()) {
            if (e.getKey().startsWith("res/")) baseEntries.put(prefix + "/" + e.getKey(), e.getValue());
        }
        writeZip(base, baseEntries);
    }

    // ---------------------------------------------------------------- R classes for libraries

    /** "type name" -> the R.txt line's value text ("0x7f040001" or "{ 0x..., ... }"), type ids swapped back. */
    static Map<String, String> readSymbols(Path rtxt, IdMap map) throws IOException {
        Map<String, String> v = new HashMap<>();
        Pattern hex = Pattern.compile("0x([0-9a-fA-F]{8})");
        for (String line : Files.readAllLines(rtxt)) {
            String[] f = line.trim().split("\\s+", 4);
            if (f.length < 4) continue;
            String value = hex.matcher(f[3]).replaceAll(m -> String.format("0x%08x", map.map((int) Long.parseLong(m.group(1), 16))));
            v.put(f[1] + " " + f[2], value);
        }
        return v;
    }

    /**
     * Adds to the styleables the framework attributes that the libraries' R.txt name and API 29's
     * aapt left out, with their ids from the runtime's android.R.attr, and renumbers the indexes.
     */
    static void addNewerFrameworkAttrs(Map<String, Set<String>> libSymbols, Map<String, String> values, Path androidAll) throws Exception {
        Map<String, Integer> fw = new HashMap<>();
        try (java.net.URLClassLoader cl = new java.net.URLClassLoader(new java.net.URL[]{androidAll.toUri().toURL()}, null)) {
            for (java.lang.reflect.Field f : Class.forName("android.R$attr", false, cl).getFields()) fw.put(f.getName(), f.getInt(null));
        }
        Set<String> styleables = new HashSet<>();
        for (String k : values.keySet()) if (k.startsWith("styleable ") && values.get(k).startsWith("{")) styleables.add(k.substring(10));
        Map<String, List<String>> missing = new TreeMap<>(); // styleable -> attribute names
        for (Set<String> syms : libSymbols.values()) {
            for (String sym : syms) {
                if (!sym.startsWith("styleable ") || values.containsKey(sym)) continue;
                String name = sym.substring(10);
                int i = name.indexOf("_android_");
                if (i < 0 || !styleables.contains(name.substring(0, i)) || !fw.containsKey(name.substring(i + 9))) continue;
                List<String> l = missing.computeIfAbsent(name.substring(0, i), k -> new ArrayList<>());
                if (!l.contains(name.substring(i + 9))) l.add(name.substring(i + 9));
            }
        }
        for (Map.Entry<String, List<String>> e : missing.entrySet()) {
            String st = e.getKey();
            List<Integer> old = parseArray(values.get("styleable " + st));
            List<Integer> ids = new ArrayList<>(old);
            for (String a : e.getValue()) ids.add(fw.get(a));
            Collections.sort(ids);
            for (String k : new ArrayList<>(values.keySet())) {
                if (!k.startsWith("styleable " + st + "_") || values.get(k).startsWith("{")) continue;
                String field = k.substring(10);
                if (styleables.stream().anyMatch(o -> o.length() > st.length() && field.startsWith(o + "_"))) continue;
                values.put(k, String.valueOf(ids.indexOf(old.get(Integer.parseInt(values.get(k).trim())))));
            }
            for (String a : e.getValue()) values.put("styleable " + st + "_android_" + a, String.valueOf(ids.indexOf(fw.get(a))));
            values.put("styleable " + st, ids.stream().map(x -> String.format("0x%08x", x)).collect(Collectors.joining(", ", "{ ", " }")));
        }
    }

    static List<Integer> parseArray(String v) {
        List<Integer> l = new ArrayList<>();
        Matcher m = Pattern.compile("0x([0-9a-fA-F]+)").matcher(v);
        while (m.find()) l.add((int) Long.parseLong(m.group(1), 16));
        return l;
    }

    static void writeLibraryR(Map<String, Set<String>> libSymbols, Map<String, String> values) throws IOException {
        Path rsrc = out.resolve("r-src");
        int missing = 0;
        for (Map.Entry<String, Set<String>> e : libSymbols.entrySet()) {
            String pkg = e.getKey();
            String rel = pkg.replace('.', '/') + "/R.java";
            if (Files.exists(top.resolve("src/main/java").resolve(rel)) || Files.exists(top.resolve("stubs").resolve(rel))) {
                System.out.println("LinkResources: " + pkg + " has an R class in the tree, which the library's own code uses too");
                continue;
            }
            if (e.getValue().isEmpty()) continue;
            Map<String, List<String>> byType = new TreeMap<>();
            for (String sym : e.getValue()) {
                String value = values.get(sym);
                if (value == null) { missing++; continue; }
                String[] ts = sym.split(" ");
                String decl = value.startsWith("{") ? "public static final int[] " + ts[1] + " = " + value + ";"
                        : "public static final int " + ts[1] + " = " + value + ";";
                byType.computeIfAbsent(ts[0], k -> new ArrayList<>()).add(decl);
            }
            StringBuilder b = new StringBuilder("/* Written by tools/LinkResources.java from the linked resource table. */\n");
            b.append("package ").append(pkg).append(";\n\npublic final class R {\n");
            for (Map.Entry<String, List<String>> t : byType.entrySet()) {
                b.append("    public static final class ").append(t.getKey()).append(" {\n");
                for (String decl : t.getValue()) b.append("        ").append(decl).append('\n');
                b.append("    }\n");
            }
            b.append("}\n");
            Path p = rsrc.resolve(rel);
            Files.createDirectories(p.getParent());
            Files.writeString(p, b.toString());
        }
        if (missing > 0) System.out.println("LinkResources: " + missing + " library R.txt names are not in the table");
    }

    // ---------------------------------------------------------------- helpers

    static String attr(String xml, String name) {
        Matcher m = Pattern.compile("\\b" + name + "=\"([^\"]+)\"").matcher(xml);
        return m.find() ? m.group(1) : null;
    }

    static String read(Path p) throws IOException { return new String(Files.readAllBytes(p), StandardCharsets.UTF_8); }

    static void run(List<String> cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String output = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        int rc = p.waitFor();
        // the libraries' translations draw many warnings; errors and a failure's whole output are shown
        if (rc != 0) System.out.print(output);
        else output.lines().filter(l -> l.contains("error")).forEach(System.out::println);
        if (rc != 0) throw new IOException("aapt failed (" + rc + ")");
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
        }
    }
}
