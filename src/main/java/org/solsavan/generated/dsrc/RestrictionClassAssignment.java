/*
 * Models a two-component sequence that pairs a class id (RestrictionClassID) with a list of user
 * types (RestrictionUserTypeList). Both components are mandatory, because __initialize flags
 * neither as optional. Each one is created on first lookup and then reused.
 */
package org.solsavan.generated.dsrc;

import com.quavavo.asn1RT.type.Asn1SequenceType;
import com.quavavo.asn1RT.type.Asn1Type;

public class RestrictionClassAssignment extends Asn1SequenceType {


    protected void __initialize() {
        __initializeComponents(2);
    }

    /**
     * Returns the stored instance when getAsn1Type finds one, and otherwise creates and stores it.
     * Indexes other than 0 and 1 give null.
     */
    protected Asn1Type __instantiateTypeByIndex(int componentIndex) {

        Asn1Type type;
        switch (componentIndex) {

            case 0:
                type = getAsn1Type(0);
                if (type == null) {
                    type = new _id();
                    __setComponentTypeInstance(0, type);
                }
                return type;

            case 1:
                type = getAsn1Type(1);
                if (type == null) {
                    type = new _users();
                    __setComponentTypeInstance(1, type);
                }
                return type;

            default:
                return null;
        }
    }

    public String getReferenceTypeName() {
        return super.getTypeName();
    }

    protected int __getNbRootComponents() {
        return 2;
    }

    public String getTypeName() {
        return "RestrictionClassAssignment";
    }

    public boolean equals(Object obj) {
        if (!(obj instanceof RestrictionClassAssignment)) {
            return false;
        } else {
            return super.equals(obj);
        }
    }

    /**
     * A static nested class, so it can be built without an enclosing RestrictionClassAssignment.
     * Its getReferenceTypeName yields RestrictionClassID, the name its superclass returns.
     */
    public static class _id extends RestrictionClassID {

        public String getReferenceTypeName() {
            return super.getTypeName();
        }

        public String getTypeName() {
            return "id";
        }
    }

    public static class _users extends RestrictionUserTypeList {

        public String getReferenceTypeName() {
            return super.getTypeName();
        }

        public String getTypeName() {
            return "users";
        }
    }
}
