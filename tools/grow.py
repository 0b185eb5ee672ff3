#!/usr/bin/env python3
"""Recomputes build/excluded.txt: the first-commit files that do not compile yet.

Run from the project's root after `rm -rf target && mvn -q generate-sources` (which unpacks the
AARs, links R and fetches the Kotlin compiler; a fresh target/ holds no stale app classes), with
JAVA_HOME at Java 25. It compiles src/main/java together with
stubs/ and R, drops every file that has an error, and repeats until the rest compiles: Kotlin
first (seeing the Java sources), then javac over the Java files with the Kotlin classes.
"""
import glob
import os
import re
import subprocess
import sys
import tempfile

ROOT = "src/main/java"
KOTLIN = "2.2.21"
M2 = os.path.expanduser("~/.m2/repository")
ANDROID = M2 + "/org/robolectric/android-all/15-robolectric-14663667-2/android-all-15-robolectric-14663667-2.jar"


def sources(folder, ext):
    return [os.path.join(d, n) for d, _, names in os.walk(folder) for n in names if n.endswith(ext)]


def classpath(tmp):
    out = os.path.join(tmp, "cp.txt")
    subprocess.run(["mvn", "-q", "dependency:build-classpath", "-DincludeScope=compile",
                    "-Dmdep.outputFile=" + out], check=True)
    return open(out).read().strip() + ":target/classes:" + ANDROID


def kotlin_compiler():
    jars = [M2 + "/org/jetbrains/kotlin/%s/%s/%s-%s.jar" % (a, KOTLIN, a, KOTLIN)
            for a in ("kotlin-compiler-embeddable", "kotlin-stdlib", "kotlin-script-runtime",
                      "kotlin-daemon-embeddable")]
    jars += glob.glob(M2 + "/org/jetbrains/kotlin/kotlin-reflect/*/kotlin-reflect-*.jar")[:1]
    jars += glob.glob(M2 + "/org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/*/kotlinx-coroutines-core-jvm-*.jar")[:1]
    jars += glob.glob(M2 + "/org/jetbrains/annotations/13.0/annotations-13.0.jar")
    plugin = M2 + "/org/jetbrains/kotlin/kotlin-serialization-compiler-plugin-embeddable/%s/" \
                  "kotlin-serialization-compiler-plugin-embeddable-%s.jar" % (KOTLIN, KOTLIN)
    return ":".join(jars), plugin


def failing(log):
    bad = set()
    for line in log.splitlines():
        m = re.match(r"^(\S+?\.(?:kt|java)):\d+:(?:\d+:)? error:", line)
        if m:
            path = m.group(1)
            if not path.startswith(ROOT + "/"):
                sys.exit("an error outside the first-commit files:\n" + line)
            bad.add(os.path.relpath(path, ROOT))
    return bad


def main():
    tmp = tempfile.mkdtemp()
    cp = classpath(tmp)
    compiler, plugin = kotlin_compiler()
    javac = os.path.join(os.environ.get("JAVA_HOME", "/usr"), "bin", "javac")
    extra = ["target/generated-sources/r", "stubs"]
    built = {os.path.relpath(p, ROOT) for p in sources(ROOT, ".kt") + sources(ROOT, ".java")}
    everything = set(built)
    kout, jout = os.path.join(tmp, "kout"), os.path.join(tmp, "jout")
    while True:
        while True:
            kts = [os.path.join(ROOT, f) for f in built if f.endswith(".kt")] + sources("stubs", ".kt")
            javas = [os.path.join(ROOT, f) for f in built if f.endswith(".java")]
            javas += [p for d in extra for p in sources(d, ".java")]
            args = os.path.join(tmp, "kargs")
            open(args, "w").write("\n".join(kts + javas))
            run = subprocess.run(["java", "-Xmx6g", "-cp", compiler, "org.jetbrains.kotlin.cli.jvm.K2JVMCompiler",
                                  "-no-stdlib", "-no-reflect", "-jvm-target", "17", "-nowarn", "-Xplugin=" + plugin,
                                  "-cp", cp, "-d", kout, "@" + args], capture_output=True, text=True)
            bad = failing(run.stdout + run.stderr)
            print("kotlin: %d files, %d fail" % (len(kts), len(bad)), flush=True)
            if run.returncode and not bad:
                sys.exit(run.stdout + run.stderr)
            if not bad:
                break
            built -= bad
        javas = [os.path.join(ROOT, f) for f in built if f.endswith(".java")]
        javas += [p for d in extra for p in sources(d, ".java")]
        args = os.path.join(tmp, "jargs")
        open(args, "w").write("\n".join(javas))
        run = subprocess.run([javac, "-nowarn", "-Xmaxerrs", "100000", "-proc:none", "-encoding", "UTF-8",
                              "--release", "25", "-d", jout, "-cp", cp + ":" + kout, "@" + args],
                             capture_output=True, text=True)
        bad = failing(run.stdout + run.stderr)
        print("java: %d files, %d fail" % (len(javas), len(bad)), flush=True)
        if run.returncode and not bad:
            sys.exit(run.stdout + run.stderr)
        if not bad:
            break
        built -= bad
    path = "build/excluded.txt"
    head = [line for line in open(path, encoding="utf-8") if line.startswith("#")]
    with open(path, "w", encoding="utf-8") as f:
        f.writelines(head)
        f.write("\n".join(sorted(everything - built)) + "\n")
    print("built %d, excluded %d" % (len(built), len(everything - built)))


if __name__ == "__main__":
    main()
