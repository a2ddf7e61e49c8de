#!/usr/bin/env bash
# Android glue for a plain Maven build (run by exec-maven-plugin in generate-sources,
# after maven-dependency-plugin:build-classpath has listed every AAR in $OUT/aars.classpath).
#  0. unzips each AAR to $OUT/aars/<NNN>-<artifactId-version>/ (NNN keeps Maven's dependency order)
#  1. puts every AAR's classes.jar (and libs/*.jar) into target/classes, so javac, kotlinc,
#     kapt and surefire all see them (Maven puts no AAR on any class path);
#  2. compiles src/main/res + every AAR's res/ with Debian's aapt (v1) against the API-29
#     framework-res.apk into target/resources.ap_ (what Robolectric's binary mode loads)
#     and generates R.java for the manifest package, $EXTRA_PACKAGES and every AAR package
#     that has resources.
set -euo pipefail
# 3. (first) copies src/main/java and stubs/ into $OUT/main-src.
BASE=${BASE:?set BASE to the project dir}
OUT=${OUT:?set OUT to the build dir}
EXTRA_PACKAGES=${EXTRA_PACKAGES:-}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
FRAMEWORK_API=${FRAMEWORK_API:-29}     # API level of that framework-res.apk
MANIFEST=$BASE/src/main/AndroidManifest.xml
AAR_LIST=$OUT/aars.classpath
AARS=$OUT/aars
RES=$OUT/aar-res
GEN=$OUT/generated-sources/r
CLASSES=$OUT/classes

if ! command -v aapt >/dev/null || [ ! -f "$FRAMEWORK_RES" ] || [ ! -f /usr/share/java/jarjar.jar ]; then
  echo "android-res.sh: needs Debian packages: apt-get install -y aapt android-framework-res unzip libjarjar-java" >&2
  exit 1
fi

# ---- the parcelize compiler plugin is published for the shaded (embeddable) compiler; the Maven
#      plugin runs the unshaded one, so its com.intellij references are moved back (Debian's jarjar)
for jar in "$OUT"/kotlin-plugins/*-compiler-*.jar; do
  case $jar in *-unshaded.jar) continue ;; esac
  echo 'rule org.jetbrains.kotlin.com.intellij.** com.intellij.@1' > "$OUT/jarjar.rules"
  java -jar /usr/share/java/jarjar.jar process "$OUT/jarjar.rules" "$jar" "${jar%.jar}-unshaded.jar"
done

# ---- sources: src/main/java + stubs/ ----------------------------------------------------
SRC=$OUT/main-src
rm -rf "$SRC"; mkdir -p "$SRC"
cp -r "$BASE/src/main/java/." "$SRC/"
[ -d "$BASE/stubs" ] && cp -r "$BASE/stubs/." "$SRC/"
find "$SRC" -type f ! -name '*.kt' ! -name '*.java' -delete

# ---- 0. unzip the AARs -----------------------------------------------------------------
rm -rf "$AARS"; mkdir -p "$AARS"
i=100
for f in $(tr ':' ' ' < "$AAR_LIST"); do
  unzip -qo "$f" -d "$AARS/$((i++))-$(basename "$f" .aar)"
done

# ---- 1. AAR classes -> target/classes ------------------------------------------------
# (kotlinc, kapt, javac and surefire all have target/classes on their class path; it is wiped
#  first so a changed AAR version leaves nothing stale; the app's own classes are compiled later)
rm -rf "$CLASSES"; mkdir -p "$CLASSES"
# SmartRefreshLayout 2.1.0 is built on the support library: its classes are pointed at androidx
# first, as Gradle's jetifier would (Debian's jarjar, tools/jetifier.rules)
for aar in "$AARS"/*-refresh-*/; do
  java -jar /usr/share/java/jarjar.jar process "$BASE/tools/jetifier.rules" "$aar/classes.jar" "$aar/classes-jetified.jar"
  mv "$aar/classes-jetified.jar" "$aar/classes.jar"
