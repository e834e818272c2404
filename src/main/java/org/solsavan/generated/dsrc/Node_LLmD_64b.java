/*
 * A latitude/longitude pair. Longitude is component 0 and latitude is component 1, each a named
 * subclass of the shared Latitude and Longitude types. Both components are created lazily and
 * cached per index. Each getter flags its component as defined, and the value helpers read the
 * number through those getters.
 */
package org.solsavan.generated.dsrc;

import com.quavavo.asn1RT.type.Asn1SequenceType;
import com.quavavo.asn1RT.type.Asn1Type;

import org.solsavan.generated.its_container.Latitude;
import org.solsavan.generated.its_container.Longitude;

public class Node_LLmD_64b extends Asn1SequenceType {

    /**
     * Latitude component (index 1), named "lat".
     */
    public static class _lat extends Latitude {

        @Override
        public String getReferenceTypeName() {
            return super.getTypeName();
        }
        
        @Override
        public String getTypeName() {
            return "lat";
        }
        
    }

    /**
     * Longitude component (index 0), named "lon".
     */
    public static class _lon extends Longitude {

        @Override
        public String getReferenceTypeName() {
            return super.getTypeName();
        }
        
        @Override
        public String getTypeName() {
            return "lon";
        }
        
    }

    @Override
    public String getReferenceTypeName() {
        return super.getTypeName();
    }

    @Override
    public String getTypeName() {
        return "Node-LLmD-64b";
    }

    @Override
    protected int __getNbRootComponents() {
        return 2;
    }

    @Override
    protected void __initialize() {
        __initializeComponents(2);
    }

    /**
     * Index order is longitude first (0), then latitude (1), so code that walks components by
     * index meets lon before lat.
     */
    @Override
    protected Asn1Type __instantiateTypeByIndex(int id) {
        switch (id) {
        case 0: {
            Asn1Type type = getAsn1Type(0);
            if (type == null) {
                type = (_lon) new _lon();
                __setComponentTypeInstance(0, type);
            }
            return type;
        }
        case 1: {
            Asn1Type type = getAsn1Type(1);
            if (type == null) {
                type = (_lat) new _lat();
                __setComponentTypeInstance(1, type);
            }
            return type;
        }
        default:
            return null;
        }
    }

    /**
     * Flags longitude as defined, then returns the cached or newly made instance.
     */
    public _lon getLongitude() {
        __setComponentIsDefined(0);
        return (_lon) __instantiateTypeByIndex(0);
    }

    public _lat getLatitude() {
        __setComponentIsDefined(1);
        return (_lat) __instantiateTypeByIndex(1);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Node_LLmD_64b)) {
            return false;
        }
        return super.equals(obj);
    }
    
    /**
     * Goes through getLongitude, so reading the number also flags longitude as defined and creates
     * it if absent.
     */
    public long getLongitudeValue() {
        return getLongitude().longValue();
    }
    
    /**
     * Like getLongitudeValue: flags latitude as defined before reading its long value.
     */
    public long getLatitudeValue() {
        return getLatitude().longValue();
    }

}
