#!/usr/bin/env bash
# The build's source list: links the files named in tools/sources/*.txt into
# BUILD/src-linked, the one source root that kotlinc and javac see, so that only
# the listed files are built. A line names a file or a folder under src/main/java/
# or stubs/<name>/; a line "-path" leaves that file or folder out of its own list;
# "#" starts a comment.
# -Dsources.wip=a.txt:b.txt adds lists of work in progress to a build of one's own.
set -euo pipefail
BASEDIR=$1; OUT=$2/src-linked
rm -rf "$OUT"; mkdir -p "$OUT"
cd "$BASEDIR"
wip=(); IFS=: read -ra wip <<< "${SOURCES_WIP:-}"
files() { while read -r p; do [ -e "$p" ] || { echo "sources: no $p" >&2; exit 1; }
  find "$p" -type f \( -name '*.java' -o -name '*.kt' \); done | sort -u; }
for l in tools/sources/*.txt "${wip[@]}"; do
  lines=$(sed -e 's/#.*//' -e 's/[[:space:]]*$//' "$l" | grep -v '^$' || true)
  comm -23 <(grep -v '^-' <<< "$lines" | files) <(grep '^-' <<< "$lines" | cut -c2- | files)
done | sort -u > "$2/sources.in"
while read -r f; do
  rel=$(echo "$f" | sed -E 's#^src/main/java/##; s#^stubs/[^/]+/##')
  mkdir -p "$OUT/$(dirname "$rel")"; ln -s "$BASEDIR/$f" "$OUT/$rel"
done < "$2/sources.in"
echo "sources: $(find "$OUT" -type l | wc -l) files"
