package com.renreno.kpopazit.view.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.renreno.kpopazit.R

/**
 * Static header row of the real-time feed in the search tab; its text comes from the layout, so
 * nothing is bound.
 */
class RealTimeContentTextViewHolder(
    parent: ViewGroup,
    view: View = LayoutInflater.from(parent.context).inflate(R.layout.real_time_content_text_layout, parent, false)
): SmartViewHolder(view)
