/*
 * A list of 1 to 23 EventPoint entries, each held as the nested _element_ subclass. Elements come
 * in through __instantiateType, which creates and appends one, or through setAsn1TypeList, which
 * replaces the whole list; getElement and getElementOrNull read them back by index. The
 * pre-encoding and post-decoding hooks return a fresh codec from ETSI_APIFactory only when that
 * mode is switched on there, and null otherwise.
 */
package org.solsavan.generated.its_container;

import com.quavavo.asn1RT.Asn1Exception;
import com.quavavo.asn1RT.IDecoder;
import com.quavavo.asn1RT.IEncoder;
import com.quavavo.asn1RT.type.Asn1SequenceOfType;
import com.quavavo.asn1RT.type.Asn1Type;

import java.util.List;

import org.solsavan.generated.ETSI_APIFactory;

public class EventHistory extends Asn1SequenceOfType {
    
    
        protected IDecoder __getPostDecoder() {
            if (ETSI_APIFactory.isPostDecoding()) {
                return ETSI_APIFactory.newDecoder();
            } else {
                return null;
            }
        }
        
        protected IEncoder __getPreEncoder(){
            if (ETSI_APIFactory.isPreEncoding()) {
                return ETSI_APIFactory.newEncoder();
            } else {
                return null;
            }
        }
    
        protected Asn1Type __instantiateType() {
            // Each call appends a new element, unlike newElement, which returns one without adding
            // it.
            _element_ element = new _element_();
            __addNewElementInstance(element);
            return element;
        }
    
        protected boolean __isPostDecoding() {
            return ETSI_APIFactory.isPostDecoding();
        }
        
    
        /**
         * getTypeName returns null because an element has no field name of its own;
         * getReferenceTypeName yields "EventPoint" from the parent class.
         */
        public static class _element_ extends EventPoint {
            
            public String getTypeName() {
                return  null;
                }
    
            public String getReferenceTypeName() {
                return super.getTypeName();        }
        }
    
        public _element_ getElement(int elementIndex) throws Asn1Exception {
            return (_element_) __getElementAt(elementIndex);
        }
        
        public _element_ getElementOrNull(int elementIndex) {
            try {
                return getElement(elementIndex);
            } catch (Asn1Exception asn1Exception) {
                return null;
            }
        }
            
        public _element_ newElement() {
            return new _element_();
        }
        
        public boolean equals(Object value) {
            if (!(value instanceof EventHistory)) {
                return false;
            } else {
                return super.equals(value);
            }
        }
    
    
        public String getTypeName() {		
            return "EventHistory";
        }
        
        public String getReferenceTypeName() {
            return super.getTypeName();
        }	
    
        public Asn1Type newAsn1Type() {
            return (Asn1Type) newElement();
        }
    
        public void setAsn1TypeList(List list) {
            // Clearing comes first, so a null list leaves the sequence empty rather than
            // unchanged.
            clear();
            if (list == null) {
                return;
            }
            for (int i=0;i<list.size();i++) {
                Object item = list.get(i);
                // The _element_ test must come first because an _element_ is also an EventPoint; a
                // plain EventPoint is handed over together with a fresh _element_, and items of
                // any other type are skipped without error.
                if (item instanceof _element_) {
                    __addNewElementInstance((Asn1Type) item);
                } else if (item instanceof EventPoint) {
                    __addNewElementInstance((Asn1Type) item, newElement());
                }
            }
        }
        
        public long getLowerSize() {
            return 1;
        }
        
        public long getUpperSize() {
            return 23;
        }
    
        protected boolean __isPerConstraintExtensible() {
            return false;
        }
        
        
    
    }
