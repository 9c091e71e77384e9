#!/usr/bin/env bash
# Makes the AAR dependencies usable, as Maven puts no AAR on a class path. Run by
# exec-maven-plugin in generate-sources, after maven-dependency-plugin has written the AAR lists
# target/aars-main.txt and target/aars-test.txt (':'-separated, no trailing newline).
# Each AAR is unzipped into its own numbered folder (three of them are named runtime-1.1.1), its
# classes.jar and libs/*.jar go into target/classes (test-only AARs: target/test-classes), and
# Debian's aapt builds R and the resource package from the app's and the AARs' resources.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
rm -rf $T/aar $T/generated-sources/r
mkdir -p $T/aar $T/classes $T/generated-sources/r $T/android $T/test-classes/com/android/tools

IFS=: read -r -a main < $T/aars-main.txt || true
IFS=: read -r -a tests < $T/aars-test.txt || true

n=0
# Unzips AAR $1 into $T/aar/N (left in $d) and its jars into folder $2.
unpack() {
    n=$((n + 1)); d=$T/aar/$n
    unzip -qo "$1" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
        # unzip exits 11 on an empty jar, such as an umbrella AAR's.
        [ ! -f "$j" ] || unzip -qo "$j" -d "$2" || [ $? -eq 11 ]
    done
}

opts=() pkgs=()
for a in "${main[@]}"; do
    unpack "$a" $T/classes
    [ ! -d "$d/res" ] || opts+=(-S "$d/res")
    [ ! -d "$d/assets" ] || opts+=(-A "$d/assets")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
done
for a in "${tests[@]}"; do
    unpack "$a" $T/test-classes
done

# R for the app and for each AAR's package; resources.ap_ for Robolectric.
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${opts[@]}" \
    --extra-packages "$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)" \
    -J $T/generated-sources/r -F $T/android/resources.ap_

# Tells Robolectric where the manifest and resources are.
cat > $T/test-classes/com/android/tools/test_config.properties <<END
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/android/resources.ap_
android_custom_package=id.raldeto.guru
END
