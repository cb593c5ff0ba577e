#!/bin/sh
# Unpacks each AAR given onto the class path; one aapt run makes R for the app and every AAR.
set -e
mkdir -p target/aar target/gen target/classes
res="" pkgs=""
for aar in "$@"; do
    dir=target/aar/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$dir"
    [ ! -f "$dir/classes.jar" ] || unzip -qo "$dir/classes.jar" -d target/classes -x 'META-INF/*'
    [ -d "$dir/res" ] || continue
    # Written so that Debian's aapt 1 and its API 29 framework read them.
    find "$dir/res" -path '*values*' -name '*.xml' | xargs -r sed -i -e 's/<id name=/<item type="id" name=/' \
        -e 's#<attr name="android:lStar"/>#<attr name="android_lStar" format="float"/>#'
    res="$res -S $dir/res"
    pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")"
done
aapt package -f -m --auto-add-overlay -J target/gen -M src/main/AndroidManifest.xml -S src/main/res $res \
    -I /usr/share/android-framework-res/framework-res.apk -F target/res.apk --extra-packages "${pkgs#:}"
javac -nowarn -d target/classes $(find target/gen -name '*.java')
