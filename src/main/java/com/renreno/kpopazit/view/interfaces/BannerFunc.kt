/*
 * Callback that sets up a banner list together with its circle page indicator.
 */
package com.renreno.kpopazit.view.interfaces

import androidx.recyclerview.widget.RecyclerView
import me.relex.circleindicator.CircleIndicator2

interface BannerFunc {
    fun setBannerRecycler(recyclerView: RecyclerView, ci: CircleIndicator2)
}
