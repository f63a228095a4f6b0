"""Writes the classes that the code reads as R under another name (ConversationListResources,
AppResource, app.mine.config.R with R.Id / R.Layout ...), each from the one resource table that aapt
made. Each nested class the sources name on an alias (ViewIds, Colors, Id ...) gets the fields of
the matching R type (id, color ...).
usage: r_aliases.py R.java SOURCES_DIR OUT_DIR pkg.Alias ..."""
import os
import re
import sys

r_java, sources, out = sys.argv[1:4]
aliases = sys.argv[4:]
text = open(r_java, encoding="utf-8").read()
types = {}
for m in re.finditer(r"public static final class (\w+) \{(.*?)\n    \}", text, re.S):
    types[m.group(1)] = m.group(2)

code = []
for root, _, files in os.walk(sources):
    for f in files:
        if f.endswith((".java", ".kt")):
            code.append(open(os.path.join(root, f), encoding="utf-8", errors="replace").read())
code = "\n".join(code)


def r_type(nested):
    n = nested.lower()
    n = re.sub(r"(res)?\d*$", "", n)  # ColorRes2 -> color
    names = [n] + [n[: -len(cut)] for cut in ("ids", "id", "s") if n.endswith(cut)]
    for t in names:
        t = "id" if t in ("", "view") else t
        if t in types:
            return t
    return None


for fqn in aliases:
    pkg, simple = fqn.rsplit(".", 1)
    used = set(re.findall(r"\b%s\.([A-Za-z]\w*)\.\w" % simple, code))
    used |= set(re.findall(r"import\s+[\w.]*\b%s\.([A-Za-z]\w*)" % simple, code))
    body = []
    for nested in sorted(used):
        t = r_type(nested)
        body.append("    public static final class %s {%s\n    }\n" % (nested, types.get(t, "") if t else ""))
    folder = os.path.join(out, *pkg.split("."))
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, simple + ".java"), "w", encoding="utf-8") as w:
        w.write("/* Made by build/r_aliases.py from the app's R. */\npackage %s;\n\npublic final class %s {\n%s}\n"
                % (pkg, simple, "".join(body)))
