/*
 * Describes an ASN.1 IA5 string whose length must be 1 to 63; the runtime base class reads the
 * limits from the size getters.
 */
package org.solsavan.generated.dsrc;

import com.quavavo.asn1RT.type.Asn1IA5StringType;

/**
 * An IA5 string of 1 to 63 characters. The size constraint is not extensible, so empty or longer
 * strings fall outside it.
 */
public class DescriptiveName extends Asn1IA5StringType {
  @Override
  public long getLowerSize() {
    // A length of 0 or 64 falls outside these limits.
    return 1;
  }

  @Override
  public long getUpperSize() {
    return 63;
  }

  @Override
  protected boolean __isPerConstraintExtensible() {
    return false;
  }

  @Override
  public boolean equals(Object obj) {
    if (!(obj instanceof DescriptiveName)) {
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
    return "DescriptiveName";
  }
}
