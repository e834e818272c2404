/*
 * Carries an invite linking a group and incentive, with a numeric status code.
 */
package nl.lanbetec.toolbox.data

data class GroupInviteModel(val id: Long, val groupId: Long, val incentiveId: Long, val statusCode: Int)
