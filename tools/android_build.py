#!/usr/bin/env python3
"""The Android steps of the Maven build (run by exec-maven-plugin in generate-sources).

1. target/src: the compiled source tree, src/main/java less the files in the pom's app.excludes.
2. Each AAR (copied to target/aars by maven-dependency-plugin): classes.jar and libs/*.jar unzipped
   into target/classes, the one directory on kotlinc's, javac's and surefire's class paths.
3. Resources: the app's and every AAR's res copied to target/res, rewritten where only aapt2 accepts
   them, linked by Debian's aapt against the API 29 framework into target/resources.ap_ and R.java.
4. R classes: the app R with non-final nested classes; a small R per library package whose nested
   classes extend the app's, so library bytecode finds its fields there.
5. target/test-classes/com/android/tools/test_config.properties for Robolectric.
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "com.ixriro.iflydownandroid"

base = os.path.abspath(sys.argv[1])
excludes = {e.strip() for e in (sys.argv[2] if len(sys.argv) > 2 else "").replace("\n", ",").split(",") if e.strip()}
target = os.path.join(base, "target")
classes = os.path.join(target, "classes")
gen = os.path.join(target, "generated-sources", "r")


def source_tree():
    src_root = os.path.join(base, "src", "main", "java")
    out = os.path.join(target, "src")
    shutil.rmtree(out, ignore_errors=True)
    for d, _, files in os.walk(src_root):
        for f in files:
            rel = os.path.relpath(os.path.join(d, f), src_root)
            if rel in excludes or rel.replace("$$", "$") in excludes:  # Maven reads "$$" as "$"
                continue
            dst = os.path.join(out, rel)
            os.makedirs(os.path.dirname(dst), exist_ok=True)
            os.symlink(os.path.join(d, f), dst)


def unpack_aars():
    aars = sorted(os.listdir(os.path.join(target, "aars")))
    os.makedirs(classes, exist_ok=True)
    libs = []
    for name in aars:
        if not name.endswith(".aar"):
            continue
        out = os.path.join(target, "aar", name[:-4])
        stamp = os.path.join(out, ".unpacked")
        if not os.path.exists(stamp):
            shutil.rmtree(out, ignore_errors=True)
            with zipfile.ZipFile(os.path.join(target, "aars", name)) as z:
                z.extractall(out)
            lib_dir = os.path.join(out, "libs")
            jars = [os.path.join(out, "classes.jar")] + (
                [os.path.join(lib_dir, j) for j in os.listdir(lib_dir) if j.endswith(".jar")]
                if os.path.isdir(lib_dir) else [])
            for jar in jars:
                if os.path.exists(jar):
                    with zipfile.ZipFile(jar) as z:
                        for m in z.namelist():
                            if m.endswith("/") or (m.startswith("META-INF/") and not m.endswith(".kotlin_module")):
                                continue
                            z.extract(m, classes)
            open(stamp, "w").close()
        libs.append(out)
    return libs


def framework_names():
    cache = os.path.join(target, "framework-names.txt")
    if not os.path.exists(cache):
        dump = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], capture_output=True, text=True).stdout
        names = sorted(set(re.findall(r"android:(\w+/[\w.]+):", dump)))
        with open(cache, "w") as f:
            f.write("\n".join(names))
    with open(cache) as f:
        return set(f.read().split())


def inline_macros(res):
    macros = {}
    for d, _, files in os.walk(res):
        for f in files:
            if f.endswith(".xml"):
                t = open(os.path.join(d, f), encoding="utf-8").read()
                for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', t):
                    macros[m.group(1)] = m.group(2).strip()
    return macros


def rewrite_res(src, dst, fw, macros, is_app):
    """Copies one res dir, rewriting what aapt v1 can't read; returns the files left out."""
    left_out = []
    newer = {}
    for d in sorted(os.listdir(src)):
        sd = os.path.join(src, d)
        if not os.path.isdir(sd):
            continue
        values = d.startswith("values")
        versioned = re.search(r"-v(\d+)", d)
        for f in sorted(os.listdir(sd)):
            sp = os.path.join(sd, f)
            dp = os.path.join(dst, d, f)
            os.makedirs(os.path.dirname(dp), exist_ok=True)
            if not f.endswith(".xml"):
                shutil.copyfile(sp, dp)
                continue
            t = open(sp, encoding="utf-8").read()
            t = re.sub(r"<macro name=\"[^\"]+\">[^<]*</macro>\s*", "", t)
            t = re.sub(r"@macro/([\w.]+)", lambda m: macros[m.group(1)], t)
            t = re.sub(r"<id name=", '<item type="id" name=', t)
            t = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>',
                       r'<item name="\1" type="dimen" format="fraction">\2</item>', t)
            if values:
                t = re.sub(r'(<attr[^>]*name="android:[^"]+")\s+format="[^"]*"', r"\1", t)
                t = re.sub(r'<attr\s+format="[^"]*"\s+(name="android:[^"]+")', r"<attr \1", t)
            else:
                t = t.replace('="@id/', '="@+id/')
            missing = [r for r in re.findall(r"@android:(\w+/[\w.]+)", t) if r not in fw]
            missing_attrs = [a for a in re.findall(r'<attr name="android:(\w+)"\s*/>', t) if "attr/" + a not in fw]
            missing += [a for a in re.findall(r"\bandroid:(\w+)=", t) if "attr/" + a not in fw]
            if missing and versioned and not is_app:
                left_out.append((os.path.join(d, f), missing))
                os.remove(dp) if os.path.exists(dp) else None
                continue
            for a in missing_attrs:
                fmt = "float" if a == "lStar" else "reference"
                t = t.replace('<attr name="android:%s"/>' % a, '<attr name="android_%s_placeholder" format="%s"/>' % (a, fmt))
                newer.setdefault(a, fmt)
            rest = [r for r in re.findall(r"@android:(\w+/[\w.]+)", t) if r not in fw]
            if rest:
                sys.exit("android_build: %s names framework resources that API 29 lacks: %s" % (sp, rest))
            with open(dp, "w", encoding="utf-8") as out:
                out.write(t)
    return left_out


