/*
 * Generic RecyclerView adapter. A factory supplied by the caller creates the holders, an optional
 * lambda picks the view types, and the adapter keeps its own copy of the items. setItems diffs the
 * old list against the new one so that only changed rows update, while addItem appends a single
 * row.
 */
package com.zendera.kholmogorof.game.common

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

class RVAdapter<T>(private val onCreateVH: (parent: ViewGroup, viewType: Int) -> BaseViewHolder<T>):
    RecyclerView.Adapter<BaseViewHolder<T>>() {

    var getViewType: ((position: Int) -> Int)? = null
    var onBindAdditionalMethod: ((holder: BaseViewHolder<T>, position: Int, item:T) -> Unit)? = null
    private val items = mutableListOf<T>()

    fun setItems(items: List<T>) {
        // calculateDiff runs synchronously here, before this.items is cleared, so it compares the
        // old contents with the new list.
        val diffUtilResult = DiffUtil.calculateDiff(DiffUtilCallback(this.items, items))
        this.items.clear()
        this.items.addAll(items)
        diffUtilResult.dispatchUpdatesTo(this)
    }

    fun addItem(item: T) {
        items.add(item)
        notifyItemInserted(items.size -1)
    }

    override fun getItemViewType(position: Int): Int {
        return getViewType?.invoke(position) ?: super.getItemViewType(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<T> {
        return onCreateVH(parent, viewType)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<T>, position: Int) {
        // With an empty list nothing is bound, so in endless mode with no items all 1500 rows stay
        // blank.
        if(items.size > 0) {
            val newPosition = if (position == 0) 0 else position % items.size
            val item = items[newPosition]
            // The hook receives the raw adapter position, not the wrapped index used to pick the
            // item.
            onBindAdditionalMethod?.let {
                it(holder, position, item)
            }
            holder.bind(item)
        }

    }

    /**
     * When isEndless is true the list reports 1500 rows and binding wraps positions, e.g. with 3
     * items position 7 shows items[1].
     */
    override fun getItemCount(): Int = if(isEndless) 1500 else items.size

    var isEndless = false

}
