/*
 * Abstract DomainObject base for record types; adds no state or behavior.
 */
package nl.lanbetec;

public abstract class BaseRecord extends DomainObject {

    public BaseRecord() {
        super();
    }
}
