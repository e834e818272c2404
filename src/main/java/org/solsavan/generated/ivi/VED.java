/*
 * Models a sequence of four optional measurements: hei, wid and vln at indices 0 to 2 are Distance
 * values, and wei at index 3 is a Weight. Each nested subclass keeps its base type's content and
 * only reports its own component name. A component's holder is created on first request through
 * __instantiateTypeByIndex and then reused.
 */
package org.solsavan.generated.ivi;

import com.quavavo.asn1RT.type.Asn1SequenceType;
import com.quavavo.asn1RT.type.Asn1Type;
import com.quavavo.asn1RT.util.BitString;

@SuppressWarnings("all")
public class VED extends Asn1SequenceType {
  
  /**
   * Four bits, one for each optional component declared in __initialize; __getNbRootComponents
   * must report the same count.
   */
  private BitString rootOptDefDescriptor = new BitString(4);
  
  @Override
  protected BitString __getRootOptDefDescriptor() {
    return rootOptDefDescriptor;
  }
  
  @Override
  protected void __initialize() {
    (this).__initializeComponents(4);
    (this).__setComponentIsOptional(0);
    (this).__setComponentIsOptional(1);
    (this).__setComponentIsOptional(2);
    (this).__setComponentIsOptional(3);
  }
  
  @Override
  protected Asn1Type __instantiateTypeByIndex(final int componentIndex) {
    // Creates and stores the holder only when none exists for the index, so each index always maps
    // to one shared instance. Indexes 0 to 3 map to hei, wid, vln and wei; any other index returns
    // null.
    switch (componentIndex) {
      case 0: {
        Asn1Type asn1Type = (this).getAsn1Type(0);
        if ((asn1Type == null)) {
          asn1Type = new VED._hei();
          (this).__setComponentTypeInstance(0, asn1Type);
        }
        return asn1Type;
      }
      case 1: {
        Asn1Type asn1Type = (this).getAsn1Type(1);
        if ((asn1Type == null)) {
          asn1Type = new VED._wid();
          (this).__setComponentTypeInstance(1, asn1Type);
        }
        return asn1Type;
      }
      case 2: {
        Asn1Type asn1Type = (this).getAsn1Type(2);
        if ((asn1Type == null)) {
          asn1Type = new VED._vln();
          (this).__setComponentTypeInstance(2, asn1Type);
        }
        return asn1Type;
      }
      case 3: {
        Asn1Type asn1Type = (this).getAsn1Type(3);
        if ((asn1Type == null)) {
          asn1Type = new VED._wei();
          (this).__setComponentTypeInstance(3, asn1Type);
        }
        return asn1Type;
      }
      default:
        return null;
    }
  }
  
  @Override
  public boolean equals(final Object o) {
    // The instanceof guard returns false for null and for any other type before the parent
    // comparison runs.
    if ((!(o instanceof VED))) {
      return false;
    }
    return super.equals(o);
  }
  
  @Override
  public String getReferenceTypeName() {
    return super.getTypeName();
  }
  
  @Override
  protected int __getNbRootComponents() {
    return 4;
  }
  
  @Override
  public String getTypeName() {
    return "VED";
  }
  
  /**
   * Weight value renamed "wei" for its place in the sequence; its reference type name comes from
   * Weight.
   */
  public static class _wei extends Weight {
    @Override
    public String getReferenceTypeName() {
      return super.getTypeName();
    }
    
    @Override
    public String getTypeName() {
      return "wei";
    }
  }
  
  /**
   * vln, wid and hei reuse Distance unchanged and differ only in the name they report.
   */
  public static class _vln extends Distance {
    @Override
    public String getReferenceTypeName() {
      return super.getTypeName();
    }
    
    @Override
    public String getTypeName() {
      return "vln";
    }
  }
  
  public static class _wid extends Distance {
    @Override
    public String getReferenceTypeName() {
      return super.getTypeName();
    }
    
    @Override
    public String getTypeName() {
      return "wid";
    }
  }
  
  public static class _hei extends Distance {
    @Override
    public String getReferenceTypeName() {
      return super.getTypeName();
    }
    
    @Override
    public String getTypeName() {
      return "hei";
    }
  }
}
