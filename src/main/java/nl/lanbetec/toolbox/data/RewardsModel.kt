/*
 * Groups a credit balance with its change history and earned medals.
 */
package nl.lanbetec.toolbox.data

data class RewardsModel(
        val credits: Int,
        val creditChanges: List<CreditChangeModel>,
        val medals: List<MedalModel>
)
