/*
 * Binds one event row from an EventEntity: a banner image, the main text converted from HTML, and
 * the creation date in readable form. Tapping the banner folds or unfolds the container under it.
 */
package com.renreno.kpopazit.view.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.renreno.kpopazit.R
import com.renreno.kpopazit.databinding.EventItemBinding
import com.renreno.kpopazit.model.entity.EventEntity
import com.renreno.kpopazit.util.htmlToString
import com.renreno.kpopazit.util.setImageBanner
import com.renreno.kpopazit.util.toPrettyDateStr

class EventItemViewHolder(
    parent: ViewGroup,
    view: View = LayoutInflater.from(parent.context).inflate(R.layout.event_item,parent,false)
): SmartViewHolder(view) {
    private val binding = EventItemBinding.bind(view)

    fun bindTo(eventEntity: EventEntity) {

        setImageBanner(binding.ivEventItem,eventEntity.imgUrl)
        binding.tvMainEventItem.text = eventEntity.main.htmlToString()
        binding.tvCreateDateEventItem.text = eventEntity.createDate.toPrettyDateStr()
        // A recycled row starts folded, as a new one does.
        binding.clContainerEventItem.isVisible = false
        // This listener is set again on every bind, so it replaces the one left by the row's
        // earlier entity and always toggles this row's own container.
        binding.ivEventItem.setOnClickListener {
            binding.clContainerEventItem.isVisible = !binding.clContainerEventItem.isVisible
        }

    }
}
