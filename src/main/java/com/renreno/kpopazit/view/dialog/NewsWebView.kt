package com.renreno.kpopazit.view.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.WindowManager
import android.webkit.WebViewClient

import com.renreno.kpopazit.databinding.NewsWebViewBinding

/**
 * Full-screen dialog that shows a link tapped inside a post. One instance is kept per screen and
 * reused for every later link; back press closes it.
 */
class NewsWebView(activity: Activity) : Dialog(activity) {
    private val binding = NewsWebViewBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )

        // Pages the link leads to open in the same view.
        binding.wvNews.webViewClient = WebViewClient()
    }

    fun loadUrl(url: String) {
        show()
        binding.wvNews.loadUrl(url)
    }
}
