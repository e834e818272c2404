#!/usr/bin/env bash
# The start: ./start-app.sh [screen]
# Starts the services (start-services.sh), then runs the app under Robolectric from the launcher activity
# that its manifest declares, with the host's part only (Play services installed, location fixes, push
# token, permissions granted when asked), through the first run of a new user (boot, intro, login/register
# choice, terms, register, permissions, onboarding) to home, or on to the screen named:
#   boot intro choice terms register permission onboarding home
#   mobility challenges new-challenges shop vouchers credits messages help about settings logout chat
# What that screen shows is written to target/start/<screen>.png (screenshot) and <screen>.txt (view tree).
# The run is the test nl.lanbetec.toolbox.start.StartApp (src/test/java).
set -eo pipefail
cd "$(dirname "$0")"
screen="${1:-home}"
./start-services.sh
rm -f "target/start/$screen.png" "target/start/$screen.txt"
START_SCREEN="$screen" mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false \
  | grep -E "^start:|Tests run:|ERROR|BUILD" || true
test -f "target/start/$screen.png" && ls -l "target/start/$screen.png" "target/start/$screen.txt"
