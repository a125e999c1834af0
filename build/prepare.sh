#!/usr/bin/env bash
# Build step run by Maven (generate-sources): lays out the sources that compile, puts each AAR's
# classes on the class path, and has aapt make R.java and the resource package for Robolectric.
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
t="${1:-$root/target}"
cd "$root"

# 1. Sources: src/main/java less build/excluded.txt, plus each stubs/<library>/, as symlinks.
inc="$t/src-included"
rm -rf "$inc"; mkdir -p "$inc"
{ grep -v '^\s*\(#\|$\)' build/excluded.txt || true; } | sed 's#^src/main/java/##' | sort -u > "$t/excluded.sorted"
(cd src/main/java && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's#^\./##' | sort) \
  | comm -23 - "$t/excluded.sorted" | while read -r f; do
    mkdir -p "$inc/$(dirname "$f")"; ln -s "$root/src/main/java/$f" "$inc/$f"; done
for lib in stubs/*/; do
  (cd "$lib" && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's#^\./##') | while read -r f; do
    mkdir -p "$inc/$(dirname "$f")"; ln -s "$root/$lib$f" "$inc/$f"; done
done

# 2. Each AAR's classes.jar (and libs/*.jar) onto the class path, in target/classes.
if [ ! -f "$t/aar.stamp" ]; then
  mkdir -p "$t/classes"
  for a in "$t"/aar-files/*.aar; do
    d="$t/aar/$(basename "$a" .aar)"; mkdir -p "$d"; unzip -qo "$a" -d "$d"
  done
  for d in "$t"/aar/*/; do
    for j in "$d"classes.jar "$d"libs/*.jar; do
      [ -f "$j" ] || continue
      unzip -qo "$j" -d "$t/classes"
    done
  done
  # butterknife 8.8.1's own ButterKnife gives way to the stand-in that binds both binder kinds
  rm -rf "$t"/classes/META-INF "$t"/classes/butterknife/ButterKnife.class "$t"/classes/butterknife/ButterKnife\$*.class
  touch "$t/aar.stamp"
fi

# 3. R.java for the app's R packages and each library's, and the resource package.
pkgs="com.bradedex.lock:com.bradedex.smart.community:com.elrovia:com.ly.tqdoctor:com.pririren.component:com.taldera.calling:com.velvatec.xiaodi.biz.sdk:www.bradedex.com.charmhome"
res=(-S src/main/res)
if [ ! -f "$t/res.list" ]; then
  # androidx and material before the support library: their definitions of a shared attr win
  aars=$(ls -d "$t"/aar/*/res | grep -v '/com.android.support' ; ls -d "$t"/aar/*/res | grep '/com.android.support')
  python3 build/merge_res.py "$t/res" src/main/res $aars > "$t/res.list.tmp"
  mv "$t/res.list.tmp" "$t/res.list"
fi
for r in $(cat "$t/res.list"); do res+=(-S "$r"); done
for d in "$t"/aar/*/; do
  if [ -f "${d}AndroidManifest.xml" ]; then
    p=$(grep -o 'package="[^"]*"' "${d}AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    [ -n "$p" ] && pkgs="$pkgs:$p"
  fi
done
mkdir -p "$t/generated-sources/r"
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
if [ ! -f "$t/resources.ap_" ] || [ -n "$(find src/main/res src/main/AndroidManifest.xml -newer "$t/resources.ap_" | head -1)" ]; then
rm -f "$t/resources.ap_"
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml "${res[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$t/generated-sources/r" \
  --extra-packages "$pkgs" -F "$t/resources.ap_" 2>&1 | { grep -v 'nothing matches overlay\|libpng warning' || true; }
# androidx appcompat's classes inflate its own window layouts, kept as abcx_* (merge_res.py)
sed -i '/class layout {/,/^    }/{/ abc_/d;s/ abcx_/ abc_/}' "$t/generated-sources/r/androidx/appcompat/R.java"
fi
# the two R classes given as source keep theirs
rm -f "$t/generated-sources/r/com/selsaza/core/R.java" "$t/generated-sources/r/com/jalnelix/sdk/smartband/R.java"
# so does the app's Manifest class (src/main/java/com/bradedex/community/Manifest.java)
rm -f "$t/generated-sources/r/com/bradedex/community/Manifest.java"

# 4. Where Robolectric finds the manifest and the resources.
mkdir -p "$t/classes/com/android/tools"
cat > "$t/classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_merged_assets=$root/src/main/assets
android_custom_package=com.bradedex.community
PROPS
