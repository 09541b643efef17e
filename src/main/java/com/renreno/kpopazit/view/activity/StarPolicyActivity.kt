/*
 * Shows the user's star balance and star breakdowns on one screen with four sections that open and
 * close when tapped. The adapters are created once in onCreate and filled later: the weekly vote
 * list from a LiveData observer, the earned-star list from the user fetched in onResume. The
 * how-to list is fixed text built at setup. A visitor without a stored UUID sees a placeholder
 * nickname and a zero count, and no request is made.
 */
package com.renreno.kpopazit.view.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.renreno.kpopazit.R
import com.renreno.kpopazit.databinding.ActivityStarPolicyBinding
import com.renreno.kpopazit.model.data.HowToGetStarData
import com.renreno.kpopazit.model.data.StarPolicyStarData
import com.renreno.kpopazit.model.entity.UserEntity
import com.renreno.kpopazit.util.Util
import com.renreno.kpopazit.util.htmlToString
import com.renreno.kpopazit.util.numberFormatComma
import com.renreno.kpopazit.view.adapter.HowToGetStarRvAdapter
import com.renreno.kpopazit.view.adapter.StarPolicyRvAdapter
import java.util.ArrayList
import java.util.Locale

/**
 * Takes its view model, azitViewModel, from BaseActivity; every data request and observer here
 * goes through it.
 */
class StarPolicyActivity : BaseActivity() {

    private lateinit var binding: ActivityStarPolicyBinding

    // Recycler view adapters
    private lateinit var weeklyUseStarListAdapter: StarPolicyRvAdapter
    /**
     * Filled by setGetStarListUI each time a user is fetched, while weeklyUseStarListAdapter is
     * filled only by the observer in initObserve.
     */
    private lateinit var getStarListAdapter: StarPolicyRvAdapter
    private lateinit var howToGetStarRvAdapter: HowToGetStarRvAdapter

