#!/bin/sh
# Builds and runs the tests from a clean checkout. Installs what Maven cannot bring, starts the services the
# tests need (mosquitto on 127.0.0.1:1883), then runs Maven. Extra arguments go to Maven.
set -e
cd "$(dirname "$0")"
need=""
command -v aapt >/dev/null 2>&1 || need="$need aapt"
[ -f /usr/share/android-framework-res/framework-res.apk ] || need="$need android-framework-res"
command -v mosquitto >/dev/null 2>&1 || [ -x /usr/sbin/mosquitto ] || need="$need mosquitto"
if [ -n "$need" ]; then
  apt-get update -qq && DEBIAN_FRONTEND=noninteractive apt-get install -y -qq $need
fi
./start-services.sh
# -B, not -q: -q hides Surefire's "Tests run: ..." summary
mvn -B clean test "$@"
