#!/usr/bin/env bash
# Called by the build (generate-sources): puts the classes of every AAR in target/aar onto the
# class path, makes R for the app and each AAR package with Debian's aapt, and packs the resource
# apk that Robolectric loads (target/app.ap_).
set -euo pipefail
cd "$(dirname "$0")"
target=target
mkdir -p "$target/classes" "$target/r"
resources=()
packages=()
for aar in $(ls "$target"/aar/*.aar | sort); do
    dir="${aar%.aar}"
    rm -rf "$dir"
    unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$target/classes" -x 'META-INF/*'
    [ -d "$dir/res" ] && resources+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done
# aapt keeps the first of two overlapping resources: the app's own, then the AARs in sorted order.
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${resources[@]}" \
    -J "$target/r" -F "$target/app.ap_" --extra-packages "$(IFS=:; echo "${packages[*]}")"
javac -nowarn -d "$target/classes" $(find "$target/r" -name '*.java')
