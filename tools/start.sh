#!/usr/bin/env bash
# The start: builds if needed, then runs the app under Robolectric (src/test/java/com/dradatia/StartApp.java)
# against the shop API replacement from stubs/ on 127.0.0.1. Prints the screen it opens and saves
# a PNG of it in target/start/ (or the folder given as the first argument).
set -euo pipefail
cd "$(dirname "$0")/.."
dir=${1:-target/start}
mvn -q -ntp test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false -Dstart.screenshots="$(realpath -m "$dir")"
