/*
 * Base activity that wraps the context with LocaleManager before creation, obtains an
 * activity-scoped AzitViewModel in onCreate, and implements link, loading-dialog, voting and
 * translation callbacks for subclasses and adapters. azitViewModel is lateinit, so voting and
 * translation must only run after onCreate. The web view and loading dialog are created on first
 * use and reused afterwards.
 */
package com.renreno.kpopazit.view.activity

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.renreno.kpopazit.R
import com.renreno.kpopazit.util.LocaleManager
import com.renreno.kpopazit.util.Util
import com.renreno.kpopazit.util.customDateToDate
import com.renreno.kpopazit.view.adapter.VotingItemAdapter
import com.renreno.kpopazit.view.dialog.DialogLoading
import com.renreno.kpopazit.view.dialog.NewsWebView
import com.renreno.kpopazit.view.interfaces.DialogLoadingFunc
import com.renreno.kpopazit.view.interfaces.OnClickedLink
import com.renreno.kpopazit.view.interfaces.TranslateText
import com.renreno.kpopazit.view.interfaces.VotingItemFunc
import com.renreno.kpopazit.viewmodel.AzitViewModel
import java.util.ArrayList
import java.util.Date
import java.util.Locale

open class BaseActivity: AppCompatActivity(),
    OnClickedLink, DialogLoadingFunc, VotingItemFunc, TranslateText
{
    // Assigned in onCreate; any access before that throws UninitializedPropertyAccessException.
    protected lateinit var azitViewModel: AzitViewModel

    override fun attachBaseContext(newBase: Context) {
        // The context is wrapped before super receives it, so resources load in the locale
        // LocaleManager picks.
        super.attachBaseContext(LocaleManager.setLocale(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // ViewModelProvider(this) ties the view model to this activity, so it survives
        // configuration changes.
        azitViewModel = ViewModelProvider(this)[AzitViewModel::class.java]
    }

    /**
     * OnClickedLink interface
     */
    override var newsWebView: NewsWebView? = null
    // The web view is built on the first link and reused for every later URL.
    override fun onClickedLinkUrl(url: String) {
        if (newsWebView == null)
            newsWebView = NewsWebView(this)
        newsWebView!!.loadUrl(url)
    }

    /**
     * DialogLoadingFunc interface
     */
    override var dialogLoading: DialogLoading? = null
    // One dialog instance is created lazily and shown again on each call.
    override fun showDialogLoading() {
        if (dialogLoading == null)
            dialogLoading = DialogLoading(this)
        dialogLoading!!.show()
    }
    // Does nothing if the dialog was never created.
    override fun hideDialogLoading() {
        if (dialogLoading != null)
            dialogLoading!!.dismiss()
    }

    /**
     * VotingItemFunc interface
     */
    override fun onClickedVotingItem(
        votingItemId: String,
        deadlineDate: String,
        contentId: String,
        votingItemAdapter: VotingItemAdapter
    ) {
        // 로그인 여부 확인
        if (Util.hasNotUUID(this)) {
            Util.showToast(
                this,
                getString(R.string.noti_function_requires_login)
            )
            // Users without a stored UUID get a toast and the vote is never sent.
            return
        }

        // deadLineDate 확인
        if (deadlineDate.customDateToDate() < Date()) {
            // A deadline earlier than the current time blocks the vote; a deadline equal to now
            // still passes.
            Util.showToast(
                this,
                getString(R.string.closed_voting)
            )
            return
        }

        // 투표
        showDialogLoading()
        // The loading dialog is hidden in all three callbacks, but only success marks the item as
        // voted in the adapter.
        azitViewModel.vote(
            userUid = Util.getUUID(this),
            votingItemId = votingItemId,
            deadlineDate = deadlineDate,
            contentId = contentId,
            successCallback = {
                votingItemAdapter.voteItem(votingItemId)
                hideDialogLoading()
            },
            errorCallback = {
                hideDialogLoading()
            },
            failCallback = {
                hideDialogLoading()
            }
        )
    }

    /**
     * TranslateText interface
     */
    override fun translate(text: String, result: (String) -> Unit) {
        // The target is the default locale's language code. Only a success callback is passed, so
        // result is not called here when translation fails.
        val language = Locale.getDefault().language
        azitViewModel.translateText(
            text = text,
            to = language,
            successCallback = { translatedText -> result(translatedText) }
        )
    }
    // Works like translate, but the success callback returns a list of translated strings.
    override fun translateWithSeparator(text: String, separator: String, result: (ArrayList<String>) -> Unit) {
        val language = Locale.getDefault().language
        azitViewModel.translateTextWithSeparator(
            text = text,
            to = language,
            separator = separator,
            successCallback = { translates -> result(translates) }
        )
    }
}
