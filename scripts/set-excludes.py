#!/usr/bin/env python3
"""Writes the list of sources that do not compile yet (one path a line, relative to the
repository) into the compiler excludes of pom.xml, between the EXCLUDES markers."""
import re, sys
paths = [l.strip() for l in open(sys.argv[1]) if l.strip()]
rel = sorted(p.split('src/main/java/', 1)[1] for p in paths)
pom = open('pom.xml').read()
body = ''.join('            <exclude>%s</exclude>\n' % p for p in rel)
pom = re.sub(r'(<!--EXCLUDES-->\n)(.*?)(          </excludes>)', lambda m: m.group(1) + body + m.group(3), pom, flags=re.S)
open('pom.xml', 'w').write(pom)
