#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin) in generate-sources.
#   $1 = project basedir, $2 = build dir (target), $3 = framework (apk, or dir with resources.arsc
#   + AndroidManifest.xml), $4 = the JDK's home (java.home), $5 = API level of that framework,
#   $6 = the list of compiled sources (build/sources.txt), $7 = an extra list (optional),
#   $8 = the folder of the parts' lists (build/sources.d)
# 1. unpacks every AAR that maven-dependency-plugin listed in target/aar/{main,test}.list
#    into target/aar/{main,test}/<artifact>-<version>/
# 2. merges the libraries' manifests into the app's: target/android/AndroidManifest.xml
# 3. links the app's resources with those of every AAR using Debian's aapt (v1) against $3:
#      target/generated-sources/r/**/R.java  (the app's; each library's from its R.txt, build/lib-r.pl)
#      target/android/resources.ap_          (binary resources + manifest, read by Robolectric)
set -euo pipefail
base=$1; build=$2; framework=$3; javahome=$4; maxapi=${5:-34}; sources=${6:-$base/build/sources.txt}
jar="$javahome/bin/jar"; java="$javahome/bin/java"

# 0. the sources that the build compiles: target/src holds a link to each .java/.kt file under
#    the paths of build/sources.txt (relative to src/main/java; a line "-PATH" leaves PATH out),
#    and to each file of the SDK stand-ins in stubs/ (all but stubs/backend, which the tests compile)
src="$build/src"
rm -rf "$src"; mkdir -p "$src"
link_tree() { # $1 = root, $2 = path under it; links each source file as $src/<path under root>
  local root=$1 f
  [ -e "$root/$2" ] || { echo "sources: no such path: $root/$2" >&2; exit 1; }
  (cd "$root" && find "$2" -type f \( -name '*.java' -o -name '*.kt' \)) | while IFS= read -r f; do
    mkdir -p "$src/$(dirname "$f")"; ln -sf "$root/$f" "$src/$f"
  done
}
# the list: build/sources.txt, then each build/sources.d/*.txt (one per part), then $7 if given
parts=${8:-$base/build/sources.d}
lists=("$sources"); for l in "$parts"/*.txt ${7:+"$7"}; do [ -f "$l" ] && lists+=("$l"); done
cat "${lists[@]}" | while IFS= read -r line || [ -n "$line" ]; do
  line=$(printf '%s' "${line%%#*}" | sed 's/^[[:space:]]*//; s/[[:space:]]*$//')
  [ -z "$line" ] && continue
  case "$line" in -*) continue;; esac
  link_tree "$base/src/main/java" "$line"
done
{ cat "${lists[@]}" | grep -E '^-' || true; } | sed 's/^-//; s/[[:space:]]*#.*//; s/[[:space:]]*$//' | while IFS= read -r x; do
  rm -rf "$src/$x"
done
for d in "$base"/stubs/*/; do
  [ -d "$d" ] && [ "$(basename "$d")" != backend ] || continue
  link_tree "${d%/}" .
done
echo "sources: $(find "$src" -name '*.java' | wc -l) Java and $(find "$src" -name '*.kt' | wc -l) Kotlin files"

# rewrites what aapt2 accepts but aapt v1 does not, in an unpacked AAR's res/ (see the script)
fix_res() { [ -n "${AAPT_RAW:-}" ] || perl "$(dirname "$0")/fix-res.pl" "$1" "$maxapi" "$fwattrs"; }
# below API 31 (Debian's framework-res.apk is API 29) also rewrite the android: attrs it lacks
fwattrs=""
if [ "$maxapi" -lt 31 ]; then
  fwattrs="$build/aar/framework-attrs.txt"
  aapt dump resources "$framework" | grep -oE 'spec resource 0x[0-9a-f]+ android:attr/[A-Za-z0-9_]+' \
    | sed 's#.*android:attr/##' | sort -u > "$fwattrs"
fi

unpack() { # $1 = list written by `dependency:list -DoutputAbsoluteArtifactFilename`, $2 = dir to unpack into
  local list=$1 dst=$2 f d keep=" "
  mkdir -p "$dst"
  [ -f "$list" ] || return 0
  for f in $(grep -oE '/[^ ]+\.aar' "$list"); do
    d="$dst/$(basename "$f" .aar)"
    keep+="$(basename "$d") "
    if [ ! -f "$d/.unpacked" ] || [ "$f" -nt "$d/.unpacked" ]; then
      rm -rf "$d"; mkdir -p "$d"
      if command -v unzip >/dev/null; then unzip -q -o "$f" -d "$d"; else (cd "$d" && "$jar" xf "$f"); fi
      [ -d "$d/res" ] && fix_res "$d/res"
      touch "$d/.unpacked"
    fi
  done
  for d in "$dst"/*/; do   # drop AARs no longer among the dependencies
    d=${d%/}
    [[ "$keep" == *" $(basename "$d") "* ]] || rm -rf "$d"
  done
}
# When the AARs or the framework changed, the library classes already unzipped into target/classes
# (AAR entries carry old fixed timestamps, so Ant's unzip would not replace them), the unpacked,
# rewritten AARs and the resource apk are stale: remove them.
key() { cat "$build/aar/$1.list" 2>/dev/null; echo "framework=$framework maxapi=$maxapi raw=${AAPT_RAW:-}"; cksum < "$(dirname "$0")/fix-res.pl"; }
changed() { ! cmp -s <(key "$1") "$build/aar/$1.done" 2>/dev/null; }
if changed main; then
  rm -rf "$build/classes" "$build/test-classes" "$build/aar/main" "$build/android/resources.ap_"
