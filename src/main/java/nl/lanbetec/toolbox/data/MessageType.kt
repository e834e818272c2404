/*
 * Maps each message category to an id from a build-config value by position; entries read indexes
 * 0 through 4, so order matters.
 */
package nl.lanbetec.toolbox.data

import nl.lanbetec.toolbox.BuildConfig

enum class MessageType(val id: Long) {
    INCENTIVE(BuildConfig.SMART_CFG_MESSAGE_INTERESTS[0]),
    PRIVATE(BuildConfig.SMART_CFG_MESSAGE_INTERESTS[1]),
    EXPERIENCE(BuildConfig.SMART_CFG_MESSAGE_INTERESTS[2]),
    PUBLIC(BuildConfig.SMART_CFG_MESSAGE_INTERESTS[3]),
    PROACTIVE(BuildConfig.SMART_CFG_MESSAGE_INTERESTS[4])
}
