/*
 * Lists the two directions a MessageStream can carry; stream equality includes the direction.
 */
package com.obvitor.tt2sdk.internal.mqtt.stream;

/**
 * Whether the device publishes to a stream or subscribes to it.
 */
public enum StreamDirection {
    PUB,
    SUB
}
