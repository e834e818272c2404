/*
 * Ties each incentive type to an interest id taken by fixed index from a build-config array.
 */
package nl.lanbetec.toolbox.data

import nl.lanbetec.toolbox.BuildConfig

enum class IncentiveType(val id: Long) {
    DURABILITY(BuildConfig.SMART_CFG_INTERESTS[3]),
    HEALTH(BuildConfig.SMART_CFG_INTERESTS[1]),
    COST_SAVING(BuildConfig.SMART_CFG_INTERESTS[0]),
    TRAVEL_TIME_SAVING(BuildConfig.SMART_CFG_INTERESTS[2]);
}
