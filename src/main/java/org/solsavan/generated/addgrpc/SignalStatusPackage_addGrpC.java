/*
 * Describes an extensible sequence with one optional component, synchToSchedule, which is a
 * DeltaTime renamed to its field name by the nested subclass. The component is created lazily when
 * requested by index. A one-bit descriptor is handed to the runtime through
 * __getRootOptDefDescriptor.
 */
package org.solsavan.generated.addgrpc;

import com.quavavo.asn1RT.type.Asn1SequenceType;
import com.quavavo.asn1RT.type.Asn1Type;
import com.quavavo.asn1RT.util.BitString;

import org.solsavan.generated.dsrc.DeltaTime;

public class SignalStatusPackage_addGrpC extends Asn1SequenceType {

    /**
     * Sized to one bit to match the single component that __initialize marks optional; keep the
     * two in step if components change.
     */
    private BitString optionalDefaultBits = new BitString(1);

    @Override
    protected void __initialize() {
        __initializeComponents(1);
        __setComponentIsOptional(0);
    }

    @Override
    protected int __getNbRootComponents() {
        return 1;
    }

    @Override
    public boolean isExtensible() {
        return true;
    }

    @Override
    public String getTypeName() {
        return "SignalStatusPackage-addGrpC";
    }

    /**
     * Index 0 is the only component: an empty slot gets a new _synchToSchedule, which is stored
     * for reuse, and any other index returns null.
     */
    protected Asn1Type __instantiateTypeByIndex(int componentIndex) {
        switch (componentIndex) {
            case 0: {
                Asn1Type obj = getAsn1Type(0);
                if (obj == null) {
                    obj = new _synchToSchedule();
                    __setComponentTypeInstance(0, obj);
                }
                return obj;
            }
        }
        return null;
    }
    public static class _synchToSchedule extends DeltaTime {
            public String getReferenceTypeName() {
                return super.getTypeName();
            }

            public String getTypeName() {
                return "synchToSchedule";
            }

    }

    protected BitString __getRootOptDefDescriptor() {
        return optionalDefaultBits;
    }

    public String getReferenceTypeName() {
        return super.getTypeName();
    }

    public boolean equals(Object obj) {
        if (!(obj instanceof SignalStatusPackage_addGrpC)) {
            return false;
        }
        return super.equals(obj);
    }
}
