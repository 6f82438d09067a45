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
        Path appRes = out.resolve("res");
        copyAppRes(top.resolve("src/main/res"), appRes, libAttrs);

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
        Map<Integer, Integer> typeMap = new HashMap<>();
        for (int[] s : TYPE_SWAP) { typeMap.put(s[0], s[1]); typeMap.put(s[1], s[0]); }
        rewriteApk(apk, APP_PACKAGE_ID, typeMap);

        // 5. R classes for the library packages that the tree has none of
        Map<String, String> values = readSymbols(out.resolve("R.txt"), typeMap);
        if (args.length > 3) addNewerFrameworkAttrs(libSymbols, values, Paths.get(args[3]));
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

    static void copyAppRes(Path src, Path dest, Set<String> libAttrs) throws IOException {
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
                        String.format("id=\"0x%08x\"", swapType((int) Long.parseLong(m.group(1), 16), APP_PACKAGE_ID, swapMap())));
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

    static Map<Integer, Integer> swapMap() {
        Map<Integer, Integer> m = new HashMap<>();
        for (int[] s : TYPE_SWAP) { m.put(s[0], s[1]); m.put(s[1], s[0]); }
        return m;
    }

    static int swapType(int id, int pkg, Map<Integer, Integer> typeMap) {
        if ((id >>> 24) != pkg) return id;
        Integer t = typeMap.get((id >>> 16) & 0xff);
        return t == null ? id : (id & 0xff00ffff) | (t << 16);
    }

    // ---------------------------------------------------------------- binary rewrite

    static void rewriteApk(Path apk, int pkg, Map<Integer, Integer> typeMap) throws IOException {
        Path tmp = apk.resolveSibling(apk.getFileName() + ".tmp");
        try (ZipFile zin = new ZipFile(apk.toFile());
             ZipOutputStream zout = new ZipOutputStream(Files.newOutputStream(tmp))) {
            for (ZipEntry e : Collections.list(zin.entries())) {
                byte[] data = zin.getInputStream(e).readAllBytes();
                if (e.getName().equals("resources.arsc")) rewriteTable(data, pkg, typeMap);
                else if (e.getName().endsWith(".xml") && isBinaryXml(data)) rewriteXml(data, pkg, typeMap);
                ZipEntry o = new ZipEntry(e.getName());
                if (e.getMethod() == ZipEntry.STORED) {
                    o.setMethod(ZipEntry.STORED);
                    o.setSize(data.length);
                    CRC32 crc = new CRC32();
                    crc.update(data);
                    o.setCrc(crc.getValue());
                }
                zout.putNextEntry(o);
                zout.write(data);
                zout.closeEntry();
            }
        }
        Files.move(tmp, apk, StandardCopyOption.REPLACE_EXISTING);
    }

    static boolean isBinaryXml(byte[] d) {
        return d.length >= 8 && (d[0] & 0xff) == 0x03 && d[1] == 0x00;
    }

    static ByteBuffer le(byte[] d) { return ByteBuffer.wrap(d).order(ByteOrder.LITTLE_ENDIAN); }

    /** Rewrites a reference held in a Res_value at off (size, res0, dataType, data). */
    static void rewriteValue(ByteBuffer b, int off, int pkg, Map<Integer, Integer> typeMap) {
        int type = b.get(off + 3) & 0xff;
        if (type == 0x01 || type == 0x02 || type == 0x07 || type == 0x08) {
            b.putInt(off + 4, swapType(b.getInt(off + 4), pkg, typeMap));
        }
    }

    static void rewriteTable(byte[] d, int pkg, Map<Integer, Integer> typeMap) {
        ByteBuffer b = le(d);
        int headerSize = b.getShort(2) & 0xffff;
        int end = b.getInt(4);
        for (int off = headerSize; off < end; ) {
            int type = b.getShort(off) & 0xffff, size = b.getInt(off + 4);
            if (type == 0x0200 && b.getInt(off + 8) == pkg) rewritePackage(b, off, pkg, typeMap);
            off += size;
        }
    }

    static void rewritePackage(ByteBuffer b, int start, int pkg, Map<Integer, Integer> typeMap) {
        int headerSize = b.getShort(start + 2) & 0xffff, size = b.getInt(start + 4);
        int typeStrings = b.getInt(start + 8 + 4 + 256);
        // type names: the pool's n-th string names type n+1
        int pool = start + typeStrings;
        int poolHeader = b.getShort(pool + 2) & 0xffff, count = b.getInt(pool + 8);
        int[] offsets = new int[count];
        for (int i = 0; i < count; i++) offsets[i] = b.getInt(pool + poolHeader + 4 * i);
        for (Map.Entry<Integer, Integer> e : typeMap.entrySet()) {
            int from = e.getKey(), to = e.getValue();
            if (from <= count && to <= count) b.putInt(pool + poolHeader + 4 * (to - 1), offsets[from - 1]);
        }
        for (int off = start + headerSize; off < start + size; ) {
            int type = b.getShort(off) & 0xffff, csize = b.getInt(off + 4);
            if (type == 0x0202 || type == 0x0201) {
                int id = b.get(off + 8) & 0xff;
                Integer to = typeMap.get(id);
                if (to != null) b.put(off + 8, (byte) (int) to);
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
                        b.putInt(e + 8, swapType(b.getInt(e + 8), pkg, typeMap)); // parent
                        int n = b.getInt(e + 12);
                        for (int k = 0, m = e + esize; k < n; k++, m += 12) {
                            b.putInt(m, swapType(b.getInt(m), pkg, typeMap)); // key: an attribute
                            rewriteValue(b, m + 4, pkg, typeMap);
                        }
                    } else {
                        rewriteValue(b, e + esize, pkg, typeMap);
                    }
                }
            }
            off += csize;
        }
    }

    static void rewriteXml(byte[] d, int pkg, Map<Integer, Integer> typeMap) {
        ByteBuffer b = le(d);
        int headerSize = b.getShort(2) & 0xffff, end = b.getInt(4);
        for (int off = headerSize; off < end; ) {
            int type = b.getShort(off) & 0xffff, chdr = b.getShort(off + 2) & 0xffff, size = b.getInt(off + 4);
            if (type == 0x0180) { // resource map: the attribute ids
                for (int p = off + chdr; p < off + size; p += 4) b.putInt(p, swapType(b.getInt(p), pkg, typeMap));
            } else if (type == 0x0102) { // start element
                int ext = off + chdr;
                int attrStart = b.getShort(ext + 8) & 0xffff, attrSize = b.getShort(ext + 10) & 0xffff, attrCount = b.getShort(ext + 12) & 0xffff;
                for (int i = 0; i < attrCount; i++) rewriteValue(b, ext + attrStart + i * attrSize + 12, pkg, typeMap);
            }
            off += size;
        }
    }

    // ---------------------------------------------------------------- R classes for libraries

    /** "type name" -> the R.txt line's value text ("0x7f040001" or "{ 0x..., ... }"), type ids swapped back. */
    static Map<String, String> readSymbols(Path rtxt, Map<Integer, Integer> typeMap) throws IOException {
        Map<String, String> v = new HashMap<>();
        Pattern hex = Pattern.compile("0x([0-9a-fA-F]{8})");
        for (String line : Files.readAllLines(rtxt)) {
            String[] f = line.trim().split("\\s+", 4);
            if (f.length < 4) continue;
            String value = hex.matcher(f[3]).replaceAll(m -> String.format("0x%08x", swapType((int) Long.parseLong(m.group(1), 16), APP_PACKAGE_ID, typeMap)));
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
            if (Files.exists(top.resolve("src/main/java").resolve(rel)) || Files.exists(top.resolve("stubs").resolve(rel))) continue;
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
        if (!output.isBlank()) System.out.print(output);
        if (rc != 0) throw new IOException("aapt failed (" + rc + ")");
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
        }
    }
}
