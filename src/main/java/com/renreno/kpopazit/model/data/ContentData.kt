/*
 * Content item pairing an optional ContentEntity with the base display state; the translation
 * fields take no constructor parameters, so they start at their defaults of false and empty.
 */
package com.renreno.kpopazit.model.data

import com.renreno.kpopazit.model.entity.ContentEntity

open class ContentData(
    val contentEntity: ContentEntity? = null,
    isOpen: Boolean = false,
    lastShowImageIndex: Int = 0,
    isOriginContent: Boolean = true,
    isParentContent: Boolean = true,
    isShowAllMainText: Boolean = false
) : BaseContentData(
    isOpen = isOpen,
    lastShowImageIndex = lastShowImageIndex,
    isOriginContent = isOriginContent,
    isParentContent = isParentContent,
    isShowAllMainText = isShowAllMainText
)
