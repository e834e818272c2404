/*
 * Abstract view of two string sets plus until and markForDeletion values; the factory builds a
 * SuppressionData, which throws NullPointerException if either set is null.
 */
package com.obvitor.tt2sdk.spdp.data;

import java.util.HashSet;

@SuppressWarnings({"WeakerAccess", "unused"})
public abstract class SuppressionMessage implements DataClass {

    public static SuppressionMessage of(HashSet<String> quads, HashSet<String> streamNames, long until, int markForDeletion) {
        return new SuppressionData(quads, streamNames, until, markForDeletion);
    }

    public abstract HashSet<String> getQuads();

    public abstract HashSet<String> getStreamNames();

    public abstract long getUntil();

    public abstract int getMarkForDeletion();

}
