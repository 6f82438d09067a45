#!/usr/bin/env python3
"""Works out the whole set of registry artifacts that deps/pom.xml lists, from the roots in
tools/deps.txt, and writes them into deps/pom.xml between the DEPENDENCIES markers.

Many Android poms name AAR dependencies without <type>aar</type> or with exact ranges that the
registry's metadata doesn't list, which Maven can't resolve. This walks the poms itself: the
highest version asked for wins (a root's version is forced), a multiplatform root is replaced by
the -android/-jvm artifact it points at, and each artifact goes into the pom with its real type
and with its own transitive dependencies excluded.

Usage: python3 tools/resolve_deps.py   (needs the registry; poms are cached in ~/.m2/pomcache)
"""
import os, re, sys, urllib.request, xml.etree.ElementTree as ET

REPO = "https://repo.maven.apache.org/maven2"
ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
CACHE = os.path.expanduser("~/.m2/pomcache")
NS = "{http://maven.apache.org/POM/4.0.0}"


def fetch(g, a, v, ext="pom"):
    path = f"{g.replace('.', '/')}/{a}/{v}/{a}-{v}.{ext}"
    local = os.path.join(CACHE, path)
    if ext == "pom" and os.path.exists(local):
        return open(local, "rb").read()
    try:
        req = urllib.request.Request(f"{REPO}/{path}", method="GET" if ext == "pom" else "HEAD")
        data = urllib.request.urlopen(req, timeout=60).read()
    except Exception:
        return None
    if ext == "pom":
        os.makedirs(os.path.dirname(local), exist_ok=True)
        open(local, "wb").write(data)
    return data if ext == "pom" else b"ok"


def vkey(v):
    parts = re.split(r"[.\-]", v)
    key = []
    for p in parts:
        if p.isdigit():
            key.append((2, int(p), ""))
        else:
            # pre-releases sort below releases
            key.append((0 if re.match(r"(alpha|beta|rc|dev|m)\d*", p, re.I) else 1, 0, p))
    return key


def text(el, tag):
    c = el.find(NS + tag)
    return c.text.strip() if c is not None and c.text else None


class Pom:
    def __init__(self, g, a, v):
        data = fetch(g, a, v)
        if data is None:
            raise KeyError(f"{g}:{a}:{v} pom not served")
        self.root = ET.fromstring(data)
        self.props = {"project.version": v, "project.groupId": g, "version": v,
                      "pom.version": v}
        self.managed = {}
        parent = self.root.find(NS + "parent")
        if parent is not None:
            pg, pa, pv = text(parent, "groupId"), text(parent, "artifactId"), text(parent, "version")
            try:
                pp = Pom(pg, pa, pv)
                self.props.update({k: val for k, val in pp.props.items() if not k.startswith("project.")})
                self.props["project.parent.version"] = pv
                self.managed.update(pp.managed)
            except KeyError:
                pass
        props = self.root.find(NS + "properties")
        if props is not None:
            for p in props:
                self.props[p.tag.replace(NS, "")] = (p.text or "").strip()
        self.packaging = text(self.root, "packaging") or "jar"
        dm = self.root.find(NS + "dependencyManagement")
        if dm is not None:
            for d in dm.iter(NS + "dependency"):
                self.managed[(self.sub(text(d, "groupId")), self.sub(text(d, "artifactId")))] = self.sub(text(d, "version"))

    def sub(self, s):
        if s is None:
            return None
        for _ in range(5):
            s2 = re.sub(r"\$\{([^}]+)\}", lambda m: self.props.get(m.group(1), m.group(0)), s)
            if s2 == s:
                break
            s = s2
        return s

    def deps(self):
        out = []
        ds = self.root.find(NS + "dependencies")
        if ds is None:
            return out
        for d in ds.findall(NS + "dependency"):
            scope = text(d, "scope") or "compile"
            if scope not in ("compile", "runtime") or text(d, "optional") == "true":
                continue
            g, a = self.sub(text(d, "groupId")), self.sub(text(d, "artifactId"))
            v = self.sub(text(d, "version")) or self.managed.get((g, a))
            if not v:
                print(f"  ? no version for {g}:{a}", file=sys.stderr)
                continue
            m = re.match(r"^[\[(]([^,\])]*)", v)
            if m:
                v = m.group(1)
            out.append((g, a, v))
        return out


def main():
    roots, skip = {}, set()
    for line in open(os.path.join(ROOT, "tools", "deps.txt")):
        line = line.split("#")[0].strip()
        if not line:
            continue
        if line.startswith("!"):
            skip.add(line[1:])
            continue
        g, a, v = line.split(":")[:3]
        roots[(g, a)] = v
    chosen = dict(roots)
    poms = {}
    changed = True
    while changed:
        changed = False
        seen = set()
        stack = list(roots.keys())
        while stack:
            ga = stack.pop()
            if ga in seen:
                continue
            seen.add(ga)
            v = chosen[ga]
            if (ga, v) not in poms:
                try:
                    poms[(ga, v)] = Pom(ga[0], ga[1], v)
                except KeyError as e:
                    print(f"  ! {e}", file=sys.stderr)
                    poms[(ga, v)] = None
            pom = poms[(ga, v)]
            if pom is None:
                continue
            for g, a, dv in pom.deps():
                key = (g, a)
                if f"{g}:{a}" in skip or g in skip:
                    continue
                if key in roots:
                    pass
                elif key not in chosen or vkey(dv) > vkey(chosen[key]):
                    if key in chosen and key in seen:
                        changed = True
                    chosen[key] = dv
                stack.append(key)
        chosen = {k: v for k, v in chosen.items() if k in seen}
    rows = []
    for (g, a), v in sorted(chosen.items()):
        pom = poms.get(((g, a), v))
        if pom is None:
            rows.append((g, a, v, None))
            continue
        # a multiplatform root stands for the platform artifact that it names
        if any(dg == g and da in (a + "-android", a + "-jvm", a + "-android-debug") for dg, da, _ in pom.deps()):
            continue
        if pom.packaging == "pom":
            continue
        ext = None
        for e in (["aar", "jar"] if pom.packaging == "aar" else ["jar", "aar"]):
            if fetch(g, a, v, e):
                ext = e
                break
        rows.append((g, a, v, ext))
    lines, missing = [], []
    for g, a, v, ext in rows:
        if ext is None:
            missing.append(f"{g}:{a}:{v}")
            continue
        t = "<type>aar</type>" if ext == "aar" else ""
        lines.append(f"    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>{t}"
                     f"<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>")
    pom_path = os.path.join(ROOT, "deps", "pom.xml")
    text_ = open(pom_path).read()
    start, end = "    <!-- DEPENDENCIES START -->\n", "    <!-- DEPENDENCIES END -->"
    i, j = text_.index(start) + len(start), text_.index(end)
    open(pom_path, "w").write(text_[:i] + "\n".join(lines) + "\n" + text_[j:])
    print(f"{len(lines)} artifacts written")
    for m in missing:
        print(f"  not served: {m}")


if __name__ == "__main__":
    main()
