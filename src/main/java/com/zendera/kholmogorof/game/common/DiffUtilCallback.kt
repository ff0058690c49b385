/*
 * Lets DiffUtil work out the moves, inserts and removals between an adapter's old and new lists.
 */
package com.zendera.kholmogorof.game.common

import androidx.recyclerview.widget.DiffUtil

/**
 * Compares the list an adapter shows with the one replacing it; items are the same when equal.
 */
class DiffUtilCallback<T>(private val oldList: List<T>, private val newList: List<T>) :
    DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    /**
     * Identity is plain equality here, so an item whose content changed counts as removed and
     * inserted, never as changed.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition] == newList[newItemPosition]

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition] == newList[newItemPosition]
}
