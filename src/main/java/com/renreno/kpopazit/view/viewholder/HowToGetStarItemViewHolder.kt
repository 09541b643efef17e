/*
 * Binds one reward row in a list: a reward count string as given, a title converted with
 * htmlToString, and a subtitle rebuilt line by line into a Spanned.
 */
package com.renreno.kpopazit.view.viewholder

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.renreno.kpopazit.R
import com.renreno.kpopazit.databinding.HowToGetStarRvItemBinding
import com.renreno.kpopazit.util.htmlToString

class HowToGetStarItemViewHolder(
    parent: ViewGroup,
    view: View = LayoutInflater.from(parent.context).inflate(R.layout.how_to_get_star_rv_item, parent, false)
): SmartViewHolder(view) {
    private val binding = HowToGetStarRvItemBinding.bind(view)

    fun bindTo(cntRewardStr: String, title: String, sub: String) {
        binding.tvCntRewardHowToGetStarRvItem.text = cntRewardStr
        binding.tvTitleHowToGetStarRvItem.text = title.htmlToString()
        binding.tvSubHowToGetStarRvItem.text = getSpannedSubText(sub)
    }

    private fun getSpannedSubText(sub: String): Spanned {
        // Each newline-separated piece is converted on its own, and newlines are put back only
        // between pieces, so "a\nb" yields a, newline, b with no trailing break.
        return sub.split("\n").let { list ->
            SpannableStringBuilder().apply {
                list.forEachIndexed { i, o ->
                    append(o.htmlToString())
                    if (list.size - 1 != i)
                        append("\n")
                }
            }
        }
    }
}
