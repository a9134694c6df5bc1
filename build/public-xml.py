#!/usr/bin/env python3
"""Writes src/main/res/values/public.xml and ids.xml: every resource the app defines is pinned to
its id in the committed R.java, so the code's R and aapt's compiled resources agree.
Run from the project root after adding or removing a resource:  python3 build/public-xml.py
It also lists resources the code names (R.x.y) that res/ does not define, and defined ones that
R.java lacks (those need an id in R.java first)."""
import os, re, sys, glob
import xml.etree.ElementTree as ET

RES = "src/main/res"
RJAVA = "src/main/java/com/melmetra/wifiqrcodegenrator/QRcodeforwifi/R.java"
rids, cur = {}, None
for line in open(RJAVA):
    m = re.match(r"\s*public static final class (\w+)", line)
    if m:
        cur = m.group(1); continue
    m = re.match(r"\s*public static final int (\w+) = (0x[0-9a-fA-F]+);", line)
    if m and cur:
        rids.setdefault(cur, {})[m.group(1)] = m.group(2)

defined, ids = {}, set()
VALUE_TYPES = {"string": "string", "color": "color", "dimen": "dimen", "style": "style",
               "string-array": "array", "integer-array": "array", "array": "array",
               "bool": "bool", "integer": "integer", "plurals": "plurals"}
for path in sorted(glob.glob(RES + "/*/*")):
    folder, fname = path.split("/")[-2:]
    rtype = folder.split("-")[0]
    if rtype == "values":
        if fname in ("public.xml", "ids.xml"):
            continue
        for el in ET.parse(path).getroot():
            t = el.get("type") if el.tag == "item" else VALUE_TYPES.get(el.tag)
            if t and el.get("name"):
                defined.setdefault(t, {})[el.get("name").replace(".", "_")] = el.get("name")
    else:
        name = fname.split(".")[0]
        defined.setdefault(rtype, {})[name] = name
        if fname.endswith(".xml"):
            ids.update(re.findall(r'"@\+id/(\w+)"', open(path, encoding="utf-8").read()))
for i in ids:
    defined.setdefault("id", {})[i] = i

used = set()
for src in glob.glob("src/main/java/**/*.java", recursive=True) + glob.glob("stubs/**/*.java", recursive=True):
    if not src.endswith("/R.java"):
        used.update(re.findall(r"\bR\.(\w+)\.(\w+)", open(src, encoding="utf-8").read()))
# Library resources that the code names through the app's R are pinned to its ids too.
lib = {}
for path in glob.glob(os.environ.get("BUILD_DIR", "target") + "/aar/*/res/*/*"):
    folder, fname = path.split("/")[-2:]
    rtype = folder.split("-")[0]
    if rtype == "values":
        for t, n in re.findall(r'<(\w+)[^>]*?name="([\w.]+)"', open(path, encoding="utf-8").read()):
            lib.setdefault(VALUE_TYPES.get(t, t), set()).add(n.replace(".", "_"))
    else:
        lib.setdefault(rtype, set()).add(fname.split(".")[0])
for t, n in used:
    if n not in defined.get(t, {}) and n in lib.get(t, ()) and n in rids.get(t, {}):
        defined.setdefault(t, {})[n] = n
out, missing = [], []
for t in sorted(defined):
    for rname, xname in sorted(defined[t].items()):
        if rname in rids.get(t, {}):
            out.append(f'    <public type="{t}" name="{xname}" id="{rids[t][rname]}" />')
        else:
            missing.append(f"{t}/{rname}")
with open(RES + "/values/public.xml", "w") as f:
    f.write('<?xml version="1.0" encoding="utf-8"?>\n<!-- Written by build/public-xml.py from R.java. -->\n<resources>\n'
            + "\n".join(out) + "\n</resources>\n")
pinned_ids = sorted(i for i in ids if i in rids.get("id", {}))
with open(RES + "/values/ids.xml", "w") as f:
    f.write('<?xml version="1.0" encoding="utf-8"?>\n<!-- Written by build/public-xml.py: the ids layouts create. -->\n<resources>\n'
            + "".join(f'    <item type="id" name="{i}" />\n' for i in pinned_ids) + "</resources>\n")
if missing:
    print("defined in res/ but not in R.java (give them an id there):", " ".join(missing))

undef = sorted(f"{t}/{n}" for t, n in used if n not in defined.get(t, {}) and t != "styleable")
if undef and "-q" not in sys.argv:
    print("named in code but not defined in res/:", " ".join(undef))
