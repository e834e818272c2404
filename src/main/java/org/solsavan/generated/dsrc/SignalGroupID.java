/*
 * Represents an ASN.1 INTEGER limited to 0..255 with no extension marker. The bounds, the
 * defined-bound flags and the root value check all report that same range.
 */
package org.solsavan.generated.dsrc;

public class SignalGroupID extends com.quavavo.asn1RT.type.Asn1IntegerType
{
  @Override
  protected boolean __isInRootValueSet ()
  {
    // Tests the current value against the same range. For example, 0 and 255 pass, while -1 and
    // 256 fail.
    final long value = longValue ();
    return (0L <= value && value <= 255L);
  }

  @Override
  public boolean equals (final Object object)
  {
    if (!(object instanceof SignalGroupID))
    {
      return (false);
    }
    return (super.equals (object));
  }

  @Override
  public String getReferenceTypeName ()
  {
    return (super.getTypeName ());
  }

  @Override
  protected boolean __isPerConstraintExtensible ()
  {
    return (false);
  }

  @Override
  public long getLowerBound ()
  {
    return (0);
  }

  @Override
  public String getTypeName ()
  {
    return ("SignalGroupID");
  }

  @Override
  public long getUpperBound ()
  {
    return (255);
  }

  @Override
  public boolean isLowerBoundDefined ()
  {
    return (true);
  }

  @Override
  public boolean isUpperBoundDefined ()
  {
    return (true);
  }
}
