/*
 * Open base class for a content item's mutable display state: open flag, last shown image index,
 * main-text expansion, and translation flags with their translated title and main text.
 */
package com.renreno.kpopazit.model.data

open class BaseContentData(
    var isOpen: Boolean = false,
    var lastShowImageIndex: Int = 0,
    var isShowAllMainText: Boolean = false,
    var isTranslatedMainText: Boolean = false,
    var isTranslatedTitleText: Boolean = false,
    var translatedTitleText: String = "",
    var translatedMainText: String = "",
    var isOriginContent: Boolean = true,
    var isParentContent: Boolean = true
)
