#!/usr/bin/env bash
# Build step (run by Maven in generate-sources): unpacks the AARs that Maven copied into
# target/aar, puts their classes on the class path, links the resources and assets with Debian's aapt
# into target/resources.ap_ and generates R, and tells Robolectric where the linked
# resources are.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/test-classes $T/aar-x $T/generated-sources/r $T/assets
res_args=()
packages=()
[ -d src/main/assets ] && cp -r src/main/assets/. $T/assets/
for aar in $T/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar-x/$name
  rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
  case "$name" in androidx.test.*) out=$T/test-classes ;; *) out=$T/classes ;; esac
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$out"
  done
  rm -rf "$out/META-INF"
  [ "$out" = $T/classes ] || continue
  [ -d "$dir/assets" ] && cp -r "$dir/assets/." $T/assets/
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res_args+=(-S "$dir/res"); fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  [ -n "$pkg" ] && packages+=("$pkg")
done
# the project's own modules whose R the code imports
packages+=(com.jalterel.catdrive.core com.jalterel.catdrive.baidu com.jalterel.catdrive.camerareplay
  com.jalterel.catdrive.dlna.cling com.jalterel.catdrive.qrcode com.jalterel.catdrive.sambasetting
  com.jalterel.catdrive.vcard com.jalterel.catdrive.textreader com.jalterel.catdrive.customdialog
  com.jalterel.catdrive.customtoast com.jalterel.catdrive.weui)
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay -J $T/generated-sources/r -M src/main/AndroidManifest.xml \
  -S src/main/res "${res_args[@]}" -A $T/assets -I "$FRAMEWORK" --extra-packages "$extra" -F $T/resources.ap_
top=$(pwd)
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$top/$T/resources.ap_
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_custom_package=com.jalterel.catdrive
PROPS
