/*
 * Holds an ASN.1 RELATIVE-OID as its encoded content bytes, the only state in the class. Every arc
 * setter converts arcs to that encoding through Asn1ObjectIdentifierType helpers called with the
 * flag true, and every arc getter decodes them from it again. The byte array alone therefore
 * drives equality, hashing, printing and validation. A null encoding means no value, and
 * validate() rejects it as well as an empty one.
 */
package com.quavavo.asn1RT.type;

import com.quavavo.asn1RT.Asn1Exception;
import com.quavavo.asn1RT.Asn1ValidationException;

import java.math.BigInteger;
import java.util.StringTokenizer;

public class Asn1RelativeOIDType extends Asn1Type {
		
	/**
	 * Null means unset; an empty array comes from a string holding no arcs.
	 */
	private byte[] encoding;
	
	public Asn1RelativeOIDType() {
		super();
		resetType();
	}
	
	public Asn1RelativeOIDType(long[] aArcs) {
		super();
		setValue(aArcs);
	}
	
	public Asn1RelativeOIDType(int[] aArcs) {
		super();
		setValue(aArcs);
	}
	
	@Override
	protected int __getUniversalTagNumber() { return 13; }
	
	@Override
	protected String __getXerTag() {
		return "RELATIVE_OID";
	}
	
	@Override
	protected void __read(Asn1TypeBerReader aBerReader, boolean aTagCheckEnabled, boolean aHasConstructedForm, long aExpectedEndIndex) throws Asn1Exception {
		aBerReader.__decodeRelativeOIDType(this, aTagCheckEnabled, aHasConstructedForm, aExpectedEndIndex);    
	}
	
	@Override
	protected void __read(Asn1TypeJSONerReader aReader) throws Asn1Exception {
		aReader.__decodeRelativeOIDType(this);    
	}
  
  @Override
  protected void __read(Asn1TypePerReader aReader) throws Asn1Exception {
    aReader.__decodeRelativeOIDType(this);
  }
	
	@Override
	protected void __read(Asn1TypeXerReader aReader) throws Asn1Exception {
		aReader.__decodeRelativeOIDType(this);    
	}
	
	@Override
	protected void __readValue(Asn1TypeXerReader aReader, String aContent) {
		aReader.__decodeRelativeOIDValue(this, aContent);    
	}
	
	/**
	 * Copies by sharing the other instance's byte array rather than a copy of it; arguments of
	 * another class are ignored.
	 */
	@Override	
	protected void __setTypeValue(Asn1Type aType) {
		if (aType == null) {
			resetType();
		} else {
			if (aType instanceof Asn1RelativeOIDType) {
				Asn1RelativeOIDType lRelativeObjectIdentifier = (Asn1RelativeOIDType) aType;
				setValue(lRelativeObjectIdentifier.byteArrayValue());
			}
		}
	}
	
	@Override
	protected void __write(Asn1TypeBerWriter aBerWriter) throws Asn1Exception {
		aBerWriter.__encodeRelativeOIDType(this, __getUniversalTagNumber(), 1);
	}

	@Override
	protected void __write(Asn1TypeBerWriter aBerWriter, int aTagNumber, int aTagClass) throws Asn1Exception {
		aBerWriter.__encodeRelativeOIDType(this, aTagNumber, aTagClass);
	}
	
	@Override
	protected void __write(Asn1TypeJSONerWriter aWriter) throws Asn1Exception {
		aWriter.__encodeRelativeOIDType(this);		
	}
	
	@Override
	protected void __write(Asn1TypePerWriter aPerWriter) throws Asn1Exception {
		aPerWriter.__encodeRelativeOIDType(this);		
	}
	
	@Override
	protected void __write(Asn1TypeXerWriter aXerWriter) throws Asn1Exception {
		aXerWriter.__encodeRelativeOIDType(this);		
	}
	
	@Override
	protected String __writeValue(Asn1TypeXerWriter aXerWriter) {
		return aXerWriter.__encodeRelativeOIDValue(this);		
	}
	
  public BigInteger[] bigIntegerValue() {
    return encoding==null? null: Asn1ObjectIdentifierType.getOIDBigIntegerArcsFromEncoding(encoding, true);
  }
  
  /**
   * Returns the internal array itself, so writing to it changes this value.
   */
  public byte[] byteArrayValue() {
    return encoding;
  }
	
	@Override
	public boolean equals(Object obj) {
		if (this == obj) return true;
		if (!(obj instanceof Asn1RelativeOIDType)) return false;
		return hasEqualValue((Asn1RelativeOIDType)obj);
	}
	
	/**
	 * Prints arcs space-separated in braces, e.g. arcs 3 and 5 give "{3 5}"; a null or empty
	 * encoding prints "{}".
	 */
	@Override
	public String getPrintableValue() {
		StringBuilder lFullOid = new StringBuilder(32);
		BigInteger lArcByBigInteger[];
		lFullOid.append('{');
		if (encoding!=null && encoding.length > 0 ) {
		  lArcByBigInteger = Asn1ObjectIdentifierType.getOIDBigIntegerArcsFromEncoding(encoding,true);
			for (int i=0; i<lArcByBigInteger.length; i++) {
				if (i>0) lFullOid.append(' ');
				lFullOid.append(lArcByBigInteger[i].toString());
			}
		} 
		lFullOid.append('}');
		return lFullOid.toString();
	}
	
	@Override
	public String getTypeName() {
		return "RELATIVE-OID";
	}
  
