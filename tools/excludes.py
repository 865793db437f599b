#!/usr/bin/env python3
"""Recomputes the pom's exclude list: the first-commit files that don't compile yet, and the ones
that lean on them, found by compiling again until javac is clean. Run from the project folder
after `mvn -q generate-sources` (it needs the generated R and the class path)."""
import os, re, subprocess, sys, glob, tempfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
os.chdir(ROOT)
cp = subprocess.run(["mvn", "-q", "dependency:build-classpath", "-Dmdep.outputFile=/dev/stdout"],
                    capture_output=True, text=True).stdout.strip()
always = [f for f in glob.glob("src/main/java/**/*.java", recursive=True) if os.path.basename(f).count(".") > 1]
files = [f for f in glob.glob("src/main/java/**/*.java", recursive=True) if f not in always]
extra = glob.glob("stubs/java/**/*.java", recursive=True) + glob.glob("stubs/server/**/*.java", recursive=True) \
    + glob.glob("target/generated-sources/r/**/*.java", recursive=True)
excluded = set()
out = tempfile.mkdtemp()
while True:
    srcs = [f for f in files if f not in excluded] + extra
    r = subprocess.run(["javac", "-nowarn", "-Xmaxerrs", "100000", "-proc:none", "-d", out, "-cp", cp, "--release", "17"] + srcs,
                       capture_output=True, text=True)
    bad = set(m for m in re.findall(r"^(\S+\.java):\d+: error", r.stderr, re.M))
    if not bad:
        break
    stubs = [b for b in bad if not b.startswith("src/main/java/")]
    if stubs:
        sys.exit("errors outside src/main/java:\n" + "\n".join(sorted(stubs)) + "\n" + r.stderr[:3000])
    excluded |= bad
    print(len(excluded), "excluded", file=sys.stderr)
lines = ["                <exclude>**/*.*.java</exclude>"] + \
    ["                <exclude>%s</exclude>" % f[len("src/main/java/"):] for f in sorted(excluded)]
pom = open("pom.xml").read()
pom = re.sub(r"(<!-- files whose gaps are still open; this list only shrinks -->\n)(.*?)(\n\s*</excludes>)",
             lambda m: m.group(1) + "\n".join(lines) + m.group(3), pom, flags=re.S)
open("pom.xml", "w").write(pom)
print("%d of %d files compile" % (len(files) - len(excluded), len(files)))
