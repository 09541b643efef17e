/*
 * Shows a posted vote with its option rows and a summary line. The summary shows either a closed
 * message or the vote total and the formatted deadline. setParsedItem loads the totals, deadline
 * and rows from a ContentEntity. Assigning `adapter` also registers this view as the adapter's
 * SetVoteInfoText, so the adapter can push new votes into addVotedTotal.
 */
package com.renreno.kpopazit.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.renreno.kpopazit.R
import com.renreno.kpopazit.databinding.ViewVotingListBinding
import com.renreno.kpopazit.model.data.VotingItemData
import com.renreno.kpopazit.model.entity.ContentEntity
import com.renreno.kpopazit.util.customDateToDate
import com.renreno.kpopazit.util.toPrettyDateStr
import com.renreno.kpopazit.view.adapter.VotingItemAdapter
import com.renreno.kpopazit.view.interfaces.SetVoteInfoText
import java.util.Date

class VotingListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), SetVoteInfoText {

    private val binding = ViewVotingListBinding.inflate(LayoutInflater.from(context), this, false)
    private var votingItemAdapter: VotingItemAdapter? = null
    private var countVotedTotal = 0
    /**
     * Before setParsedItem runs, this holds the current time as Date's default string.
     */
    private var deadlineDate = Date().toString() // 마감시간
    private var isOverDeadline = false

    init {
        addView(binding.root)
    }

    /**
     * The setter attaches the adapter to the RecyclerView, stores it, and then registers this view
     * for vote-count callbacks.
     */
    var adapter: VotingItemAdapter?
        get() {
            return votingItemAdapter
        }
        set(value) {
            binding.rvVotingList.adapter = value
            this.votingItemAdapter = value
            value?.setVoteInfoText = this
        }

    /**
     * Checks the inner root layout, not this view's own visibility.
     */
    fun isVisible(): Boolean {
        return binding.clRootVotingList.visibility == VISIBLE
    }

    fun setVisible(value: Boolean) {
        binding.clRootVotingList.visibility = if (value) VISIBLE else GONE
    }

    /**
     * The adapter calls this through SetVoteInfoText. A total of 10 with addCnt 1 shows 11 right
     * away.
     */
    override fun addVotedTotal(addCnt: Int) {
        countVotedTotal += addCnt
        autoSetVoteInfoText()
    }

    fun setParsedItem(contentEntity: ContentEntity) {
        val list = ArrayList<VotingItemData>()
        val votedTotal = contentEntity.voteCounts.sum()
        // votingItems must not be empty, or [0] throws. All options share the first item's
        // deadline.
        val deadline = contentEntity.votingItems[0].deadlineDate
        countVotedTotal = votedTotal
        deadlineDate = deadline
        // Parses the deadline and marks the vote closed if that time is already past.
        isOverDeadline = customDateToDate(deadline) < Date()

        autoSetVoteInfoText()

        contentEntity.votingItems.mapIndexed { index, votingItem ->
            val votedCount = (contentEntity.voteCounts[index])
            list.add(
                VotingItemData(
                    votingItem.id,
                    votingItem.data,
                    deadline,
                    votedCount,
                    votedTotal,
                    contentEntity.id,
                    contentEntity.myVotedItemId == votingItem.id,
                    contentEntity.myVotedItemId?.isBlank() == false
                )
            )
        }
        votingItemAdapter?.setItems(list)
    }

    private fun autoSetVoteInfoText() {
        binding.tvVoteVotingList.text =
            if (isOverDeadline) context.getString(R.string.closed_voting)
            else context.getString(R.string.vote_info, countVotedTotal, toPrettyDateStr(deadlineDate))
    }

    /**
     * Returns null when no adapter is set.
     */
    fun setTranslateAllVotingItem(isTranslate: Boolean): Unit? {
        return votingItemAdapter?.setTranslateAllVotingItem(isTranslate)
    }
}
