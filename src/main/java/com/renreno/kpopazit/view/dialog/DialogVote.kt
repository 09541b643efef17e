/*
 * Lets the user spend stars on a vote for an idol or for a content item, in a dialog that callers
 * open through showVote. showVote calls show() first, which runs onCreate and builds the views on
 * first use. It then stores the vote target, clears the stored user and loads a fresh one whose
 * star balance the vote and max buttons check. The star entry changes by typing or through
 * setCntVoteStars, and stays between zero and limitCntStars. Voting shows the caller's loading
 * indicator and calls the view model with three callbacks, dismissing only on success; a rewarded
 * ad button can add stars to the balance meanwhile.
 */
package com.renreno.kpopazit.view.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import com.renreno.kpopazit.R
import com.renreno.kpopazit.databinding.VoteLayoutBinding
import com.renreno.kpopazit.model.api.AzitApi
import com.renreno.kpopazit.model.entity.UserEntity
import com.renreno.kpopazit.util.CallbackTimerExecutor
import com.renreno.kpopazit.util.Util
import com.renreno.kpopazit.util.htmlToString
import com.renreno.kpopazit.util.numberFormatComma
import com.renreno.kpopazit.util.removeCommaToLong
import com.renreno.kpopazit.util.ad.AdMaster
import com.renreno.kpopazit.view.activity.ChargeStarActivity
import com.renreno.kpopazit.view.interfaces.DialogLoadingFunc
import com.renreno.kpopazit.viewmodel.AzitViewModel

/**
 * ownerContext is kept apart from the dialog's own context because only it is cast to an Activity
 * for the rewarded ad; dialogLoadingFunc toggles the caller's loading indicator around a vote
 * request.
 */
