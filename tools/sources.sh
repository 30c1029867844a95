#!/usr/bin/env bash
# The build's source list: links the files named in tools/sources/*.txt into
# BUILD/src-linked, the one source root that kotlinc and javac see, so that only
# the listed files are built. A line names a file or a folder under src/main/java/
# or stubs/<name>/; a line "-path" leaves that file or folder out; "#" starts a comment.
# -Dsources.wip=a.txt:b.txt adds lists of work in progress to a build of one's own.
set -euo pipefail
BASEDIR=$1; OUT=$2/src-linked
rm -rf "$OUT"; mkdir -p "$OUT"
cd "$BASEDIR"
wip=(); IFS=: read -ra wip <<< "${SOURCES_WIP:-}"
sed -e 's/#.*//' -e 's/[[:space:]]*$//' tools/sources/*.txt "${wip[@]}" | grep -v '^$' > "$2/sources.lst" || true
list() { { grep -v '^-' "$2/sources.lst" || true; } | while read -r p; do [ -e "$p" ] || { echo "sources: no $p" >&2; exit 1; }
  find "$p" -type f \( -name '*.java' -o -name '*.kt' \); done; }
excl() { { grep '^-' "$2/sources.lst" || true; } | cut -c2- | while read -r p; do find "$p" -type f; done; }
list "$@" | sort -u > "$2/sources.in"
excl "$@" | sort -u > "$2/sources.out"
comm -23 "$2/sources.in" "$2/sources.out" | while read -r f; do
  rel=$(echo "$f" | sed -E 's#^src/main/java/##; s#^stubs/[^/]+/##')
  mkdir -p "$OUT/$(dirname "$rel")"; ln -s "$BASEDIR/$f" "$OUT/$rel"
done
echo "sources: $(find "$OUT" -type l | wc -l) files"
