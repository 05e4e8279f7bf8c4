#!/usr/bin/env bash
# Builds the app into $OUT (default target): unpacks the AARs (classes.jar into classes/, res/ to aapt),
# packages src/main/res and src/main/assets with Debian's aapt (R classes, resources.ap_ for Robolectric),
# then compiles Kotlin (embeddable compiler with the Android Extensions plugin) and Java.
# Sources: src/main/java and stubs/, less the files listed in $PENDING (default pending-sources.txt).
set -euo pipefail
cd "$(dirname "$0")/.."
OUT=${OUT:-target}
PENDING=${PENDING:-pending-sources.txt}
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
CP=$(cat $OUT/classpath.txt)
rm -rf "$OUT/classes"
mkdir -p "$OUT/aar" "$OUT/aar-classes" "$OUT/classes" "$OUT/gen"

# AARs
res_args=() pkgs=()
for aar in $OUT/aars/*.aar; do
  dir=$OUT/aar/$(basename "$aar" .aar)
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"; unzip -qo "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then unzip -qo "$dir/classes.jar" -d "$OUT/aar-classes"; fi
  fi
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && res_args+=(-S "$dir/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && [ -d "$dir/res" ] && pkgs+=("$pkg")
done

# AARs that only the tests use (Robolectric's)
mkdir -p $OUT/test-classes
for aar in $OUT/test-aars/*.aar; do
  [ -f "$OUT/aars/$(basename "$aar")" ] && continue
  unzip -p "$aar" classes.jar > $OUT/test-aar.jar
  unzip -qo $OUT/test-aar.jar -d $OUT/test-classes
done
rm -f $OUT/test-aar.jar
cp -r "$OUT/aar-classes/." "$OUT/classes/"

# Resources
rm -rf "$OUT/gen"; mkdir -p "$OUT/gen"
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  "${assets[@]}" -I "$FRAMEWORK" -J "$OUT/gen" -F "$OUT/resources.ap_" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}"):com.facebook"

# Sources
find src/main/java $(ls -d stubs 2>/dev/null) -name '*.java' -o -name '*.kt' | sort > "$OUT/all-sources.txt"
sed 's#^\./##' "$PENDING" | sort > "$OUT/pending.txt"
comm -23 "$OUT/all-sources.txt" "$OUT/pending.txt" > "$OUT/sources.txt"
find "$OUT/gen" -name '*.java' >> "$OUT/sources.txt"
grep '\.kt$' "$OUT/sources.txt" > "$OUT/kt-sources.txt" || true
grep '\.java$' "$OUT/sources.txt" > "$OUT/java-sources.txt"

# Kotlin, reading the Java sources it uses
if [ -s "$OUT/kt-sources.txt" ]; then
  KCP=$(ls $OUT/kotlinc/*.jar | grep -v android-extensions | tr '\n' :)
  java -Xmx3g -cp "$KCP" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler \
    -no-stdlib -no-reflect -jvm-target 1.8 -nowarn -Xskip-metadata-version-check -Xnullability-annotations=@android.annotation:warn \
    -Xplugin="$(ls $OUT/kotlinc/kotlin-android-extensions-*.jar)" \
    -P plugin:org.jetbrains.kotlin.android:package=com.vellara.mobile \
    -P "plugin:org.jetbrains.kotlin.android:variant=main;$PWD/src/main/res" \
    -cp "$OUT/aar-classes:$CP" -d "$OUT/classes" @"$OUT/sources.txt"
fi

# Java
javac -nowarn -encoding UTF-8 -source 8 -target 8 -Xlint:-options -Xmaxerrs 100000 -proc:none \
  -cp "$OUT/classes:$CP" -d "$OUT/classes" @"$OUT/java-sources.txt"
