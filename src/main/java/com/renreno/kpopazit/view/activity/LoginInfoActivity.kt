/*
 * Collects a first-time profile: a nickname, at least one favorite idol found through live search,
 * and an optional square image for each favorite. It saves them through LoginInfoViewModel and
 * then opens MainActivity. Typing in the search box asks the view model to search, and the
 * resultSearchIdolCategories observer fills and shows the suggestion list. Favorites are added to
 * or removed from the view model first, and the adapter changes only when the view model accepts,
 * so both lists stay the same. Picking an image runs a permission check, then Matisse, then UCrop,
 * and posSelFavoriteIdolImg remembers the target row across those steps.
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
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.gun0912.tedpermission.PermissionListener
import com.gun0912.tedpermission.TedPermission
import com.renreno.kpopazit.R
import com.renreno.kpopazit.databinding.ActivityLoginInfoBinding
import com.renreno.kpopazit.databinding.FavoriteIdolItemBinding
import com.renreno.kpopazit.model.data.FavoriteIdolData
import com.renreno.kpopazit.model.entity.IdolCategoryEntity
import com.renreno.kpopazit.util.ImageSizeFilter
import com.renreno.kpopazit.util.Util
import com.renreno.kpopazit.view.adapter.FavoriteIdolListAdapter
import com.renreno.kpopazit.view.adapter.SearchIdolListAdapter
import com.renreno.kpopazit.view.interfaces.OnClickedDeleteFavoriteIdol
import com.renreno.kpopazit.view.interfaces.OnClickedSearchIdolList
import com.renreno.kpopazit.view.interfaces.RegistryProfileImgToFavoriteIdol
import com.renreno.kpopazit.viewmodel.LoginInfoViewModel
import com.yalantis.ucrop.UCrop
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.GlideEngine
import java.io.File
import java.util.Date
import java.util.EnumSet
import java.util.Locale

class LoginInfoActivity : BaseActivity(), OnClickedDeleteFavoriteIdol,
    OnClickedSearchIdolList, RegistryProfileImgToFavoriteIdol {
    companion object {
        private const val EXTRA_UUID = "uuid"

        const val MAX_LENGTH_NICKNAME = 15
        const val REQ_CODE_CHOOSE = 1

        /**
         * Puts the uuid in the intent as an extra. onCreate reads it back and uses an empty string
         * if it is missing, and the save button rejects an empty uuid.
         */
        fun startActivitySelf(context: Context, uuid: String) {
            context.startActivity(
                Intent(context, LoginInfoActivity::class.java).apply {
                    putExtra(EXTRA_UUID, uuid)
                }
            )
        }
    }

    private lateinit var binding: ActivityLoginInfoBinding
    private lateinit var favoriteIdolItemBinding: FavoriteIdolItemBinding

    private lateinit var idolListAdapter: SearchIdolListAdapter
    private lateinit var favoriteIdolListAdapter: FavoriteIdolListAdapter

    private lateinit var imm: InputMethodManager

    private lateinit var loginInfoViewModel: LoginInfoViewModel

    private lateinit var uuid: String

    /**
     * Stays -1 until a permission grant stores a row position. The crop result later applies the
     * image at this position to both the view model and the adapter.
     */
    private var posSelFavoriteIdolImg = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginInfoBinding.inflate(layoutInflater)
        favoriteIdolItemBinding = FavoriteIdolItemBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // If the extra is absent the uuid is "", so saving stops with noti_no_uuid instead of
        // failing here.
        uuid = intent.getStringExtra(EXTRA_UUID) ?: ""

        imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager

        loginInfoViewModel = ViewModelProvider(this).get(LoginInfoViewModel::class.java)

        // Tapping outside the list hides the suggestions. The list starts hidden, and only the
        // search observer shows it.
        binding.root.setOnClickListener {
            binding.rvIdolListLoginInfo.visibility = View.GONE
        }
        binding.rvIdolListLoginInfo.visibility = View.GONE

        initAppBar()
        initRecyclers()
        initNicknameEditText()
        initSearchIdolUI()
        initAddBtn()
        initSaveBtn()
        initRemoveSearchStr()
        initObserve()
    }

    /**
     * Back first closes an open suggestion list. If no list is open, it returns to LoginActivity
     * and finishes this screen.
     */
    override fun onBackPressed() {
        if (binding.rvIdolListLoginInfo.visibility == View.VISIBLE) {
            binding.rvIdolListLoginInfo.visibility = View.GONE
        } else {
            LoginActivity.startActivitySelf(this)
            finish()
        }
    }

    private fun initAppBar() {
        binding.appBarLoginInfo.ivLeftMenuAppBarGeneral.visibility = View.GONE
    }

    private fun initRecyclers() {
        binding.rvIdolListLoginInfo.adapter = SearchIdolListAdapter(onClickedSearchIdolList = this).also {
            idolListAdapter = it
        }
        binding.rvFavoriteIdolLoginInfo.adapter =
            FavoriteIdolListAdapter(
                onClickedDeleteFavoriteIdol = this,
                onRegistryProfileImgToFavoriteIdol = this
            ).also {
                favoriteIdolListAdapter = it
            }
    }

    private fun initNicknameEditText() {
        binding.etNicknameLoginInfo.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
                /* unused */
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Reads the EditText instead of s and only shows the count, for example 7
                // characters shows "7/15". It does not limit the length here.
                binding.tvNicknameLengthLoginInfo.text =
                    binding.etNicknameLoginInfo.text.length.toString() + "/$MAX_LENGTH_NICKNAME"
            }

            override fun afterTextChanged(s: Editable?) {/* unused */
            }
        })
    }

    private fun initSearchIdolUI() {
        binding.etSearchIdolLoginInfo.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {/* unused */
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Searches on every change. That includes setText calls from a suggestion tap and
                // from the clear button.
                loginInfoViewModel.getIdolCategoryBySearchStr(
                    binding.etSearchIdolLoginInfo.text.toString()
                )
            }

            override fun afterTextChanged(s: Editable?) {/* unused */
            }
        })

        // Returning false keeps the default handling of the action after the keyboard is hidden.
        binding.etSearchIdolLoginInfo.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                imm.hideSoftInputFromWindow(binding.etSearchIdolLoginInfo.windowToken, 0)
            }
            false
        }
    }

    private fun initAddBtn() {
        binding.tvBtnAddFavoriteIdolLoginInfo.setOnClickListener {
            val idolName = binding.etSearchIdolLoginInfo.text.toString()
            // Blank input is ignored. If no category has exactly this full name, the nullable
            // lookup also adds nothing and shows no message.
            if (idolName.isBlank()) return@setOnClickListener

            loginInfoViewModel.getIdolCategoryByFullName(idolName)?.let {
                // A false result counts as already added: the adapter is left unchanged and a
                // toast is shown.
                if (loginInfoViewModel.addFavoriteIdol(it)) {
                    favoriteIdolListAdapter.addItem(FavoriteIdolData(it))
                    imm.hideSoftInputFromWindow(binding.etSearchIdolLoginInfo.windowToken, 0)
                    // The new item was appended, so itemCount - 1 is its position. For example, a
                    // third favorite scrolls to position 2.
                    binding.rvFavoriteIdolLoginInfo.smoothScrollToPosition(favoriteIdolListAdapter.itemCount - 1)
                } else {
                    Util.showToast(this, getString(R.string.noti_idol_already_added))
                }
            }
        }
    }

    private fun initObserve() {
        // Each result replaces the adapter items and shows the list, even when the result is
        // empty.
        loginInfoViewModel.resultSearchIdolCategories.observe(this) {
            idolListAdapter.setItems(it)
            binding.rvIdolListLoginInfo.visibility = View.VISIBLE
        }
    }

    /**
     * The view model is updated before the adapter, the same order used when adding.
     */
    override fun deleteFavoriteIdol(favoriteIdolData: FavoriteIdolData) {
        loginInfoViewModel.deleteFavoriteIdol(favoriteIdolData.idolCategoryEntity)
        favoriteIdolListAdapter.deleteItem(favoriteIdolData)
    }

    override fun onClickedSearchIdolListItem(idolCategoryEntity: IdolCategoryEntity) {
        // setText also fires the search watcher. setSelection moves the cursor to the end of the
        // filled-in name.
        idolCategoryEntity.fullName.let {
            binding.etSearchIdolLoginInfo.setText(it)
            binding.etSearchIdolLoginInfo.setSelection(it.length)
        }

        // Caches the tapped entity in the view model; this method does not add it to the
        // favorites.
        loginInfoViewModel.setCachedLatestSearchIdol(idolCategoryEntity)
    }

    /**
     * pos is stored only when permission is granted. A denial does nothing, so
     * posSelFavoriteIdolImg keeps its previous row.
     */
    override fun onRegistryProfileImgToFavoriteIdol(pos: Int) {
        TedPermission.with(this)
            .setPermissionListener(object : PermissionListener {
                override fun onPermissionGranted() {
                    posSelFavoriteIdolImg = pos
                    callImagePicker()
                }

                override fun onPermissionDenied(deniedPermissions: MutableList<String>?) {}
            })
            .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .check()
    }

    private fun callImagePicker() {
        // Allows one image of the four listed types, filtered by ImageSizeFilter. The result comes
        // back to onActivityResult with REQ_CODE_CHOOSE.
        Matisse.from(this)
            .choose(EnumSet.of(MimeType.JPEG, MimeType.PNG, MimeType.BMP, MimeType.WEBP))
            .countable(true)
            .maxSelectable(1)
            .thumbnailScale(0.8f)
            .addFilter(ImageSizeFilter())
            .imageEngine(GlideEngine())
            .showPreview(true)
            .theme(R.style.Matisse_Dracula)
            .forResult(REQ_CODE_CHOOSE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK && requestCode == REQ_CODE_CHOOSE && data != null) {
            // Takes the first picked uri; maxSelectable(1) limits the pick to one. The crop output
            // goes to a cache file named with the current time in milliseconds, so each pick gets
            // a new file.
            val sourceUri = Matisse.obtainResult(data)[0]
            val destUri = Uri.fromFile(File(cacheDir, "${Date().time}.jpg"))
            callUCrop(sourceUri, destUri)
        }

        // The crop result comes back here in a second pass. A null output uri is skipped, and
        // nothing changes.
        if (resultCode == Activity.RESULT_OK && requestCode == UCrop.REQUEST_CROP && data != null) {
            UCrop.getOutput(data)?.let {
                loginInfoViewModel.setProfileImgAddedFavoriteIdol(posSelFavoriteIdolImg, it)
                favoriteIdolListAdapter.setProfileImgAddedFavoriteIdol(posSelFavoriteIdolImg, it)
            }
        }
    }

    private fun callUCrop(sourceUri: Uri, destUri: Uri) {
        // Forces a 1:1 crop. Starting it from this activity sends the result back to
        // onActivityResult.
        UCrop.of(sourceUri, destUri)
            .withAspectRatio(1F, 1F)
            .start(this)
    }

    private fun initSaveBtn() {
        binding.vBtnSaveLoginInfo.setOnClickListener {
            // Checks run in order: uuid, nickname, then favorite count. Each failing check shows
            // its own toast and stops before the loading dialog appears.
            if (uuid.isBlank()) {
                showToastMsg(getString(R.string.noti_no_uuid))
                return@setOnClickListener
            }

            val nickname = binding.etNicknameLoginInfo.text.toString()
            if (nickname.isBlank()) {
                showToastMsg(getString(R.string.noti_require_nickname))
                return@setOnClickListener
            }

            if (loginInfoViewModel.getCntAddedFavoriteIdols() < 1) {
                showToastMsg(getString(R.string.noti_add_least_one_favorite_idol))
                return@setOnClickListener
            }

            // The loading dialog is hidden on every path: here for a duplicate nickname or a failed
            // check, and in saveInfo on both success and failure.
            showDialogLoading()

            // The first callback gets whether the nickname is taken. A free nickname goes on to
            // saveInfo while the loading dialog is still showing.
            loginInfoViewModel.isDuplicatedNickname(nickname,
                { result ->
                    if (result) {
                        showToastMsg(getString(R.string.is_duplicated_nickname))
                        hideDialogLoading()
                    } else saveInfo(nickname)

                },
                { hideDialogLoading() },
                { hideDialogLoading() }
            )
        }
    }

    private fun initRemoveSearchStr() {
        binding.vBtnRemoveSearchStrLoginInfo.setOnClickListener {
            binding.etSearchIdolLoginInfo.setText("")
            binding.rvIdolListLoginInfo.visibility = View.GONE
        }
    }

    internal fun showToastMsg(text: String) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
    }

    /**
     * Sends the nickname, the uuid and the device's language code. On success it stores the uuid
     * with Util.setUUID, opens MainActivity and finishes, so back cannot return here. On failure
     * the user stays on this screen to try again.
     */
    internal fun saveInfo(nickname: String) {
        loginInfoViewModel.saveInfo(
            nickname,
            uuid,
            Locale.getDefault().language,
            {
                Util.setUUID(this, uuid)
                showToastMsg(getString(R.string.succeed_save))
                hideDialogLoading()
                MainActivity.startActivitySelf(this, true)
                finish()
            },
            {
                showToastMsg(getString(R.string.failed_save))
                hideDialogLoading()
            }
        )
    }
}
