/*
 * Provides one lazily built Room database that holds the history table and hands out its DAO.
 */
package com.zendera.kholmogorof.game.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.zendera.kholmogorof.game.model.HistorySpaceManItem

@Database(entities = [HistorySpaceManItem::class], version = 1)
abstract class HistoryDatabase : RoomDatabase() {
    abstract fun historyDao(): HistorySpinDao

    companion object {
        private var instance: HistoryDatabase? = null

        /**
         * Builds the database on the first call and returns that same instance on every later
         * call; if the schema version changes without a migration, Room drops and recreates the
         * tables, so stored history is lost.
         */
        fun getInstance(context: Context): HistoryDatabase {
            if (instance == null) {
                instance = Room.databaseBuilder(
                    context,
                    HistoryDatabase::class.java,
                    "history_space_man_data"
                ).fallbackToDestructiveMigration().build()
            }
            return instance!!
        }
    }
}
