/*
 * Shows one notice as a collapsible row: title and body go through htmlToString, the date is
 * shortened, and tapping the title area toggles the body.
 */
package com.renreno.kpopazit.view.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.renreno.kpopazit.R
import com.renreno.kpopazit.databinding.NoticeItemBinding
import com.renreno.kpopazit.util.htmlToString

class NoticeItemViewHolder(
    parent: ViewGroup,
    view: View = LayoutInflater.from(parent.context).inflate(R.layout.notice_item, parent, false)
): SmartViewHolder(view) {
    private val binding = NoticeItemBinding.bind(view)

    fun bindTo(title: String, main: String, createDate: String) {
        binding.tvTitleNoticeItem.text = title.htmlToString()
        binding.tvMainNoticeItem.text = main.htmlToString()
        // Keeps the part before the first space and swaps dashes for dots, so "YYYY-MM-DD hh:mm"
        // becomes "YYYY.MM.DD".
        binding.tvCreateDateNoticeItem.text = createDate.split(" ")[0].replace("-", ".")
        // Collapsing on every bind resets a recycled row that was left open.
        binding.clContainerMainNoticeItem.visibility = View.GONE
        binding.clContainerTitleNoticeItem.setOnClickListener {
            binding.clContainerMainNoticeItem.visibility = if (binding.clContainerMainNoticeItem.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
    }
}
