/*
 * Pairs a group's absolute and plain progress values with its member models.
 */
package nl.lanbetec.toolbox.data

data class GroupProgressResult(
        val absoluteProgress: Double,
        val progress: Double,
        val members: List<MemberModel>
)
