#!/usr/bin/env bash
# Resource step of the Maven build (run by maven-antrun-plugin in generate-sources).
# For every AAR (copied by maven-dependency-plugin, unpacked here): its classes go to target/classes, its res/ and package to aapt.
# Then aapt (v1, Debian) writes R.java for com.renbelio and each AAR package, and the
# resources.ap_ that Robolectric's binary resource mode loads (test_config.properties).
set -euo pipefail
aars=$1 framework=$2
target=$PWD/target
gen=$target/generated-sources/r
mkdir -p "$gen" "$target/classes" "$target/test-classes/com/android/tools"
res=() pkgs=()
for a in "$aars"/*.aar; do
  d=${a%.aar}
  [[ -d $d && $d -nt $a ]] || { rm -rf "$d"; mkdir -p "$d"; (cd "$d" && jar xf "$a"); }
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [[ -f $j ]] && (cd "$target/classes" && jar xf "$j")
  done
  [[ -d $d/res ]] || continue
  # aapt v1 rejects three things newer AARs do; rewrite them in the extracted copy:
  # <id name="x"/> in values (as <item type="id" .../>), a format on a framework attribute that a
  # styleable only refers to (dropped), and a forward @id/ reference in a layout (as @+id/).
  find "$d/res" -path '*/values*' -name '*.xml' -exec \
    sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g; s#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
  find "$d/res" -path '*/layout*' -name '*.xml' -exec sed -i -E 's#"@id/#"@+id/#g' {} +
  res+=(-S "$d/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
done
# AARs of the tests (androidx.test:monitor): classes only, to target/test-classes
for a in "$target"/aar-test/*.aar; do
  [[ -f $a ]] || continue
  t=$(mktemp -d); (cd "$t" && jar xf "$a" classes.jar && cd "$target/test-classes" && jar xf "$t/classes.jar"); rm -rf "$t"
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m -J "$gen" -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  --auto-add-overlay --extra-packages "$extra" -I "$framework" -F "$target/resources.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.renbelio
PROPS
