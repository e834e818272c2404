/*
 * Ordered importance levels LEVEL_1 to LEVEL_14, with UNKNOWN first at ordinal zero.
 */
package com.obvitor.tt2sdk.configuration;

public enum ImportanceLevel {
  UNKNOWN,

  LEVEL_1,

  LEVEL_2,

  LEVEL_3,

  LEVEL_4,

  LEVEL_5,

  LEVEL_6,

  LEVEL_7,

  LEVEL_8,

  LEVEL_9,

  LEVEL_10,

  LEVEL_11,

  LEVEL_12,

  LEVEL_13,

  LEVEL_14

}
