/*
 * Builds the app's side menu screen: a user section, links to other screens, an e-mail inquiry,
 * three push switches, a language picker and links to the policy texts. onCreate inflates the
 * binding and then runs the init steps in a fixed order, each wiring one area of the layout. The
 * shared view model from the base activity fetches the user and saves push settings by callbacks.
 * The switches stay disabled until the user's data arrives. The isLoadedUserInfo flag decides
 * whether a switch change is sent to the server or only changes the view.
 */
package com.renreno.kpopazit.view.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.renreno.kpopazit.R
import com.renreno.kpopazit.databinding.ActivityLeftMenuBinding
import com.renreno.kpopazit.util.LocaleManager
import com.renreno.kpopazit.util.Util
import java.util.Locale

class LeftMenuActivity: BaseActivity() {

    companion object {
        /**
         * The only recipient of the inquiry e-mail built in initCustomerServiceUI.
         */
        private const val EMAIL = "support@company.example"

        private const val TERMS_OF_SERVICE_KR = "http://docs.example/agreement/service.txt"
        private const val TERMS_OF_SERVICE_EN = "http://docs.example/agreement/service_en.txt"
        private const val PRIVACY_POLICY_KR = "http://docs.example/agreement/privacy.txt"
        private const val PRIVACY_POLICY_EN = "http://docs.example/agreement/privacy_en.txt"

        fun startActivitySelf(context: Context) {
            context.startActivity(Intent(context, LeftMenuActivity::class.java))
        }
    }

