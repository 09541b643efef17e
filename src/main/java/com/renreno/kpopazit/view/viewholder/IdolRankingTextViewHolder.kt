package com.renreno.kpopazit.view.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.renreno.kpopazit.R

/**
 * Static header row above the idol ranking; its text comes from the layout, so nothing is bound.
 */
class IdolRankingTextViewHolder(
    parent: ViewGroup,
    view: View = LayoutInflater.from(parent.context).inflate(R.layout.idol_ranking_text_layout, parent, false)
): SmartViewHolder(view)
