/*
 * Runs the app's main screen: a bottom navigation bar swaps one of five lazily built tab fragments
 * into a single container and retitles the shared app bar to match. Every tab switch, whether from
 * the bar's listener, restored state or replaceFragment, goes through transactionFragment. That
 * method records the bar's selection in prevFragmentItemId, so the My Feed tab can send a user
 * without a stored UUID back there while opening the login screen. Tapping the logo, the title or
 * the active tab again asks that tab's fragment to handle a reselection. On creation the screen
 * may show a sign-up reward dialog, and it sends the Firebase messaging token to the server only
 * when a UUID exists.
 */
package com.renreno.kpopazit.view.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.iid.FirebaseInstanceId
import com.renreno.kpopazit.R
import com.renreno.kpopazit.databinding.ActivityMainBinding
import com.renreno.kpopazit.util.DoubleBackPressHelper
import com.renreno.kpopazit.util.Util
import com.renreno.kpopazit.util.ad.AdMaster
import com.renreno.kpopazit.view.dialog.DialogReward
import com.renreno.kpopazit.view.fragment.HomeFragment
import com.renreno.kpopazit.view.fragment.MusicVideoFragment
import com.renreno.kpopazit.view.fragment.MyFeedFragment
import com.renreno.kpopazit.view.fragment.MyStarFragment
import com.renreno.kpopazit.view.fragment.RankingFragment
import com.renreno.kpopazit.view.fragment.SearchFragment

class MainActivity : BaseActivity() {

    private lateinit var binding: ActivityMainBinding

    private lateinit var doubleBackPressHelper: DoubleBackPressHelper
    /**
     * Captured once at construction and used for every tab transaction.
     */
    private val fragmentManager: FragmentManager = supportFragmentManager

    /**
     * Each tab fragment is built on first use and then kept, so replace() always swaps in the same
     * instance and a tab's fields survive switching away and back.
     */
    private val homeFragment: HomeFragment by lazy {
        HomeFragment()
    }

    private val searchFragment: SearchFragment by lazy {
        SearchFragment()
    }

    private val myFeedFragment: MyFeedFragment by lazy {
        MyFeedFragment()
    }

    private val myStarFragment: MyStarFragment by lazy {
        MyStarFragment()
    }

    private val musicVideoFragment: MusicVideoFragment by lazy {
        MusicVideoFragment()
    }

    private val rankingFragment: RankingFragment by lazy {
        RankingFragment()
    }

    /**
     * Tab the bar is sent back to when My Feed is refused for lack of a UUID.
     */
    private var prevFragmentItemId = 0

    // 로그인 안된 상태에서만 사용
    private var isNotTransition = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // No tab fragment is restored: it would start and then be replaced at once, its first
        // page asked for with no screen left. The bar's tab is restored in onRestoreInstanceState.
        super.onCreate(null)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        doubleBackPressHelper = DoubleBackPressHelper(this)

        // Ad setup runs here only when the activity is recreated from saved state; a fresh launch
        // skips it.
        if (savedInstanceState != null) {  // 강제 종료 시
            // 광고 초기화
            AdMaster.init(this)
        }

        initAppBar()
        initBottomNavBar()

