/*
 * Callback a row uses to place an ad banner in a container, given a divider view.
 */
package com.renreno.kpopazit.view.interfaces

import android.view.View
import android.view.ViewGroup

interface AdBannerItemViewFunc {
    fun setAdBanner(containerView: ViewGroup, dividerView: View)
}