    /**
     * Assigned in onCreate before any init step runs, and every init step reads views through it.
     */
    lateinit var binding: ActivityLeftMenuBinding
    /**
     * Stays false until getUser's callback has filled the switches, and the undo in
     * setIsPushNotification clears it briefly; while it is false, switch changes are not sent.
     */
    private var isLoadedUserInfo: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLeftMenuBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initAppBarUI()
        initUserInfoUI()
        initTopUI()
        initCustomerServiceUI()
        initAppSettingUI()
        initEtcUI()
    }

    private fun initAppBarUI() {
        binding.appBarLeftMenu.ivBackAppBarGeneral.apply {
            visibility = View.VISIBLE
            setOnClickListener { finish() }
        }
        binding.appBarLeftMenu.ivLeftMenuAppBarGeneral.apply { visibility = View.GONE }
    }

    private fun initUserInfoUI() {
        // A stored UUID counts as logged in; without one the switches are never enabled and the
        // button leads to LoginActivity.
        if (Util.hasUUID(this)) {
            // login
            with(azitViewModel) {
                // The callback gets the loaded user and fills the profile image, nickname and the
                // three switches from it.
                getUser(Util.getUUID(this@LeftMenuActivity), {
                    Glide.with(this@LeftMenuActivity)
                        .load(it.profileImgUrl)
                        .transform(CircleCrop())
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(binding.ivUserProfileLeftMenu)

                    binding.tvUserNicknameLeftMenu.text = "@${it.nickname}"

                    binding.smNoticeLeftMenu.apply {
                        isEnabled = true
                        // Setting isChecked here fires the change listener, but the flag is still
                        // false at this point, so the listener returns without sending a request.
                        isChecked = it.isPushNotice
                    }
                    binding.smEventLeftMenu.apply {
                        isEnabled = true
                        isChecked = it.isPushEvent
                    }
                    binding.smCommentLeftMenu.apply {
                        isEnabled = true
                        isChecked = it.isPushComment
                    }

                    // Set only after all three switches hold the server values, so filling them
                    // never counts as a user change.
                    isLoadedUserInfo = true
                })
            }

            binding.ivBtnLogInOutLeftMenu.apply {
                setOnClickListener {
                    // Logging out clears the stored UUID first, so MainActivity opens with no
                    // user.
                    Util.removeUUID(this@LeftMenuActivity)
                    MainActivity.startActivitySelf(this@LeftMenuActivity)
                }
            }
            binding.tvLogInOutLeftMenu.apply { text = getString(R.string.text_logout) }
        } else {
            // not login
            binding.ivBtnLogInOutLeftMenu.apply {
                setOnClickListener {
                    LoginActivity.startActivitySelf(this@LeftMenuActivity)
                }
            }
            binding.tvLogInOutLeftMenu.apply { text = getString(R.string.text_login) }
            binding.tvUserNicknameLeftMenu.text = getString(R.string.text_azit)
        }
    }

    private fun initTopUI() {
        binding.clContainerEditUserProfileLeftMenu.setOnClickListener {
            EditUserProfileActivity.startActivitySelfFromActivity(this)
        }

        binding.clContainerNoticeLeftMenu.setOnClickListener {
            NoticeActivity.startActivitySelf(this)
        }

        binding.clContainerEventLeftMenu.setOnClickListener {
            EventActivity.startActivitySelf(this)
        }
    }

    private fun initCustomerServiceUI() {
        binding.clContainerContactToEmailLeftMenu.setOnClickListener {
            Util.sendEmail(
                this,
                arrayOf(EMAIL),
                "< ${getString(R.string.app_name)}: ${getString(R.string.text_inquire)} >",
                "AppVersion:1.0.9\nDevice Name:\nAndroid OS:\nContent:\n"
            )
        }
    }

    private fun initAppSettingUI() {
        binding.smNoticeLeftMenu.apply {
            // Each switch starts disabled; only the getUser callback enables it, once the stored
            // value is known.
            isEnabled = false
            setOnCheckedChangeListener { _, isChecked ->
                setIsPushNotification(TypePush.NOTICE, isChecked)
            }
        }
        binding.smEventLeftMenu.apply {
            isEnabled = false
            setOnCheckedChangeListener { _, isChecked ->
                setIsPushNotification(TypePush.EVENT, isChecked)
            }
        }
        binding.smCommentLeftMenu.apply {
            isEnabled = false
            setOnCheckedChangeListener { _, isChecked ->
                setIsPushNotification(TypePush.COMMENT, isChecked)
            }
        }

        binding.clContainerSetLanguageLeftMenu.setOnClickListener {
            showSettingLanguageDialog()
        }

        binding.tvAppVersionLeftMenu.text = "${getString(R.string.text_version)} 1.0.9"
    }

    /**
     * The server code is computed from ordinal + 1, not from the constructor value, so the
     * declaration order fixes the codes: NOTICE 1, EVENT 2, COMMENT 3.
     */
    private enum class TypePush(num: Int) {
        NOTICE(1), EVENT(2), COMMENT(3)
    }
    private fun setIsPushNotification(type: TypePush, isChecked: Boolean) {
        // only after the user's settings have been loaded
        if (Util.hasNotUUID(this) || !isLoadedUserInfo) return

        // Every callback of the request hides the dialog, so the loading dialog is always
        // dismissed however the call ends. A refused or failed request also sets the switch back,
        // without sending that change.
        showDialogLoading()
        val switch = when (type) {
            TypePush.NOTICE -> binding.smNoticeLeftMenu
            TypePush.EVENT -> binding.smEventLeftMenu
            TypePush.COMMENT -> binding.smCommentLeftMenu
        }
        // Reverting the switch fires its listener again; clearing the flag first makes that call
        // return early, so the rollback is not sent as a new request.
        val undo = {
            hideDialogLoading()
            isLoadedUserInfo = false
            switch.isChecked = !isChecked
            isLoadedUserInfo = true
        }

        with(azitViewModel) {
            // For example, EVENT has ordinal 1 and goes out as type 2; the first callback only
            // hides the dialog because the switch already shows the new value.
            setIsPushNotification(Util.getUUID(this@LeftMenuActivity), isChecked, type.ordinal + 1, {
                hideDialogLoading()
            }, undo, undo)
        }
    }

    private fun initEtcUI() {
        binding.clContainerInfoAppLeftMenu.setOnClickListener {

        }

        binding.clContainerStarPolicyLeftMenu.setOnClickListener {
            StarPolicyActivity.startActivitySelf(this)
        }

        binding.clContainerTermsOfServiceLeftMenu.setOnClickListener {
            // Only the language part is compared, so any Korean locale, whatever its region, gets
            // the KR text and every other language gets the EN text.
            if (Locale.getDefault().language == Locale.KOREA.language) {
                WebViewActivity.startActivitySelf(this, TERMS_OF_SERVICE_KR)
            } else {
                WebViewActivity.startActivitySelf(this, TERMS_OF_SERVICE_EN)
            }
        }

        binding.clContainerPrivacyPolicyLeftMenu.setOnClickListener {
            if (Locale.getDefault().language == Locale.KOREA.language) {
                WebViewActivity.startActivitySelf(this, PRIVACY_POLICY_KR)
            } else {
                WebViewActivity.startActivitySelf(this, PRIVACY_POLICY_EN)
            }
        }
    }

    private fun showSettingLanguageDialog() {
        val languageCodes = LocaleManager.languageCodes
        val curLangCode = LocaleManager.getLangCode(this)
        // If the current code is not in the list, indexOf gives -1 and the dialog opens with no
        // item checked.
        val curLangPosition = languageCodes.indexOf(curLangCode)
        MaterialAlertDialogBuilder(this)
            .setSingleChoiceItems(LocaleManager.languageName, curLangPosition) { di, position ->
                val newLangCode = LocaleManager.languageCodes[position]
                // Saves the chosen code through LocaleManager, then closes the dialog and opens
                // MainActivity.
                LocaleManager.setNewLocale(this, newLangCode)
                di.dismiss()
                MainActivity.startActivitySelf(this)
            }
            .show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // When the profile edit ends with RESULT_OK, the user section is rebuilt and the profile is
        // fetched again.
        if (requestCode == EditUserProfileActivity.REQ_CODE_EDITED_PROFILE && resultCode == Activity.RESULT_OK)
            initUserInfoUI()
    }
}
