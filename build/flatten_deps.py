#!/usr/bin/env python3
"""Resolves Android dependencies the way Gradle would, and writes them flat into pom.xml.

Why: Maven takes the nearest version of a library, Gradle the highest; Maven reads no Gradle module
metadata (which keeps families like androidx.lifecycle aligned); and many POMs (material,
constraintlayout, glide, lottie, appcompat 1.7, core 1.13 ...) name AAR dependencies without
<type>aar</type>, so Maven looks for .jar files that do not exist.

Input : build/android-deps.txt, one root per line: group:artifact:version  (a trailing ! pins it);
        "align GROUP" gives every artifact of GROUP the family's highest version (where it exists)
Output: the block between <!-- BEGIN flat android deps --> and <!-- END flat android deps --> in
        pom.xml: every library of the closure, at the highest version requested anywhere, with its
        type (aar/jar) from its own POM, scope compile or runtime, and <exclusions>*:*</exclusions>
        so that Maven adds nothing on its own.
POMs missing from ~/.m2 are fetched with mvn (a throwaway POM, one mvn run per round).
Not handled: exclusions declared inside POMs, version ranges other than [x] (the lower bound is used),
BOM imports."""
import os, re, subprocess, sys, tempfile
import xml.etree.ElementTree as ET

REPO = os.path.expanduser("~/.m2/repository")
NS = {"m": "http://maven.apache.org/POM/4.0.0"}
poms = {}

def vkey(v):
    return [(0, int(x), "") if x.isdigit() else (1, 0, x) for x in re.split(r"[.\-]", v)]

def pom_path(g, a, v):
    return os.path.join(REPO, *g.split("."), a, v, f"{a}-{v}.pom")

def fetch(gavs):
    gavs = [x for x in set(gavs) if not os.path.exists(pom_path(*x))]
    if not gavs: return
    deps = "".join(f"<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>"
                   f"<type>pom</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId>"
                   f"</exclusion></exclusions></dependency>" for g, a, v in gavs)
    with tempfile.TemporaryDirectory() as d:
        open(os.path.join(d, "pom.xml"), "w").write(
            '<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
            f'<groupId>x</groupId><artifactId>fetch</artifactId><version>1</version><dependencies>{deps}'
            '</dependencies></project>')
        subprocess.run(["mvn", "-q", "-B", "-f", os.path.join(d, "pom.xml"), "dependency:resolve",
                        "-Dmdep.failOnMissingClassifierArtifact=false"], capture_output=True)
    for x in gavs:
        if not os.path.exists(pom_path(*x)):
            print(f"warning: no POM for {':'.join(x)}", file=sys.stderr)

def text(e, path):
    x = e.find(path, NS)
    return x.text.strip() if x is not None and x.text else None

def load(g, a, v):
    """(packaging, [(g, a, version|None, scope, optional)], managed {(g,a): v}) with parents applied."""
    key = (g, a, v)
    if key in poms: return poms[key]
    p = pom_path(g, a, v)
    if not os.path.exists(p): fetch([key])
    if not os.path.exists(p):
        poms[key] = ("jar", [], {}); return poms[key]
    root = ET.parse(p).getroot()
    props = {"project.version": v, "version": v, "project.groupId": g}
    managed, parent = {}, root.find("m:parent", NS)
    if parent is not None:
        pg, pa, pv = text(parent, "m:groupId"), text(parent, "m:artifactId"), text(parent, "m:version")
        _, _, pm = load(pg, pa, pv)
        managed.update(pm)
        pp = pom_path(pg, pa, pv)
        if os.path.exists(pp):
            for e in ET.parse(pp).getroot().findall("m:properties/*", NS):
                props[e.tag.split("}")[1]] = (e.text or "").strip()
    for e in root.findall("m:properties/*", NS):
        props[e.tag.split("}")[1]] = (e.text or "").strip()
    def sub(s):
        return re.sub(r"\$\{([^}]+)\}", lambda m: props.get(m.group(1), m.group(0)), s) if s else s
    for d in root.findall("m:dependencyManagement/m:dependencies/m:dependency", NS):
        if text(d, "m:version"): managed.setdefault((sub(text(d, "m:groupId")), text(d, "m:artifactId")), sub(text(d, "m:version")))
    deps = []
    for d in root.findall("m:dependencies/m:dependency", NS):
        dg, da = sub(text(d, "m:groupId")), sub(text(d, "m:artifactId"))
        dv = sub(text(d, "m:version")) or managed.get((dg, da))
        if dv: dv = re.sub(r"^[\[(]([^,\])]*).*$", r"\1", dv)
        deps.append((dg, da, dv, text(d, "m:scope") or "compile", text(d, "m:optional") == "true"))
    packaging = text(root, "m:packaging") or "jar"
    poms[key] = (packaging, deps, managed)
    return poms[key]

