/*
 * Converts DangerousGoods constants to the integer codes 0..19 and back; fillVehicleRole uses the
 * encoder to fill the CAM dangerous goods container. Over those twenty constants the two methods
 * are inverses, e.g. FLAMMABLE_LIQUIDS and 9, but they fail differently: the encoder returns -1
 * while the decoder throws.
 */
package com.obvitor.tt2sdk.srem;

import com.obvitor.tt2sdk.configuration.DangerousGoods;

public class DangerousGoodsCodes {

    /**
     * Null throws NullPointerException from the enum switch; the default branch returns -1 for any
     * constant not named here, a value no listed constant uses.
     */
    public static int dangerousGoodsToCode(DangerousGoods dangerousGoods) {
        switch (dangerousGoods) {
            case EXPLOSIVES1:
                return 0;
            case EXPLOSIVES2:
                return 1;
            case EXPLOSIVES3:
                return 2;
            case EXPLOSIVES4:
                return 3;
            case EXPLOSIVES5:
                return 4;
            case EXPLOSIVES6:
                return 5;
            case FLAMMABLE_GASES:
                return 6;
            case NON_FLAMMABLE_GASES:
                return 7;
            case TOXIC_GASES:
                return 8;
            case FLAMMABLE_LIQUIDS:
                return 9;
            case FLAMMABLE_SOLIDS:
                return 10;
            case SUBSTANCES_LIABLE_TO_SPONTANEOUS_COMBUSTION:
                return 11;
            case SUBSTANCES_EMITTING_FLAMMABLE_GASES_UPON_CONTACT_WITH_WATER:
                return 12;
            case OXIDIZING_SUBSTANCES:
                return 13;
            case ORGANIC_PEROXIDES:
                return 14;
            case TOXIC_SUBSTANCES:
                return 15;
            case INFECTIOUS_SUBSTANCES:
                return 16;
            case RADIOACTIVE_MATERIAL:
                return 17;
            case CORROSIVE_SUBSTANCES:
                return 18;
            case MISCELLANEOUS_DANGEROUS_SUBSTANCES:
                return 19;
            default:
                return -1;
        }
    }

    /**
     * Only 0..19 decode; any other code, including the -1 that dangerousGoodsToCode returns for an
     * unlisted constant, throws IllegalArgumentException, so a round trip fails only for such
     * constants. For example 19 gives MISCELLANEOUS_DANGEROUS_SUBSTANCES and 20 throws.
     */
    public static DangerousGoods dangerousGoodsFromCode(int code) {
        if (code == 0) {
            return DangerousGoods.EXPLOSIVES1;
        } else if (code == 1) {
            return DangerousGoods.EXPLOSIVES2;
        } else if (code == 2) {
            return DangerousGoods.EXPLOSIVES3;
        } else if (code == 3) {
            return DangerousGoods.EXPLOSIVES4;
        } else if (code == 4) {
            return DangerousGoods.EXPLOSIVES5;
        } else if (code == 5) {
            return DangerousGoods.EXPLOSIVES6;
        } else if (code == 6) {
            return DangerousGoods.FLAMMABLE_GASES;
        } else if (code == 7) {
            return DangerousGoods.NON_FLAMMABLE_GASES;
        } else if (code == 8) {
            return DangerousGoods.TOXIC_GASES;
        } else if (code == 9) {
            return DangerousGoods.FLAMMABLE_LIQUIDS;
        } else if (code == 10) {
            return DangerousGoods.FLAMMABLE_SOLIDS;
        } else if (code == 11) {
            return DangerousGoods.SUBSTANCES_LIABLE_TO_SPONTANEOUS_COMBUSTION;
        } else if (code == 12) {
            return DangerousGoods.SUBSTANCES_EMITTING_FLAMMABLE_GASES_UPON_CONTACT_WITH_WATER;
        } else if (code == 13) {
            return DangerousGoods.OXIDIZING_SUBSTANCES;
        } else if (code == 14) {
            return DangerousGoods.ORGANIC_PEROXIDES;
        } else if (code == 15) {
            return DangerousGoods.TOXIC_SUBSTANCES;
        } else if (code == 16) {
            return DangerousGoods.INFECTIOUS_SUBSTANCES;
        } else if (code == 17) {
            return DangerousGoods.RADIOACTIVE_MATERIAL;
        } else if (code == 18) {
            return DangerousGoods.CORROSIVE_SUBSTANCES;
        } else if (code == 19) {
            return DangerousGoods.MISCELLANEOUS_DANGEROUS_SUBSTANCES;
        } else {
            throw new IllegalArgumentException("Invalid code for dangerous goods");
        }
    }
}
