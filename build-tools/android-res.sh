#!/usr/bin/env bash
# Called by maven-antrun-plugin (<exec>) in generate-sources; TOOLS_CP = antrun's plugin class path (jarjar).
#  0. installs aapt and framework-res.apk when missing (build-tools/install-system-deps.sh)
#  1. unzips every AAR that maven-dependency-plugin:copy-dependencies left in target/aars/{main,all},
#     jetifies support-library-based ones, and puts each main AAR's classes.jar (and libs/*.jar) into
#     target/classes and each test-only AAR's (androidx.test:monitor, espresso-idling-resource) into target/test-classes
#  2. runs aapt (v1) once: R.java for the app package, the extra app package and every AAR package,
#     plus one resources .apk (manifest + resources.arsc + res + assets) for Robolectric
set -euo pipefail
BASEDIR="$1"; APP_PKG="$2"; EXTRA_APP_PKGS="$3"
T="$BASEDIR/target"
MAIN_AARS="$T/aars/main"; ALL_AARS="$T/aars/all"
FRAMEWORK_RES="${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}"
bash "$BASEDIR/build-tools/install-system-deps.sh" >&2

# copy-dependencies left <groupId>.<artifactId>-<version>.aar files; unzip each into its own directory
explode() { # $1 = dir with .aar files
  local f
  for f in "$1"/*.aar; do
    [ -f "$f" ] || continue
    local d="${f%.aar}"
    if [ ! -d "$d" ] || [ "$f" -nt "$d" ]; then
      rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$f" -d "$d"
      # aapt v1 does not know the short <id name="x"/> form that AGP/aapt2 writes into AAR values
      if [ -d "$d/res" ]; then
        find "$d/res" -path '*/values*/*.xml' -exec sed -i 's#<id name="\([^"]*\)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
      fi
    fi
  done
}
explode "$MAIN_AARS"; explode "$ALL_AARS"

# Third-party AARs built against the old support library (relying on AGP's Jetifier) are rewritten with jarjar
jetify_if_needed() { # $1 = jar; prints the jar to use
  local jar="$1" name
  name=$(basename "$(dirname "$jar")")
  case "$name" in androidx.*) echo "$jar"; return;; esac
  # (no grep -q: with pipefail, grep -q closing the pipe early makes unzip fail with SIGPIPE)
  if unzip -p "$jar" '*.class' 2>/dev/null | grep -a -c -E 'android/support/(annotation|v4/view|v4/widget|v4/content|v7/widget|design/widget)/' >/dev/null; then
    local out="${jar%.jar}-jetified.jar"
    if [ ! -f "$out" ] || [ "$jar" -nt "$out" ]; then
      java -cp "$TOOLS_CP" org.pantsbuild.jarjar.Main process "$BASEDIR/build-tools/jetify.rules" "$jar" "$out" >&2
    fi
    echo "jetified: $name" >&2
    echo "$out"
  else
    echo "$jar"
  fi
}

unpack_classes() { # $1 = unpacked aar dir, $2 = destination
  local d="$1" dest="$2"
  mkdir -p "$dest"
  if [ -f "$d/classes.jar" ]; then unzip -q -o "$(jetify_if_needed "$d/classes.jar")" -d "$dest"; fi
  if [ -d "$d/libs" ]; then for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$dest"; done; fi
  return 0
}

RES_ARGS=(-S "$BASEDIR/src/main/res")
PKGS="$EXTRA_APP_PKGS"
for d in "$MAIN_AARS"/*/; do
  d="${d%/}"
  unpack_classes "$d" "$T/classes"
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    RES_ARGS+=(-S "$d/res")
  fi
  if [ -f "$d/AndroidManifest.xml" ] && [ -f "$d/R.txt" ] && [ -s "$d/R.txt" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && PKGS="$PKGS:$pkg"
  fi
done
for d in "$ALL_AARS"/*/; do
  d="${d%/}"; name=$(basename "$d")
  [ -d "$MAIN_AARS/$name" ] && continue
  unpack_classes "$d" "$T/test-classes"
done

GEN="$T/generated-sources/r"
rm -rf "$GEN"; mkdir -p "$GEN"
ASSET_ARGS=()
[ -d "$BASEDIR/src/main/assets" ] && ASSET_ARGS=(-A "$BASEDIR/src/main/assets")
set -x
aapt package -f -m --auto-add-overlay \
  -M "$BASEDIR/src/main/AndroidManifest.xml" \
  "${RES_ARGS[@]}" "${ASSET_ARGS[@]}" \
  -I "$FRAMEWORK_RES" \
  -J "$GEN" \
  --custom-package "$APP_PKG" \
  --extra-packages "${PKGS#:}" \
  -F "$T/app-resources.ap_"
