#!/usr/bin/env bash
# The Android part of the Maven build (run by exec-maven-plugin in generate-sources):
# unpacks the library AARs that maven-dependency-plugin copied to target/aars (their classes go
# on the class path, their res/ to aapt), gives the app's resources the numbers of the committed
# R.java, and runs Debian's aapt 1, which writes target/resources.ap_ and the libraries' R classes.
set -euo pipefail
cd "$(dirname "$0")/.."
app=iptv.online.tv.all.channels.ru.ip.all.channels.tv
out=target/android
gen=target/generated-sources/aapt
rm -rf "$out" "$gen"
mkdir -p "$out/aar" "$gen" target/classes
libres=()
packages=com.murgupluoglu.flagkit
for aar in target/aars/*.aar; do
    name=$(basename "$aar" .aar)
    dir="$out/aar/$name"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        if [ -f "$jar" ]; then unzip -q -o "$jar" -d target/classes; fi
    done
    package=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -n 1 | cut -d '"' -f 2)
    packages="$packages:$package"
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        # aapt 1 does not know the <id name="x"/> tag.
        find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i 's#<id name="\([^"]*\)"[^/]*/>#<item type="id" name="\1"/>#g' {} +
        libres+=(-S "$dir/res")
    fi
done
cp -r src/main/res "$out/app-res"
python3 tools/public_ids.py "src/main/java/${app//.//}/R.java" src/main/res stubs/res "$out"/aar/*/res \
    > "$out/app-res/values/public.xml"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S "$out/app-res" -S stubs/res "${libres[@]}" \
    -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk -J "$gen" -F target/resources.ap_ \
    --extra-packages "$packages"
# The app's R.java (and androidx.browser's) are committed and keep their numbers.
rm -f "$gen/${app//.//}/R.java" "$gen/androidx/browser/R.java"
