package com.renreno.kpopazit.view.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebViewClient
import com.renreno.kpopazit.databinding.ActivityWebViewBinding

/**
 * Shows a text document (terms of service, privacy policy) from the given url.
 */
class WebViewActivity : BaseActivity() {

    companion object {
        private const val EXTRA_URL = "extra_url"

        fun startActivitySelf(context: Context, url: String) {
            val intent = Intent(context, WebViewActivity::class.java).apply {
                putExtra(EXTRA_URL, url)
            }

            context.startActivity(intent)
        }
    }

    private lateinit var binding: ActivityWebViewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.appBarWeb.ivBackAppBarGeneral.apply {
            visibility = View.VISIBLE
            setOnClickListener { finish() }
        }
        binding.appBarWeb.ivLeftMenuAppBarGeneral.visibility = View.GONE

        // Links inside the document open in this view, not in an outside browser.
        binding.wvWebView.webViewClient = WebViewClient()
        binding.wvWebView.loadUrl(intent.getStringExtra(EXTRA_URL) ?: "")
    }
}
