/*
 * Base for these holders, exposing the item view as containerView to satisfy LayoutContainer.
 */
package com.renreno.kpopazit.view.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.extensions.LayoutContainer

abstract class SmartViewHolder(
    override val containerView: View
) : RecyclerView.ViewHolder(containerView), LayoutContainer
