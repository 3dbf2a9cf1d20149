#!/usr/bin/env bash
# Runs Debian's aapt (v1) over one program's res/ folders plus every unpacked AAR's res/:
#  - writes R.java for the manifest package, the program's other packages and every AAR package
#    that has resources (all share one resource table) into target/generated-sources/r, and
#    ButterKnife's R2 (the same ids) for the packages that use it
#  - refuses to go on if src/main/java has a committed R.java of one of those packages
#  - writes the compiled resource apk (manifest + resources.arsc + res/ + assets/) to target/aapt/resources.ap_
#  - writes com/android/tools/test_config.properties for Robolectric (binary resources)
# Usage: aapt.sh <manifest> <res dirs, colon-separated, first wins> <assets dir> <unpacked-aars dir>
#                <target dir> <extra app packages, colon-separated> <R2 packages, colon-separated>
set -euo pipefail
manifest=$1 resdirs=$2 assetdir=$3 aars=$4 target=$5 extra=${6:-} r2=${7:-}
java=$(cd "$(dirname "$0")/../src/main/java" && pwd)
fw=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f "$fw" ] || {
  echo "aapt.sh: needs Debian packages: apt-get install -y aapt android-framework-res" >&2; exit 1; }

rdir=$target/generated-sources/r
out=$target/aapt
cfg=$target/generated-test-resources/aapt/com/android/tools
rm -rf "$rdir" "$out"; mkdir -p "$rdir" "$out" "$cfg"

# The program's res first: with aapt v1 the first -S wins, later ones are overlays (--auto-add-overlay).
res=()
IFS=: read -ra dirs <<< "$resdirs"
for d in "${dirs[@]}"; do [ -d "$d" ] && res+=(-S "$d"); done
pkgs=$extra
for d in "$aars"/*/; do
  [ -d "$d/res" ] && res+=(-S "$d/res")
  # R class only for AARs that declare resources (non-empty R.txt)
  if [ -s "$d/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && pkgs="$pkgs${pkgs:+:}$p"
  fi
done
assets=()
[ -d "$assetdir" ] && assets=(-A "$assetdir")

aapt package -f -m --auto-add-overlay \
  -M "$manifest" -I "$fw" "${res[@]}" "${assets[@]}" \
  -J "$rdir" -F "$out/resources.ap_" ${pkgs:+--extra-packages "$pkgs"}

# aapt owns every R class: a committed R.java for the same package would clash.
for r in $(cd "$rdir" && find . -name R.java); do
  if [ -f "$java/$r" ]; then
    echo "aapt.sh: $java/${r#./} duplicates the R class aapt generates; move it out of the compiled sources" >&2; exit 1
  fi
done

# R2: ButterKnife's copy of R for library modules, with the same ids
IFS=: read -ra r2pkgs <<< "$r2"
for p in "${r2pkgs[@]}"; do
  d=$rdir/${p//.//}
  sed -e 's/public final class R {/public final class R2 {/' "$d/R.java" > "$d/R2.java"
done

manifest_pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$manifest" | head -1)
cat > "$cfg/test_config.properties" <<CFG
android_merged_manifest=$(cd "$(dirname "$manifest")" && pwd)/$(basename "$manifest")
android_resource_apk=$(cd "$out" && pwd)/resources.ap_
android_custom_package=$manifest_pkg
CFG
