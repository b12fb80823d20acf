#!/usr/bin/env bash
# Build step (generate-sources): unpacks the AARs that Maven copied to target/aar, runs Debian's aapt
# over src/main/res and the AARs' res to make R (the app's and each library's) and the resource apk
# that Robolectric loads. Resources that the id classes (ViewIds, LayoutRes, ...) name are pinned to
# the numbers those classes give them.
set -euo pipefail
cd "$(dirname "$0")/.."
T=${BUILD_DIR:-$PWD/target}
FW=/usr/share/android-framework-res/framework-res.apk
APP=src/main/java/com/brinovan/cup/health
mkdir -p $T/classes $T/test-classes/com/android/tools $T/generated-sources
W=$(mktemp -d); trap 'rm -rf $W' EXIT
mkdir -p $W/public-res/values

# Cordova's framework (MainActivity and the OnlinePay plugin are built against it) comes from npm.
if [ ! -d $T/cordova/src ]; then
    rm -rf $T/cordova; mkdir -p $T/cordova
    (cd $T/cordova && npm pack -q cordova-android@8.1.0 >/dev/null && tar xzf cordova-android-8.1.0.tgz &&
        mv package/framework/src src && mv package/bin/templates/project/assets/www/cordova.js . &&
        rm -rf package cordova-android-8.1.0.tgz)
fi

res=(); pkgs=()
for aar in $T/aar/*.aar; do
    name=$(basename "$aar" .aar); dir=$T/aar/x/$name
    if [ ! -d "$dir" ]; then
        mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
        # Robolectric's own AARs belong to the tests only.
        case $name in androidx.test.*) out=$T/test-classes ;; *) out=$T/classes ;; esac
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -f "$jar" ] && unzip -qo "$jar" -d $out
        done
    fi
    # The androidx AARs give classes only (utilcode's); their res would clash with the support libraries'.
    if [[ $name != androidx.* ]] && [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res+=(-S "$dir/res")
        pkgs+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | cut -d'"' -f2)")
    fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
# The app's assets, with Cordova's cordova.js beside its start page.
cp -r src/main/assets $W/assets && cp $T/cordova/cordova.js $W/assets/www/

run_aapt() {
    aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "$@" -S src/main/res "${res[@]}" \
        -A $W/assets -I $FW -J "$OUT" --extra-packages "$extra" -F $W/resources.ap_
}

# First pass: which resources exist.
OUT=$W/r-names; mkdir -p $OUT; run_aapt
names=$(awk '/public static final class/ {t=$5} /public static final int [A-Za-z_0-9]*=/ {sub(/=.*/,"",$5); print t" "$5}' \
    $OUT/com/brinovan/cup/health/R.java)

# Pinned numbers from the id classes, for the names that exist.
{
    echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
    for pair in ViewIds:id LayoutRes:layout StringIds:string ColorRes:color DrawableRes:mipmap DrawableIds:drawable DimenIds:dimen MenuRes:menu; do
        cls=${pair%%:*}; type=${pair##*:}
        grep -o 'static final int [A-Za-z_0-9]* *= *[0-9a-fA-Fx]*' $APP/$cls.java | sed 's/static final int //; s/ *= */ /' |
        while read -r n v; do
            if grep -qx "$type $n" <<<"$names"; then
                printf '    <public type="%s" name="%s" id="0x%08x"/>\n' $type $n $((v))
                # An id that only a layout's @+id makes is not yet defined when public entries are read.
                if [ $type = id ]; then printf '    <item type="id" name="%s"/>\n' $n; fi
            fi
        done
    done
    echo '</resources>'
} > $W/public-res/values/public.xml

OUT=$W/r; mkdir -p $OUT; run_aapt -S $W/public-res
rm -rf $T/generated-sources/r; mv $OUT $T/generated-sources/r; mv $W/resources.ap_ $T/resources.ap_

cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
PROPS
