#!/bin/sh
# Builds R classes and the resource APK: the app's src/main/res plus each AAR's res/, with Debian's aapt.
set -e
t=target; rm -rf $t/aar-res $t/generated-sources/r; mkdir -p $t/aar-res $t/generated-sources/r
S=""; P=""
for a in $t/aar/*.aar; do
  d=$t/aar-res/$(basename "$a" .aar); mkdir -p "$d"
  unzip -q -o "$a" 'res/*' AndroidManifest.xml -d "$d" 2>/dev/null || true
  P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
  if [ -d "$d/res" ]; then
    # aapt (v1) knows neither the <id name=".."/> short form nor attributes newer than its framework,
    # and takes a format on a framework attribute for a second definition of it
    find "$d/res" -name '*.xml' -path '*values*' -exec sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g; /<attr name="android:lStar"\/>/d; s#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
    S="$S -S $d/res"
  fi
done
# the program's own R packages: every package whose code imports an R class
P="$P:$(tr '\n' ':' < build/r-packages.txt)"
aapt package -f -m --auto-add-overlay -J $t/generated-sources/r -M src/main/AndroidManifest.xml -S src/main/res -A src/main/assets $S \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$(echo "${P#:}" | sed 's/:*$//')" -F $t/resources.ap_
