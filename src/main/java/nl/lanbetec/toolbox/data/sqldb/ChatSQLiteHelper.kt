/*
 * Defines the SQLite schema for a local chat cache: a users table and a messages table, each keyed
 * by _id, with messages tied to a sender by user_id and to a conversation by group_id. On any
 * version change both tables are dropped and recreated, so cached rows are discarded rather than
 * migrated.
 */
package nl.lanbetec.toolbox.data.sqldb

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

class ChatSQLiteHelper(context: Context) :
    SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(
            "create table $TABLE_USERS " +
            "(_id integer primary key, " +
            "name text not null, " +
            "iconUrl text);")
        // No foreign key links user_id to users, so a message row can exist without its sender
        // row.
        db.execSQL(
            "create table $TABLE_MESSAGES " +
            "(_id integer primary key, " +
            "group_id integer, " +
            "timestamp integer not null, "+
            "user_id integer not null, "+
            "message text not null);")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // Messages are dropped before users; with no foreign keys the order has no effect on the
        // result.
        db.execSQL("DROP TABLE IF EXISTS $TABLE_MESSAGES")
        db.execSQL("DROP TABLE IF EXISTS $TABLE_USERS")
        onCreate(db)
    }

    companion object {

        // If you change the schema, increment the database version
        val DATABASE_VERSION = 1
        val DATABASE_NAME = "user_messages.db"
        val TABLE_USERS = "users"
        val TABLE_MESSAGES = "messages"

    }
}
