#!/usr/bin/env python3
"""Build step run by Maven (generate-sources), from the project's root.

1. Unpacks the AARs that maven-dependency-plugin copied to target/aars: their classes (and
   libs/*.jar) into target/classes, where every class path finds them, their res/ into
   target/aar-res.
2. Fixes up the libraries' res for Debian's aapt (API 29): expands <macro>, drops attributes
   that API 29 lacks and attributes declared twice in one styleable.
3. Links src/main/res with the libraries' res: R.java for ceui.pixiv.pshaft and every library
   package into target/generated-sources/r, the resource apk into target/resources.ap_.
4. Copies src/main/java less the files listed in build/excluded.txt to target/src: the sources
   that are built.
5. Writes com/android/tools/test_config.properties, which tells Robolectric where the app is.
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

ROOT = os.getcwd()
TARGET = os.path.join(ROOT, "target")
AARS = os.path.join(TARGET, "aars")
AAR_RES = os.path.join(TARGET, "aar-res")
CLASSES = os.path.join(TARGET, "classes")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
# attributes of newer APIs that the framework-res of API 29 does not declare
NEWER_ATTRS = ("lStar", "lineBreakStyle", "lineBreakWordStyle", "windowSplashScreen",
               "windowLayoutInDisplayCutoutMode", "preferKeepClear", "enableOnBackInvokedCallback")


def unpack_aars():
    packages = []
    res_dirs = []
    for name in sorted(os.listdir(AARS)):
        if not name.endswith(".aar"):
            continue
        aar = os.path.join(AARS, name)
        base = name[:-4]
        out = os.path.join(AAR_RES, base)
        stamp = os.path.join(out, ".stamp")
        with zipfile.ZipFile(aar) as z:
            names = z.namelist()
            manifest = z.read("AndroidManifest.xml").decode("utf-8")
            fresh = not os.path.exists(stamp) or os.path.getmtime(stamp) < os.path.getmtime(aar)
            if fresh or not os.path.isdir(CLASSES):
                for jar in [n for n in names if n == "classes.jar" or (n.startswith("libs/") and n.endswith(".jar"))]:
                    with zipfile.ZipFile(z.open(jar)) as classes:
                        for entry in classes.namelist():
                            # Kotlin finds top-level functions through the .kotlin_module files
                            if entry.endswith(".class") or entry.endswith(".kotlin_module"):
                                classes.extract(entry, CLASSES)
            if fresh:
                shutil.rmtree(out, ignore_errors=True)
                os.makedirs(out)
                for n in names:
                    if n.startswith("res/") and not n.endswith("/"):
                        z.extract(n, out)
                fix_res(os.path.join(out, "res"))
                open(stamp, "w").close()
        package = re.search(r'package="([^"]+)"', manifest).group(1)
        if os.path.isdir(os.path.join(out, "res")):
            res_dirs.append(os.path.join(out, "res"))
            packages.append(package)
    return packages, res_dirs


def fix_res(res):
    if not os.path.isdir(res):
        return
    # resources for API 30 and later name framework resources that API 29 lacks
    for d in os.listdir(res):
        m = re.search(r"-v(\d+)", d)
        if m and int(m.group(1)) >= 30:
            shutil.rmtree(os.path.join(res, d))
    macros = {}
    files = []
    for folder, _, names in os.walk(res):
        for n in names:
            if n.endswith(".xml"):
                path = os.path.join(folder, n)
                files.append(path)
                text = open(path, encoding="utf-8").read()
                for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', text):
                    macros[m.group(1)] = m.group(2).strip()
    for path in files:
        text = open(path, encoding="utf-8").read()
        new = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", text)
        for _ in range(3):
            new = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros.get(m.group(1), m.group(0)), new)
        for attr in NEWER_ATTRS:
            # a styleable keeps its field (Styleable_android_attr) through a local attribute
            new = re.sub(r'<attr name="android:%s"\s*/>' % attr, '<attr name="android_%s"/>' % attr, new)
            new = re.sub(r'\s+android:%s="[^"]*"' % attr, "", new)
            new = re.sub(r'\s*<item name="android:%s[^"]*">[^<]*</item>' % attr, "", new)
            new = re.sub(r'\s*<attr name="android:%s[^"]*"\s*/>' % attr, "", new)
        new = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', new)
        new = re.sub(r'="@id/', '="@+id/', new)
        new = re.sub(r'(<attr )format="[^"]*" (name="android:)', r"\1\2", new)
        new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', new)
        new = re.sub(r"<declare-styleable.*?</declare-styleable>", dedupe_styleable, new, flags=re.S)
        if new != text:
            open(path, "w", encoding="utf-8").write(new)


def dedupe_styleable(match):
    seen = set()

    def keep(m):
        if m.group(1) in seen:
            return ""
        seen.add(m.group(1))
        return m.group(0)

    return re.sub(r'\s*<attr (?:format="[^"]*" )?name="(android:[^"]+)"[^>]*/>', keep, match.group(0))


def compat_attrs():
    """Declares the local attributes that stand for framework attributes API 29 lacks."""
    folder = os.path.join(AAR_RES, "_compat", "res", "values")
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, "attrs.xml"), "w") as f:
        f.write("<resources>\n")
        for attr in NEWER_ATTRS:
            f.write('    <attr name="android_%s" format="float|integer|boolean|reference" />\n' % attr)
        f.write("</resources>\n")
    return os.path.dirname(folder)


def link(packages, res_dirs):
    gen = os.path.join(TARGET, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-J", gen, "-M", os.path.join(ROOT, "src/main/AndroidManifest.xml"),
           "-I", FRAMEWORK, "-F", os.path.join(TARGET, "resources.ap_"),
           "-S", os.path.join(ROOT, "src/main/res")]
    for d in res_dirs:
        cmd += ["-S", d]
    assets = os.path.join(ROOT, "src/main/assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    cmd += ["--extra-packages", ":".join(sorted(set(packages)))]
    subprocess.run(cmd, check=True)


def copy_sources():
    src = os.path.join(ROOT, "src/main/java")
    out = os.path.join(TARGET, "src")
    excluded = set()
    for line in open(os.path.join(ROOT, "build/excluded.txt"), encoding="utf-8"):
        line = line.split("#", 1)[0].strip()
        if line:
            excluded.add(line)
    wanted = set()
    for folder, _, names in os.walk(src):
        for n in names:
            rel = os.path.relpath(os.path.join(folder, n), src)
            if rel not in excluded:
                wanted.add(rel)
    for folder, _, names in os.walk(out):
        for n in names:
            rel = os.path.relpath(os.path.join(folder, n), out)
            if rel not in wanted:
                os.remove(os.path.join(folder, n))
    for rel in wanted:
        a, b = os.path.join(src, rel), os.path.join(out, rel)
        if not os.path.exists(b) or os.path.getmtime(b) < os.path.getmtime(a):
            os.makedirs(os.path.dirname(b), exist_ok=True)
            shutil.copy2(a, b)


def test_config():
    folder = os.path.join(TARGET, "test-classes", "com", "android", "tools")
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\n" % os.path.join(ROOT, "src/main/AndroidManifest.xml"))
        f.write("android_merged_resources=%s\n" % os.path.join(ROOT, "src/main/res"))
        f.write("android_merged_assets=%s\n" % os.path.join(ROOT, "src/main/assets"))
        f.write("android_resource_apk=%s\n" % os.path.join(TARGET, "resources.ap_"))
        f.write("android_custom_package=ceui.pixiv.pshaft\n")


def main():
    os.makedirs(CLASSES, exist_ok=True)
    packages, res_dirs = unpack_aars()
    link(packages, res_dirs + [compat_attrs()])
    copy_sources()
    test_config()
    return 0


if __name__ == "__main__":
    sys.exit(main())
