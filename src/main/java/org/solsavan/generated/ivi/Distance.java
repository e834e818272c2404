/*
 * Models an ASN.1 sequence of a bounded numeric value and a unit drawn from RSCUnit. Both
 * components are mandatory and are created lazily by index, with value at index 0 and unit at
 * index 1. The unit subtype narrows the accepted codes to two separate ranges while still
 * reporting a single span as its bounds.
 */
package org.solsavan.generated.ivi;

import com.quavavo.asn1RT.type.Asn1IntegerType;
import com.quavavo.asn1RT.type.Asn1SequenceType;
import com.quavavo.asn1RT.type.Asn1Type;

public class Distance extends Asn1SequenceType {


/**
 * Restricts the inherited unit type to a subset of its codes through the overrides below.
 */
public static class _unit extends RSCUnit {
    @Override
    public String getTypeName() {
        return "unit";
    }

    @Override
    protected boolean __isInRootValueSet() {
        long l = this.longValue();

        // Two ranges are accepted, 2 to 4 and 6 to 8; for example 5 lies between the reported
        // bounds of 2 and 8 yet returns false here.
        return ((((2 <= l) && (l <= 4)) || ((6 <= l) && (l <= 8)))
        );
    }

    @Override
    protected boolean __isPerConstraintExtensible() {
        return false;
    }

    @Override
    public long getLowerBound() {
        return 2;
    }

    @Override
    public long getUpperBound() {
        return 8;
    }

    @Override
    public boolean isLowerBoundDefined() {
        return true;
    }

    @Override
    public boolean isUpperBoundDefined() {
        return true;
    }

    @Override
    public String getReferenceTypeName() {
        return super.getTypeName();
    }
} /*End of type unit*/


/**
 * The numeric part, accepted from 1 to 16384; 0 and 16385 both fall outside and the constraint is
 * not extensible.
 */
public static class _value extends Asn1IntegerType {
    @Override
    protected boolean __isInRootValueSet() {
        long l = this.longValue();

        return ((((1 <= l) && (l <= 16384))
        ));
    }

    @Override
    protected boolean __isPerConstraintExtensible() {
        return false;
    }

    @Override
    public long getLowerBound() {
        return 1;
    }
    @Override
    public String getTypeName() {
        return "value";
    }

    @Override
    public long getUpperBound() {
        return 16384;
    }

    @Override
    public boolean isLowerBoundDefined() {
        return true;
    }

    @Override
    public boolean isUpperBoundDefined() {
        return true;
    }

    @Override
    public String getReferenceTypeName() {
        return super.getTypeName();
    }

} /*End of type value*/


/**
 * Neither component is marked optional, so both are mandatory; index 0 is value and index 1 is
 * unit, even though unit is declared first.
 */
protected void __initialize() {
    __initializeComponents(2);

    //Component value
    //Id: 0
    //Optional : false
    //Default : false


    //Component unit
    //Id: 1
    //Optional : false
    //Default : false

} //__initialize()


/**
 * Returns the stored instance when one exists and otherwise creates and stores a new one, so each
 * index keeps a single shared object.
 */
protected Asn1Type __instantiateTypeByIndex( int p_compoIndex) {
    Asn1Type __type = null;
    switch( p_compoIndex) {

        case 0:
            //Initialization of AnonymousType for value
            __type = (Asn1Type) getAsn1Type(0);
            if (__type == null) {
                __type = new _value();
                __setComponentTypeInstance(0,__type);
            }
            break;

        case 1:
            //Initialization of AnonymousType for unit
            __type = (Asn1Type) getAsn1Type(1);
            if (__type == null) {
                __type = new _unit();
                __setComponentTypeInstance(1,__type);
            }
            break;

        } //switch
        return __type;
	} //__instantiateTypeByIndex()

public boolean equals(Object obj) {
    if (obj instanceof Distance == false) {
        return false;
    }
    return super.equals(obj);
}

public String getTypeName() {
    return "Distance";
}

@Override
public String getReferenceTypeName() {
    return super.getTypeName();
}

/**
 * Two root components, matching the count passed to __initializeComponents.
 */
protected int __getNbRootComponents() {
return 2;
}

} /*End of class Distance*/
