/*
 * Constrained integer that allows only 0 to 7, with a name for each value. The two arrays line up
 * by index, so 0 sits beside classA and 5 beside classF. The constraint is not extensible, so the
 * bounds 0 and 7 are fixed and both are reported as defined.
 */
package org.solsavan.generated.ivi;

import com.quavavo.asn1RT.type.Asn1IntegerType;

@SuppressWarnings("all")
public class VcClass extends Asn1IntegerType {
  private static final long[] namedNumberValues = {0, 1, 2, 3, 4, 5, 6, 7};
  
  private static final String[] identifierSet = {"classA", "classB", "classC", "classD", "classE", "classF", "classG", "classH"};
  
  @Override
  protected String[] __getIdentifierSet() {
    return identifierSet;
  }
  
  @Override
  protected long[] __getNamedNumberSet() {
    return namedNumberValues;
  }
  
  /**
   * Both ends are inclusive: 7 is accepted, while 8 or -1 fall outside the root set.
   */
  @Override
  protected boolean __isInRootValueSet() {
    return ((0 <= (this).longValue()) && ((this).longValue() <= 7));
  }
  
  @Override
  protected boolean __isPerConstraintExtensible() {
    return false;
  }
  
  @Override
  public boolean equals(final Object o) {
    if ((!(o instanceof VcClass))) {
      return false;
    }
    return super.equals(o);
  }
  
  @Override
  public long getLowerBound() {
    return 0;
  }
  
  @Override
  public boolean isLowerBoundDefined() {
    return true;
  }
  
  @Override
  public long getUpperBound() {
    return 7;
  }
  
  @Override
  public boolean isUpperBoundDefined() {
    return true;
  }
  
  @Override
  public String getReferenceTypeName() {
    return super.getTypeName();
  }
  
  @Override
  public String getTypeName() {
    return "VcClass";
  }
}
