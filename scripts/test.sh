#!/usr/bin/env bash
# Builds both parts and runs the tests, on a fresh database certification_test, with Redis and
# the stand-ins of stubs/ running.
set -euo pipefail
cd "$(dirname "$0")/.."
bash scripts/services.sh >/dev/null
mariadb -u root -e "DROP DATABASE IF EXISTS certification_test"
DB_NAME=certification_test bash scripts/services.sh
bash scripts/stubs.sh
trap 'bash scripts/stubs.sh stop' EXIT
DB_NAME=certification_test mvn -B install
