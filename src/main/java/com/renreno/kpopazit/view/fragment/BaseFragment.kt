/*
 * Base for fragments that share one fragment-scoped AzitViewModel and route loading dialogs,
 * translation, link clicks and voting through it. The view model is set in onActivityCreated, so
 * translate and onClickedVotingItem need that step to have run first. The loading dialog and the
 * web view are each built lazily once and then reused. Voting shows the loading dialog, and every
 * one of the vote callbacks hides it again.
 */
package com.renreno.kpopazit.view.fragment

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.renreno.kpopazit.R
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

import java.util.Date
import java.util.Locale

abstract class BaseFragment : Fragment(), DialogLoadingFunc, TranslateText,
    OnClickedLink, VotingItemFunc {

    protected lateinit var azitViewModel: AzitViewModel

    override var dialogLoading: DialogLoading? = null
    override var newsWebView: NewsWebView? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // ViewModelProvider(this) scopes the view model to this fragment, not to its activity.
        azitViewModel = ViewModelProvider(this).get(AzitViewModel::class.java)
    }


    //region dialog loading
    override fun showDialogLoading() {
        // Needs the fragment attached, as requireContext() throws otherwise.
        if (dialogLoading == null) {
            dialogLoading = DialogLoading(requireContext())
        }
        dialogLoading?.show()
    }

    override fun hideDialogLoading() {
        dialogLoading?.dismiss()
    }
    //endregion

    //region 번역
    override fun translate(text: String, result: (String) -> Unit) {
        // Uses the device's language code, such as "en", as the target language.
        val lang = Locale.getDefault().language
        azitViewModel.translateText(text, lang, { translatedText ->
            result.invoke(translatedText)
        })
    }

    override fun translateWithSeparator(
        text: String,
        separator: String,
        result: (ArrayList<String>) -> Unit
    ) {
        val lang = Locale.getDefault().language
        azitViewModel.translateTextWithSeparator(
            text,
            lang,
            separator,
            { translatedTextList ->
                result.invoke(translatedTextList)
            }
        )
    }
    //endregion

    //region 링크 클릭
    override fun onClickedLinkUrl(url: String) {
        if (newsWebView == null) {
            // Built once from the hosting activity and reused for later links.
            newsWebView = NewsWebView(requireActivity())
        }
        newsWebView?.loadUrl(url)
    }
    //endregion

    //region 투표 클릭
    override fun onClickedVotingItem(
        votingItemId: String,
        deadlineDate: String,
        contentId: String,
        votingItemAdapter: VotingItemAdapter
    ) {
        val context = requireContext()
        // Checks run in order, login then deadline; either failure shows a toast and sends no
        // vote.
        if (Util.hasNotUUID(context)) {
            Util.showToast(context, getString(R.string.noti_function_requires_login))
            return
        }

        // A deadline strictly before now counts as closed; one equal to the current time still
        // passes.
        if (deadlineDate.customDateToDate() < Date()) {
            Util.showToast(context, getString(R.string.closed_voting))
            return
        }

        showDialogLoading()
        azitViewModel.vote(
            Util.getUUID(context),
            votingItemId,
            deadlineDate,
            contentId,
            {
                // Only this first callback passes the item id to the adapter's voteItem; the other
                // two just hide the loading dialog.
                votingItemAdapter.voteItem(votingItemId)
                hideDialogLoading()
            },
            {
                hideDialogLoading()
            },
            {
                hideDialogLoading()
            }
        )
    }
    //endregion

    abstract fun onReSelectedBtnNav()
}
