package org.solsavan.generated.dsrc;

import com.quavavo.asn1RT.type.Asn1IntegerType;

public  class MinuteOfTheYear extends Asn1IntegerType {

  /**
   * Constructor
   */
  public MinuteOfTheYear() {
    super();
  }

  /**
   * @return true if root value lies within the range
   */
  protected boolean __isInRootValueSet() {
    long longValue = longValue();
    // Both ends are inclusive and must match getLowerBound and getUpperBound.
    return (((long)0L <= longValue) && (longValue <= (long)527040L)) ;
  }

  /**
   * @see java.lang.Object#equals(java.lang.Object)
   */
  public boolean equals(Object o) {
    if (! (o instanceof MinuteOfTheYear)) {
      return false;
    }
    return super.equals(o);
  }

  /**
   * @return the Reference Type name
   */
  public String getReferenceTypeName() {
    return super.getTypeName();
  }

  /**
   * @return true if the PER constraint is extensible
   */
  protected boolean __isPerConstraintExtensible() {
    // With no extension bit, unaligned PER encodes the value as an offset from 0 in 20 bits,
    // because 527041 values exceed 2^19.
    return false;
  }

  /**
   * @return the lower bound value
   */
  public long getLowerBound() {
    return 0L;
  }

  /**
   * @return the Type name
   */
  public String getTypeName() {
    return "MinuteOfTheYear";
  }

  /**
   * @return the upper bound value
   */
  public long getUpperBound() {
    return 527040L;
  }

  /**
   * @return true if the lower bound is defined
   */
  public boolean isLowerBoundDefined() {
    return true;
  }

  /**
   * @return true if the upper bound is defined
   */
  public boolean isUpperBoundDefined() {
    return true;
  }
}
