#!/usr/bin/env bash
# Build step (run by pom.xml, phase generate-sources): unpacks the AAR libraries that Maven copied to
# <build>/aars, puts their classes into <build>/classes, and runs Debian's aapt on the app's and the
# libraries' resources: R.java for com.eb.ddyg and each library package into <build>/gen, the linked
# resources into <build>/resources.ap_ (read by Robolectric through test_config.properties).
set -euo pipefail
build=$1
cd "$(dirname "$0")/../.."
# The processors' step starts afresh each build, so that no binding outlives its class's fields, and
# finds no class of an earlier build in place of the one it is to generate.
rm -rf "$build/aar" "$build/gen" "$build/classes" "$build/generated-sources/butterknife" "$build/maven-status/maven-compiler-plugin/compile/butterknife"
mkdir -p "$build/aar" "$build/gen" "$build/classes"
res=()
pkgs=()
for f in "$build"/aars/*.aar; do
  d="$build/aar/$(basename "$f" .aar)"
  unzip -q -o "$f" -d "$d"
  if [ -f "$d/classes.jar" ]; then unzip -q -o "$d/classes.jar" -d "$build/classes"; fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -A src/main/assets -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$build/gen" \
  ${extra:+--extra-packages "$extra"} -F "$build/resources.ap_"
