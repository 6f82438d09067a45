#!/usr/bin/env bash
# Runs a command while it holds one of this machine's compile slots (SLOTS, two by default), so that
# compiles in several worktrees at once don't run the machine out of memory.
slots=${SLOTS:-2}
while true; do
  for s in $(seq 1 "$slots"); do
    exec 9>"/tmp/compile-slot-$s.lock"
    if flock -n 9; then "$@"; exit $?; fi
  done
  sleep 5
done
