/*
 * Wraps a list of integer quads as a Quadkey value. equals accepts any Quadkey and compares the
 * lists element by element, and the hash is derived from the list's own hash.
 */
package com.obvitor.tt2sdk.geo;

import java.util.List;

final class QuadkeyImpl extends Quadkey {
    private final List<Integer> quads;

    QuadkeyImpl(List<Integer> quads) {
        if (quads == null) {
            throw new NullPointerException("Null quads");
        }
        // The list is stored as passed, so if it changes later through another reference, this
        // key's equals and hashCode results change with it.
        this.quads = quads;
    }

    @Override
    public List<Integer> getQuads() {
        return quads;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Quadkey) {
            Quadkey that = (Quadkey) o;
            return (this.quads.equals(that.getQuads()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= quads.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "Quadkey{"
                + "quads=" + quads
                + "}";
    }

}
