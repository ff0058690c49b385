/*
 * Declares access to the history table: an insert that overwrites any row with the same id, and an
 * observable list ordered by id, newest first.
 */
package com.zendera.kholmogorof.game.database

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zendera.kholmogorof.game.model.HistorySpaceManItem

@Dao
interface HistorySpinDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertHistoryItem(historyCoefficientItem: HistorySpaceManItem)

    /**
     * Room re-emits this list to observers whenever the table changes.
     */
    @Query("SELECT * FROM history_space_man_items ORDER BY id DESC")
    fun getAllHistory(): LiveData<List<HistorySpaceManItem>>
}
