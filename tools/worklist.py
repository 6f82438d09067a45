#!/usr/bin/env python3
"""The worklist: compiles every first-commit source at once, ignoring left-out.txt, and writes each
file's errors and a count per part of ../shared/parts.tsv.

  python3 tools/worklist.py            full compile; writes app/target/worklist/{errors.txt,summary.txt}
  python3 tools/worklist.py --prune    then recomputes left-out.txt: the files with an error, then
                                       the files that use them, until what is left compiles
                                       (--fast: first drops the users found by name; fewer rounds)
  python3 tools/worklist.py --resume REV  the rounds alone, from the list less the files changed since REV
  python3 tools/worklist.py --summary  prints the summary of the last full compile again

The Kotlin compiler reads all of src/main/java (Kotlin and Java) and stubs/; javac then checks each
Java file against the libraries and the classes of the last build (app/target/classes), so a Java
file that uses a class the build leaves out counts as having an error.
"""
import collections, os, re, subprocess, sys, time

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC = os.path.join(ROOT, "src", "main", "java")
APP = os.path.join(ROOT, "app")
OUT = os.path.join(APP, "target", "worklist")
LIST = os.path.join(ROOT, "left-out.txt")
PARTS = os.path.join(ROOT, "..", "shared", "parts.tsv")
MVN_ENV = dict(os.environ, MAVEN_OPTS="-Xmx9g -Xss16m")
SLOT = os.path.join(ROOT, "tools", "slot.sh")
ANSI = re.compile(r"\x1b\[[0-9;]*m")
KT_ERR = re.compile(r"^\[ERROR\] file://(\S+?):(\d+):(\d+) (.*)$")
JAVA_ERR = re.compile(r"^(\S+\.java):(\d+): error: (.*)$")


def rel(path):
    """A source's path from the project root, whether it was read in place or from the build's copy."""
    for base in (os.path.join(APP, "target", "build-src") + "/", os.path.join(APP, "target", "full-src") + "/",
                 ROOT + "/"):
        if path.startswith(base):
            return path[len(base):]
    return path


def first_commit_sources():
    """Every source under src/main/java: the first commit's and the gaps written beside them."""
    out = []
    for d, _, files in os.walk(SRC):
        out += [os.path.relpath(os.path.join(d, f), ROOT) for f in files if f.endswith((".kt", ".java"))]
    return sorted(out)


def parts():
    rows = []
    for line in open(PARTS):
        if line.startswith("#") or not line.strip():
            continue
        name, _, prefixes = line.rstrip("\n").split("\t")
        rows.append((name, [] if name == "other" else prefixes.split()))
    return rows


def part_of(path, rows):
    p = path[len("src/main/java/"):] if path.startswith("src/main/java/") else path
    for name, prefixes in rows:
        if any(p.startswith(x) for x in prefixes):
            return name
    return "other"


def mvn(args, log):
    with open(log, "w") as f:
        return subprocess.run([SLOT, "mvn", "-B"] + args, cwd=ROOT, env=MVN_ENV, stdout=f, stderr=subprocess.STDOUT).returncode


def classpath():
    """The libraries, from this worktree's deps module (built in the reactor, never installed, so that
    worktrees with other library sets don't meet in ~/.m2), and android-all."""
    cp_file = os.path.join(OUT, "deps-cp.txt")
    if mvn(["-q", "-pl", "deps", "process-resources", "dependency:build-classpath",
            "-Dmdep.outputFile=" + cp_file, "-Dmdep.includeScope=compile"], os.path.join(OUT, "deps.log")):
        sys.exit("deps did not build: see " + os.path.join(OUT, "deps.log"))
    pom = open(os.path.join(ROOT, "pom.xml")).read()
    android = re.search(r"<android.all.version>([^<]+)<", pom).group(1)
    jar = os.path.expanduser(f"~/.m2/repository/org/robolectric/android-all/{android}/android-all-{android}.jar")
    return ":".join([open(cp_file).read().strip(), os.path.join(ROOT, "deps", "target", "classes"), jar])


