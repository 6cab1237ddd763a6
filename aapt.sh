#!/bin/sh
# Called by Maven at generate-sources: unzips each aar in target/aar, puts its classes in
# target/classes, then makes R.java and the resource apk that Robolectric loads with Debian's aapt.
set -e
cd target
mkdir -p classes generated-sources/r
res= pkgs=
for aar in aar/*.aar; do
  dir=${aar%.aar}
  rm -rf "$dir" && unzip -qo "$aar" -d "$dir"
  [ ! -f "$dir/classes.jar" ] || unzip -qo "$dir/classes.jar" -d classes -x 'META-INF/*'
  pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")"
  [ -d "$dir/res" ] || continue
  # aapt 1 knows no <id name="…"/> short tag
  find "$dir/res" -name '*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
  res="$res -S $dir/res"
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $res \
  --extra-packages "${pkgs#:}" -I /usr/share/android-framework-res/framework-res.apk \
  -J generated-sources/r -F res.apk
[ -f res.apk ]
