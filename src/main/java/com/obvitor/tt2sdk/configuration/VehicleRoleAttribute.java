/*
 * Marker interface with no methods, letting role-specific parameter classes share one attribute
 * slot.
 */
package com.obvitor.tt2sdk.configuration;

public interface VehicleRoleAttribute {

}
