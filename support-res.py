#!/usr/bin/env python3
"""The old support library's resources, limited to what androidx and the app do not define already.

Usage: support-res.py OUT INCLUDED_RES... -- SUPPORT_RES...
Androidx repeats most support resources, several attrs with another format, so aapt cannot take both.
Support classes still read the few names androidx dropped (e.g. abc_text_select_handle_left_mtrl_dark):
OUT gets exactly those files and values entries; attrs that are already defined lose their format.
"""
import os, shutil, sys, xml.etree.ElementTree as ET

def key(el):
    t = el.tag
    if t == 'item':
        t = el.get('type')
    elif t in ('string-array', 'integer-array'):
        t = 'array'
    elif t == 'declare-styleable':
        t = 'styleable'
    return (t, el.get('name'))

def defined_in(res):
    keys = set()
    for folder in os.listdir(res):
        kind = folder.split('-')[0]
        for f in os.listdir(os.path.join(res, folder)):
            if kind != 'values':
                keys.add((kind, f.split('.')[0]))
                continue
            for el in ET.parse(os.path.join(res, folder, f)).getroot():
                keys.add(key(el))
                if el.tag == 'declare-styleable':
                    keys.update(('attr', a.get('name')) for a in el if a.tag == 'attr')
    return keys

def main(argv):
    out, rest = argv[0], argv[1:]
    cut = rest.index('--')
    have = set()
    for res in rest[:cut]:
        have |= defined_in(res)
    shutil.rmtree(out, ignore_errors=True)
    values = {}
    for res in rest[cut + 1:]:
        for folder in sorted(os.listdir(res)):
            kind = folder.split('-')[0]
            for f in sorted(os.listdir(os.path.join(res, folder))):
                path = os.path.join(res, folder, f)
                if kind != 'values':
                    if (kind, f.split('.')[0]) not in have and not os.path.exists(os.path.join(out, folder, f)):
                        os.makedirs(os.path.join(out, folder), exist_ok=True)
                        shutil.copy(path, os.path.join(out, folder, f))
                    continue
                kept = values.setdefault(folder, {})
                for el in ET.parse(path).getroot():
                    k = key(el)
                    if k in have or k in kept:
                        continue
                    if el.tag == 'declare-styleable':
                        for a in el:
                            if a.tag == 'attr' and ('attr', a.get('name')) in have:
                                for name in [n for n in a.attrib if n != 'name']:
                                    del a.attrib[name]
                                a[:] = []
                    if el.tag == 'id':
                        el.tag = 'item'
                        el.set('type', 'id')
                    kept[k] = el
    for folder, kept in values.items():
        if kept:
            os.makedirs(os.path.join(out, folder), exist_ok=True)
            root = ET.Element('resources')
            root.extend(kept.values())
            ET.ElementTree(root).write(os.path.join(out, folder, 'values.xml'), encoding='utf-8', xml_declaration=True)

main(sys.argv[1:])
