#!/usr/bin/env bash
# Compiles src/main/res together with the res/ folders of the unpacked AARs (target/aar/*)
# into a resource APK for Robolectric, and writes R.java for the app package and for every
# library package that has an R (non-empty R.txt or a res/ folder).
# Usage: tools/aapt.sh BASEDIR BUILD_DIR APP_PACKAGE
set -euo pipefail
basedir=$1
build=$2
app_package=$3
framework=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}

command -v aapt >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$framework" ] || { echo "$framework not found: apt-get install -y android-framework-res" >&2; exit 1; }

res_args=(-S "$basedir/src/main/res")
packages=()
for aar in "$build"/aar/*/; do
  aar=${aar%/}
  [ -d "$aar/res" ] && res_args+=(-S "$aar/res")
  # assets of the AARs (threetenabp's time zone data) go into the resource APK too
  [ -d "$aar/assets" ] && res_args+=(-A "$aar/assets")
  if [ -s "$aar/R.txt" ] || [ -d "$aar/res" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)
    [ -n "$pkg" ] && [ "$pkg" != "$app_package" ] && packages+=("$pkg")
  fi
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)

rm -rf "$build/generated-sources/r"
mkdir -p "$build/generated-sources/r"
set -x
aapt package -f -m --auto-add-overlay \
  -M "$basedir/src/main/AndroidManifest.xml" \
  -I "$framework" \
  "${res_args[@]}" \
  --extra-packages "$extra" \
  -J "$build/generated-sources/r" \
  -F "$build/resources.ap_"