def drop_dependents(res_dirs, left_out_names):
    """Leaves out -vNN files that refer to resources only the left-out files define."""
    changed = True
    while changed:
        changed = False
        for res in res_dirs:
            for d in os.listdir(res):
                if not re.search(r"-v\d+", d):
                    continue
                for f in os.listdir(os.path.join(res, d)):
                    p = os.path.join(res, d, f)
                    t = open(p, encoding="utf-8", errors="replace").read()
                    if any(("@" + n) in t for n in left_out_names):
                        defined = re.findall(r'<(?:color|item)[^>]*name="([\w.]+)"', t)
                        kind = d.split("-")[0]
                        left_out_names.update("%s/%s" % (kind if kind != "values" else "color", n) for n in defined)
                        left_out_names.add("%s/%s" % (kind, f[:-4]))
                        os.remove(p)
                        changed = True


def link(libs):
    fw = framework_names()
    res_root = os.path.join(target, "res")
    shutil.rmtree(res_root, ignore_errors=True)
    res_dirs = []
    app_res = os.path.join(base, "src", "main", "res")
    lib_res = [(os.path.basename(l), os.path.join(l, "res")) for l in libs if os.path.isdir(os.path.join(l, "res"))]
    left_names = set()
    for name, src in [("app", app_res)] + lib_res:
        if not os.path.isdir(src):
            continue
        dst = os.path.join(res_root, name)
        for lf, missing in rewrite_res(src, dst, fw, inline_macros(src), name == "app"):
            kind = lf.split("/")[0].split("-")[0]
            t = open(os.path.join(src, lf), encoding="utf-8").read()
            if kind == "values":
                left_names.update("color/" + n for n in re.findall(r'<color name="([\w.]+)"', t))
            else:
                left_names.add("%s/%s" % (kind, os.path.basename(lf)[:-4]))
        if os.path.isdir(dst):
            res_dirs.append(dst)
    drop_dependents(res_dirs, left_names)
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-J", gen,
           "-M", os.path.join(base, "src", "main", "AndroidManifest.xml"),
           "-I", FRAMEWORK, "-F", os.path.join(target, "resources.ap_")]
    for d in res_dirs:
        cmd += ["-S", d]
    assets = os.path.join(base, "src", "main", "assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode:
        sys.exit("aapt failed:\n" + r.stderr[-20000:])
    r_java = os.path.join(gen, *APP_PACKAGE.split("."), "R.java")
    t = open(r_java, encoding="utf-8").read()
    t = t.replace("public static final class", "public static class")
    # Placeholders for framework attrs that API 29 lacks: the alias is the name library code reads.
    t = re.sub(r"(\s*)public static final int (\w+)_android_(\w+)_placeholder = (\w+);",
               r"\1public static final int \2_android_\3_placeholder = \4;\1public static final int \2_android_\3 = \4;", t)
    with open(r_java, "w", encoding="utf-8") as f:
        f.write(t)
    kinds = set(re.findall(r"public static class (\w+) \{", t))
    names = {}
    kind = None
    for line in t.splitlines():
        m = re.search(r"public static class (\w+) \{", line)
        if m:
            kind = m.group(1)
        m = re.search(r"int(?:\[\])? (\w+)\s*=", line)
        if m and kind:
            names.setdefault(kind, set()).add(m.group(1))
    absent = []  # R.txt also lists what a library was compiled against; newer versions dropped some
    for lib in libs:
        manifest = os.path.join(lib, "AndroidManifest.xml")
        rtxt = os.path.join(lib, "R.txt")
        if not os.path.exists(manifest):
            continue
        pkg = re.search(r'package="([\w.]+)"', open(manifest, encoding="utf-8").read()).group(1)
        if pkg == APP_PACKAGE:
            continue
        used = set()
        if os.path.exists(rtxt):
            for line in open(rtxt, encoding="utf-8"):
                parts = line.split()
                if len(parts) >= 3:
                    used.add(parts[1])
                    if parts[2] not in names.get(parts[1], ()):
                        absent.append("%s: %s.%s" % (os.path.basename(lib), parts[1], parts[2]))
        body = "".join("    public static final class %s extends %s.R.%s {}\n" % (k, APP_PACKAGE, k)
                       for k in sorted(kinds))
        out = os.path.join(gen, *pkg.split("."), "R.java")
        os.makedirs(os.path.dirname(out), exist_ok=True)
        with open(out, "w", encoding="utf-8") as f:
            f.write("package %s;\n\npublic final class R {\n%s}\n" % (pkg, body))
    with open(os.path.join(target, "r-absent.txt"), "w") as f:
        f.write("\n".join(absent))


def test_config():
    d = os.path.join(target, "test-classes", "com", "android", "tools")
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, "test_config.properties"), "w") as f:
        f.write("android_resource_apk=%s\n" % os.path.join(target, "resources.ap_"))
        f.write("android_merged_manifest=%s\n" % os.path.join(base, "src", "main", "AndroidManifest.xml"))
        f.write("android_custom_package=%s\n" % APP_PACKAGE)
        assets = os.path.join(base, "src", "main", "assets")
        if os.path.isdir(assets):
            f.write("android_merged_assets=%s\n" % assets)


source_tree()
link(unpack_aars())
test_config()
