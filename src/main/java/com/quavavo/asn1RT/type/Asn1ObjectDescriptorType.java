/*
 * ObjectDescriptor: a GraphicString-based type with universal tag 7. It also carries an optional
 * object identifier reference that is held apart from the string value. That reference is set and
 * read independently and is cleared by resetType.
 */
package com.quavavo.asn1RT.type;

/**
 * This class is the API of the ASN.1 ObjectDescriptor type.
 */
public class Asn1ObjectDescriptorType extends Asn1GraphicStringType {
	private Asn1ObjectIdentifierType objectIdentifier;

	public Asn1ObjectDescriptorType() {
	}

	public Asn1ObjectDescriptorType(String value) {
		super(value);
	}
	protected int __getUniversalTagNumber() {
	        return 7;
	}

	protected void __setTypeValue(Asn1Type typeValue) {
		if (typeValue == null) {
			resetType();
		} else if (typeValue instanceof Asn1ObjectDescriptorType) {
			// Copies only the string value; the source's object identifier is not transferred.
			setValue(((Asn1ObjectDescriptorType) typeValue).stringValue());
		}
	}
	public boolean equals(Object typeValue) {
		if (this == typeValue)
			return true;
		if (!(typeValue instanceof Asn1ObjectDescriptorType))
			return false;
		return hasEqualValue((Asn1ObjectDescriptorType) typeValue);
	}
	public Asn1ObjectIdentifierType getObjectIdentifier() {
            return( objectIdentifier );
        }
	public String getTypeName() {
            return "ObjectDescriptor";
        }
        @Override public void resetType() {
            // The inherited reset runs before the object identifier is cleared, so both the string
            // state and the reference end up reset.
            super.resetType();
            objectIdentifier = null;
        }
        public void setObjectIdentifier(Asn1ObjectIdentifierType objectIdentifier) {
            // Stored as given; null is accepted and means no associated identifier.
            this.objectIdentifier = objectIdentifier;
        }
}
