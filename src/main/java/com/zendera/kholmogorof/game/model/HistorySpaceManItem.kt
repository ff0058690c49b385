/*
 * Defines one stored history row; a null id lets Room assign the next key on insert.
 */
package com.zendera.kholmogorof.game.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "history_space_man_items")
data class HistorySpaceManItem(
    @PrimaryKey (autoGenerate = true) val id: Int? = null,
    val item: String
)
