#!/usr/bin/env bash
# Starts the stand-ins of stubs/ (SMS gateway on 9010, audit system on 9011) in the background,
# each unless its port already answers; `stop` ends the ones this script started.
set -euo pipefail
cd "$(dirname "$0")/.."
mkdir -p stubs/out
if [ "${1:-start}" = stop ]; then
    for pid in stubs/out/*.pid; do [ -e "$pid" ] && kill "$(cat "$pid")" 2>/dev/null; rm -f "$pid"; done
    exit 0
fi
start() {
    local name=$1 port=$2
    if ! (exec 3<>"/dev/tcp/127.0.0.1/$port") 2>/dev/null; then
        python3 "stubs/$name.py" > "stubs/out/$name.log" 2>&1 &
        echo $! > "stubs/out/$name.pid"
    fi
    for _ in $(seq 50); do (exec 3<>"/dev/tcp/127.0.0.1/$port") 2>/dev/null && return; sleep 0.2; done
    echo "$name did not start" >&2; exit 1
}
start sms_gateway 9010
start audit_system 9011
echo "Stand-ins running: SMS gateway 127.0.0.1:9010, audit system 127.0.0.1:9011 (outbox: stubs/out)."
