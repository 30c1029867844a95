#!/usr/bin/env bash
# Runs at generate-sources (exec-maven-plugin), after maven-dependency-plugin
# copied every .aar (direct + transitive, all scopes) into target/aars/ at initialize.
#  1. unzips each AAR to target/aars/<name>/ and rewrites its res/ for aapt v1
#     (tools/aapt1-compat.pl);
#  2. copies each AAR's classes.jar (+ libs/*.jar) into target/classes, so javac,
#     kotlinc and surefire all see them (target/classes is on every class path);
#  3. runs Debian's aapt once over src/main/res + every AAR's res/: the app's
#     R.java + R.txt and the resource apk Robolectric loads (test_config.properties:
#     android_resource_apk); then tools/lib-r.pl writes each AAR package's R.java
#     with the symbols of that AAR's R.txt and the app's ids.
set -euo pipefail
shopt -s nullglob
BASEDIR=$1
BUILD=$2
FRAMEWORK_RES=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$BASEDIR/src/main/AndroidManifest.xml
RES=$BASEDIR/src/main/res
ASSETS=$BASEDIR/src/main/assets
AARS=$BUILD/aars
GEN=$BUILD/generated-sources/aapt
OUT=$BUILD/android
CLASSES=$BUILD/classes
HERE=$(cd "$(dirname "$0")" && pwd)

command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing: apt-get install -y android-framework-res" >&2; exit 1; }
mkdir -p "$OUT" "$CLASSES"

export FW_RES=$OUT/framework-res.txt         # type/name of every framework resource
aapt dump resources "$FRAMEWORK_RES" 2>/dev/null \
  | sed -n 's/.*spec resource 0x[0-9a-f]* android:\([a-z]*\/[A-Za-z0-9_.]*\):.*/\1/p' | sort -u > "$FW_RES"

# A build in another folder than target/ (a second build beside it) points the app at its own
# port for the stand-in server, so that two builds' tests can run at once.
PORT=18080
[ "$BUILD" -ef "$BASEDIR/target" ] || PORT=$(( 20000 + $(echo -n "$BUILD" | cksum | cut -d' ' -f1) % 5000 * 2 ))
sed "s#127.0.0.1:18080#127.0.0.1:$PORT#g" "$MANIFEST" > "$OUT/AndroidManifest.xml"
MANIFEST=$OUT/AndroidManifest.xml

manifest_pkg() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -n1; }
APP_PKG=$(manifest_pkg "$MANIFEST")

res_args=()
aar_assets=()
lib_r=()
for aar in "$AARS"/*.aar; do
  d=${aar%.aar}
  if [ ! -d "$d" ] || [ "$aar" -nt "$d" ] || [ "$HERE/aapt1-compat.pl" -nt "$d" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -qo "$aar" -d "$d"
    if [ -d "$d/res" ]; then
      export MACROS=$d/macros.txt
      find "$d/res" -path '*/values*/*.xml' -exec perl -0777 -ne \
        'print "$1\t$2\n" while m{<macro\s+name="([^"]+)"\s*>(.*?)</macro>}gs' {} + > "$MACROS"
      find "$d/res" -name '*.xml' -exec perl -0pi "$HERE/aapt1-compat.pl" {} +
    fi
    touch "$d"
  fi
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d "$CLASSES"; fi
  done
  [ -d "$d/res" ] && res_args+=(-S "$d/res")
  [ -d "$d/assets" ] && aar_assets+=(-A "$d/assets")
  if [ -s "$d/R.txt" ]; then              # its classes use <its package>.R
    p=$(manifest_pkg "$d/AndroidManifest.xml")
    [ -n "$p" ] && [ "$p" != "$APP_PKG" ] && lib_r+=("$p=$d/R.txt")
  fi
done

# library classes built against the old support library get their androidx names
java "$HERE/Jetify.java" "$CLASSES"

# APP_RES_COMPAT=1: run the same aapt1 rewrite over a copy of src/main/res too
if [ "${APP_RES_COMPAT:-0}" = 1 ]; then
  rm -rf "$OUT/app-res"; cp -r "$RES" "$OUT/app-res"; RES=$OUT/app-res
  export MACROS=/dev/null
  find "$RES" -name '*.xml' -exec perl -0pi "$HERE/aapt1-compat.pl" {} +
fi

asset_args=()
[ -d "$ASSETS" ] && asset_args=(-A "$ASSETS")
asset_args+=("${aar_assets[@]}")
rm -rf "$GEN"; mkdir -p "$GEN"
# APP_R_PACKAGE: package of the app's R if not the manifest's (aapt --custom-package).
# EXTRA_R_PACKAGES (a:b:c): more packages that get a full copy of the app's R
# (the app's own module packages, if its code imports more than one R).
aapt package -f -m --auto-add-overlay \
  -M "$MANIFEST" -S "$RES" "${res_args[@]}" "${asset_args[@]}" \
  -I "$FRAMEWORK_RES" \
  -J "$GEN" --output-text-symbols "$OUT" \
  ${APP_R_PACKAGE:+--custom-package "$APP_R_PACKAGE"} \
  ${EXTRA_R_PACKAGES:+--extra-packages "$EXTRA_R_PACKAGES"} \
  -F "$OUT/resources.ap_"
# each AAR package gets an R with just the symbols of its own R.txt
perl "$HERE/lib-r.pl" "$OUT/R.txt" "$GEN" "${lib_r[@]}"
echo "aapt: R.java for ${APP_R_PACKAGE:-$APP_PKG} + ${#lib_r[@]} AAR packages; $(( ${#res_args[@]} / 2 )) AAR res dirs -> $OUT/resources.ap_"
