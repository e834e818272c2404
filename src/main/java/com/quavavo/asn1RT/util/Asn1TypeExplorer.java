/*
 * Subclass in the util package that forwards each of its three constructors to the type-package
 * Asn1TypeExplorer and adds nothing else.
 */
package com.quavavo.asn1RT.util;

import com.quavavo.asn1RT.type.Asn1Type;

public class Asn1TypeExplorer extends com.quavavo.asn1RT.type.Asn1TypeExplorer {
	public Asn1TypeExplorer() {
		super();
	}
	
	public Asn1TypeExplorer( Asn1Type type ) {
		super( type );
	}
	
	public Asn1TypeExplorer( Asn1Type type, boolean enableRandomAccessIfAvailable ) {
		super( type, enableRandomAccessIfAvailable );
	}
}