    companion object {
        fun startActivitySelf(context: Context) {
            val intent = Intent(context, StarPolicyActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * initRecyclers must run before initObserve, because the observer writes to the lateinit
     * weeklyUseStarListAdapter; reading it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityStarPolicyBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initAppBarUI()
        initUserInfoUI()
        initContainerUI()
        initRecyclers()
        initObserve()
    }

    /**
     * Runs on every return to the screen, for example after ChargeStarActivity closes, so the
     * balance and lists are fetched again rather than cached from onCreate.
     */
    override fun onResume() {
        super.onResume()

        if (Util.hasUUID(this)) {
            azitViewModel.getUser(Util.getUUID(this), successCallback = { nonNullUser ->
                setUserInfoUI(nonNullUser.nickname, nonNullUser.star)
                setGetStarListUI(nonNullUser)
            })

            // Returns nothing here; the result reaches the weekly list through the
            // userVoteHistoryThisWeek observer. The language argument is the default locale's
            // language code, such as "en".
            azitViewModel.getUserVoteHistoryThisWeek(Util.getUUID(this), Locale.getDefault().language)

        } else {
            val nicknameFake = getString(R.string.text_user)
            // Only the header is set in this branch; both star lists stay empty.
            setUserInfoUI(nicknameFake, 0L)
        }
    }

    private fun initAppBarUI() {
        binding.appBarStarPolicy.apply {
            ivBackAppBarGeneral.visibility = View.VISIBLE
            ivBackAppBarGeneral.setOnClickListener {
                finish()
            }

            ivLeftMenuAppBarGeneral.visibility = View.GONE

            ivSymbolAppBarGeneral.visibility = View.GONE

            tvTitleAppBarGeneral.visibility = View.VISIBLE
            tvTitleAppBarGeneral.text = getString(R.string.text_star_policy)
        }
    }

    private fun initUserInfoUI() {
        binding.ivBtnChargeStarPolicy.setOnClickListener {
            ChargeStarActivity.startActivitySelf(this)
        }
    }

    /**
     * All four sections toggle the same way: a shown view is hidden and its arrow set to ▼, and
     * any other state, INVISIBLE included, makes it shown with ▲. The arrow text therefore follows
     * the view's visibility rather than a separate flag.
     */
    private fun initContainerUI() {
        binding.clContainerWeeklyUseListStarPolicy.setOnClickListener {
            if (binding.rvWeeklyUserListStarPolicy.visibility == View.VISIBLE) {
                binding.rvWeeklyUserListStarPolicy.visibility = View.GONE
                binding.tvOpenIconWeeklyUseListStarPolicy.text = "▼"

            } else {
                binding.rvWeeklyUserListStarPolicy.visibility = View.VISIBLE
                binding.tvOpenIconWeeklyUseListStarPolicy.text = "▲"
            }
        }

        binding.clContainerGetStarListStarPolicy.setOnClickListener {
            if (binding.rvGetStarListStarPolicy.visibility == View.VISIBLE) {
                binding.rvGetStarListStarPolicy.visibility = View.GONE
                binding.tvOpenIconGetStarListStarPolicy.text = "▼"

            } else {
                binding.rvGetStarListStarPolicy.visibility = View.VISIBLE
                binding.tvOpenIconGetStarListStarPolicy.text = "▲"
            }
        }

        binding.clContainerHowToGetStarPolicy.setOnClickListener {
            if (binding.rvHowToGetStarPolicy.visibility == View.VISIBLE) {
                binding.rvHowToGetStarPolicy.visibility = View.GONE
                binding.tvOpenIconHowToGetStarPolicy.text = "▼"

            } else {
                binding.rvHowToGetStarPolicy.visibility = View.VISIBLE
                binding.tvOpenIconHowToGetStarPolicy.text = "▲"
            }
        }

        // Unlike the other three sections, this one toggles a text view instead of a list.
        binding.clContainerVoteRuleStarPolicy.setOnClickListener {
            if (binding.tvVoteRuleMainStarPolicy.visibility == View.VISIBLE) {
                binding.tvVoteRuleMainStarPolicy.visibility = View.GONE
                binding.tvOpenIconVoteRuleStarPolicy.text = "▼"

            } else {
                binding.tvVoteRuleMainStarPolicy.visibility = View.VISIBLE
                binding.tvOpenIconVoteRuleStarPolicy.text = "▲"
            }
        }
    }

    private fun initRecyclers() {
        binding.rvWeeklyUserListStarPolicy.apply {
            weeklyUseStarListAdapter = StarPolicyRvAdapter()
            adapter = weeklyUseStarListAdapter
        }

        binding.rvGetStarListStarPolicy.apply {
            getStarListAdapter = StarPolicyRvAdapter()
            adapter = getStarListAdapter
        }

        binding.rvHowToGetStarPolicy.apply {
            // Built once from string resources; this adapter is never refreshed afterwards.
            howToGetStarRvAdapter = HowToGetStarRvAdapter(createHowToGetStarData())
            adapter = howToGetStarRvAdapter
        }
    }

    /**
     * Returns three entries in fixed order. The first field is a display string rather than a
     * number, so it can hold a range such as "10~100".
     */
    private fun createHowToGetStarData(): ArrayList<HowToGetStarData> {
        val arrayList = ArrayList<HowToGetStarData>()
        arrayList.add(HowToGetStarData(
            "10",
            getString(R.string.text_how_to_get_star_1_title),
            getString(R.string.text_how_to_get_star_1_sub)
        ))
        arrayList.add(HowToGetStarData(
            "50",
            getString(R.string.text_how_to_get_star_2_title),
            getString(R.string.text_how_to_get_star_2_sub)
        ))
        arrayList.add(HowToGetStarData(
            "10~100",
            getString(R.string.text_how_to_get_star_3_title),
            getString(R.string.text_how_to_get_star_3_sub)
        ))

        return arrayList
    }

    private fun initObserve() {
        // Each emission replaces the whole weekly list. Every item is mapped to its name and vote
        // count, so a list of three votes becomes three rows in the same order.
        azitViewModel.userVoteHistoryThisWeek.observe(this) { list ->
            weeklyUseStarListAdapter.setItems(
                ArrayList(list.map { star ->
                    StarPolicyStarData(
                        star.fullNameWithSpace,
                        star.cntVote
                    )
                })
            )
        }
    }

    private fun setUserInfoUI(nickname: String, cntStars: Long) {
        // The nickname is escaped so it is shown as plain text inside the HTML markup
        binding.tvNameHadVoteStarPolicy.text = "<b>${TextUtils.htmlEncode(nickname)}</b>${getString(R.string.had_star_count)}".htmlToString()
        // Any Long is accepted, including 0L from the no-UUID branch of onResume.
        binding.tvCntTotalStarStarPolicy.text = cntStars.numberFormatComma()
    }

    /**
     * Adds a row only for counts above zero, so zero or negative counts produce no row. The row
     * order is fixed and does not depend on the amounts. For example, star=30,
     * starGetByAttendance=0 and starGetByAdReward=20, with the rest zero, yields two rows: holding
     * 30, then ad reward 20. If every count is zero, an empty list is set.
     */
    private fun setGetStarListUI(user: UserEntity) {
        val starList = arrayListOf<StarPolicyStarData>()

        if (0L < user.star) {
            starList.add(StarPolicyStarData(
                getString(R.string.text_holding_star),
                user.star
            ))
        }
        if (0L < user.starGetByAttendance) {
            starList.add(StarPolicyStarData(
                getString(R.string.text_attendance_star),
                user.starGetByAttendance
            ))
        }
        if (0L < user.starGetByContentBonus) {
            starList.add(StarPolicyStarData(
                getString(R.string.text_post_bonus),
                user.starGetByContentBonus
            ))
        }
        if (0L < user.starGetByVoteBonus) {
            starList.add(StarPolicyStarData(
                getString(R.string.text_vote_bonus),
                user.starGetByVoteBonus
            ))
        }
        if (0L < user.starGetByAdReward) {
            starList.add(StarPolicyStarData(
                getString(R.string.text_ad_reward),
                user.starGetByAdReward
            ))
        }
        if (0L < user.starGetByEvent) {
            starList.add(StarPolicyStarData(
                getString(R.string.text_event_reward),
                user.starGetByEvent
            ))
        }
        if (0L < user.starGetByEtc) {
            starList.add(StarPolicyStarData(
                getString(R.string.text_etc_reward),
                user.starGetByEtc
            ))
        }

        // Sets a freshly built list each call, so rows from an earlier fetch do not carry over.
        getStarListAdapter.setItems(starList)
    }
}
