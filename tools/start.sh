#!/usr/bin/env bash
# Starts the program here: the backend stand-in, then the app booted under Robolectric from its
# manifest (src/test/java/start/StartApp.kt prints what the screen shows); stops the backend after.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -q test-compile
mvn -B -q exec:java -Dexec.mainClass=backend.BackendServer > target/backend.log 2>&1 &
backend=$!
trap 'kill $backend 2>/dev/null' EXIT
until grep -q 'backend stand-in on' target/backend.log 2>/dev/null; do sleep 1; done
mvn -B -q surefire:test -Dtest=StartApp
