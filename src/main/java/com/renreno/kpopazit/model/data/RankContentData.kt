/*
 * Open base that attaches an optional RankContentEntity to BaseContentData's open flag, last-shown
 * image index and origin-content flag.
 */
package com.renreno.kpopazit.model.data

import com.renreno.kpopazit.model.entity.RankContentEntity

open class RankContentData(
    val rankContentEntity: RankContentEntity? = null,
    isOpen: Boolean = false,
    lastShowImageIndex: Int = 0,
    isOriginContent:Boolean = true
) : BaseContentData(isOpen,
    lastShowImageIndex,
    isOriginContent = isOriginContent)
