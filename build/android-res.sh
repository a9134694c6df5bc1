#!/bin/bash
# Puts the AARs in place for a plain Maven build: their classes into the output folders, their
# resources compiled with the app's by Debian's aapt, their R classes generated, and Robolectric
# pointed at the result. Called by the pom in generate-sources with the build folder.
set -euo pipefail
T=$1
B=$(cd "$(dirname "$0")/.." && pwd)
APP=com.melmetra.wifiqrcodegenrator.QRcodeforwifi
GEN=$T/generated-sources/aapt
mkdir -p "$T/aar" "$T/classes" "$T/test-classes/com/android/tools" "$GEN"

# Libraries with resources: dependents before their dependencies.
ORDER="material preference appcompat appcompat-resources zxing-android-embedded lottie glide
 constraintlayout cardview viewpager2 recyclerview coordinatorlayout transition drawerlayout fragment
 activity vectordrawable-animated vectordrawable customview viewpager loader lifecycle-runtime core"
RES=(-S "$B/src/main/res")
PKGS=""
for f in "$T"/aars/*.aar; do
  n=$(basename "$f" .aar)
  d=$T/aar/$n
  if [ ! -d "$d" ] || [ "$f" -nt "$d" ]; then
    rm -rf "$d"; unzip -qo "$f" -d "$d"
    if [ -d "$d/res" ]; then
      # Textual fixes for what Debian's aapt rejects in newer library XML.
      find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i \
        -e 's/<id name="\([^"]*\)"[[:space:]]*\/>/<item type="id" name="\1"\/>/g' \
        -e 's/\(<attr name="android:[^"]*"\)[[:space:]]*format="[^"]*"/\1/g' \
        -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' {} +
      find "$d/res" -path '*/layout*' -name '*.xml' -exec sed -i -e 's/"@id\//"@+id\//g' {} +
    fi
    out=$T/classes
    # Test-only AARs (monitor, and espresso-idling-resource that Robolectric brings): no resources.
    case $n in monitor|espresso-idling-resource) out=$T/test-classes;; esac
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$out" -x 'META-INF/*'
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$out" -x 'META-INF/*'; done
    touch "$d"
  fi
  if [ -d "$d/res" ] && [ "$n" != monitor ] && [ "$n" != espresso-idling-resource ]; then
    p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    PKGS="$PKGS:$p"
  fi
done
for n in $ORDER; do [ -d "$T/aar/$n/res" ] && RES+=(-S "$T/aar/$n/res"); done
for d in "$T"/aar/*/; do
  n=$(basename "$d")
  case " $(echo $ORDER) monitor espresso-idling-resource " in *" $n "*) ;; *) [ -d "$d/res" ] && RES+=(-S "$d/res");; esac
done

aapt package -f -m -M "$B/src/main/AndroidManifest.xml" "${RES[@]}" --auto-add-overlay \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "${PKGS#:}" \
  -J "$GEN" -F "$T/resources.ap_"
# The committed R.java stays the app's R; public.xml keeps aapt's ids equal to it.
rm -f "$GEN/${APP//.//}/R.java"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$APP
PROPS
