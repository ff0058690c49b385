#!/usr/bin/env bash
# Run by the Maven build at generate-sources: unpacks the AARs that copy-dependencies left in
# <target>/aars, puts their classes on the class path (<target>/classes), and has aapt compile the
# app's resources with theirs into <target>/resources.ap_ and write the R classes of the libraries.
# The app's own R and androidx.cardview's R are committed, so aapt writes neither.
set -euo pipefail
target=$1
framework=$2
cd "$(dirname "$0")/.."

rm -rf "$target/aar" "$target/generated-sources/r"
mkdir -p "$target/aar" "$target/classes" "$target/generated-sources/r"
res=()
packages=()
for aar in "$target"/aars/*.aar; do
    dir=$target/aar/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then
        unzip -qo "$dir/classes.jar" -d "$target/classes"
    fi
    if [ -d "$dir/res" ]; then
        res+=(-S "$dir/res")
    fi
    package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    if [ -s "$dir/R.txt" ] && [ "$package" != androidx.cardview ]; then
        packages+=("$package")
    fi
done

# What Debian's aapt (v1) rejects in these libraries: <id name=…/> in values, a format on an
# android: attr, and @id references to ids that are defined later.
find "$target/aar" -path '*/res/values*' -name '*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)"[^>]*/>#<item type="id" name="\1"/>#g' \
    -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' \
    -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' {} +
find "$target/aar" -path '*/res/layout*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +

extra=$(IFS=:; echo "${packages[*]:1}")
aapt package -f -m --auto-add-overlay -I "$framework" -M src/main/AndroidManifest.xml \
    -S src/main/res "${res[@]}" -F "$target/resources.ap_" -J "$target/generated-sources/r" \
    --custom-package "${packages[0]}" --extra-packages "$extra"
