/*
 * Provides a form panel for composing a vote's options and its deadline. An adapter always starts
 * with two empty option rows. The close button resets the form and hides it. Both public getters
 * return null while the panel is not VISIBLE, so callers read a hidden panel as "no vote
 * attached".
 */
package com.renreno.kpopazit.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.renreno.kpopazit.databinding.ViewCreateVotingListBinding
import com.renreno.kpopazit.view.adapter.VotingWriteItemAdapter

class CreateVotingListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ViewCreateVotingListBinding.inflate(LayoutInflater.from(context), this, false)
    private val votingWriteItemAdapter = VotingWriteItemAdapter()

    init {
        addView(binding.root)

        clear()
        // Resetting before hiding means the form opens fresh next time.
        binding.ivBtnCloseCreateVotingList.setOnClickListener { clear(); visibility = GONE }

        binding.rvVotingCreateVotingList.adapter = votingWriteItemAdapter

        // 게시기한 1시간 자동으로 체크해놓기
        binding.spHourCreateVotingList.setSelection(1)
    }

    fun getVotingItemTexts(): ArrayList<String>? = _getVotingItemTexts()
    fun getDeadlineHour() = calculationDeadlineHour()

    /**
     * Adds two blank option rows, the starting count after each reset.
     */
    private fun initVotingItem() {
        for (i in 0..1) {
            votingWriteItemAdapter.addItem()
        }
    }

    private fun clear() {
        // Resets the hour spinner to position 1, matching the choice made in init.
        binding.spHourCreateVotingList.setSelection(1)
        votingWriteItemAdapter.clearItems()
        initVotingItem()
    }

    /**
     * Adds the hour spinner's value to the day spinner's value times 24, so hour "3" and day "2"
     * give 51. Items must parse as integers or toInt throws.
     */
    private fun calculationDeadlineHour(): Int? {
        return (binding.spHourCreateVotingList.selectedItem.toString().toInt() +
                (binding.spDayCreateVotingList.selectedItem.toString().toInt()) * 24)
            .takeIf { visibility == VISIBLE }
    }

    private fun _getVotingItemTexts(): ArrayList<String>? =
        if (visibility == VISIBLE) votingWriteItemAdapter.getVotingItemTexts() else null
}
