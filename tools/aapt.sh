#!/usr/bin/env bash
# Unpacks the AARs that Maven copied into target/aars (their classes into target/classes), then
# compiles the app's and the libraries' resources with Debian's aapt into target/stickerapp.ap_,
# writing an R class for each library package. Fails when a resource that ships does not keep the
# id that the checked-in R.java gives it.
# Usage: tools/aapt.sh FRAMEWORK_RES_APK
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
rm -rf $t/aar $t/generated-sources/aapt
mkdir -p $t/aar $t/classes $t/generated-sources/aapt
sources=(-S src/main/res)
packages=()
for aar in $t/aars/*.aar; do
    dir=$t/aar/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        if [ -f "$jar" ]; then unzip -qo "$jar" -d $t/classes; fi
    done
    [ -d "$dir/res" ] || continue
    # aapt1 reads what aapt2 wrote only after three rewrites.
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr name="android:[^"]+")\s+format="[^"]*"#\1#g' \
        -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
    find "$dir/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
    sources+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
done

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${sources[@]}" \
    -A src/main/assets -I "$1" -F $t/stickerapp.ap_ -J $t/generated-sources/aapt \
    --extra-packages "$(IFS=:; echo "${packages[*]}")"
find $t/generated-sources/aapt -name R.java -exec perl -0pi -e 's#/\*.*?\*/##gs' {} +

# The checked-in R.java is the one the code compiles against; aapt's own R for the app only checks it.
app=$t/generated-sources/aapt/com/quadezo/stickerapp/R.java
ids() {
    awk '/ class /{c=$0; sub(/.* class /,"",c); sub(/[ {].*/,"",c)}
         /static final int /{l=$0; sub(/.*static final int /,"",l); gsub(/[ ;]/,"",l); print c"."l}' "$1" |
        LC_ALL=C sort -t= -k1,1
}
wrong=$(LC_ALL=C join -t= <(ids src/main/java/com/quadezo/stickerapp/R.java) <(ids $app) | awk -F= '$2 != $3')
rm "$app"
if [ -n "$wrong" ]; then
    echo "Resources whose id differs from R.java (name=R.java=aapt):" >&2
    echo "$wrong" >&2
    exit 1
fi
