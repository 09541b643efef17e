/*
 * Callback for a click on the button that shows more of the ranking.
 */
package com.renreno.kpopazit.view.interfaces

interface BtnMoreRankingFunc {
    fun onClickMoreRankingBtn()
}
