#!/bin/sh
# Run by exec-maven-plugin (generate-sources) in the project dir, after maven-dependency-plugin
# copied the build's AARs to target/aar/main and target/aar/test. Unpacks each AAR, puts its
# classes on the class path, links all res/ folders with Debian's aapt into
# target/aapt/resources.ap_ and writes R.java for the app and each library that has an R.txt.
set -eu
T=target
rm -rf $T/aapt $T/r $T/aar/*/*/ && mkdir -p $T/aapt $T/r $T/classes $T/test-classes
S=""
for aar in $T/aar/*/*.aar; do
  d=${aar%.aar}; unzip -q "$aar" -d "$d" && rm "$aar"  # re-copied each build: no stale versions
  rm -rf "$d"/res/*-v[3-9][0-9]  # these need a newer framework than Debian's (API 29)
  out=$T/classes; case $aar in */test/*) out=$T/test-classes;; esac
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ ! -f "$j" ] || unzip -qo "$j" -d $out; done
  [ ! -d "$d/res" ] || S="$S -S $d/res"
done
# Rewrite the aapt2-only syntax of today's AARs for aapt (v1): inline the <macro>s (their values
# are ?attr/...), <id>, % dimens, format= on android: attrs, forward @id refs, android:lStar (API 31).
sed -n 's#.*<macro name="\([^"]*\)">\([^<]*\)</macro>.*#s|@macro/\1\\b|\2|g#p' \
  $T/aar/*/*/res/values/values.xml > $T/aapt/fix.sed
cat >> $T/aapt/fix.sed <<'SED'
/<macro /d
s/<id name=/<item type="id" name=/
s/<dimen name="\([^"]*\)">\([0-9.]*%\)<\/dimen>/<item name="\1" type="dimen">\2<\/item>/
s/<attr format="[^"]*" name="android:/<attr name="android:/
s/="@id\//="@+id\//
s/<attr name="android:lStar"\/>/<attr name="android_lStar" format="float"\/>/
SED
find $T/aar/*/*/res -name '*.xml' | xargs -r sed -i -f $T/aapt/fix.sed
aapt package -f -m --auto-add-overlay --extra-packages com.fenvavex.dev_common:com.fenvavex.dev_uikit -M src/main/AndroidManifest.xml -S src/main/res $S \
  -I /usr/share/android-framework-res/framework-res.apk -A src/main/assets \
  -F $T/aapt/resources.ap_ -J $T/r --output-text-symbols $T/aapt
# A library's R class: the names in its R.txt, with their final values from the app's R.txt.
for d in $T/aar/*/*/; do
  [ -s "$d/R.txt" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")
  mkdir -p $T/r/$(echo $pkg | tr . /)
  awk -v pkg=$pkg 'NR == FNR { k = $2 " " $3; sub(/^[^ ]+ [^ ]+ [^ ]+ /, ""); v[k] = $0; next }
    ($2 " " $3) in v { if (!($2 in f)) t[++n] = $2; f[$2] = f[$2] "    public static " $1 " " $3 " = " v[$2 " " $3] ";\n" }
    END { print "package " pkg ";\npublic final class R {"
          for (i = 1; i <= n; i++) print "  public static final class " t[i] " {\n" f[t[i]] "  }"
          print "}" }' $T/aapt/R.txt "$d/R.txt" > $T/r/$(echo $pkg | tr . /)/R.java
done
