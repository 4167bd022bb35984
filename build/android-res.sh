#!/usr/bin/env bash
# Puts the classes of the AARs that Maven copied on the class path, runs aapt over the app's
# resources and theirs (R for the app and for every library package), and writes the
# test_config.properties that Robolectric reads.
# Usage: android-res.sh PROJECT_DIR TARGET_DIR FRAMEWORK_RES_APK
set -euo pipefail
base=$1 target=$2 framework=$3
res_args=() packages=()

# unpack DIR_OF_AARS CLASS_DIR
unpack() {
    mkdir -p "$2"
    for aar in "$1"/*.aar; do
        [ -f "$aar" ] || continue
        dir=$target/aar/$(basename "$aar" .aar)
        rm -rf "$dir" && mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -f "$jar" ] && unzip -q -o "$jar" -d "$2" -x 'META-INF/*'
        done
        [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    done
}

unpack "$target/aar-files/main" "$target/classes"

mkdir -p "$target/generated-sources/r"
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -I "$framework" \
    -S "$base/src/main/res" "${res_args[@]}" -A "$base/src/main/assets" \
    --extra-packages "$extra" -J "$target/generated-sources/r" -F "$target/resources.ap_"

unpack "$target/aar-files/test" "$target/test-classes"
config=$target/test-classes/com/android/tools
mkdir -p "$config"
cat > "$config/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.belrotia.cresthome
PROPS
