/*
 * Click handler that forwards a tap to the row's rank image, running whatever click listener that
 * ImageView has.
 */
package com.renreno.kpopazit.view.viewholder

import android.view.View
import android.widget.ImageView

import com.renreno.kpopazit.R

class RankImageClickListener(private val itemView: View) : View.OnClickListener {
    override fun onClick(view: View) {
        itemView.findViewById<ImageView>(R.id.iv_rank_content_rank).callOnClick()
    }
}