def kotlin_errors(log):
    errors = collections.defaultdict(list)
    for line in open(log, errors="replace"):
        m = KT_ERR.match(ANSI.sub("", line.rstrip("\n")))
        if m:
            e = f"{m.group(2)}:{m.group(3)} {m.group(4)}"
            if e not in errors[rel(m.group(1))]:   # the plugin prints each error twice
                errors[rel(m.group(1))].append(e)
    return errors


MISSING_CLASS = re.compile(r"cannot find symbol|package \S+ does not exist")
BINARY_IMPORT = re.compile(r"^import\s+(?:static\s+)?[\w.]+\$[\w$.]*\s*;", re.M)


def binary_imports(java_files):
    """Java files that import a nested class by its binary name (import a.B$C;): javac 17 can stop
    with an internal error while it enters such an import, and then checks no other file."""
    out = {}
    for j in java_files:
        text = open(os.path.join(ROOT, j), errors="replace").read()
        for m in BINARY_IMPORT.finditer(text):
            line = text.count("\n", 0, m.start()) + 1
            out.setdefault(j, []).append(f"{line} import by binary name (A$B); the Java form is A.B")
    return out


def java_errors(java_files, cp, extra_src=()):
    """javac over the given Java files (and stub sources), against the libraries and the last build."""
    tmp = os.path.join(OUT, "javac-out")
    os.makedirs(tmp, exist_ok=True)
    argfile = os.path.join(OUT, "javac-files.txt")
    errors = collections.defaultdict(list, binary_imports(java_files))
    java_files = [j for j in java_files if j not in errors]
    with open(argfile, "w") as f:
        for j in list(java_files) + list(extra_src):
            f.write('"' + os.path.join(ROOT, j) + '"\n')
    classes = os.path.join(APP, "target", "classes")
    r = subprocess.run([SLOT, "javac", "-J-Xmx3g", "-proc:none", "-nowarn", "-Xmaxerrs", "1000000", "-implicit:none",
                        "-encoding", "UTF-8", "-d", tmp, "-cp", cp + ":" + classes, "@" + argfile],
                       cwd=ROOT, capture_output=True, text=True)
    if "printing javac parameters" in r.stderr:
        print("javac stopped with an internal error; the Java errors are incomplete", flush=True)
    last = None
    for line in r.stderr.split("\n"):
        m = JAVA_ERR.match(line)
        if m:
            last = errors[rel(m.group(1))]
            last.append(f"{m.group(2)} {m.group(3)}")
        elif last and line.lstrip().startswith("symbol:"):
            last[-1] += " (" + line.strip() + ")"   # javac names the symbol on a line of its own
    return errors


def full_compile():
    os.makedirs(OUT, exist_ok=True)
    start = time.time()
    cp = classpath()
    sources = first_commit_sources()
    twice = stands_twice()
    sources = [s for s in sources if s not in twice]
    full_src = os.path.join(APP, "target", "full-src")
    twice_list = os.path.join(OUT, "stands-twice.txt")
    open(twice_list, "w").write("\n".join(sorted(twice)) + "\n")
    subprocess.run(["java", os.path.join(ROOT, "tools", "BuildSources.java"), ROOT, twice_list, full_src], check=True)
    log = os.path.join(OUT, "kotlin.log")
    mvn(["-pl", "deps,app", "compile", "-Dcompile.src=" + full_src, "-Dmaven.main.skip=true"], log)
    errors = kotlin_errors(log)
    stub_java = [os.path.relpath(os.path.join(d, f), ROOT) for d, _, fs in os.walk(os.path.join(ROOT, "stubs"))
                 for f in fs if f.endswith(".java")]
    for k, v in java_errors([s for s in sources if s.endswith(".java")], cp, stub_java).items():
        errors[k] += v
    write_report(sources, errors, time.time() - start)
    return sources, errors


