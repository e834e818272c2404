/*
 * Ties each message stream type to the name token claims use for it, and resolves a name back to
 * its type by scanning the constants in declaration order.
 */
package com.obvitor.tt2sdk.internal.message;

/**
 * Type of a message stream, with the stream name the token claims use for it.
 */
public enum MessageType {
    IVI("ivi"),
    MAP("map"),
    SPAT("spat"),
    DENM("denm"),
    SSM("ssm"),
    SRM("srm"),
    CAM("cam"),
    ALERT("prio-alerts"),
    SUPPRESSION("suppressions"),
    SPDP_STATIC_V1("spdp-stat-v1"),
    SPDP_STATIC_V2("spdp-stat-v2"),
    SPDP_DYNAMIC_V1("spdp-dyn-v1"),
    SPDP_DYNAMIC_V2("spdp-dyn-v2"),
    NOT_SUPPORTED(null);

    private final String streamName;

    MessageType(String streamName) {
        this.streamName = streamName;
    }

    public String getStreamName() {
        return streamName;
    }

    /**
     * Resolves the type of a stream by its name.
     *
     * @throws IllegalArgumentException for a name of no supported stream
     */
    public static MessageType fromStream(String streamName) {
        for (MessageType type : values()) {
            // NOT_SUPPORTED has no name and is skipped, so it is never returned; a null or unknown
            // name falls through to the exception.
            if (type.streamName != null && type.streamName.equals(streamName)) {
                return type;
            }
        }
        throw new IllegalArgumentException("Unsupported stream: " + streamName);
    }
}