  /**
   * Null equals only null; otherwise the lengths must match and then each byte.
   */
  public boolean hasEqualValue(Asn1RelativeOIDType aAsn1Type) {
    if (aAsn1Type == null) return false;
    else {
      if (encoding==null)  return aAsn1Type.byteArrayValue()==null;
      else {
        if (aAsn1Type.byteArrayValue()==null || aAsn1Type.byteArrayValue().length!=encoding.length) return false;
        else {
        	for (int i=0;i<encoding.length;i++) {
        		if (aAsn1Type.byteArrayValue()[i]!=encoding[i]) return false;
        	}
        	return true;
        }
      }
    }
  }
	
	/* (non-Javadoc)
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		// Uses the same 31-multiplier scheme as Arrays.hashCode(byte[]), with null hashing to 0,
		// so equal encodings hash alike.
		if (encoding==null) return 0;
		int lHashCode = 1;
		for (int i=0;i<encoding.length;i++) {
			lHashCode = 31*lHashCode + encoding[i];
		}
		return lHashCode;
	}
	
  /**
   * Each arc is narrowed with an int cast, so an arc above Integer.MAX_VALUE wraps.
   */
  public int[] intArrayValue() {
    long lLongArrayValue[] = Asn1ObjectIdentifierType.getOIDLongArcsFromEncoding(encoding, true);
    if (lLongArrayValue == null)  return null;
    else {
      int lHighPart[] = new int[lLongArrayValue.length];
      for (int i=0; i<lHighPart.length; i++) {
        lHighPart[i]=(int)lLongArrayValue[i];
      }
      return lHighPart;
    }
  }
  
  public long[] longArrayValue() {
    return Asn1ObjectIdentifierType.getOIDLongArcsFromEncoding(encoding,true);
  }
	
	/**
	 * The default instance, if set, replaces the null value.
	 */
	@Override
	public void resetType() {
		__resetCommons();
		setValue((byte[])null);
		// set default instance (Value) if defined
		if (__getDefaultInstance() != null) __setTypeValue(__getDefaultInstance());
	}
	
  /**
   * Parses dot-separated arcs, each either a number or name(number) with the number inside the
   * parentheses used, so "a(3).5" gives arcs 3 and 5. A token with unmatched or reversed
   * parentheses, or one BigInteger cannot parse, leaves its slot null. A string with no tokens,
   * such as "" or "..", gives an empty encoding rather than null.
   */
  public void setValue(String aArcList) {
    BigInteger lArcList[];
    if (aArcList==null) {
      encoding = null;
    } else {
      StringTokenizer lStringTokenizer = new StringTokenizer(aArcList, ".");
      int lTokenCount = lStringTokenizer.countTokens();
      if (lTokenCount == 0) {
        encoding = new byte[0];
      } else {
        lArcList = new BigInteger[lTokenCount];
        int index = 0;
        while (lStringTokenizer.hasMoreTokens()) {
          String lArcNode = lStringTokenizer.nextToken();
          String lArc = null;
          String lNamedNode = null;
          int lLeftBraceIndex = lArcNode.indexOf('(');
          int lRightBraceIndex = lArcNode.indexOf(')');
          if ((lLeftBraceIndex != -1) || (lRightBraceIndex != -1)) {
            if ((lLeftBraceIndex != -1) && (lRightBraceIndex > lLeftBraceIndex)) {
              lNamedNode = lArcNode.substring(0, lLeftBraceIndex);
              lArc = lArcNode.substring(lLeftBraceIndex + 1, lRightBraceIndex);
            } else { index++; continue; }
          } else lNamedNode = lArcNode;
          if (lArc != null) {
            try {
              lArcList[index] = new BigInteger(lArc);
            } catch (Exception e) { }
          } else {
            try {
              lArcList[index] = new BigInteger(lNamedNode);
            } catch (Exception e) { }
          }
          index++;
        }
        setValue(lArcList);
      }
    }
  }
	
	/**
	 * Stores the array reference as given, without copying.
	 */
	public void setValue(byte[] aEncoding) {
		encoding = aEncoding;
	}
	
	/**
	 * Widens each int arc to long and encodes through the long[] overload.
	 */
	public void setValue(int[] aArcs) {
		if (aArcs == null) {
      encoding = null;
    } else {
      long lArcsByHighPart[]  = new long[aArcs.length];
      for (int i=0; i<lArcsByHighPart.length; i++) {
        lArcsByHighPart[i]= (long) aArcs[i];
      }
      setValue(lArcsByHighPart);
    }
		
	}
	
  public void setValue(long[] aArcs) {
    if (aArcs==null) {
      encoding = null;
    } else {
      encoding = Asn1ObjectIdentifierType.getEncodingFromOIDLongArcs(aArcs, true);
    }
  }
  
  public void setValue(BigInteger aArcs[]) {
    encoding = Asn1ObjectIdentifierType.getEncodingFromOIDBigIntegerArcs(aArcs, true);
  }
	
  /**
   * Joins decoded arcs with dots, e.g. "3.5"; returns null when bigIntegerValue() does, as for a
   * null encoding.
   */
  public String stringValue() {
    BigInteger[] lBigIntegerArcs = bigIntegerValue();
    if (lBigIntegerArcs == null) {
      return null;
    } else {
      StringBuilder lArcList = new StringBuilder();
      for (int i=0; i<lBigIntegerArcs.length; i++) {
        if (i > 0) lArcList.append('.');
        lArcList.append(lBigIntegerArcs[i].toString());
      }
      return lArcList.toString();
    }
  }
	
	/**
	 * Error code 28 covers both a null and an empty encoding.
	 */
	@Override
	public void validate() throws Asn1ValidationException {
		if (encoding==null || encoding.length==0) { throw new Asn1ValidationException(28, "at least one arc should defined in type <"+this.getClass().getName()+">"); }
	}
	
}
