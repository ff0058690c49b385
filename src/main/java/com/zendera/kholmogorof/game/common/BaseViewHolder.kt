/*
 * Base holder for RVAdapter; subclasses override bind to fill their views, and the default does
 * nothing.
 */
package com.zendera.kholmogorof.game.common

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class BaseViewHolder<T>(itemView: View): RecyclerView.ViewHolder(itemView) {
    open fun bind(item:T) {}
}
