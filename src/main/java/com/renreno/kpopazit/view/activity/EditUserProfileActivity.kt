/*
 * Lets a logged-in user edit their profile: banner image, nickname, favorite idols and which idol
 * is the most favorite, whose picture becomes the round profile image. Server data loaded in
 * onCreate goes into EditUserProfileViewModel and the favorite-idol adapter. After that, every
 * user change is applied to both, so the two stay in step. Images take a two-step activity-result
 * path: first the Matisse picker, then a UCrop crop, each with its own request code. Saving sends
 * the banner, changes the nickname only when it differs, and then saves the remaining info. The
 * activity returns RESULT_OK only after a successful save.
 */
package com.renreno.kpopazit.view.activity

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.gun0912.tedpermission.PermissionListener
import com.gun0912.tedpermission.TedPermission
import com.renreno.kpopazit.R
import com.renreno.kpopazit.databinding.ActivityEditUserProfileBinding
import com.renreno.kpopazit.model.entity.IdolCategoryEntity
import com.renreno.kpopazit.model.entity.UserFavoriteIdolEntity
import com.renreno.kpopazit.util.ImageSizeFilter
import com.renreno.kpopazit.util.Util
import com.renreno.kpopazit.util.toUserFavoriteIdolEntity
import com.renreno.kpopazit.view.adapter.EditProfileFavoriteIdolAdapter
import com.renreno.kpopazit.view.adapter.SearchIdolListAdapter
import com.renreno.kpopazit.view.interfaces.FavoriteIdolInEditUserProfile
import com.renreno.kpopazit.view.interfaces.OnClickedSearchIdolList
import com.renreno.kpopazit.viewmodel.EditUserProfileViewModel
import com.yalantis.ucrop.UCrop
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.GlideEngine
import java.io.File
import java.util.Date
import java.util.EnumSet
import java.util.Locale

/**
 * Also acts as the callback target for both adapters. Search-list clicks arrive via
 * OnClickedSearchIdolList, and favorite-idol row actions arrive via FavoriteIdolInEditUserProfile.
 */
class EditUserProfileActivity : BaseActivity(), OnClickedSearchIdolList, FavoriteIdolInEditUserProfile {

    private lateinit var binding: ActivityEditUserProfileBinding
    private lateinit var editUserProfileViewModel: EditUserProfileViewModel
    private lateinit var editProfileFavoriteIdolAdapter: EditProfileFavoriteIdolAdapter
    private lateinit var searchIdolListAdapter: SearchIdolListAdapter
    private lateinit var imm: InputMethodManager
    /**
     * Adapter position of the idol whose picture is being replaced, set in setProfileIdol. -1
     * means no idol has been chosen, and a cropped idol image is then dropped.
     */
    private var selSetFavoriteIdolProfile: Int = -1
    /**
     * Starts as true and is replaced by the loaded user's isAdmin flag once getUser answers. Until
     * then, deleteIdol treats the user as an admin.
     */
    private var isAdminUser: Boolean = true
    /**
     * Nickname as loaded from the server. save compares against it so the nickname update call is
     * made only when the text actually changed.
     */
    private var originNickname: String = ""

