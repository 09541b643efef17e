/*
 * Lets the user write a new post, or a comment on an existing post, with a title, a body, an
 * optional vote and up to four images. The post is tagged with one idol chosen from a row of
 * chips. onCreate reads the intent extras first: if an original content id is present the screen
 * runs in comment mode, otherwise in new-post mode. Picked images go through a queue that
 * onActivityResult and autoCallUCrop drain one at a time, cropping each one and passing it to the
 * view model's preview list, which the adapter observes. The OK button checks the input, builds
 * multipart image parts and calls one of two createContent overloads. On success it returns the
 * reward to the caller in the result intent.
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
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.core.view.get
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.gun0912.tedpermission.PermissionListener
import com.gun0912.tedpermission.TedPermission
import com.renreno.kpopazit.R
import com.renreno.kpopazit.databinding.ActivityWriteBinding
import com.renreno.kpopazit.model.data.PreviewData
import com.renreno.kpopazit.model.entity.ContentEntity
import com.renreno.kpopazit.model.entity.UserFavoriteIdolEntity
import com.renreno.kpopazit.util.ImageSizeFilter
import com.renreno.kpopazit.util.Util.Log
import com.renreno.kpopazit.util.Util.getPath
import com.renreno.kpopazit.util.Util.getUUID
import com.renreno.kpopazit.util.Util.showToast
import com.renreno.kpopazit.util.getDp
import com.renreno.kpopazit.util.setImageProfile
import com.renreno.kpopazit.view.IdolChipChoice
import com.renreno.kpopazit.view.adapter.PreviewAdapter
import com.renreno.kpopazit.view.interfaces.PreviewViewFunc
import com.renreno.kpopazit.view.recycler_deco.RvDecoRightSpace
import com.renreno.kpopazit.viewmodel.WriteViewModel
import com.yalantis.ucrop.UCrop
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.GlideEngine
import java.io.File
import java.util.Date
import java.util.EnumSet
import java.util.Locale
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Also acts as the PreviewViewFunc for its own preview adapter, so remove taps on a preview come
 * back to this class.
 */
class WriteActivity : BaseActivity(), PreviewViewFunc {
    companion object {
        /**
         * Keys written by startActivitySelfForComment and read back by initExtraData; only the
         * content id decides which mode the screen runs in.
         */
        private const val EXTRA_ORIGIN_CONTENT_ID = "EXTRA_ORIGIN_CONTENT_ID"
        private const val EXTRA_ORIGIN_CONTENT_IC_CODE = "EXTRA_ORIGIN_CONTENT_IC_CODE"
        private const val EXTRA_ORIGIN_CONTENT_IDOL_NAME = "EXTRA_ORIGIN_CONTENT_IDOL_NAME"
        private const val EXTRA_ORIGIN_CONTENT_IDOL_GROUP_NAME =
            "EXTRA_ORIGIN_CONTENT_IDOL_GROUP_NAME"

        /**
         * Request code for the Matisse picker; onActivityResult handles its result.
         */
        const val REQUEST_CODE_CHOOSE = 1
        /**
         * Request code the fragment and comment starters use, so the caller gets RESULT_OK with
         * the reward extra.
         */
        const val REQUEST_CODE_CREATED_CONTENT = 2

        /**
         * Holds the Int reward that createSuccessCallback puts in the result intent.
         */
        const val OUT_EXTRA_CREATE_CONTENT_REWARD = "OUT_EXTRA_CREATE_CONTENT_REWARD"

        /**
         * Plain start with no result, so the caller never gets the reward extra.
         */
        fun startActivitySelfFromActivity(context: Context) {
            val intent = Intent(context, WriteActivity::class.java)
            context.startActivity(intent)
        }

        /**
         * onCreate dereferences the IC code, idol name and group name with !!, so in comment mode
         * these extras must be present.
         */
        fun startActivitySelfForComment(activity: Activity, contentEntity: ContentEntity) {
            val intent = Intent(activity, WriteActivity::class.java)
            intent.putExtra(EXTRA_ORIGIN_CONTENT_ID, contentEntity.id)
            intent.putExtra(EXTRA_ORIGIN_CONTENT_IC_CODE, contentEntity.icCode)
            intent.putExtra(EXTRA_ORIGIN_CONTENT_IDOL_NAME, contentEntity.idolName)
            intent.putExtra(EXTRA_ORIGIN_CONTENT_IDOL_GROUP_NAME, contentEntity.idolGroupName)
            activity.startActivityForResult(intent, REQUEST_CODE_CREATED_CONTENT)
        }

        fun startActivitySelfFromFragment(fragment: Fragment) {
            val intent = Intent(fragment.requireContext(), WriteActivity::class.java)
            fragment.startActivityForResult(intent, REQUEST_CODE_CREATED_CONTENT)
        }
    }

