/*
 * Shows one picked image as a center-cropped thumbnail with a remove button; unlike the other
 * holders here, it receives an already-inflated binding instead of a parent.
 */
package com.renreno.kpopazit.view.viewholder

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.renreno.kpopazit.R
import com.renreno.kpopazit.databinding.PreviewLayoutBinding
import com.renreno.kpopazit.model.data.PreviewData
import com.renreno.kpopazit.view.interfaces.PreviewViewFunc

class PreviewViewHolder(
    private val binding: PreviewLayoutBinding
): SmartViewHolder(binding.root) {
    fun bindTo(previewData: PreviewData, previewViewFunc: PreviewViewFunc, position: Int) {
        Glide.with(binding.ivPreview)
            .load(previewData.uri)
            .placeholder(R.drawable.placeholder_profile_banner)
            .transform(CenterCrop())
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.ivPreview)

        // The click passes the PreviewData captured at bind time to the callback; rebinding
        // replaces the listener with one for the new item.
        binding.ivBtnRemovePreview.setOnClickListener { view ->
            previewViewFunc.onClickedRemoveBtn(previewData)
        }
    }
}
