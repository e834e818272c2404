/*
 * Identifies an action by id and revision; of returns the package-private ActionIdValue
 * implementation.
 */
package com.obvitor.tt2sdk.event;

/**
 * Action unique identifier.
 */
public abstract class ActionId {

    public static ActionId of(long id, long revision) {
        return new ActionIdValue(id, revision);
    }

    public abstract long id();

    public abstract long revision();

}
