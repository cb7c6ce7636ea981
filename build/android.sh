#!/usr/bin/env bash
# Does what the Android build tools would, with Debian's aapt: R for the app and for each AAR that
# has resources, the resource package that Robolectric reads, and each AAR's classes on the class
# path (androidx.test's for the tests alone).
set -euo pipefail
t=target
res=(-S src/main/res)
pkgs=()
for a in $t/aars/*.aar; do
    d=${a%.aar}
    python3 -m zipfile -e "$a" "$d"
    m=$d/AndroidManifest.xml
    if [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; then
        res+=(-S "$d/res")
        pkgs+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$m"))
    fi
    case $d in */androidx.test.*) out=$t/test-classes ;; *) out=$t/classes ;; esac
    [ ! -f "$d/classes.jar" ] || python3 -m zipfile -e "$d/classes.jar" $out
done
mkdir -p $t/generated-sources/r $t/test-classes/com/android/tools
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -I /usr/share/android-framework-res/framework-res.apk \
    -J $t/generated-sources/r -F $t/resources.ap_
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\n' \
    "$PWD/src/main/AndroidManifest.xml" "$PWD/$t/resources.ap_" > $t/test-classes/com/android/tools/test_config.properties
