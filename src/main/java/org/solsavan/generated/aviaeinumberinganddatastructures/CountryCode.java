/*
 * Defines a standalone bit string type whose size is pinned by equal lower and upper bounds of 10,
 * with no PER extension, and which can compare equal only to another CountryCode that the
 * inherited comparison also accepts.
 */
package org.solsavan.generated.aviaeinumberinganddatastructures;

import com.quavavo.asn1RT.type.Asn1BitStringType;

public class CountryCode
    extends Asn1BitStringType
{


    @Override
    public long getLowerSize() {
        return(10);
    }

    @Override
    public long getUpperSize() {
        return(10);
    }

    @Override
    protected boolean __isPerConstraintExtensible() {
        return(false);
    }

    @Override
    public String getTypeName() {
        return("CountryCode");
    }

    @Override
    public String getReferenceTypeName() {
        return(super.getTypeName());
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof CountryCode)) {
            return(false);
        }
        return(super.equals(other));
    }

}
