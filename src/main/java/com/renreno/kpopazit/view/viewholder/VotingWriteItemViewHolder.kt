/*
 * Binds one editable option row of a vote-writing list and reports text edits and add or remove
 * taps to VotingWriteItemFunc together with the row position. The holder is itself the
 * TextWatcher. bindTo stores the callback and the position in fields that onTextChanged reads, so
 * edits are reported for the position of the latest bind.
 */
package com.renreno.kpopazit.view.viewholder

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.renreno.kpopazit.R
import com.renreno.kpopazit.databinding.VotingWriteItemBinding
import com.renreno.kpopazit.view.interfaces.VotingWriteItemFunc

class VotingWriteItemViewHolder(
    parent: ViewGroup, view: View =
        LayoutInflater.from(parent.context).inflate(R.layout.voting_write_item, parent, false)
) : SmartViewHolder(view), TextWatcher {

    private val binding = VotingWriteItemBinding.bind(view)
    private var votingWriteItemFunc: VotingWriteItemFunc? = null
    private var position: Int? = null

    fun bindTo(
        votingWriteItemFunc: VotingWriteItemFunc,
        position: Int,
        isAddablePosition: Boolean,
        data: String
    ) {
        this.votingWriteItemFunc = votingWriteItemFunc
        this.position = position

        with(binding) {
            etVotingWriteItem.setText(data)
            // Removing before adding keeps this holder registered only once, however often it is
            // rebound.
            etVotingWriteItem.removeTextChangedListener(this@VotingWriteItemViewHolder)
            etVotingWriteItem.addTextChangedListener(this@VotingWriteItemViewHolder)
            // Row 0 hides the button but keeps its space.
            ivBtnAddRemoveVotingWriteItem.visibility = if (position > 0) View.VISIBLE else View.INVISIBLE
            // Rotation alone tells the two modes apart: 0 degrees when a tap adds and 45 when it
            // removes.
            ivBtnAddRemoveVotingWriteItem.rotation = if (isAddablePosition) 0f else 45f
            ivBtnAddRemoveVotingWriteItem.setOnClickListener {
                if (isAddablePosition) {
                    votingWriteItemFunc.addVotingWriteItem(position)
                } else {
                    votingWriteItemFunc.removeVotingWriteItem(position)
                }
            }
        }
    }

    override fun afterTextChanged(s: Editable?) {}

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Reports only when the text, the callback and the position are all non-null. The position
        // is read from the field, so it follows rebinds.
        s?.let { str ->
            votingWriteItemFunc?.let { func ->
                this@VotingWriteItemViewHolder.position?.let { position ->
                    func.onChangedEditText(
                        position, //행번호
                        str.toString()
                    )
                }
            }
        }
    }
}
