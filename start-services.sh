#!/usr/bin/env bash
# Starts the local services the app and the tests talk to, once each (a port that answers is taken as started):
#   mosquitto    MQTT broker on 127.0.0.1:1883 (the traffic-light SDK's broker)
#   TokenServer  token/identity server stand-in on 127.0.0.1:8181 (stubs/token)
#   AppServer    the app's server stand-in on 127.0.0.1:8180 (stubs/server)
cd "$(dirname "$0")"
mkdir -p target-services
port_open() { (exec 3<>/dev/tcp/127.0.0.1/$1) 2>/dev/null; }
port_open 1883 || /usr/sbin/mosquitto -p 1883 -d
port_open 8181 || nohup java stubs/token/TokenServer.java 8181 > target-services/token.log 2>&1 &
port_open 8180 || nohup java stubs/server/AppServer.java 8180 > target-services/server.log 2>&1 &
for p in 1883 8181 8180; do for i in $(seq 100); do port_open $p && break; sleep 0.2; done; done
