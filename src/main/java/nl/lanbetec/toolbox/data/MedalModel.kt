package nl.lanbetec.toolbox.data

/**
 * Model for medals
 */
data class MedalModel(
        val id: Int,
        val name: String,
        val description: String,
        val imageUrl: String
)
