/*
 * Holds one text row for a RecyclerView, inflating its own layout from the parent and showing a
 * single string after passing it through htmlToString.
 */
package com.renreno.kpopazit.view.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.renreno.kpopazit.R
import com.renreno.kpopazit.databinding.KpopMvFragTextLayoutBinding
import com.renreno.kpopazit.util.htmlToString

class KpopMvFragTextLayoutViewHolder(
    parent: ViewGroup,
    view: View = LayoutInflater.from(parent.context).inflate(R.layout.kpop_mv_frag_text_layout, parent, false)
): SmartViewHolder(view) {
    private val binding = KpopMvFragTextLayoutBinding.bind(view)

    fun bindTo(text: String) {
        binding.tvTextKpopMvTextLayout.text = text.htmlToString()
    }
}
