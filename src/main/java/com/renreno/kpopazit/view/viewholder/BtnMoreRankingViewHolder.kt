/*
 * Inflates the more-ranking button row; on bind, its image view gets a click listener that calls
 * onClickMoreRankingBtn on the given BtnMoreRankingFunc.
 */
package com.renreno.kpopazit.view.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import com.renreno.kpopazit.R
import com.renreno.kpopazit.view.interfaces.BtnMoreRankingFunc

class BtnMoreRankingViewHolder (parent: ViewGroup)
    : SmartViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.btn_more_ranking_layout, parent, false)) {
        fun bindTo(btnMoreRankingFunc: BtnMoreRankingFunc) {
            // Rebinding replaces the listener, so only the latest BtnMoreRankingFunc receives
            // clicks.
            itemView.findViewById<ImageView>(R.id.iv_btn_more_ranking).setOnClickListener {
                btnMoreRankingFunc.onClickMoreRankingBtn()
            }
        }
    }
