"""Copies each AAR's res/ into target/res/ so that Debian's aapt (v1) links them together.

aapt v1 refuses what aapt2 accepts: an attr that two libraries (support and androidx) define with
different formats, an attr listed twice in one declare-styleable, and the <id> tag. The first
definition of an attr wins (the app's own res, then the AARs in the order given); later ones
become references.
"""
import os
import re
import shutil
import sys
import xml.etree.ElementTree as ET

ANDROID = '{http://schemas.android.com/apk/res/android}'
out_root, own_res, aar_res = sys.argv[1], sys.argv[2], sys.argv[3:]
seen = set()


def values_files(res):
    for d in sorted(os.listdir(res)):
        if d.startswith('values') and os.path.isdir(os.path.join(res, d)):
            for f in sorted(os.listdir(os.path.join(res, d))):
                if f.endswith('.xml'):
                    yield os.path.join(res, d, f)


def strip_definition(attr):
    attr.attrib.pop('format', None)
    for child in list(attr):
        attr.remove(child)


def fix(path, rewrite):
    try:
        tree = ET.parse(path)
    except ET.ParseError:
        return
    root = tree.getroot()
    changed = False
    for el in list(root):
        if el.tag == 'id':
            el.tag = 'item'
            el.set('type', 'id')
            changed = True
        elif el.tag == 'attr':
            name = el.get('name')
            if name in seen:
                root.remove(el)
                changed = True
            elif el.get('format') or len(el):
                seen.add(name)
        elif el.tag == 'declare-styleable':
            names = set()
            for attr in list(el):
                name = attr.get('name')
                if name in names:
                    el.remove(attr)
                    changed = True
                    continue
                names.add(name)
                if name and name.startswith('android:') and attr.get('format'):
                    strip_definition(attr)
                    changed = True
                elif name and not name.startswith('android:') and (attr.get('format') or len(attr)):
                    if name in seen:
                        strip_definition(attr)
                        changed = True
                    else:
                        seen.add(name)
    if changed and rewrite:
        tree.write(path, encoding='utf-8', xml_declaration=True)


def androidx_layouts_apart(out_root):
    """Each AppCompat's delegate casts the abc_* window layouts' views to its own classes: the
    support library's keep their names, androidx appcompat's become abcx_*, and prepare.sh points
    the generated androidx.appcompat.R's abc_* layouts at those."""
    androidx = os.path.join(out_root, 'androidx.appcompat.appcompat-1.3.1')
    for d in os.listdir(androidx):
        if d.startswith('layout'):
            for f in os.listdir(os.path.join(androidx, d)):
                if f.startswith('abc_'):
                    with open(os.path.join(androidx, d, f), encoding='utf-8') as fh:
                        xml = fh.read().replace('@layout/abc_', '@layout/abcx_')
                    os.remove(os.path.join(androidx, d, f))
                    with open(os.path.join(androidx, d, 'abcx_' + f[4:]), 'w', encoding='utf-8') as fh:
                        fh.write(xml)


for path in values_files(own_res):
    fix(path, False)
for res in aar_res:
    dest = os.path.join(out_root, os.path.basename(os.path.dirname(res.rstrip('/'))))
    if os.path.exists(dest):
        shutil.rmtree(dest)
    shutil.copytree(res, dest)
    for path in values_files(dest):
        fix(path, True)
    # aapt v1 does not see an @id/ that a layout uses before its @+id/: declare them all
    ids = set()
    for d in os.listdir(dest):
        if d.startswith('layout'):
            for f in os.listdir(os.path.join(dest, d)):
                with open(os.path.join(dest, d, f), encoding='utf-8', errors='ignore') as fh:
                    ids.update(re.findall(r'"@\+?id/([A-Za-z0-9_.]+)"', fh.read()))
    if ids:
        os.makedirs(os.path.join(dest, 'values'), exist_ok=True)
        with open(os.path.join(dest, 'values', 'aapt_ids.xml'), 'w') as fh:
            fh.write('<resources>\n' + ''.join('<item type="id" name="%s"/>\n' % i for i in sorted(ids)) + '</resources>\n')
    print(dest)
androidx_layouts_apart(out_root)
