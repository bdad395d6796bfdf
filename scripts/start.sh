#!/bin/bash
# Starts the app as a phone's launcher does, under Robolectric, and reads commands on standard
# input, one a line (see README.md). Builds the test classes first when sources changed.
# Robolectric's and the app's own log lines go to target/start.log. The HTTP proxy setting points
# the splash's public-IP lookup at the replacement server (localhost stays direct).
set -euo pipefail
cd "$(dirname "$0")/.."
stamp=target/start.stamp
if [ ! -f "$stamp" ] || [ ! -f target/cp.txt ] || [ -n "$(find pom.xml src stubs -newer "$stamp" -print -quit)" ]; then
  mvn -B -q test-compile >&2
  mvn -B -q dependency:build-classpath -Dmdep.includeScope=test -Dmdep.outputFile=target/cp.txt >&2
  touch "$stamp"
fi
exec java -Drobolectric.usePreinstrumentedJars=false -Dhttp.proxyHost=localhost -Dhttp.proxyPort=8536 -Dfile.encoding=UTF-8 -Xmx3g \
  -cp "target/test-classes:target/classes:$(cat target/cp.txt)" \
  com.example.a13001.kuolaopicao.start.AppStart 2>>target/start.log
