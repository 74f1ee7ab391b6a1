#!/usr/bin/env bash
# Packages src/main/res into target/app.ap_ with aapt, linked against the android-all jar $1,
# each resource under the id that R.java gives it (values/public.xml is written from R.java).
set -euo pipefail
rm -rf target/res && mkdir -p target && cp -r src/main/res target/res
awk '
  BEGIN { print "<resources>" }
  / class [a-z]+ \{/ { type = $5 }
  /static int/ { name = $4; id = $6; sub(/;/, "", id); if (type == "style") gsub(/_/, ".", name)
    printf "  <public type=\"%s\" name=\"%s\" id=\"%s\"/>\n", type, name, id }
  END { print "</resources>" }
' src/main/java/com/alretor/app/R.java > target/res/values/public.xml
aapt package -f -M src/main/AndroidManifest.xml -S target/res -I "$1" -F target/app.ap_
