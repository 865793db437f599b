#!/usr/bin/env python3
"""Recomputes the partial profile's exclude lists in pom.xml: the first-commit files that don't
compile yet, and the ones that lean on them (likewise for the tests), found by compiling again
until javac is clean.  Usage: python3 tools/excludes.py [--pom OUT.xml]  (OUT defaults to pom.xml)."""
import os, re, subprocess, sys, glob, tempfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
os.chdir(ROOT)
out_pom = sys.argv[sys.argv.index("--pom") + 1] if "--pom" in sys.argv else "pom.xml"
work = tempfile.mkdtemp()
os.makedirs(work + "/r")
subprocess.run(["python3", "tools/public.py"], check=True)
subprocess.run(["aapt", "package", "-f", "-m", "--auto-add-overlay", "-J", work + "/r", "-M", "src/main/AndroidManifest.xml",
                "-S", "src/main/res", "-I", "/usr/share/android-framework-res/framework-res.apk"], check=True)
subprocess.run(["mvn", "-q", "dependency:build-classpath", "-Dmdep.outputFile=" + work + "/cp"], check=True)
cp = open(work + "/cp").read().strip()


def java(pattern):
    return [f for f in glob.glob(pattern, recursive=True) if os.path.basename(f).count(".") == 1]


def fixpoint(files, extra, classpath, dest):
    excluded = set()
    while True:
        srcs = [f for f in files if f not in excluded] + extra
        r = subprocess.run(["javac", "-nowarn", "-Xmaxerrs", "100000", "-proc:none", "-d", dest, "-cp", classpath,
                            "--release", "17"] + srcs, capture_output=True, text=True)
        bad = set(re.findall(r"^(\S+\.java):\d+: error", r.stderr, re.M))
        if os.environ.get("EXCLUDES_DEBUG"):
            print(r.stderr[:3000], file=sys.stderr)
        if not bad:
            return excluded
        outside = [b for b in bad if b not in files]
        if outside:
            sys.exit("errors outside the files that may be left out:\n" + r.stderr[:5000])
        excluded |= bad


main = java("src/main/java/**/*.java") + java("stubs/java/**/*.java") + java("stubs/server/**/*.java")
extra = java(work + "/r/**/*.java")
os.makedirs(work + "/classes")
ex_main = fixpoint(main, extra, cp, work + "/classes")
tests = java("src/test/java/**/*.java")
os.makedirs(work + "/test-classes")


def write_pom(path, ex_main, ex_test):
    pom = open("pom.xml").read()
    for tag, ex, first in (("excludes", ex_main, ["**/*.*.java"]), ("testExcludes", ex_test, [])):
        lines = ["                <exclude>%s</exclude>" % p for p in first] + \
                ["                <exclude>%s</exclude>" % re.sub(r"^(src/(main|test)|stubs)/(java|server)/", "", f) for f in sorted(ex)]
        pom = re.sub(r"(<%s>\n\s*<!-- [^>]*-->\n)(.*?)(\n?\s*</%s>)" % (tag, tag),
                     lambda m: m.group(1) + "\n".join(lines) + "\n              </%s>" % tag, pom, flags=re.S)
    open(path, "w").write(pom)


# the tests see what the build compiles, Kotlin included
tmp_pom = "pom-excludes-%d.xml" % os.getpid()
write_pom(tmp_pom, ex_main, set())
subprocess.run(["mvn", "-q", "-f", tmp_pom, "-Dbuild.dir=" + work + "/mvn", "compile"], check=True,
               stdout=subprocess.DEVNULL)
os.remove(tmp_pom)
ex_test = fixpoint(tests, [], work + "/mvn/classes:" + cp, work + "/test-classes") if tests else set()
write_pom(out_pom, ex_main, ex_test)
print("%d of %d main and stub files compile; %d of %d test files" % (len(main) - len(ex_main), len(main),
                                                             len(tests) - len(ex_test), len(tests)))