    //constants
    private val titleTextMaxLength = 20
    /**
     * Used here only to build the counter texts "n/20" and "n/200".
     */
    private val mainTextMaxLength = 200

    //variables
    private var imageUris: MutableList<Uri> = mutableListOf()

    //extras
    private var extraContentId: String? = null
    /**
     * These three stay null in new-post mode and are non-null in comment mode.
     */
    private var extraContentIcCode: String? = null
    private var extraContentIdolName: String? = null
    private var extraContentIdolGroupName: String? = null

    //objects
    private lateinit var writeViewModel: WriteViewModel
    private lateinit var binding: ActivityWriteBinding
    private lateinit var imm: InputMethodManager
    private lateinit var previewAdapter: PreviewAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWriteBinding.inflate(layoutInflater)
        setContentView(binding.root)
        writeViewModel = ViewModelProvider(this).get(WriteViewModel::class.java)
        //키보드 올리기
        imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Opens the keyboard as soon as the screen appears, so the user can type at once.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.SHOW_IMPLICIT)
        // The vote editor stays hidden until tvBtnVoteWrite is tapped.
        binding.cvWrite.visibility = View.GONE
        // Extras must be read before the mode branch below, and initPreviewRecycler must run
        // before initObserve, because the preview observer uses previewAdapter.
        initExtraData()
        initEditText()
        initBottomBtn()
        initGalleryBtn()
        initPreviewRecycler()
        initObserve()
        //유저의 아이돌을 가져옴
        if (extraContentId == null) {
            initAppBar(getString(R.string.write))
            writeViewModel.getUserFavoriteIdols(getUUID(this), Locale.getDefault().language)
        } else {
            initAppBar(getString(R.string.write_comment))
            // The callback prefers the user's own saved entry for this IC code and otherwise
            // builds one from the extras; index 0 makes createIdolChip click it, so it is selected
            // at once.
            writeViewModel.getFavoriteIdolByIcCode(
                getUUID(this),
                Locale.getDefault().language,
                extraContentIcCode!!,
                { result ->
                    if (result != null) {
                        createIdolChip(result, 0)
                    } else {
                        createIdolChip(
                            UserFavoriteIdolEntity(
                                extraContentIcCode!!,
                                extraContentIdolName!!,
                                extraContentIdolGroupName!!,
                                isMostFavorite = false
                            ),
                            0
                        )
                    }
                }
            )
        }
        //유저 정보 가져옴
        writeViewModel.getUser(getUUID(this))
    }

    /**
     * Each field is null when its extra is absent.
     */
    private fun initExtraData() {
        extraContentId = intent.getStringExtra(EXTRA_ORIGIN_CONTENT_ID)
        extraContentIcCode = intent.getStringExtra(EXTRA_ORIGIN_CONTENT_IC_CODE)
        extraContentIdolName = intent.getStringExtra(EXTRA_ORIGIN_CONTENT_IDOL_NAME)
        extraContentIdolGroupName = intent.getStringExtra(EXTRA_ORIGIN_CONTENT_IDOL_GROUP_NAME)
    }

    private fun initAppBar(title: String) {
        binding.appBarWrite.ivLeftMenuAppBarGeneral.visibility = View.GONE
        binding.appBarWrite.tvTitleAppBarGeneral.visibility = View.VISIBLE
        binding.appBarWrite.tvTitleAppBarGeneral.text = title
        binding.appBarWrite.ivSymbolAppBarGeneral.visibility = View.GONE
    }

    private fun initEditText() {
        binding.etTitleWrite.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Shows the current length against the limit; for example, typing "hello" shows
                // "5/20".
                s?.length?.let {
                    binding.tvTitleCounterWrite.text = "$it/$titleTextMaxLength"
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        // Sets the counter before any typing, since the watcher only fires on a change.
        binding.tvTitleCounterWrite.text = "0/$titleTextMaxLength"

        binding.etMainWrite.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s?.length?.let {
                    binding.tvMainCounterWrite.text = "$it/$mainTextMaxLength"
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
        binding.tvMainCounterWrite.text = "0/$mainTextMaxLength"
    }

    private fun initBottomBtn() {
        binding.ivBtnCancelWrite.setOnClickListener {
            // Hides the keyboard before finishing, so it does not stay open over the previous
            // screen.
            imm.hideSoftInputFromWindow(binding.etMainWrite.windowToken, 0)
            finish()
        }
        binding.ivBtnOkWrite.setOnClickListener {
            val userId = getUUID(this)
            // In comment mode the original post's IC code always wins over the chip selection;
            // with no code at all the tap does nothing.
            val icCode = extraContentIcCode ?: writeViewModel.getSelectedIcCode()
            if (icCode == null) return@setOnClickListener
            val title = binding.etTitleWrite.text.toString().trim()
            val text = binding.etMainWrite.text.toString()
            val fileList = ArrayList<MultipartBody.Part>()
            // Returns silently if the preview LiveData has no value yet.
            val previewList = writeViewModel.previewDataList.value ?: return@setOnClickListener
            val votingItems = binding.cvWrite.getVotingItemTexts()
            val deadline = binding.cvWrite.getDeadlineHour()
            // Checks run in this order: title, vote items, deadline. The body is not trimmed and
            // may be empty.
            if (title.isBlank()) {
                Toast.makeText(this, getString(R.string.empty_title), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // find returns the first blank item, so any blank vote option blocks the post; a null
            // list passes.
            if (votingItems?.find { it.isBlank() } != null) {
                showToast(this, getString(R.string.noti_empty_voting_item))
                return@setOnClickListener
            }
            // The deadline is in hours, so 0 is rejected; null passes this check.
            if (deadline != null && deadline < 1) {
                showToast(this, getString(R.string.noti_minimum_vote_deadline))
                return@setOnClickListener
            }
            // The loading dialog is shown only after all checks pass, so the early returns above
            // need not hide it; every callback below hides it.
            showDialogLoading()
            // A preview whose Uri resolves to no path is skipped silently. If every one is
            // skipped, the text-only overload is used.
            for (preview in previewList) {
                val path = getPath(this, preview.uri)
                if (path != null) {
                    val file = File(path)
                    val requestBody = RequestBody.create(MediaType.parse("image/*"), file)
                    // Every image part uses the same form field name "upload" and the file's own
                    // name.
                    val filePart = MultipartBody.Part.createFormData("upload", file.name, requestBody)
                    fileList.add(filePart)
                }
            }
            imm.hideSoftInputFromWindow(binding.etMainWrite.windowToken, 0)
            // With no image parts the overload without a file list is used; otherwise the one that
            // takes fileList.
            if (fileList.isEmpty()) {
                writeViewModel.createContent(
                    userId,
                    icCode,
                    title,
                    text,
                    extraContentId,
                    votingItems,
                    deadline,
                    {
                        // Gets the reward amount the server reports for the new content.
                        createSuccessCallback(it)
                    },
                    {
                        // Both failure callbacks do the same thing: show the fail toast and close
                        // the dialog so the user can retry.
                        showFailWriteToast()
                        hideDialogLoading()
                    },
                    {
                        showFailWriteToast()
                        hideDialogLoading()
                    })
            } else {
                writeViewModel.createContent(
                    userId,
                    icCode,
                    title,
                    text,
                    fileList,
                    extraContentId,
                    votingItems,
                    deadline,
                    {
                        createSuccessCallback(it)
                    },
                    {
                        showFailWriteToast()
                        hideDialogLoading()
                    },
                    {
                        showFailWriteToast()
                        hideDialogLoading()
                    })
            }
        }

        binding.tvBtnVoteWrite.setOnClickListener {
            binding.cvWrite.visibility = View.VISIBLE
        }
    }

    /**
     * Only the success path sets a result; cancel and failure leave the default, so a for-result
     * caller sees RESULT_CANCELED.
     */
    private fun createSuccessCallback(reward: Int) {
        showSuccessWriteToast()
        hideDialogLoading()
        val i = Intent()
        i.putExtra(OUT_EXTRA_CREATE_CONTENT_REWARD, reward)
        setResult(Activity.RESULT_OK, i)
        finish()
    }

    private fun showSuccessWriteToast() {
        Toast.makeText(this, getString(R.string.success_write), Toast.LENGTH_SHORT).show()
    }

    private fun showFailWriteToast() {
        Toast.makeText(this, getString(R.string.fail_write), Toast.LENGTH_SHORT).show()
    }

    private fun initGalleryBtn() {
        binding.ivBtnImgWrite.setOnClickListener {
            TedPermission.with(this)
                .setPermissionListener(object : PermissionListener {
                    override fun onPermissionGranted() {
                        // At most four images in all; with one preview already shown, up to three
                        // more can be picked. Images still waiting in the crop queue are not
                        // counted.
                        val remain = 4 - previewAdapter.itemCount
                        if (remain == 0) {
                            Toast.makeText(
                                this@WriteActivity,
                                getString(R.string.noti_max_select_image),
                                Toast.LENGTH_SHORT
                            ).show()
                            // Returns from onPermissionGranted only; the picker is not opened.
                            return
                        }
                        imm.hideSoftInputFromWindow(binding.etMainWrite.windowToken, 0)
                        // The picked Uris arrive in onActivityResult under REQUEST_CODE_CHOOSE.
                        Matisse.from(this@WriteActivity)
                            .choose(EnumSet.of(MimeType.JPEG, MimeType.PNG, MimeType.BMP, MimeType.WEBP, MimeType.GIF), true)
                            .countable(true)
                            .maxSelectable(remain)
                            .thumbnailScale(0.8f)
                            .addFilter(ImageSizeFilter())
                            .imageEngine(GlideEngine())
                            .showPreview(true)
                            .theme(R.style.Matisse_Dracula)
                            .forResult(REQUEST_CODE_CHOOSE)
                    }

                    // A denied permission just leaves the screen unchanged.
                    override fun onPermissionDenied(deniedPermissions: MutableList<String>?) {
                    }
                })
                .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .check()
        }
    }

    private fun initPreviewRecycler() {
        previewAdapter = PreviewAdapter(inflater = layoutInflater, previewViewFunc = this)
        binding.rvWrite.adapter = previewAdapter
        // Puts 8dp of space to the right of each preview item.
        binding.rvWrite.addItemDecoration(RvDecoRightSpace(getDp(8)))
    }

    /**
     * Removal goes through the view model; the previewDataList observer then refreshes the
     * adapter.
     */
    override fun onClickedRemoveBtn(previewData: PreviewData) {
        writeViewModel.removePreviewData(previewData)
    }

    /**
     * The three checks are separate ifs, and each looks at its own request code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_CHOOSE && data != null) {
            // Starts the crop chain with the newly picked images.
            imageUris = Matisse.obtainResult(data)
            autoCallUCrop()
        }

        Log.d("data: $data")

        // Whether a crop succeeds or not, the next queued image is started, so one cancelled crop
        // drops only that image.
        if (resultCode == Activity.RESULT_OK && requestCode == UCrop.REQUEST_CROP && data != null) {
            val res = UCrop.getOutput(data)
            Log.d("res: $res")
            if (res != null) {
                writeViewModel.addPreviewData(PreviewData(res))
            }
            autoCallUCrop()
        } else if (requestCode == UCrop.REQUEST_CROP) {
            autoCallUCrop()
        }

        // The add chip opens the profile editor. OK reloads the user and idols, which rebuilds the
        // chips; cancel re-clicks the first chip to select it again.
        if (requestCode == EditUserProfileActivity.REQ_CODE_EDITED_PROFILE) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    writeViewModel.getUser(getUUID(this))
                    writeViewModel.getUserFavoriteIdols(getUUID(this), Locale.getDefault().language)
                }
                Activity.RESULT_CANCELED -> {
                    // Index 0 holds the most favourite idol after the reordering in initObserve.
                    binding.cgIdolWrite[0].performClick()
                }
            }
        }
    }

    /**
     * Each call takes the next queued Uri and either adds it as is (GIF) and recurses, or starts a
     * crop whose result comes back to onActivityResult, which calls this again. The chain ends
     * when the queue is empty.
     */
    private fun autoCallUCrop() {
        if (imageUris.size <= 0) return
        val sourceUri = imageUris.removeAt(0)
        val mimeType = contentResolver.getType(sourceUri)
        if (mimeType != null) {
            // The subtype of the MIME type gives the extension; for example, "image/jpeg" gives
            // "jpeg".
            val extension = mimeType.split("/")[1]
            // GIFs skip cropping and are added to the previews uncropped; the chain goes on.
            if (extension == "gif") {
                writeViewModel.addPreviewData(PreviewData(sourceUri))
                autoCallUCrop()
                return
            }
            // The crop output goes to the cache dir, named by the current time in milliseconds
            // plus that extension.
            val fileName = "${Date().time}.${extension}"
            val destinationFile = File(cacheDir, fileName)
            val destinationUri = Uri.fromFile(destinationFile)
            callUCrop(sourceUri, destinationUri)
        }
    }

    private fun callUCrop(sourceUri: Uri, destinationUri: Uri) {
        // Crops to a fixed 2:1 ratio; the result comes back under UCrop.REQUEST_CROP.
        UCrop.of(sourceUri, destinationUri)
            .withAspectRatio(2f, 1f)
            .start(this)
    }

    private fun initObserve() {
        writeViewModel.user.observe(this, {
            // Shows the nickname with an "@" prefix.
            binding.tvNicknameWrite.text = "@${it.nickname}"
        })
        // Every update rebuilds all chips, so the list in the view model is always what is shown.
        writeViewModel.userFavoriteIdolEntities.observe(this, { entities ->
            binding.cgIdolWrite.removeAllViews()
            // Moves the most favourite idol to the front of the list in place, so it gets index 0
            // and is selected at once; for example, [A, B*, C] becomes [B, A, C].
            val mostFavoriteIdol = entities.find { it.isMostFavorite }
            if (mostFavoriteIdol != null) {
                entities.remove(mostFavoriteIdol)
                entities.add(0, mostFavoriteIdol)
            }
            entities.forEachIndexed { idx, userFavoriteIdolEntity ->
                createIdolChip(userFavoriteIdolEntity, idx)
            }
            // The add chip always comes after the idol chips.
            createIdolAddChip()
        })
        writeViewModel.previewDataList.observe(this, { list ->
            previewAdapter.setItems(list)
        })
        writeViewModel.selectedUserFavoriteIdol.observe(this, { entity ->
            binding.ivProfileWrite.setImageProfile(entity.profileUrl)
        })
    }

    /**
     * Each tap passes this entity to the view model as the selection; index 0 is clicked right
     * away, so a selection exists before the user taps anything.
     */
    private fun createIdolChip(entity: UserFavoriteIdolEntity, idx: Int) {
        val chip = IdolChipChoice(this)
        chip.text = "#${entity.fullName}"
        chip.setOnClickListener {
            writeViewModel.selectUserFavoriteIdol(entity)
            Log.d(entity.icCode)
        }
        binding.cgIdolWrite.addView(chip)
        if (idx == 0) {
            chip.performClick()
        }
    }

    /**
     * Adds the last chip, which opens the profile editor; when the editor returns under
     * REQ_CODE_EDITED_PROFILE, onActivityResult handles the result.
     */
    private fun createIdolAddChip(): IdolChipChoice {
        val chip = IdolChipChoice(this)
        chip.text = "+${getString(R.string.add)}"
        chip.setOnClickListener {
            EditUserProfileActivity.startActivitySelfFromActivity(this)
        }
        binding.cgIdolWrite.addView(chip)
        return chip
    }
}
