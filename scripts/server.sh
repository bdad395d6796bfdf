#!/usr/bin/env bash
# Starts the replacement for the shop's backend (stubs/server, class shopserver.ShopServer) on the
# address of the manifest's companyURL setting (http://localhost:8536). It builds the project's
# test classes first (the server is a test source root) and runs from the project folder, where it
# reads its seed, stubs/server/shopserver/seed.json. SMS codes it "sends" are printed in its log.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -q test-compile
mvn -B -q dependency:build-classpath -Dmdep.includeScope=test -Dmdep.outputFile=target/cp.txt
exec java -cp "target/test-classes:target/classes:$(cat target/cp.txt)" shopserver.ShopServer
