/*
 * Draws one voting option as a progress bar with its text, a percent label and a marker for the
 * user's own choice. Results show once the user has voted or once the deadline, parsed by
 * customDateToDate, has passed. Otherwise the bar and label are cleared. When the user has not
 * voted, a tap on the bar forwards the row id, deadline, content id and adapter to VotingItemFunc.
 */
package com.renreno.kpopazit.view.viewholder

import android.animation.ObjectAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import com.renreno.kpopazit.R
import com.renreno.kpopazit.databinding.VotingItemBinding
import com.renreno.kpopazit.model.data.VotingItemData
import com.renreno.kpopazit.util.customDateToDate
import com.renreno.kpopazit.view.adapter.VotingItemAdapter
import com.renreno.kpopazit.view.interfaces.TranslateText
import com.renreno.kpopazit.view.interfaces.VotingItemFunc
import java.util.Date

class VotingItemViewHolder(
    parent: ViewGroup, view: View =
        LayoutInflater.from(parent.context).inflate(R.layout.voting_item, parent, false)
) : SmartViewHolder(view) {

    private val binding = VotingItemBinding.bind(view)

    fun bindTo(
        votingItemData: VotingItemData,
        onClickedVotingItemFunc: VotingItemFunc? = null,
        votingItemAdapter: VotingItemAdapter,
        translator: TranslateText? = null
    ) {
        binding.tvDataVotingItem.text = votingItemData.data

        binding.pbVotingItem.setOnClickListener {
            // This is checked at tap time, so a voted row ignores taps. A null VotingItemFunc also
            // makes the tap do nothing.
            if (votingItemData.isMyVoted) return@setOnClickListener
            onClickedVotingItemFunc?.onClickedVotingItem(
                votingItemData.id, //행번호
                votingItemData.deadline, //데드라인
                votingItemData.contentId, //컨텐츠ID
                votingItemAdapter
            )
        }

        if (votingItemData.isMyVoted) {
            // Percent of all votes, truncated by toInt: 3 of 8 gives 37.5, shown as 37%. A total
            // of 0 gives NaN, which toInt turns into 0.
            val progress =
                (votingItemData.countVoted.toFloat() / votingItemData.countVotedTotal.toFloat()) * 100f
            if (votingItemData.isProgressAnim) {
                // Animates from the bar's current progress to the target over 500 ms, slowing near
                // the end.
                ObjectAnimator.ofInt(binding.pbVotingItem, "progress", progress.toInt()).run {
                    duration = 500
                    interpolator = DecelerateInterpolator()
                    start()
                }
            } else {
                binding.pbVotingItem.progress = progress.toInt()
            }
            binding.tvPercentVotingItem.text = "${progress.toInt()}%"
            binding.ivMyVotedVotingItem.visibility =
                if (votingItemData.isMyVotedThisItem) View.VISIBLE else View.GONE
        } else {
            // A past deadline shows the results without the own-vote marker.
            if (customDateToDate(votingItemData.deadline) < Date()) {
                val progress =
                    (votingItemData.countVoted.toFloat() / votingItemData.countVotedTotal.toFloat()) * 100f
                binding.pbVotingItem.progress = progress.toInt()
                binding.tvPercentVotingItem.text = "${progress.toInt()}%"
                binding.ivMyVotedVotingItem.visibility = View.GONE
            } else {
                // Every branch sets the bar, the label and the marker, so a recycled holder keeps
                // nothing from its previous item.
                binding.pbVotingItem.progress = 0
                binding.tvPercentVotingItem.text = ""
                binding.ivMyVotedVotingItem.visibility = View.GONE
            }
        }
    }
}
