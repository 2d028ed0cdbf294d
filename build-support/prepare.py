#!/usr/bin/env python3
"""Build step run by Maven at generate-sources (see pom.xml).

1. Stages src/main/java into target/staged-src, less the paths listed in left-out.txt.
2. Unpacks the classes of each AAR (target/aars, copied by maven-dependency-plugin) into target/classes,
   and those of the test-only AARs into target/test-classes.
3. Copies each AAR's res/ with the rewrites Debian's aapt 10 needs, compiles src/main/res and them with aapt2,
   links them against Debian's framework-res.apk, and writes R for the app's packages and for each AAR's package.
4. Writes Robolectric's test_config.properties.
"""
import glob
import hashlib
import os
import re
import shutil
import subprocess
import sys
import zipfile

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(BASE, "target")
SRC = os.path.join(BASE, "src", "main", "java")
STAGED = os.path.join(TARGET, "staged-src")
GEN_R = os.path.join(TARGET, "generated-sources", "r")
AAPT_OUT = os.path.join(TARGET, "aapt")
AAR_RES = os.path.join(TARGET, "aar-res")
MANIFEST = os.path.join(BASE, "src", "main", "AndroidManifest.xml")
APP_RES = os.path.join(BASE, "src", "main", "res")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
AAPT2 = "/usr/lib/android-sdk/build-tools/debian/aapt2"
APP_PACKAGE = "app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed"
EXTRA_PACKAGES = ["app.ongo.client.android", "app.ongo.client.android_app",
                  "app.ongo.client.android_client", "com.telvora.session",
                  # MainActivity reads its background view as io.intercom.android.R.id.background.
                  "io.intercom.android",
                  # The activity history's date rows read their chevrons as og.android.designsystem.R.
                  "og.android.designsystem"]


def left_out():
    paths = []
    with open(os.path.join(BASE, "left-out.txt")) as f:
        for line in f:
            line = line.strip()
            if line and not line.startswith("#"):
                paths.append(line.split()[0])
    return paths


def stage_sources():
    skip = left_out()
    files = [p for p in skip if not p.endswith("/")]
    folders = tuple(p for p in skip if p.endswith("/"))
    skipped = set(files)
    if os.path.isdir(STAGED):
        shutil.rmtree(STAGED)
    count = 0
    for root, _, names in os.walk(SRC):
        for name in names:
            full = os.path.join(root, name)
            rel = os.path.relpath(full, BASE)
            if rel in skipped or rel.startswith(folders):
                continue
            dest = os.path.join(STAGED, os.path.relpath(full, SRC))
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            shutil.copy2(full, dest)
            count += 1
    print(f"prepare: staged {count} source files ({len(skip)} entries left out)")


def unzip_jar(data, dest):
    import io
    with zipfile.ZipFile(io.BytesIO(data)) as jar:
        for entry in jar.infolist():
            if entry.is_dir() or entry.filename.endswith("MANIFEST.MF") or entry.filename == "module-info.class":
                continue
            out = os.path.join(dest, entry.filename)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            with open(out, "wb") as f:
                f.write(jar.read(entry))


def unpack_classes(aars, dest):
    """Unpacks the AARs' classes once into target/aar-classes/<dest>, then lays dest anew from them
    (hard links), so that no class compiled by an earlier build is left on the class path."""
    store = os.path.join(TARGET, "aar-classes", os.path.basename(dest))
    for aar in aars:
        stamp = os.path.join(TARGET, "aar-stamps", os.path.basename(dest), os.path.basename(aar))
        if os.path.exists(stamp):
            continue
        with zipfile.ZipFile(aar) as z:
            for name in z.namelist():
                if name == "classes.jar" or (name.startswith("libs/") and name.endswith(".jar")):
                    unzip_jar(z.read(name), store)
        os.makedirs(os.path.dirname(stamp), exist_ok=True)
        open(stamp, "w").close()
    if os.path.isdir(dest):
        shutil.rmtree(dest)
    if os.path.isdir(store):
        shutil.copytree(store, dest, copy_function=os.link)
    else:
        os.makedirs(dest)


VERSION_QUALIFIER = re.compile(r"-v(\d+)$")


