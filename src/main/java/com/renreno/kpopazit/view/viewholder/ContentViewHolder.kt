/*
 * Binds one post row in a feed list: header, image carousel, title and body text, counts, action
 * buttons, a share or delete dropdown and a voting list. User actions go to callback interfaces
 * passed into bindTo. The collapse and translate state of the text lives on the ContentData, not
 * on the holder, so it follows the post when rows are recycled. bindTo fills the text, then
 * setAutoLineToolText posts a pass that runs after layout and chooses between collapsed and full
 * text. Each tap on the tool text moves setAutoToolTextState to its next state. Both paths end in
 * processLinkInText, which makes the found URL a clickable grey span whose click sets
 * isClickedLink.
 */
package com.renreno.kpopazit.view.viewholder

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.renreno.kpopazit.R
import com.renreno.kpopazit.model.data.ContentData
import com.renreno.kpopazit.model.entity.ContentEntity
import com.renreno.kpopazit.util.Util
import com.renreno.kpopazit.util.findUrl
import com.renreno.kpopazit.util.htmlToString
import com.renreno.kpopazit.util.setImageProfile
import com.renreno.kpopazit.util.toPrettyDateStr
import com.renreno.kpopazit.util.toVerifyNumberFormat
import com.renreno.kpopazit.view.ReSelectableSpinner
import com.renreno.kpopazit.view.VotingListView
import com.renreno.kpopazit.view.adapter.ImageInContentAdapter
import com.renreno.kpopazit.view.interfaces.ObjectPoolFunc
import com.renreno.kpopazit.view.interfaces.OnClickedContentComment
import com.renreno.kpopazit.view.interfaces.OnClickedContentIdolName
import com.renreno.kpopazit.view.interfaces.OnClickedContentMainText
import com.renreno.kpopazit.view.interfaces.OnClickedContentMenu
import com.renreno.kpopazit.view.interfaces.OnClickedDislike
import com.renreno.kpopazit.view.interfaces.OnClickedLink
import com.renreno.kpopazit.view.interfaces.OnClickedVote
import com.renreno.kpopazit.view.interfaces.SetContentMainImage
import com.renreno.kpopazit.view.interfaces.SetVotingItemList
import com.renreno.kpopazit.view.interfaces.TranslateText

import me.relex.circleindicator.CircleIndicator2

/**
 * The row is inflated with attachToRoot set to false, because RecyclerView attaches the row view
 * itself.
 */
