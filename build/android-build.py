#!/usr/bin/env python3
"""Android part of the Maven build, run in generate-sources (see pom.xml).

1. Unpacks the AAR dependencies (lists written by maven-dependency-plugin) and puts their classes on the class path
   (target/classes; test-only AARs into target/test-classes).
2. Patches the AARs' resources for Debian's aapt v1 and links them with the app's into target/resources.ap_,
   writing R for com.minolor.laclock and, from the AARs' R.txt files, R for every library package.
3. Writes Robolectric's test_config.properties.
"""
import glob, os, re, shutil, subprocess, sys, zipfile

target = os.path.abspath(sys.argv[1])
base = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
package = "com.minolor.laclock"
manifest = os.path.join(base, "src/main/AndroidManifest.xml")


def aar_list(name):
    path = os.path.join(target, name)
    text = open(path).read().strip() if os.path.exists(path) else ""
    return [p for p in text.split(os.pathsep) if p]


def unpack_jar(jar, dest):
    with zipfile.ZipFile(jar) as z:
        for info in z.infolist():
            name = info.filename
            if name.endswith("/") or name == "META-INF/MANIFEST.MF" or name.endswith("module-info.class"):
                continue
            z.extract(info, dest)


def unpack_aars():
    runtime = aar_list("aars-runtime.txt")
    test_only = [a for a in aar_list("aars-test.txt") if a not in runtime]
    stamp = os.path.join(target, "aars", ".stamp")
    key = "\n".join(runtime + ["--"] + test_only)
    dirs = [os.path.join(target, "aars", os.path.basename(a)[:-4]) for a in runtime]
    if os.path.exists(stamp) and open(stamp).read() == key:
        return dirs
    shutil.rmtree(os.path.join(target, "aars"), ignore_errors=True)
    for aar, dest_classes in [(a, "classes") for a in runtime] + [(a, "test-classes") for a in test_only]:
        out = os.path.join(target, "aars", os.path.basename(aar)[:-4])
        with zipfile.ZipFile(aar) as z:
            z.extractall(out)
        for jar in [os.path.join(out, "classes.jar")] + glob.glob(os.path.join(out, "libs", "*.jar")):
            if os.path.exists(jar):
                unpack_jar(jar, os.path.join(target, dest_classes))
        if dest_classes == "classes" and os.path.isdir(os.path.join(out, "res")):
            patch_res(os.path.join(out, "res"))
    open(stamp, "w").write(key)
    return dirs


def patch_res(res):
    """Rewrites what aapt v1 cannot read."""
    macros = {}
    values = glob.glob(os.path.join(res, "values*", "*.xml"))
    for path in values:
        text = open(path, encoding="utf-8").read()
        for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text):
            macros[name] = value.strip()
    for path in glob.glob(os.path.join(res, "*", "*.xml")):
        text = open(path, encoding="utf-8").read()
        new = re.sub(r'<id name="([^"]+)"\s*(/>|>\s*</id>)', r'<item type="id" name="\1"/>', text)
        new = re.sub(r'<attr\b[^>]*name="android:[^>]*>', lambda m: re.sub(r'\s+format="[^"]*"', "", m.group(0)), new)
        new = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item type="dimen" format="fraction" name="\1">\2</item>', new)
        new = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", new)
        new = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros[m.group(1)], new)
        if new != text:
            open(path, "w", encoding="utf-8").write(new)


def write_ids(res_dirs):
    """Declares every id that any layout or xml file names, so that forward @id references link."""
    ids = set()
    for res in res_dirs:
        for path in glob.glob(os.path.join(res, "*", "*.xml")):
            ids.update(re.findall(r'"@\+?id/([A-Za-z0-9_.]+)"', open(path, encoding="utf-8").read()))
    out = os.path.join(target, "generated-res", "values")
    os.makedirs(out, exist_ok=True)
    with open(os.path.join(out, "ids.xml"), "w") as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
        f.writelines('    <item type="id" name="%s"/>\n' % i for i in sorted(ids))
        f.write("</resources>\n")
    return os.path.dirname(out)


def framework_apk():
    apk = os.path.join(target, "fw34.apk")
    if not os.path.exists(apk):
        with zipfile.ZipFile(apk, "w", zipfile.ZIP_STORED) as z:
            for name in ["AndroidManifest.xml", "resources.arsc"]:
                z.write(os.path.join(target, "fw34", name), name)
    return apk


def link(aar_dirs):
    app_res = os.path.join(base, "src/main/res")
    lib_res = [os.path.join(d, "res") for d in aar_dirs if os.path.isdir(os.path.join(d, "res"))]
    res_dirs = ([app_res] if os.path.isdir(app_res) else []) + lib_res
    gen = os.path.join(target, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", manifest]
    for res in res_dirs + [write_ids(res_dirs)]:
        cmd += ["-S", res]
    assets = os.path.join(base, "src/main/assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    cmd += ["-I", framework_apk(), "-J", gen, "--output-text-symbols", target,
            "-F", os.path.join(target, "resources.ap_")]
    subprocess.run(cmd, check=True)
    symbols = {}
    for line in open(os.path.join(target, "R.txt")):
        kind, rtype, name, value = line.rstrip("\n").split(" ", 3)
        symbols[(rtype, name)] = (kind, value)
    done = {package}
    for d in aar_dirs:
        rtxt = os.path.join(d, "R.txt")
        if not os.path.exists(rtxt):
            continue
        lib = re.search(r'package="([^"]+)"', open(os.path.join(d, "AndroidManifest.xml")).read()).group(1)
        if lib in done:
            continue
        done.add(lib)
        types = {}
        for line in open(rtxt):
            parts = line.split(" ", 3)
            if len(parts) == 4 and (parts[1], parts[2]) in symbols:
                types.setdefault(parts[1], []).append(parts[2])
        out = os.path.join(gen, *lib.split("."))
        os.makedirs(out, exist_ok=True)
        with open(os.path.join(out, "R.java"), "w") as f:
            f.write("package %s;\n\npublic final class R {\n" % lib)
            for rtype, names in sorted(types.items()):
                f.write("    public static final class %s {\n" % rtype)
                for name in names:
                    kind, value = symbols[(rtype, name)]
                    f.write("        public static final %s %s = %s;\n" % (kind, name, value.strip()))
                f.write("    }\n")
            f.write("}\n")


def test_config():
    out = os.path.join(target, "test-classes", "com", "android", "tools")
    os.makedirs(out, exist_ok=True)
    with open(os.path.join(out, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\n" % manifest)
        f.write("android_resource_apk=%s\n" % os.path.join(target, "resources.ap_"))
        f.write("android_custom_package=%s\n" % package)


aars = unpack_aars()
link(aars)
test_config()
