#!/usr/bin/env bash
# The app's start: launches it under Robolectric with the news service replacement and takes the
# reader's steps given as arguments, e.g.  scripts/start.sh "tap:Sports" "pull"
# Prints each screen as text; pictures go to target/screenshots/start-N.png.
set -euo pipefail
cd "$(dirname "$0")/.."
steps=$(IFS=';'; echo "$*")
mvn -q -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false "-Dstart.steps=$steps" || status=$?
cat target/surefire-reports/com.bravevan.myapplication.AppStart-output.txt 2>/dev/null | grep -v '^\[Robolectric\]' || true
exit "${status:-0}"
