#!/usr/bin/env bash
# Unpacks every AAR in <aar-files dir> into <out>/<name>/ (res/, AndroidManifest.xml, R.txt, assets/ ...)
# and extracts the classes of its classes.jar and libs/*.jar into <classes dir> (one merged tree).
# Usage: unpack-aars.sh <aar-files dir> <out dir> <classes dir>
set -euo pipefail
files=$1 out=$2 classes=$3
rm -rf "$out" "$classes"; mkdir -p "$out" "$classes"
classes=$(cd "$classes" && pwd)
for aar in "$files"/*.aar; do
  [ -e "$aar" ] || continue
  aar=$(cd "$(dirname "$aar")" && pwd)/$(basename "$aar")
  d=$out/$(basename "$aar" .aar)
  mkdir -p "$d"
  (cd "$d" && jar xf "$aar")
  # AARs are written for aapt2; aapt v1 does not know the <id name="x"/> shorthand
  if [ -d "$d/res" ]; then
    # and a framework attr must not be given a format again (constraintlayout);
    # and Debian's framework-res (API 29) has no android:lStar (API 31, androidx.core >= 1.7): a local
    # attr named android_lStar keeps the R field name ColorStateListItem_android_lStar that core's code uses
    find "$d/res" -path '*/values*/*.xml' -exec sed -i \
      -e 's#<id name="\([^"]*\)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr name="android:lStar"[[:space:]]*/>#<attr name="android_lStar" format="float"/>#g' \
      -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
    # aapt v1 wants an id defined before a layout names it with @id/ (material's layouts name ids ahead)
    find "$d/res" -path '*/layout*/*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
  fi
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && (cd "$classes" && jar xf "$j")
  done
done
rm -rf "$classes/META-INF/MANIFEST.MF"
# copy-dependencies never deletes: drop the copies so that an old version can't linger after an upgrade
rm -rf "$files"
