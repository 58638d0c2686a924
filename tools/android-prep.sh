#!/bin/bash
# initialize phase: AAR jars -> target/classes (test AARs -> target/test-classes), aapt -> target/resources.ap_,
# library R classes, Robolectric's test_config.properties.
set -euo pipefail
T=target C=target/classes TC=target/test-classes X=target/aar-x G=target/r-gen
M=src/main/AndroidManifest.xml FW=/usr/share/android-framework-res/framework-res.apk
rm -rf $C $TC $X $G target/generated-sources
mkdir -p $C $TC/com/android/tools $X $G $T/assets
pk=() S=()
for f in $T/aar/*/*.aar; do
  d=$X/$(basename "$f" .aar) o=$C
  [[ $f == */test/* ]] && o=$TC
  unzip -qo "$f" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $o; done
  pk+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  [ -d "$d/res" ] || continue
  rm -rf "$d"/res/*-v3[0-9]
  find "$d/res" -name '*.xml' -exec sed -i -e 's|<id name="\([^"]*\)" */>|<item name="\1" type="id"/>|g' \
    -e 's/ android:lStar="[^"]*"//g' -e '/android:lStar/d' {} +
  S+=(-S "$d/res")
done
rm -rf $T/aar
app=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $M | head -1)
A=$T/assets; [ -d src/main/assets ] && A=src/main/assets
aapt package -f -m --auto-add-overlay --no-version-vectors -M $M -S src/main/res "${S[@]}" -A $A -I $FW -J $G \
  --extra-packages "$(printf '%s\n' "${pk[@]}" | sort -u | grep -vx "$app" | paste -sd:)" -F $T/resources.ap_
rm -f $G/${app//.//}/R.java
javac -nowarn -d $C $(find $G -name R.java)
printf '%s\n' "android_merged_manifest=$PWD/$M" "android_merged_assets=$PWD/$A" \
  "android_resource_apk=$PWD/$T/resources.ap_" "android_custom_package=$app" > $TC/com/android/tools/test_config.properties
