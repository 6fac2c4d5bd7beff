#!/usr/bin/env bash
# aapt2-resources.sh <basedir> <target>: unzip the copied aars, put their classes into target/(test-)classes, then compile+link
# all aar res/ + src/main/res like AGP -> target/resources.ap_ (Robolectric binary resources) + R.java for app and every library.
set -euo pipefail
BASE=$1; OUT=$2; AAPT2=${AAPT2:-aapt2}; W=$OUT/aapt2
unpack() { mkdir -p "$2"; for aar in "$OUT/aars/$1"/*.aar; do
    [ -e "$aar" ] || continue; d="${aar%.aar}"
    if [ ! -d "$d" ] || [ "$aar" -nt "$d" ]; then rm -rf "$d"; mkdir -p "$d"; unzip -qo "$aar" -d "$d"; fi
    for j in "$d/classes.jar" "$d"/libs/*.jar; do if [ -e "$j" ]; then unzip -qo "$j" -d "$2"; fi; done; done; }
unpack main "$OUT/classes"; unpack test "$OUT/test-classes"
rm -rf "$W" "$OUT/generated-sources/r"; mkdir -p "$W/flat" "$OUT/generated-sources/r" "$OUT/assets"
# -I: Debian's aapt2 can't read the android-all jar; link against Debian's API 29 framework-res.apk, which lacks android:lStar.
FW=/usr/share/android-framework-res/framework-res.apk
overlays=(); pkgs=(com.bravevan.articles com.bravevan.data com.bravevan.core com.bravevan.network)  # the first commit's other modules read the app's resources through their own R
for d in "$OUT"/aars/main/*/; do
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    find "$d/res" -maxdepth 1 -type d -regex '.*-v3[1-9].*' -exec rm -rf {} +  # API 31+ only: not in API 29's table
    grep -rl 'android:lStar' "$d/res" | xargs -r sed -i '/<attr name="android:lStar"\/>/d; s/ android:lStar="[^"]*"//g' || true
    "$AAPT2" compile --dir "$d/res" -o "$W/flat/$(basename "$d").zip"; overlays+=(-R "$W/flat/$(basename "$d").zip"); fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -s "$d/R.txt" ] && [ -n "$pkg" ]; then pkgs+=("$pkg"); fi
done
"$AAPT2" compile --dir "$BASE/src/main/res" -o "$W/flat/app.zip"
"$AAPT2" link -I "$FW" --manifest "$BASE/src/main/AndroidManifest.xml" --auto-add-overlay "${overlays[@]}" \
  -R "$W/flat/app.zip" --java "$OUT/generated-sources/r" -o "$OUT/resources.ap_" \
  --extra-packages "$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)" 2> >(grep -v "Unknown chunk type" >&2)
# API 29 has no android:lStar: androidx.core reads it at the index of its own lStar attribute.
f=$OUT/generated-sources/r/androidx/core/R.java
sed -i 's/\(public static final int ColorStateListItem_lStar=\([0-9]*\);\)/\1 public static final int ColorStateListItem_android_lStar=\2;/' "$f"
