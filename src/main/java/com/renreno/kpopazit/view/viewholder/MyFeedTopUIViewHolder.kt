/*
 * Fills the top header of a feed screen: banner and profile images loaded through Glide, the
 * nickname with a leading "@", and an edit-profile control whose visibility depends on whether a
 * callback is supplied.
 */
package com.renreno.kpopazit.view.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.renreno.kpopazit.R
import com.renreno.kpopazit.databinding.MyFeedTopLayoutBinding
import com.renreno.kpopazit.model.data.MyFeedContentData
import com.renreno.kpopazit.view.interfaces.MyFeedTopUIFunc

class MyFeedTopUIViewHolder(
    parent: ViewGroup,
    view: View = LayoutInflater.from(parent.context).inflate(R.layout.my_feed_top_layout, parent, false)
): SmartViewHolder(view) {
    private val binding = MyFeedTopLayoutBinding.bind(view)

    fun bindTo(myFeedContentData: MyFeedContentData, myFeedTopUIFunc: MyFeedTopUIFunc?) {
        Glide.with(binding.ivProfileBannerMyFeedTop)
            .load(myFeedContentData.profileBannerUrl)
            .placeholder(R.drawable.placeholder_profile_banner)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.ivProfileBannerMyFeedTop)

        // The profile image is cropped to a circle, while the banner keeps its loaded shape; both
        // cross-fade in over their own placeholders.
        Glide.with(binding.ivProfileMyFeedTop)
            .load(myFeedContentData.profileUrl)
            .placeholder(R.drawable.placeholder_profile)
            .transform(CircleCrop())
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.ivProfileMyFeedTop)

        binding.tvNicknameMyFeed.text = "@" + myFeedContentData.myNickname

        // The listener is set even when the callback is null; the safe call then does nothing, and
        // the button is hidden just below.
        binding.vBtnEditProfileMyFeed.setOnClickListener {
            myFeedTopUIFunc?.onClickedEditProfileBtn()
        }
        binding.vBtnEditProfileMyFeed.visibility = if (myFeedTopUIFunc != null) View.VISIBLE else View.GONE
        // Icon and label copy the button's visibility set on the previous line, so this order must
        // hold: all three show only when a callback exists.
        binding.ivIconEditProfileMyFeed.visibility = if (binding.vBtnEditProfileMyFeed.visibility == View.VISIBLE) View.VISIBLE else View.GONE
        binding.tvProfileEditMyFeed.visibility = if (binding.vBtnEditProfileMyFeed.visibility == View.VISIBLE) View.VISIBLE else View.GONE
    }
}
