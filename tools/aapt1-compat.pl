#!/usr/bin/perl -0pi
# Rewrites an AAR's res/ XML (written for aapt2) into what Debian's aapt (v1,
# Android 10, framework-res API 29) accepts. Run as: perl -0pi tools/aapt1-compat.pl FILES
# FW_RES names a file listing framework-res.apk's resources as type/name lines.
BEGIN {
  local $/ = "\n";   # -0 would slurp the whole list as one line
  open(my $f, "<", $ENV{FW_RES}) or die "FW_RES: $!";
  %fwres = map { chomp; ($_ => 1) } <$f>;
  %fw = map { m{^attr/(.*)} ? ($1 => 1) : () } keys %fwres;
  # <macro> (aapt2-only): MACROS is a file of "name<TAB>value" lines taken from this AAR
  if ($ENV{MACROS} && open(my $m, "<", $ENV{MACROS})) {
    %macro = map { chomp; split /\t/, $_, 2 } <$m>;
    for (1 .. 5) { s{\@macro/(\w+)}{$macro{$1} // $&}ge for values %macro; }
  }
}
if (%macro) {
  s{[ \t]*<macro\s+name="[^"]+"\s*>.*?</macro>\s*?\n?}{}gs;
  s{\@macro/(\w+)}{$macro{$1} // $&}ge;
}
# colors newer than API 29 (@android:color/system_accent1_600 ...): opaque black
s{\@android:color/(\w+)}{$fwres{"color/$1"} ? $& : '#FF000000'}ge;
if ($ARGV =~ m{/values[^/]*/[^/]+\.xml$}) {
  # <dimen>30%</dimen> (a fraction) is aapt2-only
  s{<dimen\s+name="([^"]+)"\s*>\s*(-?[0-9.]+%p?)\s*</dimen>}{<item name="$1" type="dimen" format="fraction">$2</item>}g;
  # <id name="x"/> is aapt2-only
  s{<id\s+name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
  s{<id\s+name="([^"]+)"\s*>\s*</id>}{<item type="id" name="$1"/>}g;
  # a format on an android: attr inside declare-styleable is a "redefinition" to aapt1
  s{<attr\s+format="[^"]*"\s+name="(android:[^"]+)"}{<attr name="$1"}g;
  s{<attr\s+name="(android:[^"]+)"\s+format="[^"]*"}{<attr name="$1"}g;
  # framework attrs newer than API 29 (android:lStar, ...): keep the R.styleable
  # field name (Foo_android_lStar) and index by declaring an app attr android_lStar
  s{<attr\s+name="android:(\w+)"\s*/>}{$fw{$1} ? $& : qq{<attr name="android_$1" format="reference|string|integer|boolean|color|float|dimension|fraction"/>}}ge;
  # style items that set such attrs: drop
  s{\s*<item\s+name="android:(\w+)"[^>]*>[^<]*</item>}{$fw{$1} ? $& : ''}ge;
} else {
  # layouts, drawables, colors...: drop attributes unknown to API 29
  s{\s+android:(\w+)="[^"]*"}{$fw{$1} ? $& : ''}ge;
  # aapt2 lets @id/x point forward to an @+id/x further down; aapt1 does not
  s{="\@id/}{="\@+id/}g;
}
