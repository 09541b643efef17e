/*
 * Handler for links tapped in posts; it keeps a NewsWebView dialog that can be reused for each
 * url.
 */
package com.renreno.kpopazit.view.interfaces

import com.renreno.kpopazit.view.dialog.NewsWebView

interface OnClickedLink {
    var newsWebView: NewsWebView?
    fun onClickedLinkUrl(url: String)
}
