/*
 * Serializes a PublicTransportParameters object into a fixed 13-byte array for a CAM's public
 * transport activation data, putting each field in a fixed order into one ByteBuffer.
 */
package com.obvitor.tt2sdk.support;

import com.obvitor.tt2sdk.configuration.PublicTransportParameters;

import java.nio.ByteBuffer;

/**
 * Packs the public transport parameters into the CAM's ptActivationData (activation type 3):
 * block, journey, line, occupancy and support journey numbers as 16-bit values, the company
 * number as one byte and the vehicle id as 16 bits, big-endian, 13 octets in all.
 */
public final class PublicTransportCodec {

    private PublicTransportCodec() {
    }

    public static byte[] encode(PublicTransportParameters parameters) {
        // Five shorts (10 bytes), one byte and a last short (2 bytes) fill exactly 13. ByteBuffer
        // is big-endian by default, so a value of 0x0102 is written as bytes 1, 2.
        return ByteBuffer.allocate(13)
                .putShort(parameters.getBlockNumber())
                .putShort(parameters.getJourneyNumber())
                .putShort(parameters.getLineNumber())
                .putShort(parameters.getOccupancy())
                .putShort(parameters.getSupportJourneyNumber())
                .put(parameters.getCompanyNumber())
                .putShort(parameters.getVehicleId())
                .array();
    }
}
