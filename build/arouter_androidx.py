"""Copies the ARouter compiler jar with its support-library Fragment name read as androidx's, as the
Android build's jetifier does for annotation processors: @Route then accepts androidx fragments.
Usage: arouter_androidx.py IN.jar OUT.jar
Or, with one class file (ARouter's _ARouter, rewritten in place): a routed androidx fragment gets the
route's extras as its arguments, as the jetified library does."""
import struct
import sys
import zipfile

OLD, NEW = b"android.support.v4.app.Fragment", b"androidx.fragment.app.Fragment"
NAMES = {OLD: NEW, OLD.replace(b".", b"/"): NEW.replace(b".", b"/")}
SIZES = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}


def patch(data):
    """Rewrites the class file's UTF-8 constants equal to OLD."""
    count = struct.unpack(">H", data[8:10])[0]
    out, i, n = [data[:10]], 10, 1
    while n < count:
        tag = data[i]
        if tag == 1:
            length = struct.unpack(">H", data[i + 1:i + 3])[0]
            text = data[i + 3:i + 3 + length]
            text = NAMES.get(text, text)
            out.append(bytes([1]) + struct.pack(">H", len(text)) + text)
            i += 3 + length
        else:
            out.append(data[i:i + 1 + SIZES[tag]])
            i += 1 + SIZES[tag]
        n += 2 if tag in (5, 6) else 1
    out.append(data[i:])
    return b"".join(out)


if len(sys.argv) == 2:
    with open(sys.argv[1], "rb") as f:
        data = f.read()
    with open(sys.argv[1], "wb") as f:
        f.write(patch(data))
    sys.exit(0)

with zipfile.ZipFile(sys.argv[1]) as src, zipfile.ZipFile(sys.argv[2], "w", zipfile.ZIP_DEFLATED) as dst:
    for item in src.infolist():
        data = src.read(item.filename)
        if item.filename.endswith(".class") and OLD in data:
            data = patch(data)
        dst.writestr(item, data)
