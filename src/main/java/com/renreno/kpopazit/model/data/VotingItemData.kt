package com.renreno.kpopazit.model.data

/**
 * Counts and flags are var, so updating them in place also changes equals and hashCode.
 */
data class VotingItemData(
    val id: String, val data: String, val deadline: String,
    var countVoted: Int, var countVotedTotal: Int,
    var contentId: String,
    var isMyVotedThisItem: Boolean, //내가 투표한 아이템
    var isMyVoted: Boolean, //내가 투표를 했는지 안했는지(갯수랑 별개, 1개만 주어지는 경우도 있고 여러개 줄수 있는 경우도 있다)
    var isProgressAnim: Boolean = false,
    var translatedData: String = "",
    var isTranslate: Boolean = false
)
