#!/bin/bash
# Called by Maven (exec-maven-plugin, phase generate-sources) from the project directory.
# Sources: copies src/main/java and stubs/ into target/src, less the files out-of-build.txt lists.
# Input: target/aar/*.aar (main AARs) and target/aar-test/*.aar (test-only AARs), copied there
#        by maven-dependency-plugin in phase initialize.
# Output: AAR classes unpacked into target/classes (main) and target/test-classes (test-only),
#         target/generated-sources/r/**/R.java for the app and every AAR package,
#         target/resources.ap_ (compiled resources that Robolectric loads via test_config.properties).
set -euo pipefail
FW=/usr/share/android-framework-res/framework-res.apk
for tool in aapt unzip; do
  command -v "$tool" >/dev/null || { echo "aapt.sh: $tool not found: apt-get install aapt android-framework-res unzip" >&2; exit 1; }
done
[ -f "$FW" ] || { echo "aapt.sh: $FW not found: apt-get install android-framework-res" >&2; exit 1; }

T=target

# the sources that join the build: src/main/java and stubs/, less the files out-of-build.txt lists
rm -rf "$T/src" && mkdir -p "$T/src"
cp -r src/main/java/. "$T/src/"
if [ -d stubs ]; then cp -r stubs/. "$T/src/"; fi
{ grep -v '^[[:space:]]*\(#\|$\)' out-of-build.txt || true; } | while read -r f; do rm -f "$T/src/$f"; done
find "$T/src" -type f ! -name '*.java' ! -name '*.kt' -delete
rm -rf "$T/aar-x" "$T/generated-sources/r"
mkdir -p "$T/aar-x" "$T/classes" "$T/test-classes" "$T/generated-sources/r"

# unpack one AAR into target/aar-x/<name>; its classes.jar (and libs/*.jar) into $2
unpack() {
  local aar=$1 classes=$2 d
  d="$T/aar-x/$(basename "$aar" .aar)"
  mkdir -p "$d"
  unzip -qo "$aar" -d "$d"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$classes"
  done
  return 0
}

res=() pkgs=()
# material's attrs must come before the other libraries' (aapt v1 rejects their later redefinition)
for aar in $(ls "$T"/aar/material-*.aar 2>/dev/null) $(ls "$T"/aar/*.aar | grep -v '/material-'); do
  [ -e "$aar" ] || continue
  unpack "$aar" "$T/classes"
  d="$T/aar-x/$(basename "$aar" .aar)"
  if [ -d "$d/res" ]; then
    # AGP/aapt2-era AARs write <id name="x"/>, which aapt (v1) rejects: use <item type="id" .../>
    find "$d/res" -path '*/values*/*.xml' -exec sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
    res+=(-S "$d/res")
  fi
  # a library whose R.txt is non-empty has code that reads <its package>.R
  if [ -s "$d/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
for aar in "$T"/aar-test/*.aar; do
  [ -e "$aar" ] || continue
  unpack "$aar" "$T/test-classes"
done

extra=$(IFS=:; echo "${pkgs[*]}")
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
# app res first: with several -S the first match wins; libraries are overlays (--auto-add-overlay)
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml \
  -I "$FW" \
  -S src/main/res "${res[@]}" \
  "${assets[@]}" \
  --extra-packages "$extra" \
  -J "$T/generated-sources/r" \
  -F "$T/resources.ap_"
echo "aapt.sh: R.java for $(find "$T/generated-sources/r" -name R.java | wc -l) packages, $(stat -c %s "$T/resources.ap_") bytes of resources"