        checkJoin()
        checkFcmToken()

    }

    // The bar has just restored the tab it had; its page is shown again in place of home.
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        transactionFragment(binding.bnvMain.selectedItemId)
    }

    private fun initAppBar() {
        binding.appBarMain.apply {
            ivLeftMenuAppBarGeneral.setOnClickListener {
                LeftMenuActivity.startActivitySelf(this@MainActivity)
            }

            ivSymbolAppBarGeneral.apply {
                visibility = View.VISIBLE
                setOnClickListener {
                    // Tapping the logo asks the current tab to handle a reselection, the same as
                    // tapping its bar item again.
                    recyclerInFragmentScrollingTop(binding.bnvMain.selectedItemId)
                }
            }

            tvTitleAppBarGeneral.apply {
                visibility = View.GONE
                setOnClickListener {
                    // The title shows in place of the logo on every tab but home, so it forwards
                    // to the same handler.
                    ivSymbolAppBarGeneral.callOnClick()
                }
            }

            ivBtnStarAppBarGeneral.apply {
                visibility = View.VISIBLE
                setOnClickListener {
                    StarPolicyActivity.startActivitySelf(this@MainActivity)
                }
            }
        }
    }

    private fun initBottomNavBar() {
        // 홈 프래그먼트로 시작
        binding.bnvMain.selectedItemId = R.id.btmNavHome
        transactionFragment(R.id.btmNavHome)

        // 이전 프래그먼트로 초기화
        prevFragmentItemId = R.id.btmNavHome

        binding.bnvMain.apply {
            // 상호작용
            setOnNavigationItemSelectedListener { menuItem ->
                transactionFragment(menuItem.itemId)
                // Returning true lets the bar mark the tapped item as selected, even when
                // transactionFragment refused it and scheduled a reset.
                true
            }

            // 다시 선택시 : 0번째 리스트아템으로 이동
            setOnNavigationItemReselectedListener { menuItem ->
                if(isNotTransition) return@setOnNavigationItemReselectedListener
                // The flag stays true between a refused My Feed tap and the posted reset, so a
                // second tap on My Feed in that window does not reach myFeedFragment, which was
                // not put in the container.
                recyclerInFragmentScrollingTop(menuItem.itemId)
            }

        }
    }

    /**
     * Only five ids are handled and any other id does nothing; calling this for a tab not yet
     * opened creates its fragment through the lazy property.
     */
    private fun recyclerInFragmentScrollingTop(btnNavId: Int) {
        when (btnNavId) {
            R.id.btmNavHome -> homeFragment.onReSelectedBtnNav()
            R.id.btmNavMusicVideo -> musicVideoFragment.onReSelectedBtnNav()
            R.id.btmNavMyFeed -> myFeedFragment.onReSelectedBtnNav()
            R.id.btmNavRanking -> rankingFragment.onReSelectedBtnNav()
            R.id.btmNavSearch -> searchFragment.onReSelectedBtnNav()
        }
    }

    /**
     * Clears isNotTransition first, so a refused My Feed tap is forgotten as soon as any later
     * switch runs, including the posted reset. commitAllowingStateLoss commits without throwing
     * even if the activity's state has already been saved. At the end the bar's current selection
     * is stored as prevFragmentItemId for any id, even one that no branch handled.
     */
    private fun transactionFragment(itemId: Int) {
        val transaction = fragmentManager.beginTransaction()
        isNotTransition = false
        when (itemId) {

            R.id.btmNavHome -> {
                // Home shows the logo and hides the title; every other branch does the reverse and
                // sets its own title text.
                transaction.replace(R.id.fl_frag_container_main, homeFragment).commitAllowingStateLoss()
                binding.appBarMain.apply {
                    ivSymbolAppBarGeneral.visibility = View.VISIBLE
                    tvTitleAppBarGeneral.visibility = View.GONE
                }
            }

            R.id.btmNavSearch -> {
                transaction.replace(R.id.fl_frag_container_main, searchFragment).commitAllowingStateLoss()
                binding.appBarMain.apply {
                    ivSymbolAppBarGeneral.visibility = View.GONE
                    tvTitleAppBarGeneral.apply {
                        visibility = View.VISIBLE
                        text = getString(R.string.real_time_feed)
                    }
                }
            }

            R.id.btmNavMyFeed -> {

                // Without a stored UUID no transaction is committed: the current fragment stays,
                // the login screen opens and the bar's selection is set back afterwards.
                if (!Util.hasUUID(this)) {
                    showToastMsg(getString(R.string.noti_function_requires_login))
                    LoginActivity.startActivitySelf(this)
                    // Posted so the reset runs after the bar finishes handling the current tap;
                    // the reset fires the selection listener again, which runs transactionFragment
                    // for the previous tab once more.
                    binding.bnvMain.post {
                        binding.bnvMain.selectedItemId = prevFragmentItemId
                    }
                    isNotTransition = true
                } else {
                    transaction.replace(R.id.fl_frag_container_main, myFeedFragment).commitAllowingStateLoss()
                    binding.appBarMain.apply {
                        ivSymbolAppBarGeneral.visibility = View.GONE
                        tvTitleAppBarGeneral.apply {
                            visibility = View.VISIBLE
                            text = getString(R.string.my_feed)
                        }
                    }
                }
            }

            R.id.btmNavMusicVideo -> {
                transaction.replace(R.id.fl_frag_container_main, musicVideoFragment).commitAllowingStateLoss()
                binding.appBarMain.apply {
                    ivSymbolAppBarGeneral.visibility = View.GONE
                    tvTitleAppBarGeneral.apply {
                        visibility = View.VISIBLE
                        text = getString(R.string.k_pop_mv)
                    }
                }
            }

            R.id.btmNavRanking -> {
                transaction.replace(R.id.fl_frag_container_main, rankingFragment).commitAllowingStateLoss()
                binding.appBarMain.apply {
                    ivSymbolAppBarGeneral.visibility = View.GONE
                    tvTitleAppBarGeneral.apply {
                        visibility = View.VISIBLE
                        text = getString(R.string.idol_ranking)
                    }
                }
            }

        }
        // 이전 프래그먼트 저장
        prevFragmentItemId = binding.bnvMain.selectedItemId
    }

    /**
     * Shows the reward dialog only when the launching intent carried the join flag as true;
     * startActivitySelf defaults it to false.
     */
    private fun checkJoin() {
        // 회원 가입하면 true
        if(intent.getBooleanExtra(EXTRA_IS_JOIN_USER, false)) {
            val dialog = DialogReward(this)
            dialog.showDialogReward(
                getString(R.string.text_star_reward_for_dialog),
                getString(R.string.text_join_reward),
                5000)
        }
    }

    /**
     * The token arrives asynchronously, and a failed task is only logged. Nothing is stored or
     * sent while Util reports no UUID; otherwise a non-null token is saved under the
     * "KEY_FCM_TOKEN" preference and passed on to the server.
     */
    private fun checkFcmToken() {

        // Get token
        FirebaseInstanceId.getInstance().instanceId
            .addOnCompleteListener(OnCompleteListener { task ->
                if (!task.isSuccessful) {
                    Util.Log.d(
                        "getInstanceId failed, " + task.exception
                    )
                    return@OnCompleteListener
                }

                if(Util.hasNotUUID(this)) return@OnCompleteListener

                // Get new Instance ID token
                val token = task.result?.token

                // Log
                Util.Log.d("token received: ${token != null}")

                token?.let {
                    Util.Pref.setKeyValueString(this, "KEY_FCM_TOKEN", it)
                    sendRegistrationToServer(it)
                }

            })
    }

    /**
     * The UUID check repeats here so the server call is never made without an id, whoever calls
     * this method. Each outcome callback only logs, so a failed registration is not retried here.
     */
    private fun sendRegistrationToServer(token: String) {

        if(Util.hasNotUUID(this)) return

        azitViewModel.setFcmToken(Util.getUUID(this), token,
        {
            // 성공
            Util.Log.d("SendRegistrationToServer Succeed")
        },
        {
            // 실패
            Util.Log.d("SendRegistrationToServer Failed")
        },
        {
            // 요청 에러
            Util.Log.d("SendRegistrationToServer error")
        }
        )

    }

    //////////////////////////////////////////////////////////////////////
    // public
    //////////////////////////////////////////////////////////////////////

    fun replaceFragment(bottomBtnId: Int) {
        // Setting the selection fires the bar's selection listener, so the switch and the My Feed
        // login check run just as they would for a user tap.
        binding.bnvMain.selectedItemId = bottomBtnId
    }

    ///////////////////////////////////////////////////////////////////////
    // Override
    ///////////////////////////////////////////////////////////////////////

    override fun onBackPressed() {
        // super is not called, so Back does not close the screen directly; the helper receives
        // each press along with the closing message.
        doubleBackPressHelper.onPressBackKey(2000, getString(R.string.close_message))
    }

    ///////////////////////////////////////////////////////////////////////
    // Private Method
    ///////////////////////////////////////////////////////////////////////

    private fun showToastMsg(msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

    ///////////////////////////////////////////////////////////////////////
    // Static

    companion object {

        private const val EXTRA_IS_JOIN_USER = "extra_is_join_user"

        /**
         * CLEAR_TOP finishes any activities stacked above an existing MainActivity in the task;
         * isJoinUser travels as the extra that checkJoin reads in onCreate.
         */
        fun startActivitySelf(context: Context, isJoinUser: Boolean = false) {
            val intent = Intent(context, MainActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.putExtra(EXTRA_IS_JOIN_USER, isJoinUser)
            context.startActivity(intent)

        }

    }

}
