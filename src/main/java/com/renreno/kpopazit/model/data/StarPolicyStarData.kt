/*
 * Value pair of a title string and a Long star count.
 */
package com.renreno.kpopazit.model.data

data class StarPolicyStarData(val title: String, val cntStar: Long)
