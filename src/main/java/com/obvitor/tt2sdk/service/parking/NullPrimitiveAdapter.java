/*
 * Moshi adapter methods that each peek at the next JSON token. A null is consumed and replaced by
 * the primitive's default value. Any other token goes to the reader's typed read, which throws if
 * the token cannot be read as that type.
 */
package com.obvitor.tt2sdk.service.parking;

import com.squareup.moshi.FromJson;
import com.squareup.moshi.JsonReader;

import java.io.IOException;

/**
 * Reads a JSON null as 0 or false where the parking models hold a primitive.
 */
public class NullPrimitiveAdapter {

    @FromJson
    public int intFromJson(JsonReader reader) throws IOException {
        if (reader.peek() == JsonReader.Token.NULL) {
            // nextNull consumes the null; without it the reader would stay on that token and the
            // next read would fail.
            reader.nextNull();
            return 0;
        }
        return reader.nextInt();
    }

    @FromJson
    public long longFromJson(JsonReader reader) throws IOException {
        if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull();
            return 0L;
        }
        return reader.nextLong();
    }

    @FromJson
    public double doubleFromJson(JsonReader reader) throws IOException {
        if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull();
            return 0d;
        }
        return reader.nextDouble();
    }

    @FromJson
    public boolean booleanFromJson(JsonReader reader) throws IOException {
        if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull();
            return false;
        }
        return reader.nextBoolean();
    }
}
