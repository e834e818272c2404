package nl.lanbetec.toolbox.data

import org.joda.time.DateTime

/**
 * Model for messages in the messages list.
 * @param id The id of the message.
 * @param read Is the message already opened at least once and read.
 * @param subject Subject of the message.
 * @param body The content of the message.
 * @param summary The summary of the message to shorten the list item.
 * @param time The time of receiving the message.
 * @param iconUrl The icon url linked to this particular message.
 */
data class MessageModel(
        val id: Long,
        val read: Boolean,
        val subject: String,
        val body: String,
        val summary: String,
        val time: DateTime,
        val iconUrl: String
) {
    /**
     * Kept out of the constructor, so equals, hashCode and copy ignore it. The whole model is
     * handed back rather than only the id.
     */
    var listener : ((item: MessageModel) -> Unit)? = null

    fun onSelect() {
        this.listener?.invoke(this)
    }

    /** The time of the message for presentation (read only). */
    val presentedTime: String
        get() = this.time.toString("dd MMMM yyyy, HH:mm")
}
