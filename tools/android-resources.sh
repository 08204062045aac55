#!/bin/sh
# Unpacks the AARs that Maven copied into <build>/aars, puts their classes on the classpath (<build>/classes),
# runs Debian's aapt v1 over the app's res and the libraries' res to make R classes and a resource apk, and
# hands the result to Robolectric through com/android/tools/test_config.properties.
set -e
base="$1"; build="$2"
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$build/aar" "$build/classes" "$build/generated-sources/r" "$build/test-classes/com/android/tools"
ress=""; pkgs=""
for aar in "$build"/aars/*.aar; do
  name=$(basename "$aar" .aar); dir="$build/aar/$name"
  if [ ! -f "$dir/.done" ] || [ "$aar" -nt "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"; unzip -q -o "$aar" -d "$dir"
    # unzip exits 11 for an empty jar.
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && { unzip -q -o "$jar" -d "$build/classes" || [ $? -eq 11 ]; }
    done
    touch "$dir/.done"
  fi
  [ -d "$dir/res" ] && ress="$ress -S $dir/res"
  pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  # androidx.cardview's R is the committed src/main/java/androidx/cardview/R.java.
  if [ -s "$dir/R.txt" ] && [ "$pkg" != "androidx.cardview" ]; then pkgs="$pkgs:$pkg"; fi
done
rm -rf "$build/generated-sources/r"; mkdir -p "$build/generated-sources/r"
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" $ress \
  -I "$framework" --extra-packages "${pkgs#:}" -J "$build/generated-sources/r" -F "$build/resources.ap_"
# Comments make up half of aapt's R.java: dropping them halves javac's time.
find "$build/generated-sources/r" -name R.java | xargs perl -0pi -e 's!/\*.*?\*/!!gs; s!\n\s*\n!\n!g'
cat > "$build/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$build/resources.ap_
android_custom_package=com.welritor
PROPS
