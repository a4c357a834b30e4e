#!/usr/bin/env python3
"""Builds 1518.db (SQLite, user_version 6) from the *.sql files beside this script, in name order,
and writes it as the four asset parts 1518.db.001 ... 1518.db.004 that DatabaseManager joins."""
import glob, os, sqlite3, tempfile

here = os.path.dirname(os.path.abspath(__file__))
assets = os.path.join(here, "..", "assets")
path = os.path.join(tempfile.mkdtemp(), "1518.db")
db = sqlite3.connect(path)
db.execute("CREATE TABLE android_metadata (locale TEXT)")
db.execute("INSERT INTO android_metadata VALUES ('zh_CN')")
for sql in sorted(glob.glob(os.path.join(here, "*.sql"))):
    with open(sql, encoding="utf-8") as f:
        db.executescript(f.read())
db.execute("PRAGMA user_version = 6")
db.commit()
db.execute("VACUUM")
db.close()
data = open(path, "rb").read()
size = -(-len(data) // 4)
for i in range(4):
    with open(os.path.join(assets, "1518.db.00%d" % (i + 1)), "wb") as f:
        f.write(data[i * size:(i + 1) * size])
