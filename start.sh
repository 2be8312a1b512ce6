#!/bin/sh
# Builds the app and starts it in MicroEmulator's window, with the translation stand-in on
# 127.0.0.1:${PORT:-8089} as the emulator's HTTP proxy, the contacts of stubs/contacts.vcf and the
# SMS outbox target/outbox.txt.
cd "$(dirname "$0")" || exit 1
PORT=${PORT:-8089}
mvn -q -DskipTests package dependency:build-classpath -Dmdep.outputFile=target/classpath.txt || exit 1
python3 stubs/translate-server.py "$PORT" &
SERVER=$!
trap 'kill $SERVER' EXIT
java -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort="$PORT" \
   -Dpim.contacts=stubs/contacts.vcf -Dsms.outbox=target/outbox.txt \
   -cp "target/classes:$(cat target/classpath.txt)" org.microemu.app.Main wellavia.Main
