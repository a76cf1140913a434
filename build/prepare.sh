#!/usr/bin/env bash
# Build step run by the pom (generate-sources): unpacks the AARs that Maven copied to target/aars,
# puts their classes on the classpath (target/classes), makes every R class with Debian's aapt from
# src/main/res and the AARs' res, and gathers into target/java-src the sources of src/main/java
# less those named in build/excluded.txt.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
# target/classes is made anew each build, so no class of a file now on build/excluded.txt stays behind.
rm -rf "$T/classes"
mkdir -p "$T/aar" "$T/classes" "$T/generated-sources/r"

# 1. AARs: classes on the classpath, res rewritten for aapt 1.
res_dirs=() packages=()
for aar in "$T"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$T/aar/$name"
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    if [ -d "$dir/res" ]; then
      find "$dir/res" -name '*.xml' -path '*values*' -print0 | xargs -0 -r sed -i -E \
        -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
        -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g'
      # aapt 1 reads no forward @id reference in a layout: declare the id where it is used
      find "$dir/res" -name '*.xml' -path '*layout*' -print0 | xargs -0 -r sed -i -E 's#"@id/#"@+id/#g'
    fi
    touch "$dir/.done"
  fi
  for j in "$dir/classes.jar" "$dir"/libs/*.jar; do [ -f "$j" ] && unzip -qq -o "$j" -d "$T/classes" -x 'META-INF/*'; done
  # Kotlin finds a library's top-level functions (core-ktx's toBitmap) through its META-INF/*.kotlin_module
  [ -f "$dir/classes.jar" ] && { unzip -qq -o "$dir/classes.jar" 'META-INF/*.kotlin_module' -d "$T/classes" 2>/dev/null || true; }
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res_dirs+=(-S "$dir/res"); fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages+=("$pkg")
done

# 2. R for the app's package and every package the code imports R from (never cm.logic.R: its R$*.java stand in the tree).
packages+=(com.quameza.app com.lorlerex cm.base cm.scene cm.mediation sg.bigo.ads com.mbridge.msdk com.mbridge.msdk.reward)
extra=$(IFS=:; echo "${packages[*]}")
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_dirs[@]}" "${assets[@]}" \
  -I "$FRAMEWORK" -J "$T/generated-sources/r" -F "$T/app.ap_" --extra-packages "$extra"

# 3. Sources: src/main/java less build/excluded.txt.
rm -rf "$T/java-src"; mkdir -p "$T/java-src"
(cd src/main/java && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's#^\./##' | sort) > "$T/all-sources.txt"
{ grep -v '^\s*#' build/excluded.txt || true; } | sed '/^\s*$/d' | sort > "$T/excluded-sorted.txt"
comm -23 "$T/all-sources.txt" "$T/excluded-sorted.txt" | while IFS= read -r f; do
  mkdir -p "$T/java-src/$(dirname "$f")"; ln -s "$PWD/src/main/java/$f" "$T/java-src/$f"
done
