#!/usr/bin/env bash
# Starts the local services the app and the tests talk to, once each (idempotent):
#   mosquitto  MQTT broker on 127.0.0.1:1883 (stands in for the traffic-light SDK's broker)
cd "$(dirname "$0")"
mkdir -p target-services
if ! (exec 3<>/dev/tcp/127.0.0.1/1883) 2>/dev/null; then
  /usr/sbin/mosquitto -p 1883 -d 2>/dev/null || mosquitto -p 1883 -d
fi
