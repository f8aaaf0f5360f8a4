#!/usr/bin/env bash
# Runs before javac: unpacks the AARs that Maven copied to target/aars (classes into
# target/classes, androidx.test:monitor into target/test-classes), then compiles src/main/res
# with every AAR's res through Debian's aapt, writing R for the app, the alarm module and each AAR.
# Assets stay out of aapt (it refuses the non-ASCII names that the code reads): jar adds them to
# the resource package after it.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
mkdir -p "$t/classes" "$t/test-classes" "$t/generated-sources/r" "$t/aar"
res=() pkgs=(com.fendalin.cn.fendalin)
for f in "$t"/aars/*.aar; do
  n=$(basename "$f" .aar); d="$t/aar/$n"
  if [ ! -d "$d" ] || [ "$f" -nt "$d" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -qo "$f" -d "$d"
  fi
  out="$t/classes"; [[ $n == monitor-* ]] && out="$t/test-classes"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] || continue
    unzip -qo "$j" -d "$out" -x 'META-INF/*' 2>/dev/null || [ $? -eq 11 ]
  done
  [[ $n == monitor-* ]] && continue
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res+=(-S "$d/res")
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$p" ] && pkgs+=("$p")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$t/generated-sources/r" -F "$t/resources.ap_" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
jar -u -M -f "$t/resources.ap_" -C src/main assets
