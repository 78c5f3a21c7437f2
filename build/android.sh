#!/usr/bin/env bash
# Android build steps that Maven has no plugin for: unpack the AAR dependencies (copied to TARGET/aars by
# maven-dependency-plugin), put their classes on the compile and test class paths, and build the resource
# package with Debian's aapt. Robolectric finds it through com/android/tools/test_config.properties.
# usage: build/android.sh TARGET FRAMEWORK_RES_APK
set -euo pipefail
T=$1 FW=$2
ROOT=$(cd "$(dirname "$0")/.." && pwd)
mkdir -p "$T/aar" "$T/classes" "$T/test-classes/com/android/tools" "$T/res-libs" "$T/generated-sources/r"

unpack() { # AAR folder, classes folder
  for a in "$1"/*.aar; do
    n=$(basename "$a" .aar) d="$T/aar/$(basename "$a" .aar)"
    [ -d "$d" ] && continue
    mkdir -p "$d" && unzip -q -o "$a" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -q -o "$j" -d "$2"; fi
    done
  done
}
unpack "$T/aars/main" "$T/classes"
for a in "$T/aars/main"/*.aar; do rm -f "$T/aars/test/$(basename "$a")"; done
unpack "$T/aars/test" "$T/test-classes"

# Library resources, made readable for aapt (no lStar attribute, no aapt2-only <id name=…/>).
res=() pkgs=()
for d in "$T"/aar/*/; do
  n=$(basename "$d")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    if [ ! -d "$T/res-libs/$n" ]; then
      cp -r "$d/res" "$T/res-libs/$n"
      find "$T/res-libs/$n" -name '*.xml' -exec sed -i -e '/<attr name="android:lStar"/d' \
        -e 's/ android:lStar="[^"]*"//g' -e 's/<id name="\([^"]*\)"\/>/<item type="id" name="\1"\/>/g' {} +
    fi
    res+=(-S "$T/res-libs/$n")
  fi
  if [ -s "$d/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done

# The app's manifest, plus the activity that Compose's test rule starts.
sed 's|</application>|    <activity android:name="androidx.activity.ComponentActivity" android:exported="true"/>\n    </application>|' \
  "$ROOT/src/main/AndroidManifest.xml" > "$T/AndroidManifest.xml"
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M "$T/AndroidManifest.xml" -S "$ROOT/src/main/res" "${res[@]}" \
  -I "$FW" --extra-packages "$extra" -J "$T/generated-sources/r" -F "$T/resources.ap_"
rm -f "$T/generated-sources/r/com/example/hybridconnect/R.java"   # the app's own R.java is committed

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$T/resources.ap_
android_merged_manifest=$T/AndroidManifest.xml
android_custom_package=com.example.hybridconnect
PROPS
