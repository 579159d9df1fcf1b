#!/bin/bash
# Makes R.java and the resource apk with Debian's aapt from src/main/res, src/main/assets and the
# AARs' resources, puts the AARs' classes on the class path (in the classes folder) and writes the
# config through which Robolectric loads the app. Run by Maven (generate-sources); $1: build dir.
set -e
BD=${1:-target}
ROOT=$(pwd)
AARS=$BD/aars
FIXED=$BD/aar-res
mkdir -p "$FIXED" "$BD/classes" "$BD/generated-sources/r" "$BD/test-classes/com/android/tools"
SRES=()
PKGS=()
for file in "$AARS"/*.aar; do
    name=$(basename "$file" .aar)
    aar=$AARS/$name/
    [ -d "$aar" ] || unzip -qo "$file" -d "$aar"
    if [ ! -f "$BD/classes/.$name" ]; then
        for jar in "$aar"classes.jar "$aar"libs/*.jar; do
            [ -f "$jar" ] && unzip -qo "$jar" -d "$BD/classes" -x 'META-INF/*'
        done
        touch "$BD/classes/.$name"
    fi
    [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ] || continue
    if [ ! -d "$FIXED/$name" ]; then
        cp -r "$aar/res" "$FIXED/$name.tmp"
        find "$FIXED/$name.tmp" -path '*/values*/*.xml' -exec sed -i -E \
            -e 's|<id name="([^"]*)"\s*/>|<item type="id" name="\1"/>|g' \
            -e 's|<attr format="[^"]*" name="(android:[^"]*)"\s*/>|<attr name="\1"/>|g' \
            -e 's|<attr name="(android:[^"]*)" format="[^"]*"\s*/>|<attr name="\1"/>|g' {} +
        find "$FIXED/$name.tmp" -path '*/layout*/*.xml' -exec sed -i 's|"@id/|"@+id/|g' {} +
        mv "$FIXED/$name.tmp" "$FIXED/$name"
    fi
    SRES+=(-S "$FIXED/$name")
    PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)")
done
EXTRA=$(IFS=:; echo "${PKGS[*]}")
aapt package -f -m -J "$BD/generated-sources/r" -M src/main/AndroidManifest.xml -S src/main/res \
    "${SRES[@]}" -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
    --auto-add-overlay --extra-packages "$EXTRA" -F "$BD/resources.ap_"
cat > "$BD/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$(realpath "$BD/resources.ap_")
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_merged_assets=$ROOT/src/main/assets
android_custom_package=com.brarevia.gradientbackgroundquote
PROPS
