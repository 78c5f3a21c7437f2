#!/usr/bin/env bash
# Starts the program: the server stand-ins of stubs/, then MainActivity in Robolectric (src/test/java/…/Launcher.kt),
# which saves what the app shows to screenshots/start.png. PORT (default 3000) is where the stand-ins listen.
set -euo pipefail
cd "$(dirname "$0")/.."
[ -d stubs/node_modules ] || (cd stubs && npm ci --no-audit --no-fund)
PORT=${PORT:-3000} node stubs/server.js > target-stubs.log 2>&1 &
stub=$!
trap 'kill $stub 2>/dev/null' EXIT
sleep 1
mvn -B -q test -Dtest=Launcher -Dsurefire.failIfNoSpecifiedTests=false
echo "The stand-ins' log (OTP codes are printed there): target-stubs.log"
