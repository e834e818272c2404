/*
 * Represents a map tile by its quadkey digits and renders them as text, as MessageBuilder does
 * when it puts a tile into a topic.
 */
package com.obvitor.tt2sdk.geo;

import java.util.List;

/**
 * A map tile as its quadkey: one digit (0-3) per zoom level, coarsest first.
 */
public abstract class Quadkey {

    public abstract List<Integer> getQuads();

    public static Quadkey create(List<Integer> quads) {
        return new QuadkeyImpl(quads);
    }

    /**
     * The quadkey digits joined by the separator, e.g. "1202" or "1/2/0/2".
     */
    public String join(String separator) {
        StringBuilder sb = new StringBuilder();
        for (Integer quad : getQuads()) {
            // The separator goes only between digits, so an empty digit list yields an empty
            // string.
            if (sb.length() > 0) {
                sb.append(separator);
            }
            sb.append(quad);
        }
        return sb.toString();
    }
}
