/*
 * Shows one list row's title and its vote count, with the count formatted by numberFormatComma.
 */
package com.renreno.kpopazit.view.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.renreno.kpopazit.R
import com.renreno.kpopazit.databinding.StarPolicyRvItemBinding
import com.renreno.kpopazit.util.numberFormatComma

/**
 * The default view is inflated with attachToRoot false, so the parent only supplies layout params
 * and the RecyclerView attaches the row itself.
 */
class StarPolicyRvItemViewHolder(
    parent: ViewGroup, view: View =
        LayoutInflater.from(parent.context).inflate(R.layout.star_policy_rv_item, parent, false)
) : SmartViewHolder(view) {

    private val binding = StarPolicyRvItemBinding.bind(view)

    fun bindTo(title: String, cntVote: Long) {
        with(binding) {
            tvTitleStarPolicyRvItem.text = title
            tvCntStarPolicyRvItem.text = numberFormatComma(cntVote)
        }
    }
}
