/*
 * Integer constants for ASN.1 tag classes and universal tag numbers, plus two helpers. One helper
 * classifies a BER identifier octet by its two high bits, and the other turns the resulting class
 * constant into a label. The class constants are this library's own codes, not the bit patterns of
 * the octet, and getTagClass converts from one to the other.
 */
package com.quavavo.asn1RT.util;

public class Asn1Tag {
	public static final int TAGCLASS_UNIVERSAL     = 0x01;
	public static final int TAGCLASS_APPLICATION   = 0x02;
	public static final int TAGCLASS_CONTEXT       = 0x04;
	public static final int TAGCLASS_PRIVATE       = 0x03;
	
	public static final int TAGCLASS_UNUSED        = -1;
	
	public static final int UTAG_TYPE_BOOLEAN                 = 1;
	public static final int UTAG_TYPE_INTEGER                 = 2;
	public static final int UTAG_TYPE_BITSTRING               = 3;
	public static final int UTAG_TYPE_OCTETSTRING             = 4;
	public static final int UTAG_TYPE_NULL                    = 5;
	public static final int UTAG_TYPE_OBJECT_IDENTIFIER       = 6;
	public static final int UTAG_OBJECT_DESCRIPTOR            = 7;
	public static final int UTAG_TYPE_INSTANCE_OF             = 8;
	/**
	 * Shares 8 with UTAG_TYPE_INSTANCE_OF, so one switch cannot use both as case labels; TELETEX
	 * and T61 share 20, and VISIBLE and ISO646 share 26, in the same way.
	 */
	public static final int UTAG_TYPE_EXTERNAL                = 8;
	public static final int UTAG_TYPE_REAL                    = 9;
	public static final int UTAG_TYPE_ENUMERATED              = 10;
	public static final int UTAG_TYPE_EMBEDDED_PDV            = 11;
	public static final int UTAG_UTF8_STRING                  = 12;
	public static final int UTAG_TYPE_RELATIVE_OID            = 13;
    public static final int UTAG_TYPE_TIME                    = 14;
    public static final int UTAG_TYPE_SEQUENCE                = 16;
    public static final int UTAG_TYPE_SET                     = 17;
    public static final int UTAG_NUMERIC_STRING               = 18;
    public static final int UTAG_PRINTABLE_STRING             = 19;
    public static final int UTAG_T61_STRING                   = 20;
    public static final int UTAG_TELETEX_STRING               = 20;
    public static final int UTAG_VIDEOTEX_STRING              = 21;
    public static final int UTAG_IA5_STRING                   = 22;
    public static final int UTAG_UTC_TIME                     = 23;
    public static final int UTAG_GENERALIZED_TIME             = 24;
    public static final int UTAG_GRAPHIC_STRING               = 25;
    public static final int UTAG_VISIBLE_STRING               = 26;
    public static final int UTAG_ISO646_STRING                = 26;
    public static final int UTAG_GENERAL_STRING               = 27;
    public static final int UTAG_UNIVERSAL_STRING             = 28;
    public static final int UTAG_CHARACTER_STRING             = 29;
    public static final int UTAG_BMP_STRING                   = 30;
    public static final int UTAG_DATE                         = 31;
    public static final int UTAG_TIME_OF_DAY                  = 32;
    public static final int UTAG_DATE_TIME                    = 33;
    public static final int UTAG_DURATION                     = 34;
    public static final int UTAG_OID_IRI                      = 35;
    public static final int UTAG_RELATIVE_OID_IRI             = 36;
    
    /**
     * Keeps only the two high bits of the octet; the sign extension of a negative byte does not
     * matter because the mask drops every higher bit. For example, 0xA1 & 0xC0 is 0x80, giving
     * TAGCLASS_CONTEXT, and 0x30 & 0xC0 is 0x00, giving TAGCLASS_UNIVERSAL.
     */
    public static int getTagClass( byte tag ) {
    	switch( tag & 0xC0 ) {
			case 0x80:
				return TAGCLASS_CONTEXT;
				
			case 0x00:
				return TAGCLASS_UNIVERSAL;
				
			case 0x40:
				return TAGCLASS_APPLICATION;
				
			case 0xC0:
				return TAGCLASS_PRIVATE;
    	}
    	
    	return TAGCLASS_UNUSED;
    }
    
    /**
     * Any value other than the four class constants prints as "unknown", TAGCLASS_UNUSED included.
     */
    public static String getPrintableTagClass( int tagClass ) {
    	switch( tagClass ) {
		    case TAGCLASS_CONTEXT:
		    	
		    	return "CONTEXT";
		    	
		    case TAGCLASS_UNIVERSAL:
		    	
		    	return "UNIVERSAL";
		    	
		    case TAGCLASS_APPLICATION:
		    	
		    	return "APPLICATION";
		    	
		    case TAGCLASS_PRIVATE:
		    	
		    	return "PRIVATE";
    	}
    	
    	return "unknown";
    }
}
