/*
 * Shows one stored history value as text with an " X" suffix and picks its background by the
 * value's numeric size.
 */
package com.zendera.kholmogorof.game.viewholder

import android.view.View
import com.zendera.kholmogorof.R
import com.zendera.kholmogorof.databinding.SpacemanHistoryItemBinding
import com.zendera.kholmogorof.game.common.BaseViewHolder
import com.zendera.kholmogorof.game.model.HistorySpaceManItem

class CoefficientHistoryItemViewHolder(itemView: View)
    : BaseViewHolder<HistorySpaceManItem>(itemView) {

    override fun bind(item: HistorySpaceManItem) {
        val binding = SpacemanHistoryItemBinding.bind(itemView)

        binding.root.text = item.item + " X"

        // The checks run in order, and each later match overrides the earlier ones. For example,
        // 3.5 sets item_2, then item_3, and ends on item_3; values below 2 get item_1, and 4 or
        // more get item_4. toFloat throws if the text is not numeric.
        if (item.item.toFloat() < 2.0f) binding.root
            .setBackgroundResource(R.drawable.history_cef_item_1)
        if (item.item.toFloat() >= 2.0f) binding.root
            .setBackgroundResource(R.drawable.history_cef_item_2)
        if (item.item.toFloat() >= 3.0f) binding.root
            .setBackgroundResource(R.drawable.history_cef_item_3)
        if (item.item.toFloat() >= 4.0f) binding.root
            .setBackgroundResource(R.drawable.history_cef_item_4)
    }
}
