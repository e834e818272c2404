/*
 * Closed list of dangerous goods classes that can serve as a VehicleRoleAttribute. Six explosive
 * entries come first, followed by gas, liquid, solid and other substance classes. Reordering them
 * changes each constant's ordinal.
 */
package com.obvitor.tt2sdk.configuration;

public enum DangerousGoods implements VehicleRoleAttribute {

    EXPLOSIVES1,
    EXPLOSIVES2,
    EXPLOSIVES3,
    EXPLOSIVES4,
    EXPLOSIVES5,
    EXPLOSIVES6,
    FLAMMABLE_GASES,
    NON_FLAMMABLE_GASES,
    TOXIC_GASES,
    FLAMMABLE_LIQUIDS,
    FLAMMABLE_SOLIDS,
    SUBSTANCES_LIABLE_TO_SPONTANEOUS_COMBUSTION,
    SUBSTANCES_EMITTING_FLAMMABLE_GASES_UPON_CONTACT_WITH_WATER,
    OXIDIZING_SUBSTANCES,
    ORGANIC_PEROXIDES,
    TOXIC_SUBSTANCES,
    INFECTIOUS_SUBSTANCES,
    RADIOACTIVE_MATERIAL,
    CORROSIVE_SUBSTANCES,
    MISCELLANEOUS_DANGEROUS_SUBSTANCES,

}
