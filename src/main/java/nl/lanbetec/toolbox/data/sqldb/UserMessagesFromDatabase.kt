/*
 * Reads and caches chat messages for one group in the database defined by ChatSQLiteHelper. The
 * companion factories build an Observable whose call runs on each subscription. It queries up to
 * count messages newest first, loads only the senders missing from loadedUsers, and emits the
 * merged sender list with the messages. store writes senders and messages with replace-on-conflict
 * from a Completable. Loads and stores synchronize on one shared lock, so within this class they
 * never use the database at the same time.
 */
package nl.lanbetec.toolbox.data.sqldb

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase

import java.lang.ref.WeakReference

import nl.lanbetec.toolbox.R
import nl.lanbetec.toolbox.data.UserMessageModel
import nl.lanbetec.toolbox.util.IdOrResource
import nl.lanbetec.toolbox.util.scheduleAsyncToMain

import rx.Completable
import rx.Observable
import rx.Subscriber

class UserMessagesFromDatabase private constructor(
    val contextRef: WeakReference<Context>,
    val groupId: Long,
    val loadedUsers: List<UserMessageModel.SenderModel>,
    val fromId: Long,
    val count: Int
) : Observable.OnSubscribe<Pair<List<UserMessageModel.SenderModel>, List<UserMessageModel>>> {

    companion object {

        /**
         * Shared by every instance and every store call; it covers opening, using and closing the
         * database.
         */
        private val lock = Any()

        /**
         * fromId 0 means no upper bound on _id, so the newest count messages of the group are
         * returned.
         */
        fun all(
            context: Context,
            groupId: Long,
            loadedUsers: List<UserMessageModel.SenderModel>,
            count: Int
        ) = UserMessagesFromDatabase(WeakReference(context), groupId, loadedUsers, 0L, count).toObservable()

        /**
         * Rows are filtered by _id below fromId, but they are still ordered by timestamp
         * descending before count is applied.
         */
        fun beforeId(
            context: Context,
            groupId: Long,
            loadedUsers: List<UserMessageModel.SenderModel>,
            fromId: Long,
            count: Int
        ) = UserMessagesFromDatabase(WeakReference(context), groupId, loadedUsers, fromId, count).toObservable()

        fun store(
            context: Context,
            groupId: Long,
            users: List<UserMessageModel.SenderModel>,
            messages: List<UserMessageModel>
        ) {
            // An empty message list skips the whole write, even when users is not empty.
            if (messages.isEmpty()) return

            // The background work captures only this weak reference, not the context itself.
            val contextRef = WeakReference(context)

            Completable.create { sub ->
                synchronized(lock) {
                    val dbHelper = ChatSQLiteHelper(contextRef.get()!!)
                    val db = dbHelper.writableDatabase
                    users.forEach { u ->
                        val values = ContentValues().apply {
                            put("_id", u.id)
                            put("name", u.name)
                            put("iconUrl", u.iconUrl)
                        }
                        // CONFLICT_REPLACE overwrites a row with the same _id, so storing a sender
                        // again refreshes its name and icon URL.
                        db.insertWithOnConflict(ChatSQLiteHelper.TABLE_USERS, null, values, SQLiteDatabase.CONFLICT_REPLACE)
                    }
                    // Messages are inserted in reverse order, so when ids repeat, the entry that
                    // comes first in messages is written last and wins.
                    messages.reversed().forEach { msg ->
                        ContentValues().apply {
                            put("_id", msg.id)
                            put("group_id", groupId)
                            put("timestamp", msg.timestamp)
                            put("user_id", msg.sender.id)
                            put("message", msg.message)
                        }.also { values ->
                            db.insertWithOnConflict(ChatSQLiteHelper.TABLE_MESSAGES, null, values, SQLiteDatabase.CONFLICT_REPLACE)
                        }
                    }
                    db.close()
                    // Completion is signalled while the lock is held, after the database is
                    // closed.
                    sub.onCompleted()
                }
            }.scheduleAsyncToMain().subscribe()

        }

    }

    override fun call(subscriber: Subscriber<in Pair<List<UserMessageModel.SenderModel>, List<UserMessageModel>>>) {
        synchronized(lock) {
            // Seeds the map with the caller's senders so they are not read again; if loadedUsers
            // repeats an id, toMap keeps the last one.
            val users = HashMap<Long, UserMessageModel.SenderModel>().apply {
                this.putAll(loadedUsers.map { Pair(it.id, it) }.toMap())
            }
            val messages = ArrayList<UserMessageModel>(count)
            val dbHelper = ChatSQLiteHelper(contextRef.get()!!)
            val db = dbHelper.readableDatabase
            val loadUserIds = ArrayList<Long>()

            // Get messages
            val messagesCursor = db.query(
                ChatSQLiteHelper.TABLE_MESSAGES, arrayOf("_id", "timestamp", "user_id", "message"),
                if (fromId == 0L) "group_id = $groupId" else "group_id = $groupId and _id < $fromId",
                null, null, null, "timestamp DESC", count.toString()
            )
            // First pass: only collect distinct sender ids not yet known, e.g. rows from users 5,
            // 7, 5 with 5 preloaded give [7].
            messagesCursor.moveToFirst()
            while (!messagesCursor.isAfterLast) {
                messagesCursor.getLong(2).also { userId ->
                    if (!users.containsKey(userId) && !loadUserIds.contains(userId)) {
                        loadUserIds.add(userId)
                    }
                }
                messagesCursor.moveToNext()
            }
            // Get users not previously loaded
            if (loadUserIds.size > 0) {
                // Ids are joined into a literal list, e.g. [7, 9] gives "_id in (7,9)".
                val usersCursor = db.query(
                    ChatSQLiteHelper.TABLE_USERS, arrayOf("_id", "name", "iconUrl"),
                    "_id in ${loadUserIds.joinToString(",", "(", ")") { it.toString() }}",
                    null, null, null, null)
                usersCursor.moveToFirst()
                while (!usersCursor.isAfterLast) {
                    // Senders read from the database get the default avatar resource; iconUrl can
                    // be null because that column allows it.
                    users[usersCursor.getLong(0)] = UserMessageModel.SenderModel(
                        id = usersCursor.getLong(0),
                        name = usersCursor.getString(1),
                        iconUrl = usersCursor.getString(2),
                        icon = IdOrResource(R.drawable.img_avatar, null)
                    )
                    usersCursor.moveToNext()
                }
                usersCursor.close()
            }
            // Use both collections to map the messages
            messagesCursor.moveToFirst()
            while (!messagesCursor.isAfterLast) {
                // Second pass over the rewound cursor; a user_id found in neither loadedUsers nor
                // the users table makes the !! throw.
                messages.add(UserMessageModel(
                    id = messagesCursor.getLong(0),
                    timestamp = messagesCursor.getLong(1),
                    sender = users[messagesCursor.getLong(2)]!!,
                    message = messagesCursor.getString(3)
                ))
                messagesCursor.moveToNext()
            }
            messagesCursor.close()
            // Closing the helper also closes the database it opened.
            dbHelper.close()

            // The queries always run; only the emission is skipped after unsubscribe. The sender
            // list holds every loaded user, not only the senders of these messages.
            if (!subscriber.isUnsubscribed) {
                subscriber.onNext(Pair(users.values.toMutableList(), messages))
                subscriber.onCompleted()
            }
        }
    }

    /**
     * Each subscription invokes call again, so every subscriber triggers its own database reads.
     */
    fun toObservable() = Observable.create(this).scheduleAsyncToMain()!!

}