def write_report(sources, errors, seconds):
    rows = parts()
    with open(os.path.join(OUT, "errors.txt"), "w") as f:
        for path in sorted(errors):
            f.write(f"== {path} ({len(errors[path])})\n")
            for e in errors[path]:
                f.write(f"  {e}\n")
    listed = set(read_list())
    stats = collections.OrderedDict((name, [0, 0, 0, 0]) for name, _ in rows)
    for s in sources:
        st = stats[part_of(s, rows)]
        st[0] += 1
        if s in errors:
            st[1] += 1
            st[2] += len(errors[s])
        if s in listed:
            st[3] += 1
    lines = [f"{'part':<22}{'files':>7}{'with errors':>13}{'errors':>9}{'left out':>10}"]
    tot = [0, 0, 0, 0]
    for name, st in stats.items():
        lines.append(f"{name:<22}{st[0]:>7}{st[1]:>13}{st[2]:>9}{st[3]:>10}")
        tot = [a + b for a, b in zip(tot, st)]
    lines.append(f"{'all':<22}{tot[0]:>7}{tot[1]:>13}{tot[2]:>9}{tot[3]:>10}")
    lines.append(f"full compile: {seconds:.0f} s")
    open(os.path.join(OUT, "summary.txt"), "w").write("\n".join(lines) + "\n")
    print("\n".join(lines))


TWICE = "# Copies that stand twice (the README says why); the worklist leaves them out too:"


def read_list():
    if not os.path.exists(LIST):
        return []
    return [l.strip() for l in open(LIST) if l.strip() and not l.startswith("#")]


def stands_twice():
    """The files after the TWICE line of the list."""
    if not os.path.exists(LIST):
        return set()
    lines = [l.rstrip("\n") for l in open(LIST)]
    return {l.strip() for l in lines[lines.index(TWICE) + 1:] if l.strip()} if TWICE in lines else set()


def write_list(files):
    twice = stands_twice()
    with open(LIST, "w") as f:
        for p in sorted(set(files) - twice):
            f.write(p + "\n")
        if twice:
            f.write(TWICE + "\n")
            for p in sorted(twice):
                f.write(p + "\n")


# ---- who uses whom, by name: an over-approximation that the compile loop below then checks ----

KT_DECL = re.compile(r"^(?:@\S+\s+)*(?:(?:public|internal|private|protected|abstract|open|sealed|data|inline|value|"
                     r"enum|annotation|final|const|inner|expect|actual|lateinit|operator|infix|tailrec|suspend|"
                     r"external|fun interface)\s+)*(?:class|interface|object|typealias|fun|val|var)\s+"
                     r"(?:<[^>]*>\s*)?(?:[\w.<>?, ]+\.)?`?(\w+)", re.M)
FUN_IFACE = re.compile(r"^(?:\w+\s+)*fun\s+interface\s+(\w+)", re.M)
JAVA_DECL = re.compile(r"^(?:public\s+|final\s+|abstract\s+)*(?:class|interface|enum|@interface|record)\s+(\w+)", re.M)
PKG = re.compile(r"^\s*package\s+([\w.]+)", re.M)
IMPORT = re.compile(r"^\s*import\s+(?:static\s+)?([\w.`]+)(\.\*)?", re.M)
COMMENT = re.compile(r"/\*.*?\*/|//[^\n]*", re.S)
WORD = re.compile(r"\b[A-Za-z_]\w*\b")


def index(sources):
    decl = collections.defaultdict(set)       # (package, name) -> files
    info = {}
    for s in sources:
        text = open(os.path.join(ROOT, s), errors="replace").read()
        m = PKG.search(text)
        pkg = m.group(1) if m else ""
        body = COMMENT.sub(" ", text)
        names = set(KT_DECL.findall(body)) | set(FUN_IFACE.findall(body)) if s.endswith(".kt") else set(JAVA_DECL.findall(body))
        names.add(os.path.basename(s).split(".")[0])
        for n in names:
            decl[(pkg, n)].add(s)
        imports, stars = [], [pkg]
        for imp, star in IMPORT.findall(body):
            imp = imp.replace("`", "")
            (stars if star else imports).append(imp)
        info[s] = (pkg, imports, stars, set(WORD.findall(body)))
    users = collections.defaultdict(set)
    for s, (pkg, imports, stars, words) in info.items():
        for imp in imports:
            parts_ = imp.split(".")
            for i in range(len(parts_) - 1, 0, -1):   # pkg.Class, pkg.Class.Nested, pkg.function
                for f in decl.get((".".join(parts_[:i]), parts_[i]), ()):
                    users[f].add(s)
        for p in stars:
            for w in words:
                for f in decl.get((p, w), ()):
                    users[f].add(s)
    return users


