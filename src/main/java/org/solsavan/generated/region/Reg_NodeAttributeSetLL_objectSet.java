/*
 * An empty object set, with no region id or type name arrays at all.
 */
package org.solsavan.generated.region;

public class Reg_NodeAttributeSetLL_objectSet
{
}
