#!/usr/bin/env bash
# Given every AAR: puts their classes into target/classes; aapt makes R and the apk.
set -e
rm -rf target/aar
mkdir -p target/aar target/gen target/test-classes/com/android/tools
res=() packages= i=0
for aar in "$@"; do
  dir=target/aar/$((i++))
  unzip -qo "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d target/classes; done
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
  packages+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res -S stubs/res "${res[@]}" \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$packages" \
  -J target/gen -F target/resources.apk
echo "android_resource_apk=$PWD/target/resources.apk" > target/test-classes/com/android/tools/test_config.properties
