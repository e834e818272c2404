/*
 * Defines an IA5 string type whose length is limited to 1 through 3 characters, with the size
 * constraint reported as not extensible.
 */
package org.solsavan.generated.its_container;

import com.quavavo.asn1RT.type.Asn1IA5StringType;

public class WMInumber extends Asn1IA5StringType {
  @Override
  public long getLowerSize() {
    return 1;
  }

  /**
   * Together with getLowerSize, sets inclusive limits on the string length: 3 characters is
   * allowed, 4 is not.
   */
  @Override
  public long getUpperSize() {
    return 3;
  }

  @Override
  protected boolean __isPerConstraintExtensible() {
    return false;
  }

  @Override
  public boolean equals(Object obj) {
    if (!(obj instanceof WMInumber)) {
      return false;
    }
    return super.equals(obj);
  }

  @Override
  public String getReferenceTypeName() {
    return super.getTypeName();
  }

  @Override
  public String getTypeName() {
    return "WMInumber";
  }
}
