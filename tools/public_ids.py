#!/usr/bin/env python3
"""Prints a res/values/public.xml that makes aapt give each resource of the app the number the
committed R.java gives it, for the resources that the given res folders define."""
import os
import re
import sys

r_java, res_dirs = sys.argv[1], sys.argv[2:]
committed = {}
kind = None
for line in open(r_java):
    m = re.search(r'class (\w+) \{', line)
    if m:
        kind = m.group(1)
    m = re.search(r'int (\w+) = (0x[0-9a-f]+);', line)
    if m and kind != 'R':
        committed[(kind, m.group(1))] = m.group(2)

defined = {}
def define(kind, name):
    defined[(kind, name.replace('.', '_'))] = name

for res in res_dirs:
    for folder in os.listdir(res):
        kind = folder.split('-')[0]
        for file in os.listdir(os.path.join(res, folder)):
            text = open(os.path.join(res, folder, file), 'rb').read().decode('utf-8', 'replace')
            if kind == 'values':
                for tag, attrs in re.findall(r'<([\w-]+)\s([^>]*?name="[^"]+"[^>]*)>', text):
                    name = re.search(r'\bname="([^"]+)"', attrs).group(1)
                    typed = re.search(r'\btype="([^"]+)"', attrs)
                    if tag == 'item' and typed:
                        define(typed.group(1), name)
                    elif tag in ('string-array', 'integer-array', 'array'):
                        define('array', name)
                    elif tag in ('string', 'color', 'dimen', 'style', 'bool', 'integer'):
                        define(tag, name)
            else:
                define(kind, file.split('.')[0])
            for name in re.findall(r'@\+id/([\w.]+)', text):
                define('id', name)

print('<?xml version="1.0" encoding="utf-8"?>\n<resources>')
for (kind, name), number in sorted(committed.items(), key=lambda e: e[1]):
    if (kind, name) in defined:
        if kind == 'id':
            print(f'    <item type="id" name="{name}"/>')
        print(f'    <public type="{kind}" name="{defined[(kind, name)]}" id="{number}"/>')
print('</resources>')
