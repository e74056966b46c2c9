#!/usr/bin/env bash
# Links src/main/res with the res of every unpacked AAR: writes R classes and the resource apk Robolectric reads.
set -e
t=target; res=(); pk=()
mkdir -p $t/generated-sources/r $t/classes $t/test-classes/com/android/tools
for a in $t/aar/*.aar; do
  d=$t/aar/$(basename $a .aar); mkdir -p $d; (cd $d && unzip -qo ../$(basename $a))
  [ -f $d/classes.jar ] && unzip -qo $d/classes.jar -d $t/classes
  [ -d $d/res ] && res+=(-S $d/res)
  [ -d $d/res ] && pk+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1))
done
ast=(); [ -d src/main/assets ] && ast=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" "${ast[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r -F $t/resources.ap_ \
  --extra-packages "com.ixravex.baseui:$(IFS=:; echo "${pk[*]}")"
cat > $t/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=com.ixravex.qiandian
P
