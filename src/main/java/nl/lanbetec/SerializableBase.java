/*
 * Abstract Serializable root for subclasses; holds no state of its own.
 */
package nl.lanbetec;

import java.io.Serializable;

public abstract class SerializableBase implements Serializable {

    public SerializableBase() {
        super();
    }
}
