/*
 * Converts in both directions between VehicleRole and its integer CAM role code; unknown codes and
 * unlisted roles fall back to DEFAULT and 0, so a round trip keeps only the five listed roles.
 */
package com.obvitor.tt2sdk.handlers;

import com.obvitor.tt2sdk.configuration.VehicleRole;

public class VehicleRoleCodes {
    private VehicleRoleCodes() {}

    /**
     * Codes other than 0, 1, 3, 6 and 9, for example 2 or -1, decode to DEFAULT instead of
     * failing.
     */
    public static VehicleRole vehicleRoleFromCode(int code) {
        switch (code) {
            case 0:
                return VehicleRole.DEFAULT;
            case 1:
                return VehicleRole.PUBLIC_TRANSPORT;
            case 3:
                return VehicleRole.DANGEROUS_GOODS;
            case 6:
                return VehicleRole.EMERGENCY;
            case 9:
                return VehicleRole.COMMERCIAL_GOODS;
            default:
                return VehicleRole.DEFAULT;
        }
    }

    /**
     * Null throws NullPointerException from the enum switch; a role not named here, such as
     * PEDESTRIAN_SPECIAL, encodes as 0 and decodes back as DEFAULT.
     */
    public static int vehicleRoleToCode(VehicleRole vehicleRole) {
        switch (vehicleRole) {
            case PUBLIC_TRANSPORT:
                return 1;
            case DANGEROUS_GOODS:
                return 3;
            case EMERGENCY:
                return 6;
            case COMMERCIAL_GOODS:
                return 9;
            case DEFAULT:
            default:
                return 0;
        }
    }
}
