/*
 * Holds a user message with its timestamp and sender. The sender's icon URL and icon can still be
 * changed after creation.
 */
package nl.lanbetec.toolbox.data

import nl.lanbetec.toolbox.util.IdOrResource

data class UserMessageModel(
        val id: Long,
        val timestamp: Long,
        val sender : SenderModel,
        val message : String
) {


    data class SenderModel(
            val id: Long,
            val name: String,
            var iconUrl : String?,
            var icon : IdOrResource
    )


}