class ContentViewHolder(parent: ViewGroup): SmartViewHolder(
    LayoutInflater.from(parent.context).inflate(
        R.layout.content_layout, parent, false)
) {
    // Set when a link span is clicked so the following main text click is ignored
    private var isClickedLink = false
    // The post this row shows now; a late translation of another post is not drawn here.
    private var shownContentData: ContentData? = null
    /**
     * Every view and listener is reset on each call. The listeners capture this call's
     * contentEntity and position, so rebinding replaces any stale handlers. A null optional
     * callback makes its tap do nothing.
     */
    fun bindTo(contentData: ContentData,
               setContentMainImage: SetContentMainImage,
               translator: TranslateText,
               imageInContentAdapterPoolFunc: ObjectPoolFunc<ImageInContentAdapter>,
               onClickedLink: OnClickedLink,
               onClickedVoteContent: OnClickedVote,
               onClickedDislike: OnClickedDislike,
               onClickedContentComment: OnClickedContentComment? = null,
               onClickedContentMainText: OnClickedContentMainText? = null,
               onClickedContentIdolName: OnClickedContentIdolName? = null,
               onClickedContentMenu: OnClickedContentMenu? = null,
               setVotingItemList: SetVotingItemList? = null,
               position: Int,
               ) {

        // A ContentData without an entity throws a NullPointerException here.
        val contentEntity = contentData.contentEntity!!
        // This is recorded before any translation is requested, so the identity check in the
        // translate callbacks compares against the current binding.
        shownContentData = contentData

        // A non-parent item shows both margin spacers, and the two reply icons below pick by
        // isOriginContent. A parent item hides all four views.
        itemView.findViewById<View>(R.id.v_margin_support_content).visibility = if(!contentData.isParentContent) View.VISIBLE else View.GONE
        itemView.findViewById<View>(R.id.v_margin_support2_content).visibility = if(!contentData.isParentContent) View.VISIBLE else View.GONE
        itemView.findViewById<ImageView>(R.id.iv_reply_icon_content).visibility = if(!contentData.isParentContent && contentData.isOriginContent) View.VISIBLE else View.GONE
        itemView.findViewById<ImageView>(R.id.iv_reply_icon2_content).visibility = if(!contentData.isParentContent && !contentData.isOriginContent) View.VISIBLE else View.GONE

        //Set profile
        setImageProfile(itemView.findViewById(R.id.iv_profile_content), contentEntity.profileImgUrl)
        itemView.findViewById<ImageView>(R.id.iv_profile_content)
            .setOnClickListener {
                // This does nothing when no menu callback was passed.
                onClickedContentMenu?.onClickedProfile(contentEntity.userUid)
            }

        //Set group name, idol name
        itemView.findViewById<TextView>(R.id.tv_idol_name_content).text = getIdolFullName(contentEntity)
        itemView.findViewById<TextView>(R.id.tv_idol_name_content)
            .setOnClickListener {
                // The idol tap passes the post's icCode to the callback, if one was given.
                onClickedContentIdolName?.onClickedIdolName(contentEntity.icCode)
            }

        //Set writer, date data
        itemView.findViewById<TextView>(R.id.tv_writer_content).text = "@"+contentEntity.nickname
        // The creation date is formatted by the shared toPrettyDateStr helper.
        itemView.findViewById<TextView>(R.id.tv_date_content).text = contentEntity.createDate.toPrettyDateStr()

        //Set dislike icon
        if(contentEntity.isDisliked){
            // The dislike icon uses its active drawable while the post is disliked by this user.
            itemView.findViewById<ImageView>(R.id.iv_icon_dislike_content).setImageResource(
                R.drawable.feed02_active)
        }else{
            itemView.findViewById<ImageView>(R.id.iv_icon_dislike_content).setImageResource(R.drawable.feed02)
        }

        //Set main Image
        if(contentEntity.isDeleted){
            // A deleted post shows no images. The current adapter goes back to the pool and is
            // then detached, so this row keeps no reference to an adapter another row may reuse.
            itemView.findViewById<RecyclerView>(R.id.rv_main_content).run {
                if(adapter != null){
                    imageInContentAdapterPoolFunc.putObject(adapter as ImageInContentAdapter)
                }
                adapter = null
                visibility = View.GONE
            }
            itemView.findViewById<CircleIndicator2>(R.id.ci_main_content).run {
                // This clears the indicator dots left over from an earlier binding.
                removeAllViews()
            }
        }else{
            // Adapter choice, indicator wiring and image loading for live posts are left to the
            // setter.
            setContentMainImage.setMainImageRecycler(
                itemView.findViewById(R.id.rv_main_content),
                itemView.findViewById(R.id.ci_main_content),
                contentEntity, contentData, position)
        }



        //Set main text
        val mainTv = itemView.findViewById<TextView>(R.id.tv_main_content)
        val context = itemView.context
        // The first text shown is the deleted notice, the translated text or the original, as
        // decided by getAutoSetMainText.
        mainTv.text = getAutoSetMainText(context, contentData)

        //Set more/translate view
        itemView.findViewById<TextView>(R.id.tv_tool_content)
            .setOnClickListener {
                // The handler looks up the views at click time and passes them to the state
                // machine along with the bind-time data.
                val toolTv =  itemView.findViewById<TextView>(R.id.tv_tool_content)
                val mainTv =  itemView.findViewById<TextView>(R.id.tv_main_content)
                val voteView = itemView.findViewById<VotingListView>(R.id.vl_vote_content)
                setAutoToolTextState(itemView.context,
                    translator, contentData, toolTv, mainTv, onClickedLink, voteView)
            }

        val toolTextView = itemView.findViewById<TextView>(R.id.tv_tool_content)
        // The line count is only known after layout, so this pass runs later through post.
        setAutoLineToolText(
            context,
            contentData, mainTv, toolTextView, onClickedLink)

        //Set counts of vote, dislike, comment
        itemView.findViewById<TextView>(R.id.tv_cnt_vote_content).text = toVerifyNumberFormat(contentEntity.cntVote, 1)
        itemView.findViewById<TextView>(R.id.tv_cnt_dislike_content).text = toVerifyNumberFormat(contentEntity.cntDislike, 1)
        itemView.findViewById<TextView>(R.id.tv_cnt_comment_content).text = toVerifyNumberFormat(contentEntity.cntComment, 1)

        //Set OnClickListener
        itemView.findViewById<LinearLayout>(R.id.ll_share_content)
            .setOnClickListener { _->
                if(contentEntity.isDeleted){
                    // Deleted posts cannot be shared, voted on or disliked; each of these handlers
                    // shows the same warning instead.
                    Util.showToast(itemView.context, itemView.context.getString(R.string.warn_deleted_content))
                }else{
                    // The short link is built asynchronously, and sharing starts only in its
                    // callback, with the title followed by the link.
                    Util.getShortDynamicLinkAsync(contentEntity.id){ deepLink ->
                        Util.share(itemView.context, "${contentEntity.titleText}\n", deepLink.toString())
                    }
                }
            }
        // A vote on a live post is handed to the vote callback with the entity.
        itemView.findViewById<LinearLayout>(R.id.ll_vote_content)
            .setOnClickListener { _->
                if(contentEntity.isDeleted){
                    Util.showToast(itemView.context, itemView.context.getString(R.string.warn_deleted_content))
                }else{
                    onClickedVoteContent.vote(contentEntity)
                }
            }
        itemView.findViewById<LinearLayout>(R.id.ll_comment_content)
            .setOnClickListener {
                // The comment tap is allowed even for deleted posts.
                onClickedContentComment?.onClickedComment(contentEntity)
            }
        itemView.findViewById<TextView>(R.id.tv_main_content)
            .setOnClickListener { _->
                if(!isClickedLink){
                    onClickedContentMainText?.onClickedMainText(contentEntity.id)
                }else{
                    isClickedLink = false
                }
            }
        itemView.findViewById<LinearLayout>(R.id.ll_dislike_content_rank)
            .setOnClickListener {
                if(contentEntity.isDeleted){
                    Util.showToast(itemView.context, itemView.context.getString(R.string.warn_deleted_content))
                }else{
                    onClickedDislike.setDislike(contentEntity)
                }
            }

        // Share is always at index 0. Delete is added at index 1 only when this device's UUID
        // equals the author's userUid, so only the author can reach it.
        val list = arrayListOf<String>().apply {
            add(itemView.context.getString(R.string.text_share))

            if(Util.getUUID(itemView.context) == contentEntity.userUid){
                add(itemView.context.getString(R.string.delete))
            }
        }

        // Menu entries use the dropdown_item_content_menu layout.
        val adapter = ArrayAdapter(itemView.context, R.layout.dropdown_item_content_menu, list)


        itemView.findViewById<ReSelectableSpinner>(R.id.sp_menu_content).run {
            this.adapter = adapter
            // Skips the selection event fired when the listener is first attached
            var isProtect = true
            // The listener is replaced on every bind, so it always acts on the current post and
            // position.
            onItemSelectedListener = object : AdapterView.OnItemSelectedListener{
                override fun onItemSelected(
                    parent: AdapterView<*>?, view: View?, itemPosition: Int, id: Long) {
                    Util.Log.d("onItemSelected")
                    // The first selection event after attaching is dropped; every later pick is
                    // acted on.
                    if(isProtect){
                        isProtect = false
                        return
                    }

                    when (itemPosition) {
                        0 -> {
                            // Share reuses the share button's listener, so the deleted check and
                            // link building are not repeated here.
                            itemView.findViewById<LinearLayout>(R.id.ll_share_content).callOnClick()
                        }
                        1 -> {
                            // The author may still see Delete on a post that is already deleted;
                            // this shows a notice instead.
                            if(contentEntity.isDeleted) {
                                Util.showToast(itemView.context, itemView.context.getString(R.string.noti_already_deleted_content))
                                return
                            }

                            // The delete callback receives the adapter position captured at bind
                            // time.
                            onClickedContentMenu?.deleteContent(position, contentEntity.id)
                        }
                    }
                }
                override fun onNothingSelected(p0: AdapterView<*>?) {
                    //nothing
                }
            }
        }
        itemView.findViewById<ImageView>(R.id.iv_menu_content)
            .setOnClickListener {
                // The menu icon opens the spinner's dropdown.
                itemView.findViewById<ReSelectableSpinner>(R.id.sp_menu_content).performClick()
            }

        // The voting list is hidden for deleted posts. Its items are filled only when the post is
        // live and a setter was given.
        itemView.findViewById<VotingListView>(R.id.vl_vote_content)
            .setVisible(!contentEntity.isDeleted)

        if(!contentEntity.isDeleted && setVotingItemList != null){
            setVotingItemList.setVotingItemList(itemView.findViewById(R.id.vl_vote_content),
                contentEntity)
        }
    }

    /**
     *  isShowAllMainText: whether the whole main text is shown
     *  isTranslatedMainText: whether the translated text is shown
     *  toolText: show more, translate or origin string
     * */
    private fun setAutoToolTextState(
        context: Context,
        translator: TranslateText,
        data: ContentData,
        toolText: TextView,
        mainText: TextView,
        onClickedLink: OnClickedLink,
        votingListView: VotingListView
    ){
        // Taps cycle through three states: collapsed, then full, then translated, then original.
        // The original state keeps isShowAllMainText true, so later taps alternate between
        // translated and original. Example: with a collapsed post, tap 1 expands the text, tap 2
        // translates it, tap 3 restores it and tap 4 translates again.
        if(!data.isShowAllMainText){
            //Show the whole text
            mainText.maxLines = 30
            toolText.text = getStrOriginAndTranslate(context, data)
            data.isShowAllMainText = true

            // Voting items show their original text in every state except the translated one.
            votingListView.setTranslateAllVotingItem(false)
        }else if(!data.isTranslatedMainText){
            //Show more text and translate it
            val contentEntity = data.contentEntity!!
            // Title and body are translated separately and may return in either order. Each
            // callback rebuilds the whole text from data, with its link, so the view ends up
            // showing both.
            translator.translate(contentEntity.titleText){
                data.translatedTitleText = it
                // The translation is always saved on the data. The view is only redrawn if this
                // row still shows the same post, so a late reply never writes into a recycled row.
                if (shownContentData === data) mainText.text = processLinkInText(getAutoSetMainText(context, data), onClickedLink)
            }

            val mainTextData = contentEntity.mainText
            // A blank body is not sent for translation, so the view shows the translated title
            // alone.
            if(mainTextData.isNotBlank()){
                translator.translate(mainTextData){
                    data.translatedMainText = it
                    if (shownContentData === data) mainText.text = processLinkInText(getAutoSetMainText(context, data), onClickedLink)
                }
            }

            mainText.maxLines = 30
            // The label switches at once, before any translation has arrived.
            toolText.text = "[${context.getString(R.string.origin_show)}]"
            data.isTranslatedMainText = true

            // Voting items are translated together with the post text.
            votingListView.setTranslateAllVotingItem(true)
        }else {
            //Show origin text
            data.isTranslatedMainText = false
            mainText.maxLines = 30
            // The original text is rebuilt from the entity; the stored translations are kept for
            // the next toggle.
            mainText.text = getAutoSetMainText(context, data)
            toolText.text = "[${context.getString(R.string.translate_show)}]"

            votingListView.setTranslateAllVotingItem(false)
        }

        // Link spans are rebuilt on the text now shown. In the translate branch this is still the
        // old text, because the callbacks apply links again when they arrive.
        val spannedText = SpannedString.valueOf(mainText.text)
        mainText.text = processLinkInText(spannedText, onClickedLink)
        mainText.movementMethod = LinkMovementMethod.getInstance()

    }

    private fun processLinkInText(
        spannableString: Spanned,
        onClickedLink: OnClickedLink
    ): Spanned{
        // Only the string returned by findUrl gets a span, and indexOf places it at its first
        // occurrence in the text.
        val urlStr = findUrl(spannableString.toString())

        return if(urlStr != null){
            //Setting span
            val ssb = SpannableStringBuilder(spannableString)
            val startInt = spannableString.indexOf(urlStr)
            val endInt = startInt + urlStr.length

            val clickableSpan = object : ClickableSpan(){
                override fun onClick(p0: View) {
                    // The flag is set before delegating, so the main text click that follows is
                    // skipped.
                    isClickedLink = true
                    onClickedLink.onClickedLinkUrl(urlStr)
                }
            }
            // If the URL is not found in the text, it is returned without spans.
            if(startInt != -1) {
                ssb.setSpan(clickableSpan,
                    startInt, endInt, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                ssb.setSpan(ForegroundColorSpan(Color.parseColor("#aaaaaa")),
                    startInt, endInt, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            ssb
        }else{
            spannableString
        }
    }

    /**
     *  isShowAllMainText: whether the whole main text is shown
     *  toolText: show more, translate or origin string
     * */
    private fun setAutoLineToolText(
        context: Context,
        data: ContentData,
        mainText: TextView,
        toolText: TextView,
        onClickedLink: OnClickedLink
    ){
        // Before layout, lineCount is 0, so the count is read in a posted runnable.
        mainText.post(Runnable {
            val lineCnt = mainText.lineCount

            // Text of 1 or 2 lines is marked as fully shown, so a later tap goes straight to
            // translation. A count of 0 falls to the else branch. Example: 5 lines that are not
            // expanded give maxLines 2 and a "more" label.
            if(lineCnt == 1 || lineCnt == 2){
                //Case less than 3 lines
                toolText.text = getStrOriginAndTranslate(context, data)
                mainText.maxLines = 30
                data.isShowAllMainText = true
            }else {
                //Case more than 2 lines
                if(!data.isShowAllMainText){
                    //Collapse to two lines with a show more button
                    toolText.text = "[${context.getString(R.string.more_show)}]"
                    // This limit keeps the collapsed preview at two lines.
                    mainText.maxLines = 2
                }else {
                    toolText.text = getStrOriginAndTranslate(context, data)
                    mainText.maxLines = 30
                }
            }
            // Setting maxLines keeps the existing text, but link spans are applied again so the
            // text view holds clickable spans.
            val spannedText = SpannedString.valueOf(mainText.text)
            mainText.text = processLinkInText(spannedText, onClickedLink)
            mainText.movementMethod = LinkMovementMethod.getInstance()
        })
    }

    private fun getStrOriginAndTranslate(context: Context, data: ContentData): String{
        // The origin label needs both the translated flag and a non-empty translated body. A
        // translated post whose body translation is still empty gets the translate label.
        return if(data.isTranslatedMainText && data.translatedMainText.isNotEmpty()){
            "[${context.getString(R.string.origin_show)}]"
        }else{
            "[${context.getString(R.string.translate_show)}]"
        }
    }

    /**
     *  isTranslatedMainText: translated text is shown(true) or origin text(false)
     * */
    private fun getAutoSetMainText(context: Context,
                                   contentData: ContentData): Spanned{
        val contentEntity = contentData.contentEntity
        val originTitleMainText = contentEntity!!.titleText
        val originMainText = contentEntity.mainText
        val translatedTitleMainText = contentData.translatedTitleText
        val translatedMainText = contentData.translatedMainText

        // A deleted post always wins over translation. Translated text is used only once the
        // translated title exists. For example, a true flag with an empty translated title still
        // shows the original.
        return if(contentEntity.isDeleted){
            htmlToString(context.getString(R.string.noti_deleted_content))
        }else if(contentData.isTranslatedMainText
            && translatedTitleMainText.isNotEmpty()){
            // If the translated body has not arrived yet, only the translated title is shown.
            getMainText(translatedTitleMainText, translatedMainText)
        }else{
            getMainText(originTitleMainText, originMainText)
        }
    }

    /**
     * The title is wrapped in bold HTML and converted. The body is appended as plain text on a new
     * line, and only if it is non-empty.
     */
    private fun getMainText(title: String, main: String): Spanned{
        val str = SpannableStringBuilder()
        str.append(htmlToString("<b>${title}</b>"))

        if(main.isNotEmpty()){
            str.append("\n${main}")
        }

        return str
    }

    /**
     *  Make group name and idol name.
     *  Idol name is bold.
     * */
    private fun getIdolFullName(contentEntity: ContentEntity): Spanned{
        val groupName = contentEntity.idolGroupName
        val idolName = contentEntity.idolName

        // Each part is colored, and an empty part becomes "". trim then removes the separating
        // space that is left at the edge; for example, group "A" with no idol name yields only the
        // colored "A".
        val groupNameStr = if (groupName.isNotEmpty()) "<font color=\"#6155c3\">${groupName}</font>"
                            else ""
        val idolNameStr = if (idolName.isNotEmpty()) "<font color=\"#6155c3\"><b>${idolName}</b></font>"
                            else ""
        return htmlToString("$groupNameStr $idolNameStr".trim())
    }
}