def sanitize_values(text):
    text = re.sub(r"<id\s+name=", "<item type=\"id\" name=", text)
    text = re.sub(r"(<item type=\"id\" name=\"[^\"]*\")\s*/>", r"\1/>", text)
    text = re.sub(r"<attr\s+format=\"[^\"]*\"\s+name=\"(android:[^\"]+)\"", r'<attr name="\1"', text)
    text = re.sub(r"(<attr name=\"android:[^\"]+\")\s+format=\"[^\"]*\"", r"\1", text)
    text = re.sub(r"<dimen name=\"([^\"]+)\">([^<]*%)</dimen>",
                  r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
    text = re.sub(r"\s*<attr name=\"android:lStar\"\s*/>", "", text)
    return text


def sanitize_other(text):
    text = text.replace("\"@id/", "\"@+id/")
    return text


def copy_aar_res(aar, macros):
    name = os.path.splitext(os.path.basename(aar))[0]
    dest = os.path.join(AAR_RES, name)
    info = {"name": name, "res": None, "package": None, "rtxt": None}
    with zipfile.ZipFile(aar) as z:
        names = z.namelist()
        if "AndroidManifest.xml" in names:
            m = re.search(r"package=\"([^\"]+)\"", z.read("AndroidManifest.xml").decode("utf-8", "replace"))
            if m:
                info["package"] = m.group(1)
        if "R.txt" in names:
            info["rtxt"] = z.read("R.txt").decode("utf-8", "replace")
        res_entries = [n for n in names if n.startswith("res/") and not n.endswith("/")]
        if not res_entries:
            return info
        if os.path.isdir(dest):
            shutil.rmtree(dest)
        for entry in res_entries:
            parts = entry.split("/")
            folder = parts[1]
            m = VERSION_QUALIFIER.search(folder)
            if m and int(m.group(1)) >= 30:
                continue
            data = z.read(entry)
            out = os.path.join(dest, *parts[1:])
            os.makedirs(os.path.dirname(out), exist_ok=True)
            if entry.endswith(".xml"):
                text = data.decode("utf-8")
                for macro in re.findall(r"<macro name=\"([^\"]+)\">([^<]*)</macro>", text):
                    macros[macro[0]] = macro[1].strip()
                text = re.sub(r"\s*<macro name=\"[^\"]+\">[^<]*</macro>", "", text)
                text = re.sub(r"\s+android:lStar=\"[^\"]*\"", "", text)
                text = sanitize_values(text) if folder.startswith("values") else sanitize_other(text)
                data = text.encode("utf-8")
            with open(out, "wb") as f:
                f.write(data)
    info["res"] = dest
    return info


def expand_macros(res_dirs, macros):
    if not macros:
        return
    pattern = re.compile(r"@macro/([A-Za-z0-9_.]+)")
    for res in res_dirs:
        for path in glob.glob(os.path.join(res, "*", "*.xml")):
            with open(path, encoding="utf-8") as f:
                text = f.read()
            if "@macro/" not in text:
                continue
            for _ in range(5):
                text = pattern.sub(lambda m: macros.get(m.group(1), m.group(0)), text)
            with open(path, "w", encoding="utf-8") as f:
                f.write(text)


def fingerprint(paths):
    h = hashlib.sha1()
    for top in paths:
        if os.path.isfile(top):
            h.update(f"{top}{os.path.getmtime(top)}{os.path.getsize(top)}".encode())
            continue
        for root, _, names in os.walk(top):
            for name in sorted(names):
                p = os.path.join(root, name)
                h.update(f"{p}{os.path.getmtime(p)}{os.path.getsize(p)}".encode())
    return h.hexdigest()


def parse_rtxt(text):
    entries = {}
    for line in text.splitlines():
        parts = line.split(" ", 3)
        if len(parts) < 4:
            continue
        kind, rtype, name, value = parts
        entries[(rtype, name)] = (kind, value)
    return entries


def write_lib_r(package, aar_rtxt, final):
    lines = [f"package {package};", "", "public final class R {"]
    by_type = {}
    for line in aar_rtxt.splitlines():
        parts = line.split(" ", 3)
        if len(parts) < 4:
            continue
        kind, rtype, name, value = parts
        by_type.setdefault(rtype, []).append((kind, name, value))
    for rtype in sorted(by_type):
        lines.append(f"  public static final class {rtype} {{")
        for kind, name, value in by_type[rtype]:
            if (rtype, name) in final:
                fkind, fvalue = final[(rtype, name)]
                if fkind == kind:
                    value = fvalue
            if kind == "int[]":
                value = "new int[] " + value
            lines.append(f"    public static {kind} {name} = {value};")
        lines.append("  }")
    lines.append("}")
    out = os.path.join(GEN_R, *package.split("."), "R.java")
    os.makedirs(os.path.dirname(out), exist_ok=True)
    with open(out, "w") as f:
        f.write("\n".join(lines) + "\n")


def resources():
    aars = sorted(glob.glob(os.path.join(TARGET, "aars", "*.aar")))
    inputs = [MANIFEST, APP_RES] + aars + [os.path.abspath(__file__)]
    stamp_file = os.path.join(AAPT_OUT, "stamp")
    stamp = fingerprint(inputs)
    if os.path.exists(stamp_file) and open(stamp_file).read() == stamp and os.path.isdir(GEN_R):
        print("prepare: resources up to date")
        return
    macros = {}
    infos = [copy_aar_res(aar, macros) for aar in aars]
    lib_res = [i["res"] for i in infos if i["res"]]
    expand_macros(lib_res, macros)
    if os.path.isdir(GEN_R):
        shutil.rmtree(GEN_R)
    os.makedirs(GEN_R)
    os.makedirs(AAPT_OUT, exist_ok=True)
    # aapt2 (Debian's aapt package): aapt 1 fails unless attr is the first type (0x01), and the code
    # writes attr ids as 0x7f04... and drawable ids as 0x7f08..., aapt2's order (res/values/public.xml).
    flat = os.path.join(AAPT_OUT, "flat")
    if os.path.isdir(flat):
        shutil.rmtree(flat)
    os.makedirs(flat)
    zips = []
    # Overlays: a later one wins, so the AARs go last to first and the app's own res/ goes last.
    for i, res in enumerate(list(reversed(lib_res)) + [APP_RES]):
        out = os.path.join(flat, f"{i:03d}.zip")
        result = subprocess.run([AAPT2, "compile", "--dir", res, "-o", out], capture_output=True, text=True)
        if result.returncode != 0:
            sys.stderr.write(result.stdout + result.stderr)
            sys.exit(f"prepare: aapt2 compile failed for {res}")
        zips.append(out)
    cmd = [AAPT2, "link", "--auto-add-overlay", "--no-version-vectors",
           "--min-sdk-version", "24", "--target-sdk-version", "34",
           "--manifest", MANIFEST, "-I", FRAMEWORK, "--extra-packages", ":".join(EXTRA_PACKAGES),
           "--java", GEN_R, "--output-text-symbols", os.path.join(AAPT_OUT, "R.txt"),
           "-o", os.path.join(AAPT_OUT, "resources.ap_")]
    for z in zips:
        cmd += ["-R", z]
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stdout + result.stderr)
        sys.exit("prepare: aapt2 link failed")
    final = parse_rtxt(open(os.path.join(AAPT_OUT, "R.txt")).read())
    app_packages = {APP_PACKAGE, *EXTRA_PACKAGES}
    for info in infos:
        if info["package"] and info["rtxt"] and info["package"] not in app_packages:
            write_lib_r(info["package"], info["rtxt"], final)
    with open(stamp_file, "w") as f:
        f.write(stamp)
    print(f"prepare: aapt2 linked {len(lib_res)} AAR resource folders")


def test_config():
    out = os.path.join(TARGET, "test-classes", "com", "android", "tools", "test_config.properties")
    os.makedirs(os.path.dirname(out), exist_ok=True)
    with open(out, "w") as f:
        f.write(f"android_merged_manifest={MANIFEST}\n")
        f.write(f"android_resource_apk={os.path.join(AAPT_OUT, 'resources.ap_')}\n")
        f.write(f"android_custom_package={APP_PACKAGE}\n")


def main():
    os.makedirs(TARGET, exist_ok=True)
    stage_sources()
    runtime = sorted(glob.glob(os.path.join(TARGET, "aars", "*.aar")))
    unpack_classes(runtime, os.path.join(TARGET, "classes"))
    names = {os.path.basename(a) for a in runtime}
    test_only = [a for a in sorted(glob.glob(os.path.join(TARGET, "test-aars", "*.aar"))) if os.path.basename(a) not in names]
    unpack_classes(test_only, os.path.join(TARGET, "test-classes"))
    resources()
    test_config()


if __name__ == "__main__":
    main()
