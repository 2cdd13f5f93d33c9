#!/usr/bin/env bash
# Run by Maven at generate-sources (see pom.xml): puts the AARs' classes on the class path,
# makes R for the app and every library package with Debian's aapt, and writes Robolectric's test_config.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
t="$base/target"
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$t/aar-unpacked" "$t/aar-classes" "$t/classes" "$t/generated-sources/r" "$t/test-classes/com/android/tools"
res_args=() packages=()
for aar in "$t"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$t/aar-unpacked/$name"
  if [ ! -f "$dir/.done" ]; then
    mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then
      unzip -q -o "$dir/classes.jar" -d "$dir/classes"
      python3 "$base/scripts/jetify.py" "$dir/classes"
      cp -r "$dir/classes/." "$t/aar-classes/"
    fi
    # Debian's aapt (framework API 29) does not know android:lStar nor aapt2's <id name=""/>
    [ -d "$dir/res" ] && find "$dir/res" -name '*.xml' -path '*values*' -print0 2>/dev/null | xargs -0 -r sed -i \
      -e 's|<attr name="android:lStar"/>|<attr name="android_lStar" format="float"/>|g' \
      -e 's|<id name="\([^"]*\)"/>|<item type="id" name="\1"/>|g'
    touch "$dir/.done"
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res_args+=(-S "$dir/res"); fi
  [ -n "$pkg" ] && packages+=("$pkg")
done
rm -rf "$t/aar-classes/META-INF"
cp -r "$t/aar-classes/." "$t/classes/"
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m -J "$t/generated-sources/r" -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" \
  "${res_args[@]}" -I "$framework" --auto-add-overlay --extra-packages "$extra" -F "$t/resources.ap_"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=com.garretor.sendman
PROPS