def resolve(roots, align=()):
    selected = {(g, a): v for g, a, v, _ in roots}
    strict = {(g, a) for g, a, _, s in roots if s}
    while True:
        scope, requested, edges, todo, seen = {}, {}, [], [((g, a), "compile") for g, a, _, _ in roots], set()
        fetch([(g, a, selected[(g, a)]) for g, a, _, _ in roots])
        while todo:
            nxt = []
            for ga, sc in todo:
                if (ga, sc) in seen: continue
                seen.add((ga, sc))
                if scope.get(ga) != "compile": scope[ga] = sc
                _, deps, _ = load(ga[0], ga[1], selected[ga])
                for dg, da, dv, dsc, opt in deps:
                    if opt or dsc not in ("compile", "runtime") or not dv: continue
                    c = (dg, da)
                    requested[c] = max(requested.get(c, dv), dv, key=vkey)
                    if c not in selected: selected[c] = dv
                    nxt.append((c, "compile" if sc == "compile" and dsc == "compile" else "runtime"))
            fetch([(g, a, selected[(g, a)]) for (g, a), _ in nxt])
            todo = nxt
        changed = False
        for c, v in requested.items():
            if c not in strict and vkey(v) > vkey(selected[c]):
                selected[c] = v; changed = True
        for grp in align:   # what Gradle module metadata does: one version for a whole family
            fam = [c for c in scope if c[0] == grp and c not in strict]
            if not fam: continue
            top = max((selected[c] for c in fam), key=vkey)
            fetch([(c[0], c[1], top) for c in fam])
            for c in fam:
                if vkey(top) > vkey(selected[c]) and os.path.exists(pom_path(c[0], c[1], top)):
                    selected[c] = top; changed = True
        if not changed:
            return {c: (selected[c], scope[c]) for c in scope}

def main():
    roots, align = [], []
    here = os.path.dirname(os.path.abspath(__file__))
    for line in open(os.path.join(here, "android-deps.txt")):
        line = line.split("#")[0].strip()
        if not line: continue
        if line.startswith("align "):
            align.append(line.split()[1]); continue
        s = line.endswith("!")
        g, a, v = line.rstrip("!").split(":")[:3]
        roots.append((g, a, v, s))
    out = []
    for (g, a), (v, sc) in sorted(resolve(roots, align).items()):
        packaging = load(g, a, v)[0]
        t = "<type>aar</type>" if packaging == "aar" else ""
        s = "" if sc == "compile" else "<scope>runtime</scope>"
        out.append(f"    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>{t}{s}"
                   f"<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>\n")
    pomfile = os.path.join(here, "..", "pom.xml")
    pom = open(pomfile).read()
    a = pom.index("<!-- BEGIN flat android deps"); a = pom.index("\n", a) + 1
    b = pom.index("    <!-- END flat android deps -->")
    open(pomfile, "w").write(pom[:a] + "".join(out) + pom[b:])
    print(f"{len(out)} libraries written to pom.xml", file=sys.stderr)

if __name__ == "__main__":
    main()