class DialogVote(private val ownerContext: Context,
                 private val azitViewModel: AzitViewModel,
                 private val dialogLoadingFunc: DialogLoadingFunc): Dialog(ownerContext) {

    private lateinit var callbackTimerExecutor: CallbackTimerExecutor

    /**
     * Largest allowed entry, eight digits, matching the LengthFilter(8) set while the field has
     * focus; the step and max buttons never go above it.
     */
    private val limitCntStars: Long = 99999999
    private lateinit var adMaster: AdMaster
    private lateinit var binding: VoteLayoutBinding

    /**
     * Only a default; showVote overwrites it before the vote button can be reached.
     */
    private var voteType: VoteType = VoteType.VOTE_IDOL
    /**
     * Filled by showVote, which always runs before the dialog is visible, so the vote handler
     * never reads it unset.
     */
    private lateinit var icCode: String
    private var contentId: String? = null
    /**
     * Receives the number of stars spent, and only after a successful vote.
     */
    private var succeedCallback: ((Long) -> Unit)? = null

    /**
     * Null until getUser answers in showVote; while it is null the vote and max buttons do
     * nothing.
     */
    var user: UserEntity? = null

    enum class VoteType(num: Int) {
        VOTE_IDOL(0),
        VOTE_CONTENT(1)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = VoteLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)

        adMaster = AdMaster()
        // The rewarded ad is created once, when the dialog is first built, and reused by every tap
        // on the ad button.
        adMaster.createRewardedAd(context)

        // Each init only attaches listeners to binding, so all of them must run after
        // setContentView.
        initAdCallbackTimerExecutor()
        initStarEditText()
        initAddStarBtn()
        initChargeStarBtn()
        initBottomBtn()
    }

    private fun initAdCallbackTimerExecutor() {
        // The executor's callback, not the click itself, shows the ad; the click only asks the
        // executor to run it.
        callbackTimerExecutor = CallbackTimerExecutor(context) {
            //광고
            (ownerContext as? Activity)?.let {
                adMaster.showRewardedAd(it, onEarned = {
                    azitViewModel.addUserStar(Util.getUUID(context), ChargeStarActivity.GET_REWARDED_STAR, AzitApi.GET_STAR_TYPE_AD_REWARD, {totalStar ->
                        // The balance that vote and max check gets the earned stars too.
                        user = user?.copy(star = totalStar)
                        // The balance label changes only once the reward popup's OK is tapped.
                        createRewardPopup {
                            binding.tvCntTotalStarVote.text = numberFormatComma(totalStar)
                        }
                    })
                })
            }
        }
        binding.ivBtnShowRewardAdVote.setOnClickListener {
            callbackTimerExecutor.execute()
        }
        // Shows how many stars one watched ad grants.
        binding.tvAdRewardCntVote.text = numberFormatComma(ChargeStarActivity.GET_REWARDED_STAR)
    }

    private fun initStarEditText() {
        binding.etCntVoteStarVote.setText("0")

        // On focus the commas are stripped so the user edits bare digits, e.g. "1,000" becomes
        // "1000", and input is capped at eight digits to stay within limitCntStars.
        binding.etCntVoteStarVote.setOnFocusChangeListener { view, hasFocus ->
            if(hasFocus){
                binding.etCntVoteStarVote.setText(removeCommaToLong(binding.etCntVoteStarVote.text.toString()).toString())
                binding.etCntVoteStarVote.filters = arrayOf(InputFilter.LengthFilter(8))
            }
        }

        // Consuming every drag event keeps dragged text from being dropped into the field.
        binding.etCntVoteStarVote.setOnDragListener { view, event ->
            true
        }

        binding.etCntVoteStarVote.setOnEditorActionListener { v, actionId, event ->
            when (actionId) {
                EditorInfo.IME_ACTION_DONE -> {
                    var number = "0"
                    if(binding.etCntVoteStarVote.text.isNotEmpty()){
                        number = numberFormatComma(removeCommaToLong(binding.etCntVoteStarVote.text.toString()), "###,###")
                    }

                    // The filter is widened before setText, because a formatted eight-digit value
                    // such as 12,345,678 has ten characters and would be cut by the eight-digit
                    // filter.
                    binding.etCntVoteStarVote.filters = arrayOf(InputFilter.LengthFilter(10))
                    binding.etCntVoteStarVote.setText(number)

                    // Focus moves to the root after the current event finishes, so the field loses
                    // focus and the next tap on it strips the commas again.
                    binding.clRootVote.post{
                        binding.clRootVote.requestFocus()
                    }
                }
            }
            // Returning false lets the default Done handling run as well.
            false
        }
    }

    /**
     * Example: 5 with -10 gives -5, so the field is set to 0; 99,999,995 with +10 exceeds
     * limitCntStars, so the field keeps its text.
     */
    private fun setCntVoteStars(addCntStars: Long) {
        // 1. int a = 현재 EditText에 있는 별 개수
        // 2. a = a + addCntStars
        // 3. EditText 글자 변경
        val curCntStars = if(binding.etCntVoteStarVote.text.isEmpty()) 0L else  removeCommaToLong(binding.etCntVoteStarVote.text.toString())
        val resultCntStars = curCntStars + addCntStars
        if(resultCntStars <  0){
            binding.etCntVoteStarVote.setText(numberFormatComma(0L))
            return
        }
        if(limitCntStars < resultCntStars){
            return
        }

        binding.etCntVoteStarVote.setText(numberFormatComma(resultCntStars))
    }

    private fun initAddStarBtn() {
        // Minus and plus step by ten, the same as the add-10 button; only minus can lower the
        // entry.
        binding.vBtnMinusVote.setOnClickListener {
            setCntVoteStars(-10L)
        }

        binding.vBtnPlusVote.setOnClickListener {
            setCntVoteStars(10L)
        }

        binding.ivBtnAdd1StarVote.setOnClickListener {
            setCntVoteStars(1L)
        }

        binding.ivBtnAdd10StarVote.setOnClickListener {
            setCntVoteStars(10L)
        }

        binding.ivBtnAdd100StarVote.setOnClickListener {
            setCntVoteStars(100L)
        }

        binding.ivBtnAdd1000StarVote.setOnClickListener {
            setCntVoteStars(1000L)
        }

        // With 150 stars owned the field shows 150; with more than limitCntStars it shows
        // 99,999,999.
        binding.ivBtnAddMaxStarVote.setOnClickListener {
            //현재 보유하고 있는 별 총 개수로 설정, 콤마 자동 처리되도록
            user?.let {
                binding.etCntVoteStarVote.setText(numberFormatComma(if (limitCntStars < it.star) limitCntStars else it.star, "###,###"))
            }

        }

    }

    private fun initChargeStarBtn() {
        binding.ivBtnChargeVote.setOnClickListener {
            // The dialog closes when charging starts, so voting again needs a new showVote, which
            // reloads the balance.
            ChargeStarActivity.startActivitySelf(context)
            dismiss()
        }
    }

    private fun initBottomBtn() {
        binding.ivBtnCancelVote.setOnClickListener {
            dismiss()
        }

        binding.ivBtnVoteVote.setOnClickListener {
            // A non-null local copy of the property, read by every check and request below.
            val user = user ?: return@setOnClickListener

            //보유 개수 이상 투표할 수 없는 경우 필터링
            //최소 10개 부터 가능하도록 필터링

            val voteCnt = binding.etCntVoteStarVote.text.toString()
            if(voteCnt.isEmpty()) {
                Toast.makeText(context, context.getString(R.string.noti_zero_cnt_star), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            val voteStar = removeCommaToLong(voteCnt)
            // Balance is checked before the minimum, so with 5 stars owned and 8 entered the user
            // sees the not-enough message rather than the minimum one.
            if(user.star < voteStar) {
                Toast.makeText(context, context.getString(R.string.not_enough_stars), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if(voteStar < 10){
                Toast.makeText(context, context.getString(R.string.text_minimum_vote_cnt), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            //데이터 갱신하고 성공 실패 여부에 따라 토스트 추가
            dialogLoadingFunc.showDialogLoading()

            // The loading indicator shown above is hidden in each of the three callbacks; only the
            // first one reports voteStar and dismisses the dialog.
            when(voteType){
                VoteType.VOTE_IDOL -> {
                    user?.let {
                        azitViewModel.voteIdol(icCode, voteStar, user.userUid, {
                            showToastSuccessVote()
                            succeedCallback?.invoke(voteStar)
                            dialogLoadingFunc.hideDialogLoading()
                            dismiss()
                        }, {
                            // The second and third callbacks act the same: a failure toast, the
                            // loading indicator hidden and the dialog left open so the user can
                            // try again.
                            showToastFailVote()
                            dialogLoadingFunc.hideDialogLoading()
                        }, {
                            showToastFailVote()
                            dialogLoadingFunc.hideDialogLoading()
                        })
                    }

                }
                VoteType.VOTE_CONTENT -> {
                    if(contentId == null)
                        return@setOnClickListener

                    user?.let {
                        azitViewModel.voteContent(contentId!!,icCode,voteStar, user.userUid, {
                            showToastSuccessVote()
                            succeedCallback?.invoke(voteStar)
                            dialogLoadingFunc.hideDialogLoading()
                            dismiss()
                            // Here it is the success callback's Int argument, not the user, and is
                            // passed on as the bonus star count; the bonus popup opens after the
                            // vote dialog is dismissed.
                            createDialogReward(it)
                        }, {
                            showToastFailVote()
                            dialogLoadingFunc.hideDialogLoading()
                        }, {
                            showToastFailVote()
                            dialogLoadingFunc.hideDialogLoading()
                        })
                    }
                }
            }

        }
    }

    internal fun createDialogReward(cntStars: Int) {
        // No popup for a zero or negative bonus.
        if(cntStars < 1) return
        val dialogReward = DialogReward(context)
        val rewardTitle = context.getString(R.string.text_star_reward_for_dialog)
        val rewardDescription = context.getString(R.string.text_vote_bonus)
        dialogReward.showDialogReward(rewardTitle, rewardDescription, cntStars)
    }

    fun showVote(voteType: VoteType, icCode: String, contentId: String? = null, succeedCallback: ((Long) -> Unit)? = null) {
        // show() comes first because Dialog runs onCreate inside the first show(), and the lines
        // below need binding.
        show()
        this.voteType = voteType
        this.icCode = icCode
        this.contentId = contentId
        this.succeedCallback = succeedCallback

        // Clearing user disables vote and max until the fresh balance arrives, so a balance from
        // an earlier opening is never used.
        user = null
        // The entry restarts at 0 on every opening.
        binding.etCntVoteStarVote.setText("0")
        setIcon(voteType)
        setTitle(voteType)

        azitViewModel.getUser(Util.getUUID(context), {
            user = it
            binding.tvCntTotalStarVote.text = numberFormatComma(it.star, "###,###")
            // The nickname is bolded through HTML and followed by the owned-stars text.
            binding.tvNameHadVote.text = htmlToString("<b>${it.nickname}</b>" + context.getString(R.string.had_star_count))
        })
    }

    private fun setIcon(voteType: VoteType) {
        // INVISIBLE rather than GONE keeps both icons' space, so the layout stays the same for
        // both vote types.
        binding.ivIconIdolVote.visibility = if(voteType == VoteType.VOTE_IDOL) View.VISIBLE else View.INVISIBLE
        binding.ivIconContentVote.visibility = if(voteType == VoteType.VOTE_CONTENT) View.VISIBLE else View.INVISIBLE
    }

    private fun setTitle(voteType: VoteType) {
        when(voteType){
            VoteType.VOTE_IDOL -> {
                binding.tvTitleVote.text = context.getString(R.string.vote_idol)
            }
            VoteType.VOTE_CONTENT -> {
                // The content title has two lines: the main text, then the detail converted from
                // HTML small markup so that it renders smaller.
                val styledText = SpannableStringBuilder()
                styledText.append(context.getString(R.string.vote_content))
                styledText.append("\n")

                val htmlString = "<small>" + context.getString(R.string.vote_content_detail) + "</small>"
                styledText.append(htmlToString(htmlString))
                binding.tvTitleVote.text = styledText
            }
        }
    }

    internal fun showToastSuccessVote() {
        Toast.makeText(context, context.getString(R.string.success_vote), Toast.LENGTH_SHORT).show()
    }

    internal fun showToastFailVote() {
        Toast.makeText(context, context.getString(R.string.fail_vote), Toast.LENGTH_SHORT).show()
    }

    internal fun createRewardPopup(onOkClicked: () -> Unit){
        val dialogReward = DialogReward(context)
        val rewardTitle = context.getString(R.string.text_star_reward_for_dialog)
        val rewardDescription = context.getString(R.string.text_ad_reward)
        // onOkClicked is handed to the popup rather than run here, so the caller's update waits on
        // the popup.
        dialogReward.showDialogReward(rewardTitle, rewardDescription, ChargeStarActivity.GET_REWARDED_STAR.toInt(), onOkClicked)
    }
}
