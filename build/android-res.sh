#!/usr/bin/env bash
# generate-sources: unpacks the AARs and runs aapt once to make every R class.
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
target="$root/target"
cd "$root"

# 1. Unpack the AARs: classes onto the class path, res/ for aapt.
rm -rf "$target/aar" "$target/generated-sources/r"
mkdir -p "$target/aar" "$target/classes" "$target/generated-sources/r" "$target/android" \
  "$target/test-classes/com/android/tools"
res_args=()
packages=(com.peltelin.driver)
for aar in $(tr ':' '\n' < "$target/aar-paths.txt"); do
  name=$(basename "$aar" .aar)
  dir="$target/aar/$name"
  unzip -qo "$aar" -d "$dir"
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$target/classes"
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # aapt 1 knows neither <id name=".."/> in values nor a re-declared format on a framework attr.
    find "$dir/res" -name 'values*.xml' -exec sed -i \
      -e 's|<id name="\([^"]*\)"/>|<item type="id" name="\1"/>|g' \
      -e 's|<attr format="[a-z|]*" name="android:\([^"]*\)"/>|<attr name="android:\1"/>|g' {} +
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
rm -rf "$target/classes/META-INF/MANIFEST.MF" "$target/classes/module-info.class" "$target/classes/META-INF/versions"

# 2. Every package whose code says R. gets its R class.
packages+=($(cat build/r-packages.txt))
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$target/generated-sources/r" \
  --extra-packages "$extra" -F "$target/android/resources.ap_"

# 3. Robolectric finds the manifest and the resources through this file.
cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOT
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$target/android/resources.ap_
android_custom_package=com.peltelin.driver
EOT