fi
if changed test; then rm -rf "$build/test-classes" "$build/aar/test"; fi
unpack "$build/aar/main.list" "$build/aar/main"
unpack "$build/aar/test.list" "$build/aar/test"
for l in main test; do key $l > "$build/aar/$l.done"; done

aars="$build/aar/main"
gen="$build/generated-sources/r"
out="$build/android"
apk="$out/resources.ap_"
appmanifest="$base/src/main/AndroidManifest.xml"
manifest="$out/AndroidManifest.xml"   # merged with the libraries' manifests
mkdir -p "$gen" "$out"

apppkg=$(grep -o 'package="[^"]*"' "$appmanifest" | head -1 | cut -d'"' -f2)
# Robolectric 4.18 reads the manifest, resource apk and package from this file on the test class path
mkdir -p "$build/test-classes/com/android/tools"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' \
  "$manifest" "$apk" "$apppkg" > "$build/test-classes/com/android/tools/test_config.properties"

# Up to date? (nothing in res/, assets/, the manifest or the unpacked AARs is newer than the apk)
if [ -f "$apk" ] && [ -z "$(find "$base/src/main/res" "$base/src/main/assets" "$appmanifest" "$aars" "$(dirname "$0")" -newer "$apk" -print -quit 2>/dev/null)" ]; then
  echo "aapt: resources up to date"
  exit 0
fi

# aapt v1 rejects a forward reference "@id/x" that comes before the "@+id/x" (aapt2 does not):
# declare every @+id of the app's and the libraries' resources in a generated values file.
genres="$out/generated-res"
rm -rf "$genres"; mkdir -p "$genres/values"
{
  echo '<?xml version="1.0" encoding="utf-8"?>'
  echo '<resources>'
  grep -rhoE '@\+id/[A-Za-z0-9_.]+' "$base/src/main/res" $([ -n "${AAPT_RAW:-}" ] || echo "$aars"/*/res) 2>/dev/null | sort -u | sed -E 's#@\+id/(.*)#  <item type="id" name="\1"/>#'
  echo '</resources>'
} > "$genres/values/generated_ids.xml"

res=(-S "$base/src/main/res" -S "$genres")
assets=()
[ -d "$base/src/main/assets" ] && assets+=(-A "$base/src/main/assets")
librs=(); libmanifests=()
for d in "$aars"/*/; do
  d=${d%/}
  m="$d/AndroidManifest.xml"
  [ -f "$m" ] || continue
  pkg=$(grep -o 'package="[^"]*"' "$m" | head -1 | cut -d'"' -f2)
  libmanifests+=("$m")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res+=(-S "$d/res"); fi
  # a library needs its own R class only if it was compiled against one (non-empty R.txt)
  if [ -n "$pkg" ] && [ -s "$d/R.txt" ]; then librs+=("$pkg=$d/R.txt"); fi
done
"$java" "$(dirname "$0")/ManifestMerger.java" "$manifest" "$appmanifest" "${libmanifests[@]}"

rm -rf "$gen"; mkdir -p "$gen"
cmd=(aapt package -f -m --auto-add-overlay --no-version-vectors
     -M "$manifest" "${res[@]}" "${assets[@]}"
     --extra-packages ag.app.android.aeroguest:com.quadarix.mapssdk
     -I "$framework" -J "$gen" -F "$apk.tmp")
echo "${cmd[@]}" > "$out/aapt-command.txt"
"${cmd[@]}"
# the libraries' R classes: their R.txt symbols with the app's final ids
apppkg=$(grep -o 'package="[^"]*"' "$appmanifest" | head -1 | cut -d'"' -f2)
perl "$(dirname "$0")/lib-r.pl" "$gen/${apppkg//.//}/R.java" "$gen" "${librs[@]}"
mv "$apk.tmp" "$apk"
