#!/usr/bin/env bash
# Links the resources of the app and its AARs into target/atomik-memory.apk with the AARs' R
# classes, unpacks the AARs' classes and takes cordova.js from npm.
set -e
cd "$(dirname "$0")/target"
res=() pkgs=()
for aar in aar/*.aar; do
  dir=${aar%.aar}
  rm -rf "$dir" && unzip -qo "$aar" -d "$dir"
  unzip -qo "$dir/classes.jar" -d classes
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
done
if [ ! -f js/www/cordova.js ]; then
  mkdir -p js
  tgz=$(cd js && npm pack --silent cordova-android@10.1.1)
  tar -xzf "js/$tgz" -C js --strip-components=4 package/templates/project/assets/www/cordova.js
fi
extra=$(printf '%s\n' "${pkgs[@]}" | grep -vx androidx.core | paste -sd:)
mkdir -p generated-sources/r
aapt package -f -m -J generated-sources/r --custom-package androidx.core --extra-packages "$extra" \
  -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" --auto-add-overlay \
  -A ../src/main/assets -A js -I /usr/share/android-framework-res/framework-res.apk -F atomik-memory.apk