    companion object {
        /**
         * Request codes 1 and 2 come back from the Matisse picker, and 3 and 4 come back from
         * UCrop. All four are handled in onActivityResult.
         */
        private const val REQ_CODE_BANNER_PROFILE_IMG_CHOOSE = 1
        private const val REQ_CODE_FAVORITE_IDOL_PROFILE_IMG_CHOOSE = 2
        private const val REQ_CODE_CROPPED_BANNER_PROFILE = 3
        private const val REQ_CODE_CROPPED_IDOL_PROFILE = 4
        /**
         * Public so callers can match this activity's result in their own onActivityResult.
         */
        const val REQ_CODE_EDITED_PROFILE = 5

        /**
         * Without a stored UUID the user counts as logged out. It then shows a toast, opens
         * LoginActivity instead and never starts this screen.
         */
        fun startActivitySelfFromActivity(activity: Activity) {
            if (!Util.hasUUID(activity)) {
                Toast.makeText(
                    activity,
                    activity.getString(R.string.noti_function_requires_login),
                    Toast.LENGTH_SHORT
                ).show()

                return LoginActivity.startActivitySelf(activity)
            }

            with(activity) {
                startActivityForResult(
                    Intent(this, EditUserProfileActivity::class.java),
                    REQ_CODE_EDITED_PROFILE
                )
            }
        }

        fun startActivitySelfFromFragment(fragment: Fragment) {
            val context = fragment.requireContext()
            if (!Util.hasUUID(context)) {
                Toast.makeText(
                    context,
                    fragment.getString(R.string.noti_function_requires_login),
                    Toast.LENGTH_SHORT
                ).show()

                return LoginActivity.startActivitySelf(context)
            }

            // Uses the fragment's startActivityForResult, so the REQ_CODE_EDITED_PROFILE result is
            // delivered to the fragment rather than its host activity.
            with(fragment) {
                startActivityForResult(
                    Intent(context, EditUserProfileActivity::class.java),
                    REQ_CODE_EDITED_PROFILE
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityEditUserProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)

        editUserProfileViewModel =
            ViewModelProvider(this).get(EditUserProfileViewModel::class.java)
        // Resets the edited flag that checkQuit reads, so a freshly opened screen can be left
        // without the unsaved-changes dialog.
        editUserProfileViewModel.refreshIsEdited()

        imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        initAppbar()
        initFavoriteIdolRecycler()
        initSearchEditText()
        initSearchRecycler()
        initBtnAddFavoriteIdol()
        initBtnSetProfileBanner()
        initBtnRemoveSearchStr()
        initObserve()

        // The search results list starts hidden. It is shown only by the search-results observer
        // when a query returns items.
        binding.rvIdolListEditUserProfile.visibility = View.GONE


        editUserProfileViewModel.getUser(
            Util.getUUID(this),
            {
                Glide.with(this)
                    .load(it.profileBannerUrl)
                    .placeholder(R.drawable.placeholder_profile_banner)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(binding.ivProfileBannerEditUserProfile)
                binding.etNameEditUserProfile.setText(it.nickname)
                originNickname = it.nickname

                val profileImgUri = it.profileImgUrl.toUri()
                // Goes through the view model rather than straight to Glide, so the
                // mostFavoriteIdolProfileUri observer draws the circular profile image.
                editUserProfileViewModel.setMostFavoriteIdolProfileUri(profileImgUri)

                isAdminUser = it.isAdmin
            }
        )

        editUserProfileViewModel.getUserFavoriteIdols(
            Util.getUUID(this),
            Locale.getDefault().language,
            {
                // Only non-blank URLs become a profileUri. Idols without one keep a null
                // profileUri, and setMostFavoriteIdol refuses such idols.
                it.forEach { userFavoriteIdolEntity ->
                    if (!userFavoriteIdolEntity.profileUrl.isNullOrBlank()) {
                        userFavoriteIdolEntity.profileUri =
                            userFavoriteIdolEntity.profileUrl?.toUri()
                    }
                }

                // Moves the most-favorite idol to the front, e.g. [A, B*, C] becomes [B*, A, C].
                // This matches setMostFavoriteIdol, which scrolls to position 0 to show it.
                it.find { userFavoriteIdolEntity ->
                    userFavoriteIdolEntity.isMostFavorite
                }?.let { mostFavoriteIdol ->
                    it.remove(mostFavoriteIdol)
                    it.add(0, mostFavoriteIdol)
                }

                // The same reordered list is given to both the view model and the adapter, so
                // their positions line up for position-based updates.
                editUserProfileViewModel.setFavoriteIdols(it)
                editProfileFavoriteIdolAdapter.setItems(it)
            }
        )
    }

    override fun onBackPressed() {
        // Back first closes an open search list. Only a second back press goes to the quit check.
        if (binding.rvIdolListEditUserProfile.visibility == View.VISIBLE) {
            binding.rvIdolListEditUserProfile.visibility = View.GONE
        } else {
            checkQuit()
        }
    }

    private fun initAppbar() {
        binding.appBarEditUserProfile.apply {
            ivLeftMenuAppBarGeneral.visibility = View.GONE
            ivBackAppBarGeneral.visibility = View.VISIBLE
            ivBackAppBarGeneral.setOnClickListener { checkQuit() }
            ivSymbolAppBarGeneral.visibility = View.GONE
            tvTitleAppBarGeneral.visibility = View.VISIBLE
            tvTitleAppBarGeneral.text = getString(R.string.edit_profile)
            tvRightTextAppBarGeneral.visibility = View.VISIBLE
            tvRightTextAppBarGeneral.text = getString(R.string.save)
            tvRightTextAppBarGeneral.setOnClickListener { save() }
        }
    }

    private fun checkQuit() {
        // Sets a canceled result before deciding, so any way out except a successful save reports
        // RESULT_CANCELED to the caller.
        setResult(Activity.RESULT_CANCELED, Intent())

        if (!editUserProfileViewModel.isEdited) {
            finish()
        } else {
            // With unsaved edits, "no" just dismisses the dialog and "yes" finishes without
            // saving.
            MaterialAlertDialogBuilder(this)
                .setTitle(getString(R.string.text_notice))
                .setMessage(getString(R.string.text_not_save_quit))
                .setNeutralButton(getString(R.string.text_no), null)
                .setPositiveButton(getString(R.string.text_yes)) { _, _ -> finish() }
                .show()
        }
    }

    private fun initFavoriteIdolRecycler() {
        editProfileFavoriteIdolAdapter =
            EditProfileFavoriteIdolAdapter(favoriteIdolInEditUserProfile = this)
        binding.rvFavoriteIdolEditUserProfile.adapter = editProfileFavoriteIdolAdapter
    }

    private fun initSearchEditText() {
        binding.etSearchIdolEditUserProfile.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            // Every keystroke runs a search. Results come back through resultSearchIdolCategories,
            // whose observer fills the list and shows or hides it.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val text = binding.etSearchIdolEditUserProfile.text.toString()
                editUserProfileViewModel.getIdolCategoryBySearchStr(text)
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        binding.etSearchIdolEditUserProfile.setOnEditorActionListener(object :
            TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    imm.hideSoftInputFromWindow(binding.etSearchIdolEditUserProfile.windowToken, 0)
                }

                // Returning false lets the default handling of the editor action go on after the
                // keyboard is hidden.
                return false
            }
        })
    }

    private fun initSearchRecycler() {
        searchIdolListAdapter = SearchIdolListAdapter(onClickedSearchIdolList = this)
        binding.rvIdolListEditUserProfile.adapter = searchIdolListAdapter
    }

    private fun initBtnAddFavoriteIdol() {
        binding.vBtnAddFavoriteIdolEditUserProfile.setOnClickListener {
            val fullIdolNameStr = binding.etSearchIdolEditUserProfile.text.toString()

            // 1) EditText 값이 있는가
            if (fullIdolNameStr.isBlank()) return@setOnClickListener

            // 2) 아이돌명이 맞는가
            val idolCategoryEntity =
                editUserProfileViewModel.getIdolCategoryByFullName(fullIdolNameStr)
            // Text that matches no known idol full name is ignored silently, without any message.
            if (idolCategoryEntity != null) {
                // 3) 중복은 아닌가
                val userFavoriteIdolEntity = idolCategoryEntity.toUserFavoriteIdolEntity()
                // False means the idol is already in the favorites, per the duplicate toast below.
                val isEnabledToAdd = editUserProfileViewModel.addFavoriteIdol(userFavoriteIdolEntity)
                if (isEnabledToAdd) {
                    editProfileFavoriteIdolAdapter.addItem(userFavoriteIdolEntity)
                    imm.hideSoftInputFromWindow(binding.etSearchIdolEditUserProfile.windowToken, 0)
                    // Scrolls to the last position so the idol that was just added is visible.
                    binding.rvFavoriteIdolEditUserProfile.smoothScrollToPosition(
                        editProfileFavoriteIdolAdapter.itemCount - 1
                    )
                } else {
                    Util.showToast(this, getString(R.string.noti_idol_already_added))
                }

            }
        }
    }

    private fun initBtnSetProfileBanner() {
        binding.vBtnChangeProfileBannerEditUserProfile.setOnClickListener {
            // The picker opens only after storage permission is granted. On denial the click does
            // nothing.
            TedPermission.with(this)
                .setPermissionListener(object : PermissionListener {
                    override fun onPermissionGranted() {
                        // One image at most, so onActivityResult can take just index 0 of the
                        // result.
                        callImagePicker(1, REQ_CODE_BANNER_PROFILE_IMG_CHOOSE)
                    }

                    override fun onPermissionDenied(deniedPermissions: MutableList<String>?) {
                    }
                })
                .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .check()
        }
    }

    /**
     * Opens Matisse limited to JPEG, PNG, BMP and WEBP and filtered by ImageSizeFilter. The chosen
     * URIs come back to onActivityResult under reqCode.
     */
    private fun callImagePicker(maxSelectable: Int, reqCode: Int) {
        val mimeTypes: MutableSet<MimeType> =
            EnumSet.of(MimeType.JPEG, MimeType.PNG, MimeType.BMP, MimeType.WEBP)

        Matisse.from(this@EditUserProfileActivity)
            .choose(mimeTypes)
            .countable(true)
            .maxSelectable(maxSelectable)
            .thumbnailScale(0.8f)
            .addFilter(ImageSizeFilter())
            .imageEngine(GlideEngine())
            .showPreview(true)
            .theme(R.style.Matisse_Dracula)
            .forResult(reqCode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Canceled results and results without data are ignored, so a backed-out picker or crop
        // leaves everything as it was.
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == REQ_CODE_BANNER_PROFILE_IMG_CHOOSE) {
                // A picked image is not used directly. It is sent on to UCrop with a 2:1 ratio for
                // the banner or 1:1 for an idol picture, and the cropped result arrives here again
                // under code 3 or 4.
                val image = Matisse.obtainResult(data)[0]
                autoCallUCrop(image, 2f, 1f, REQ_CODE_CROPPED_BANNER_PROFILE)
            } else if (requestCode == REQ_CODE_FAVORITE_IDOL_PROFILE_IMG_CHOOSE) {
                val image = Matisse.obtainResult(data)[0]
                autoCallUCrop(image, 1f, 1f, REQ_CODE_CROPPED_IDOL_PROFILE)
            }

            if (requestCode == REQ_CODE_CROPPED_BANNER_PROFILE) {
                UCrop.getOutput(data)?.let { uri ->
                    editUserProfileViewModel.setUserProfileBannerUri(uri)
                }
            } else if (requestCode == REQ_CODE_CROPPED_IDOL_PROFILE) {
                // The return inside this inline let leaves onActivityResult entirely when no idol
                // position was recorded.
                UCrop.getOutput(data)?.let { uri ->
                    if (selSetFavoriteIdolProfile == -1) return

                    // Updates the view model and the adapter at the same position so both keep the
                    // same picture.
                    editUserProfileViewModel.setFavoriteIdolProfileUri(
                        selSetFavoriteIdolProfile,
                        uri
                    )
                    editProfileFavoriteIdolAdapter.setFavoriteIdolProfileUri(
                        selSetFavoriteIdolProfile,
                        uri
                    )
                }
            }
        }
    }

    /**
     * Derives the file extension from the content resolver's MIME type, e.g. "image/png" splits
     * into ["image", "png"], giving "png". If the type is unknown it returns and nothing happens.
     */
    private fun autoCallUCrop(
        imageUri: Uri,
        aspectRatioX: Float,
        aspectRatioY: Float,
        requestCode: Int
    ) {
        val extension = contentResolver.getType(imageUri)
            ?.split("/")?.get(1) ?: return

        if (extension == "gif") {
            // A GIF skips cropping and is set straight as the banner URI.
            editUserProfileViewModel.setUserProfileBannerUri(imageUri)

        } else {
            // The crop output goes to a new cache file named by the current time in milliseconds
            // plus the extension, so each crop gets a separate file.
            val destUri = File(
                cacheDir,
                "${Date().time}.${extension}"
            ).toUri()
            callUCrop(imageUri, destUri, aspectRatioX, aspectRatioY, requestCode)
        }
    }

    private fun callUCrop(
        sourceUri: Uri,
        destUri: Uri,
        aspectRatioX: Float,
        aspectRatioY: Float,
        requestCode: Int
    ) {
        UCrop.of(sourceUri, destUri)
            .withAspectRatio(
                aspectRatioX,
                aspectRatioY
            )
            .start(this, requestCode)
    }

    private fun initBtnRemoveSearchStr() {
        binding.vBtnRemoveSearchStrEditUserProfile.setOnClickListener {
            // Clearing the text also fires onTextChanged, which runs a search on the empty string.
            // The list is hidden here directly as well.
            binding.etSearchIdolEditUserProfile.setText("")
            binding.rvIdolListEditUserProfile.visibility = View.GONE
        }
    }

    private fun initObserve() {
        // Each new banner URI, whether cropped, a GIF or from the server, is reloaded into the
        // banner view with a crossfade.
        editUserProfileViewModel.userProfileBannerUri.observe(this, object : Observer<Uri> {
            override fun onChanged(newUri: Uri?) {
                Glide.with(this@EditUserProfileActivity)
                    .load(newUri)
                    .placeholder(R.drawable.placeholder_profile_banner)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(binding.ivProfileBannerEditUserProfile)
            }
        })

        editUserProfileViewModel.resultSearchIdolCategories.observe(
            this,
            object : Observer<ArrayList<IdolCategoryEntity>?> {
                override fun onChanged(newItems: ArrayList<IdolCategoryEntity>?) {
                    // A null result is turned into an empty list. The list is hidden when there is
                    // nothing to show.
                    searchIdolListAdapter.setItems(newItems ?: arrayListOf())
                    binding.rvIdolListEditUserProfile.visibility =
                        if (newItems.isNullOrEmpty()) View.GONE else View.VISIBLE
                }
            }
        )

        // Draws the most-favorite idol's picture as the round profile image, whether it came from
        // the loaded user or from setMostFavoriteIdol.
        editUserProfileViewModel.mostFavoriteIdolProfileUri.observe(
            this,
            object : Observer<Uri> {
                override fun onChanged(newUri: Uri?) {
                    Glide.with(this@EditUserProfileActivity)
                        .load(newUri)
                        .placeholder(R.drawable.placeholder_profile)
                        .transform(CircleCrop())
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(binding.ivProfileEditUserProfile)
                }
            }
        )
    }

    private fun save() {
        val nickname = binding.etNameEditUserProfile.text.toString()
        // Nothing is saved, and no message is shown, unless at least one favorite idol exists and
        // the nickname is not blank.
        if (editUserProfileViewModel.getCntAddedFavoriteIdols() < 1 || nickname.isBlank()) return

        // Every path below must end in hideDialogLoading: the nickname failure callbacks and both
        // outcomes of saveInfoForEditUserProfile do so.
        showDialogLoading()

        // The banner is uploaded only when a banner URI is set and can be turned into a multipart
        // part. Its completion is not waited on before the rest of the save goes on.
        editUserProfileViewModel.userProfileBannerUri.value?.let { bannerUri ->
            Util.uriToMultipartBodyPartByPath(this@EditUserProfileActivity, bannerUri)?.let {
                editUserProfileViewModel.setUserProfileBanner(
                    userUid = Util.getUUID(this),
                    image = it
                )
            }

        }

        // An unchanged nickname goes straight to the info save. A changed one is saved first, and
        // the info save runs only in its success callback.
        if (originNickname == nickname) {
            saveInfoForEditUserProfile()
        } else {
            editUserProfileViewModel.setUserNickname(
                Util.getUUID(this),
                nickname,
                {
                    saveInfoForEditUserProfile()
                },
                {
                    // The second callback means the nickname is taken. The third only clears the
                    // loading dialog.
                    hideDialogLoading()
                    showToastMsg(getString(R.string.is_duplicated_nickname))
                },
                {
                    hideDialogLoading()
                }
            )
        }
    }

    private fun saveInfoForEditUserProfile() {
        editUserProfileViewModel.saveInfoForEditUserProfile(
            Util.getUUID(this),
            {
                hideDialogLoading()
                showToastMsg(getString(R.string.succeed_save))
                // RESULT_OK replaces the canceled result set in checkQuit, telling the caller the
                // profile changed.
                setResult(Activity.RESULT_OK, Intent())
                finish()
            },
            {
                hideDialogLoading()
                showToastMsg(getString(R.string.failed_save))
            }
        )
    }

    override fun onClickedSearchIdolListItem(idolCategoryEntity: IdolCategoryEntity) {
        val fullName = idolCategoryEntity.fullName
        // Setting the text fires onTextChanged and a new search. The selection puts the cursor
        // after the name, and the chosen entity is cached in the view model.
        binding.etSearchIdolEditUserProfile.setText(fullName)
        binding.etSearchIdolEditUserProfile.setSelection(fullName.length)
        editUserProfileViewModel.setCachedLatestSearchIdol(idolCategoryEntity)
    }

    override fun setMostFavoriteIdol(userFavoriteIdolEntity: UserFavoriteIdolEntity) {
        // An idol without a picture cannot become the most favorite, because its picture would
        // become the profile image.
        if (userFavoriteIdolEntity.profileUri == null) {
            showToastMsg(getString(R.string.required_idol_profile_edit_user_profile))
            return
        }

        editUserProfileViewModel.setMostFavoriteIdol(userFavoriteIdolEntity)
        editProfileFavoriteIdolAdapter.setMostFavoriteIdol(userFavoriteIdolEntity)
        // The adapter keeps the most favorite at the front, so position 0 shows the new choice.
        binding.rvFavoriteIdolEditUserProfile.smoothScrollToPosition(0)
        userFavoriteIdolEntity.profileUri?.let { uri ->
            editUserProfileViewModel.setMostFavoriteIdolProfileUri(uri)
        }
    }

    override fun setProfileIdol(userFavoriteIdolEntity: UserFavoriteIdolEntity, pos: Int) {
        TedPermission.with(this)
            .setPermissionListener(object : PermissionListener {
                override fun onPermissionGranted() {
                    // The position is stored only once permission is granted. onActivityResult
                    // reads it when the crop returns.
                    selSetFavoriteIdolProfile = pos
                    callImagePicker(1, REQ_CODE_FAVORITE_IDOL_PROFILE_IMG_CHOOSE)
                }

                override fun onPermissionDenied(deniedPermissions: MutableList<String>?) {
                }
            })
            .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .check()
    }

    override fun deleteIdol(userFavoriteIdolEntity: UserFavoriteIdolEntity) {
        // The current most favorite cannot be removed. Another idol must be made most favorite
        // first.
        if (userFavoriteIdolEntity.isMostFavorite) {
            showToastMsg(getString(R.string.noti_delete_most_favorite_idol))
            return
        }

        // Admins cannot remove favorites whose icCode is "ic_admin". The message shown is a fixed
        // Korean string, not a string resource.
        if(isAdminUser && userFavoriteIdolEntity.icCode == "ic_admin") {
            showToastMsg("운영자는 운영자 아이돌 카테고리를 삭제하지 못합니다")
            return
        }

        // Removed from both the view model and the adapter so the two lists stay consistent.
        editUserProfileViewModel.deleteFavoriteIdol(userFavoriteIdolEntity)
        editProfileFavoriteIdolAdapter.deleteItem(userFavoriteIdolEntity)
    }

    private fun showToastMsg(msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }
}
