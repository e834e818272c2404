/*
 * Describes an ASN.1 CHOICE among a lane id, an approach id and a lane connection id. Each
 * alternative is a static nested wrapper that reports its alternative name. The runtime base class
 * creates the wrappers through __instantiateTypeByIndex, which keeps one instance per index. The
 * component getters mark their index as defined before returning the wrapper, and the long setters
 * and getters for lane and approach go through those getters.
 */
package org.solsavan.generated.dsrc;

import com.quavavo.asn1RT.type.Asn1ChoiceType;
import com.quavavo.asn1RT.type.Asn1Type;

/**
 * Extensible choice with three alternatives: index 0 is lane, index 1 is approach and index 2 is
 * connection. The component count and the switch cases must stay in step.
 */
public class IntersectionAccessPoint extends Asn1ChoiceType {

    public IntersectionAccessPoint()
    {
    	super();
    }

    @Override
    protected void __initialize() {
        // Three slots, matching __getNbRootComponents and the switch cases 0 to 2.
        __initializeComponents(3);
    }

    /**
     * Static, unlike GenericLane's wrappers, so it can be built without a choice instance.
     */
    public static class _lane extends LaneID {
        @Override
        public String getReferenceTypeName() {
            // Gives the name LaneID itself reports, while getTypeName gives the alternative name
            // lane.
            return super.getTypeName();
        }

        @Override
        public String getTypeName() {
            return "lane";
        }
    }

    public static class _approach extends ApproachID {
        @Override
        public String getReferenceTypeName() {
            return super.getTypeName();
        }

        @Override
        public String getTypeName() {
            return "approach";
        }
    }

    public static class _connection extends LaneConnectionID {
        @Override
        public String getReferenceTypeName() {
            return super.getTypeName();
        }

        @Override
        public String getTypeName() {
            return "connection";
        }
    }

    /**
     * Goes through getLaneComponent, so it selects the lane alternative before it stores the value.
     */
    public void setLane(final long val) {
        getLaneComponent().setValue(val);
    }

    /**
     * Reading also selects the lane alternative, even when another one was set before.
     */
    public long getLane() {
        return getLaneComponent().longValue();
    }

    /**
     * Selects the approach alternative before it stores the value.
     */
    public void setApproach(final long val) {
        getApproachComponent().setValue(val);
    }

    public long getApproach() {
        // Reading selects the approach alternative too, as getLane does for lane.
        return getApproachComponent().longValue();
    }

    /**
     * Selects the lane alternative and returns its instance.
     */
    public _lane getLaneComponent() {
        __setComponentIsDefined(0);
        return (_lane) __instantiateTypeByIndex(0);
    }

    public _approach getApproachComponent() {
        // Marks index 1 defined and returns the one stored approach instance.
        __setComponentIsDefined(1);
        return (_approach) __instantiateTypeByIndex(1);
    }

    public _connection getConnectionComponent() {
        // The value of this alternative is set and read on the returned object.
        __setComponentIsDefined(2);
        return (_connection) __instantiateTypeByIndex(2);
    }

    @Override
    public boolean equals(final Object obj) {
    	// Only IntersectionAccessPoint or its subclasses can compare equal; the base class
    	// compares the rest.
    	if( !(obj instanceof IntersectionAccessPoint  ) ) {
    		return false;
    	}
        return super.equals(obj);
    }

    @Override
    public String getReferenceTypeName() {
        // Parent choice type's name, not IntersectionAccessPoint.
        return super.getTypeName();
    }

    @Override
    protected int __getNbRootComponents(){
        // Must stay equal to the count in __initialize.
        return 3;
    }

    @Override
    public String getTypeName() {
        return "IntersectionAccessPoint";
    }

    /**
     * The choice carries an extension marker.
     */
    @Override
    public boolean isExtensible() {
        return true;
    }

    /**
     * Each alternative is created only when none is stored yet, then reused on later calls.
     * Indexes other than 0 to 2 give null.
     */
    @Override
    protected Asn1Type __instantiateTypeByIndex(final int index) {
        // For example, the first getLaneComponent call creates a _lane and stores it at index 0,
        // and a later getLane reads that same object, so setLane(5) followed by getLane() returns
        // 5.
        Asn1Type     type;
        switch(index) {
            case 0:
                type = getAsn1Type(0);
                if (type == null) {
                    type = new _lane();
                    __setComponentTypeInstance(0, type);
                }
                break;
            case 1:
                type = getAsn1Type(1);
                if (type == null) {
                    type = new _approach();
                    __setComponentTypeInstance(1, type);
                }
                break;
            case 2:
                type = getAsn1Type(2);
                if (type == null) {
                    type = new _connection();
                    __setComponentTypeInstance(2, type);
                }
                break;
            default: type = null;
        }
        return type;
    }
}
