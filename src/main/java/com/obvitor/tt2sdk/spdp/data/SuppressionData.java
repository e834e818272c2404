/*
 * Package-private implementation of SuppressionMessage with final fields for two string sets, an
 * until value and an int markForDeletion. Equality and hashing follow the sets' contents, so the
 * order in which elements were added never matters.
 */
package com.obvitor.tt2sdk.spdp.data;

import java.util.HashSet;

@SuppressWarnings("unused")
final class SuppressionData extends SuppressionMessage {

    private final HashSet<String> quads;
    private final HashSet<String> streamNames;
    private final long until;
    private final int markForDeletion;

    /**
     * The sets are stored as passed, not copied, so a caller that changes them later also changes
     * what this object reports and how it hashes.
     */
    SuppressionData(HashSet<String> quads, HashSet<String> streamNames, long until, int markForDeletion) {
        if (quads == null) {
            throw new NullPointerException("Null quads");
        }
        this.quads = quads;
        if (streamNames == null) {
            throw new NullPointerException("Null streamNames");
        }
        this.streamNames = streamNames;
        this.until = until;
        this.markForDeletion = markForDeletion;
    }

    @Override
    public HashSet<String> getQuads() {
        return quads;
    }

    @Override
    public HashSet<String> getStreamNames() {
        return streamNames;
    }

    @Override
    public long getUntil() {
        return until;
    }

    @Override
    public int getMarkForDeletion() {
        return markForDeletion;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof SuppressionMessage) {
            SuppressionMessage that = (SuppressionMessage) o;
            // HashSet equality goes by contents: {"a","b"} equals {"b","a"}, and an empty set
            // equals only another empty set.
            return quads.equals(that.getQuads())
                    && streamNames.equals(that.getStreamNames())
                    && until == that.getUntil()
                    && markForDeletion == that.getMarkForDeletion();
        }
        return false;
    }

    @Override
    public int hashCode() {
        int hash = 1;
        hash *= 1000003;
        hash ^= quads.hashCode();
        hash *= 1000003;
        hash ^= streamNames.hashCode();
        hash *= 1000003;
        hash ^= (int) ((until >>> 32) ^ until);
        hash *= 1000003;
        // The int flag enters the mix directly, with no folding, unlike the long until above it.
        hash ^= markForDeletion;
        return hash;
    }

    @Override
    public String toString() {
        return "SuppressionData{quads=" + quads + ", streamNames=" + streamNames + ", until=" + until
                + ", markForDeletion=" + markForDeletion + "}";
    }

}
