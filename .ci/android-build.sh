#!/usr/bin/env bash
# Runs in generate-sources (maven-antrun-plugin): unpacks the AARs and the apklib that Maven copied
# into target/, puts their classes on the class paths, generates R with Debian's aapt, and writes
# the files that point Robolectric at the manifest, the resources and android-all.
# Argument: the path of the android-all jar (dependency:properties).
set -euo pipefail
base=$(pwd)
t=$base/target
fwk=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$t/aar" "$t/classes" "$t/test-classes/com/android/tools" "$t/generated-sources/r" \
    "$t/generated-sources/apklib" "$t/android"

unpack() {  # unpack AAR $1 into folder $2 and put its jars into class folder $3
    local dir=$2/$(basename "$1" .aar)
    if [ ! -d "$dir" ]; then
        mkdir -p "$dir" && unzip -qo "$1" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -f "$jar" ] && unzip -qo "$jar" -d "$3" -x 'META-INF/*'
        done
    fi
    true
}
for aar in "$t"/aar-files/*.aar; do unpack "$aar" "$t/aar" "$t/classes"; done
for aar in "$t"/aar-test-files/*.aar; do [ -f "$aar" ] && unpack "$aar" "$t/aar-test" "$t/test-classes"; done

# ViewPagerIndicator is served as an apklib: sources and res; the app uses CirclePageIndicator only
for apklib in "$t"/aar-files/*.apklib; do
    dir=$t/aar/$(basename "$apklib" .apklib)
    if [ ! -d "$dir" ]; then
        mkdir -p "$dir" && unzip -qo "$apklib" -d "$dir"
        mkdir -p "$t/generated-sources/apklib/com/viewpagerindicator"
        cp "$dir"/src/com/viewpagerindicator/{CirclePageIndicator,PageIndicator}.java "$t/generated-sources/apklib/com/viewpagerindicator/"
    fi
done

# the staged build: src/main/java less the files of the pom's excludes (the staged block and the copies left out)
sed -n 's|.*<exclude>\(.*\)</exclude>.*|\1|p' pom.xml > "$t/staged-excludes.txt"
rm -rf "$t/staged-src" && mkdir -p "$t/staged-src"
(cd src/main/java && find . -type f | sed 's|^\./||' | grep -vxFf "$t/staged-excludes.txt" \
    | tar -cf - -T - | tar -xf - -C "$t/staged-src")

res=(-S src/main/res)
pkgs=com.jaltelin.infrastructure
for dir in "$t"/aar/*/; do
    [ -d "$dir/res" ] && res+=(-S "$dir/res")
    if [ -f "$dir/AndroidManifest.xml" ] && [ -d "$dir/res" ]; then
        p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
        [ -n "$p" ] && pkgs=$pkgs:$p
    fi
done
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -I "$fwk" \
    "${res[@]}" "${assets[@]}" --extra-packages "$pkgs" \
    -J "$t/generated-sources/r" -F "$t/android/resources.ap_"

cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$t/android/resources.ap_
android_custom_package=com.jaltelin.baomingba
PROPS
echo "org.robolectric\\:android-all\\:15-robolectric-14663667-2=$1" > "$t/test-classes/robolectric-deps.properties"
