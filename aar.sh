#!/bin/sh
# Unpacks the AARs' classes; aapt makes R and the resource apk.
set -e
cd target
S=
for a in dependency/*.aar; do
  d=${a%.aar}
  unzip -qo $a -d $d
  unzip -qo $d/classes.jar -x "META-INF/*" -d classes
  if [ -d $d/res ]; then S="$S -S $d/res"; fi
done
mkdir -p r
aapt package -f -m --auto-add-overlay --extra-packages android.support.v7.appcompat -M ../src/main/AndroidManifest.xml -S ../src/main/res $S -I /usr/share/android-framework-res/framework-res.apk -J r -F app.apk
