/*
 * Immutable snapshot of the message list, its unread count and a loading flag.
 */
package nl.lanbetec.toolbox.ui

import nl.lanbetec.toolbox.data.MessageModel

data class MessagesState(val loading: Boolean = false, val messages: List<MessageModel> = emptyList(), val unreadMessages: Int = 0)
