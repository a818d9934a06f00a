#!/usr/bin/env bash
# Unpacked AARs -> classes into target/classes, R.java for app + each AAR package, resources.ap_ for Robolectric.
# Debian aapt: R for the app, stubs/res and every AAR package.
set -e
T=target; mkdir -p $T/classes $T/generated-sources/r $T/test-classes
res=(); pk=(); sup=()
for a in $T/aars/*.aar; do
  d=$T/aars/$(basename "$a" .aar); rm -rf "$d"; mkdir -p "$d"; (cd "$d" && unzip -qo "../$(basename "$a")")
  [ -f "$d/classes.jar" ] && (cd $T/classes && unzip -qqo "$OLDPWD/$d/classes.jar" -x 'META-INF/*' || true)
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && (cd $T/classes && unzip -qqo "$OLDPWD/$j" -x 'META-INF/*' || true); done
  # the old support library's resources repeat androidx appcompat's: only the names androidx lacks are taken
  if [ -d "$d/res" ] && grep -qE 'package="android.(support.(v7.appcompat|compat|v4|coreui|coreutils|fragment|customview|graphics.drawable|graphics.drawable.animated|viewpager)|arch.lifecycle)"' "$d/AndroidManifest.xml"; then sup+=("$d/res")
  elif [ -d "$d/res" ]; then grep -rl '<id name=' "$d/res" | xargs -r sed -i 's/<id name=/<item type="id" name=/'; res+=(-S "$d/res"); fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  # packages whose R.java is already source (src/main/java/<pkg>/R.java) are not generated again
  [ -n "$p" ] && [ ! -f "src/main/java/${p//.//}/R.java" ] && pk+=("$p")
done
extra=$(IFS=:; echo "${pk[*]}")
inc=(src/main/res stubs/res); for ((i=1; i<${#res[@]}; i+=2)); do inc+=("${res[$i]}"); done
python3 support-res.py $T/support-res "${inc[@]}" -- "${sup[@]}"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res -S stubs/res "${res[@]}" -S $T/support-res \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r -F $T/resources.ap_ --extra-packages "$extra"
cat > $T/test-classes/com_android_tools_test_config.tmp <<EOT
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.mimerel.dinggovern
EOT
mkdir -p $T/test-classes/com/android/tools && mv $T/test-classes/com_android_tools_test_config.tmp $T/test-classes/com/android/tools/test_config.properties