def close(removed, users):
    todo, out = list(removed), set(removed)
    while todo:
        f = todo.pop()
        for u in users.get(f, ()):
            if u not in out:
                out.add(u)
                todo.append(u)
    return out


def build_errors():
    """The normal build's compile (kotlinc then javac) over the sources not on the list."""
    log = os.path.join(OUT, "build.log")
    # classes of files that an earlier round compiled would stand in for files now on the list
    subprocess.run(["rm", "-rf", os.path.join(APP, "target", "classes")])
    rc = mvn(["-pl", "deps,app", "compile"], log)
    errors = kotlin_errors(log)
    for line in open(log, errors="replace"):
        line = ANSI.sub("", line.rstrip("\n"))
        m = re.match(r"^\[ERROR\] (/\S+\.java):\[(\d+),(\d+)\] (.*)$", line)
        if m:
            errors[rel(m.group(1))].append(f"{m.group(2)}:{m.group(3)} {m.group(4)}")
    if rc and not errors:
        sys.exit("the build failed for another reason: see " + log)
    return errors


def prune(sources, errors, fast=False, start=None):
    """Files with an error go on the list; then, round by round, the files that fail without them,
    until the build compiles. With fast, the files that use them by name go too at the start (an
    over-approximation that needs fewer rounds). From the third round on, the direct users of the
    files that fail go with them."""
    previous = set(read_list())
    users = index(sources)
    if start is None:
        # javac sees the Kotlin classes of the last build only: a Java file whose errors are all missing
        # project classes is left to the rounds, whose builds compile Kotlin and Java together
        errors = {f: e for f, e in errors.items() if not f.endswith(".java") or not all(
            MISSING_CLASS.search(x) for x in e)}
    listed = start if start is not None else close(set(errors), users) if fast else set(errors)
    listed |= set(binary_imports([s for s in sources if s.endswith(".java")]))
    sources_ = set(sources)
    for round_ in range(1, 60):
        write_list(listed)
        errs = build_errors()
        subprocess.run(["cp", os.path.join(OUT, "build.log"), os.path.join(OUT, f"build-{round_}.log")])
        bad = {f for f in errs if f in sources_}
        print(f"round {round_}: {len(sources) - len(listed)} files in the build, {len(bad)} with errors", flush=True)
        if not bad:
            break
        other = set(errs) - sources_
        if other:
            sys.exit("files outside src/main/java fail: " + ", ".join(sorted(other)[:10]))
        listed |= bad
        if round_ >= 3 or start is not None:   # long chains: their users by name go too, to save rounds (all of them with --closure)
            listed |= close(bad, users) if "--closure" in sys.argv else {u for f in bad for u in users.get(f, ())}
    added = listed - previous if previous else set()
    if added:
        print(f"{len(added)} files are on the list now that were not before (the list should only shrink):")
        for a in sorted(added)[:40]:
            print("  " + a)
    print(f"left-out.txt: {len(listed)} files; the build compiles {len(sources) - len(listed)}")


def main():
    if "--summary" in sys.argv:
        print(open(os.path.join(OUT, "summary.txt")).read())
        return
    if "--resume" in sys.argv:
        # rounds only, from the list as it stands, less the sources changed since the given commit
        since = sys.argv[sys.argv.index("--resume") + 1]
        changed = set(subprocess.run(["git", "diff", "--name-only", since], cwd=ROOT, capture_output=True,
                                     text=True).stdout.split())
        sources = first_commit_sources()
        prune(sources, {}, start=(set(read_list()) & set(sources)) - stands_twice() - changed)
        return
    sources, errors = full_compile()
    if "--prune" in sys.argv:
        prune(sources, errors, fast="--fast" in sys.argv)


if __name__ == "__main__":
    main()
