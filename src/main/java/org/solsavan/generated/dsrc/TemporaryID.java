/*
 * Octet string type of exactly four octets: getLowerSize and getUpperSize both return 4, and that
 * size constraint is not extensible.
 */
package org.solsavan.generated.dsrc;

import com.quavavo.asn1RT.type.Asn1OctetStringType;

public class TemporaryID extends Asn1OctetStringType {
    public boolean equals(Object obj) {
        if (!(obj instanceof TemporaryID)) {
            return false;
        }
        return super.equals(obj);
    }

    public String getReferenceTypeName() {
        return super.getTypeName();
    }

    protected boolean __isPerConstraintExtensible() {
        return false;
    }

    public long getLowerSize() {
        return 4L;
    }

    public String getTypeName() {
        return "TemporaryID";
    }

    public long getUpperSize() {
        return 4L;
    }
}
