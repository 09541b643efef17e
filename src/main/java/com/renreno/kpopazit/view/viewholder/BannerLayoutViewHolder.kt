/*
 * Inflates the banner_layout row and, on bind, finds its inner RecyclerView and CircleIndicator2
 * and passes both to a BannerFunc, which sets them up.
 */
package com.renreno.kpopazit.view.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.renreno.kpopazit.R
import com.renreno.kpopazit.view.interfaces.BannerFunc

import me.relex.circleindicator.CircleIndicator2

class BannerLayoutViewHolder(parent: ViewGroup) : SmartViewHolder(
    LayoutInflater.from(parent.context).inflate(R.layout.banner_layout, parent, false)
) {
    fun bindTo(bannerFunc: BannerFunc) {
        itemView.apply {
            // The views are looked up again on each bind rather than cached in fields.
            val rvMainBanner = findViewById<RecyclerView>(R.id.rv_main_banner)
            val indicator = findViewById<CircleIndicator2>(R.id.ci_main_banner)
            bannerFunc.setBannerRecycler(rvMainBanner, indicator)
        }
    }
}