done
for aar in "$AARS"/*/; do
  for jar in "$aar"classes.jar "$aar"libs/*.jar; do
    [ -f "$jar" ] || continue
    unzip -qo "$jar" -d "$CLASSES"
  done
done
# a stray module-info.class would turn target/classes into a named module for javac
rm -rf "$CLASSES/module-info.class" "$CLASSES/META-INF/versions" "$CLASSES/META-INF/MANIFEST.MF"

# Make an AAR's (AAPT2-era) res/ digestible for aapt v1 + the API-29 framework-res.apk.
fix_res() {
  local dir=$1 d v
  # Rule 1: drop resource dirs qualified -vNN with NN > FRAMEWORK_API (they use attrs/colors
  # the framework-res.apk lacks, e.g. @android:color/system_accent1_*; Robolectric falls back).
  for d in "$dir"/*; do
    v=$(basename "$d" | sed -n 's/.*-v\([0-9][0-9]*\)$/\1/p')
    if [ -n "$v" ] && [ "$v" -gt "$FRAMEWORK_API" ]; then rm -rf "$d"; fi
  done
  # Rule 2: inline <macro> (AAPT2 only; material >= 1.8 uses ~350 of them)
  find "$dir" -name '*.xml' -print0 | xargs -0 -r perl -ne \
    'print "$1\t$2\n" while m{<macro name="([^"]+)">([^<]*)</macro>}g' > "$dir.macros"
  # Rule 3: <id name="x"/> -> <item type="id" name="x"/>   (aapt v1 only knows the latter)
  # Rule 4: <attr name="android:lStar"/> (API 31) -> local attr android_lStar, keeping the
  #         R.styleable.*_android_lStar field the AAR code reads; drop android:lStar="..." uses
  # Rule 5: android: attrs can't be redeclared with a format (constraintlayout 2.1.4 does that)
  # Rule 6: <dimen name="x">30%</dimen> -> <item name="x" type="dimen">30%</item> (aapt v1 form)
  find "$dir" -name '*.xml' -print0 | MACROS="$dir.macros" xargs -0 -r perl -i -pe '
    BEGIN { open(my $f, "<", $ENV{MACROS}) or die; while (<$f>) { chomp; my ($k, $v) = split /\t/, $_, 2; $m{$k} = $v; } }
    s{<macro name="[^"]+">[^<]*</macro>}{}g;
    1 while s{\@macro/([\w.]+)}{exists $m{$1} ? $m{$1} : die "unknown macro $1\n"}e;
    s{<id name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
    s{<attr name="android:lStar"\s*/>}{<attr name="android_lStar" format="float"/>}g;
    s{\s+android:lStar="[^"]*"}{}g;
    s{<attr format="[^"]*" name="(android:[^"]+)"}{<attr name="$1"}g;
    s{<attr name="(android:[^"]+)" format="[^"]*"}{<attr name="$1"}g;
    s{<dimen name="([^"]+)">\s*([0-9.]+%p?)\s*</dimen>}{<item name="$1" type="dimen">$2</item>}g;
  '
}

# ---- 2. resources ------------------------------------------------------------------------
rm -rf "$RES" "$GEN"; mkdir -p "$RES" "$GEN"
res_args=(-S "$BASE/src/main/res")
packages=()
[ -n "$EXTRA_PACKAGES" ] && IFS=: read -r -a packages <<< "$EXTRA_PACKAGES"
for aar in "$AARS"/*/; do
  name=$(basename "$aar")
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
    cp -r "$aar/res" "$RES/$name"
    fix_res "$RES/$name"
    res_args+=(-S "$RES/$name")
  fi
  # the AAR's code references <its package>.R, so generate one if it has any resources
  if [ -s "$aar/R.txt" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && packages+=("$pkg")
  fi
done
# Rule 7: aapt v1 wants an id declared before an @id/x reference (AAPT2 doesn't):
# declare every id used anywhere in one generated values file (lowest priority).
mkdir -p "$RES/zz-ids/values"
{ echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
  grep -rhoE '@\+?id/[A-Za-z0-9_.]+' "$BASE/src/main/res" "$RES" | sed 's#.*id/##' | sort -u \
    | sed 's#.*#  <item type="id" name="&"/>#'
  echo '</resources>'; } > "$RES/zz-ids/values/ids.xml"
res_args+=(-S "$RES/zz-ids")
assets=()
[ -d "$BASE/src/main/assets" ] && assets=(-A "$BASE/src/main/assets")
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" -I "$FRAMEWORK_RES" "${res_args[@]}" "${assets[@]}" \
  -J "$GEN" --extra-packages "$extra" \
  -F "$OUT/resources.ap_"
echo "android-res.sh: R for $(find "$GEN" -name R.java | wc -l) packages, $((${#res_args[@]}/2)) res dirs -> $OUT/resources.ap_"
