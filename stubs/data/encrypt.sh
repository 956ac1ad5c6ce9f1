#!/bin/sh
# Regenerates the encrypted data assets in src/main/assets from the plain sources here, with the
# key and IV of the native stand-in (stubs/native/baseurl.c), as util/EncryptedAssetReader reads
# them (AES-256-CBC, PKCS5, Base64 without wrap). programs.json comes from make_programs.py.
set -e
cd "$(dirname "$0")"
A=../../src/main/assets
hex() { printf %s "$(sed -n "s/^#define $1 \"\(.*\)\"/\1/p" ../native/baseurl.c)" | od -An -tx1 | tr -d ' \n'; }
K=$(hex STANDIN_KEY)
V=$(hex STANDIN_IV)
enc() { mkdir -p "$(dirname "$A/$1")"; openssl enc -aes-256-cbc -K "$K" -iv "$V" -base64 -A | tr -d '\n' > "$A/$1"; }
python3 make_programs.py | enc programs/programs.json
for f in exercises/exerciser_men.json exercises/exerciser_women.json discover/discover_en.json; do
    enc "$f" < "$f"
done
