package nl.lanbetec.toolbox.data

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import nl.lanbetec.toolbox.R

/**
 * Member model for group and group member screens.
 */
data class MemberModel(
        /** Id of the User model of the member. */
        val id: Long,
        /** Name of the User model of the member. */
        val userName: String,
        /** Display name of the User model of the member. */
        val displayName: String,
        /** Icon url of the User model of the member. */
        val iconUrl: String?,
        /** Relative incentive progress of the member. */
        val progress: Double,
        /** Absolute incentive progress of the member, 0 if inactive. */
        val absoluteProgress: Double,
        /** Whether the member is the owner of the subgroup. */
        val isOwner: Boolean,
        /** Rank of the user. */
        val rank: Int,
        /** Loaded icon image, defaults to null */
        var displayImage: Bitmap? = null
) {
    /**
     * Not a constructor property, so equality, hashCode and copy ignore it. displayImage, by
     * contrast, does take part in equality.
     */
    var listener : ((id: Long) -> Unit)? = null

    fun onSelect(v: View) : Unit  {
        this.listener?.invoke(this.id)
    }

    /**
     * absoluteProgress is converted by the incentive's target unit and passed with the unit's
     * label as the arguments of group_personal_progress.
     */
    fun getGroupPersonalProgress(context: Context, incentive: IncentiveModel): String =
            context.getString(R.string.group_personal_progress,
                    incentive.targetUnit.getAbsoluteProgress(this.absoluteProgress),
                    incentive.targetUnit.getLabel(context))
}
