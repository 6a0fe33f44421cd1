#!/usr/bin/env bash
# Builds both parts and runs the tests, on a fresh database (TEST_DB, default certification_test), with
# Redis and the stand-ins of stubs/ running.
set -euo pipefail
cd "$(dirname "$0")/.."
TEST_DB=${TEST_DB:-certification_test}
bash scripts/services.sh >/dev/null
mariadb -u root -e "DROP DATABASE IF EXISTS \`$TEST_DB\`"
DB_NAME=$TEST_DB bash scripts/services.sh
bash scripts/stubs.sh
trap 'bash scripts/stubs.sh stop' EXIT
DB_NAME=$TEST_DB mvn -B install
