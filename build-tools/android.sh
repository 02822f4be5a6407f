#!/usr/bin/env bash
# Build step (generate-sources): unpacks the AARs that Maven copied to target/aars, puts their classes
# in target/classes, runs Debian's aapt over the project's and the AARs' resources (R classes of every
# package, and the resources APK that Robolectric reads), and lays out the sources that are built:
# src/main/java less the files listed in build-tools/left-out.txt and build-tools/not-built-yet.txt.
set -euo pipefail
T=$1
B=$(cd "$(dirname "$0")/.." && pwd)
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/aar" "$T/classes" "$T/generated-sources/r"

res_dirs=()
packages=(com.ralvaro.commonlib com.ralvaro.viewlib com.ralvaro.videolib)
for f in "$T"/aars/*.aar; do
  n=$(basename "$f" .aar)
  d=$T/aar/$n
  if [ ! -f "$d/.done" ]; then
    rm -rf "$d"; mkdir -p "$d"
    case "$n" in
      refresh-*|arouter-api-*)  # built on the old support library: rewrite to AndroidX
        java -cp "$(ls "$T"/jetifier/*.jar | tr '\n' ':')" "$B/build-tools/Jetify.java" "$f" "$d.jetified.aar" 2>/dev/null
        unzip -q -o "$d.jetified.aar" -d "$d" ;;
      *) unzip -q -o "$f" -d "$d" ;;
    esac
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -q -o "$j" -d "$T/classes" -x 'META-INF/*' 'module-info.class' 2>/dev/null
    done
    if [ -d "$d/res" ]; then
      # forms that only aapt2 reads, rewritten for aapt v1
      find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr name="android:[^"]*")\s+format="[^"]*"#\1#g' \
        -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' {} +
      find "$d/res" -path '*/layout*' -name '*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    fi
    touch "$d/.done"
  fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res_dirs+=(-S "$d/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done

rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
aapt package -f -m --auto-add-overlay \
  -M "$B/src/main/AndroidManifest.xml" -I "$FRAMEWORK" \
  -S "$B/src/main/res" "${res_dirs[@]}" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"

S=$T/built-sources
rm -rf "$S"; mkdir -p "$S"
cp -r "$B/src/main/java/." "$S/"
cat "$B/build-tools/left-out.txt" "$B/build-tools/not-built-yet.txt" | sed -e 's/#.*//' -e '/^\s*$/d' | while read -r p; do
  rm -f "$S/$p"
done
