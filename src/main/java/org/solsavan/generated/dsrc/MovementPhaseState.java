/*
 * Defines an enumerated type for movement phase states, also used as MovementEvent's eventState.
 * It hands two parallel arrays to the runtime as its root value and identifier sets, so a code and
 * the name at the same index belong together.
 */
package org.solsavan.generated.dsrc;

import com.quavavo.asn1RT.type.Asn1EnumeratedType;

public  class MovementPhaseState  extends Asn1EnumeratedType {
        /**
         * The codes run from 0 to 9 without gaps; for example, code 5 at index 5 pairs with
         * permissive-Movement-Allowed.
         */
        private static final long[] values = {
      (long)0
    , (long)1
    , (long)2
    , (long)3
    , (long)4
    , (long)5
    , (long)6
    , (long)7
    , (long)8
    , (long)9
  };

  private static final String[] identifiers = {
      "unavailable"
    , "dark"
    , "stop-Then-Proceed"
    , "stop-And-Remain"
    , "pre-Movement"
    , "permissive-Movement-Allowed"
    , "protected-Movement-Allowed"
    , "permissive-clearance"
    , "protected-clearance"
    , "caution-Conflicting-Traffic"
  };

  /**
   * @see com.quavavo.asn1RT.type.Asn1EnumeratedType#__getRootIdentifierSet()
   */
        protected String[] __getRootIdentifierSet() {
    return identifiers;
  }
  /**
   * @see com.quavavo.asn1RT.type.Asn1EnumeratedType#__getRootValueSet()
   */
  protected long[] __getRootValueSet() {
    return values;
  }
  /**
   * @see java.lang.Object#equals(java.lang.Object)
   */
  public boolean equals(Object o) {
    // Anything that is not a MovementPhaseState, including null, is unequal before the superclass
    // compares values.
    if (! (o instanceof MovementPhaseState)) {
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
   * @return the Type name
   */
  public String getTypeName() {
    return "MovementPhaseState";
  }
}
