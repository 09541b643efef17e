/*
 * Value holder of three display strings, compared and copied by value.
 */
package com.renreno.kpopazit.model.data

data class HowToGetStarData(
    val cntRewardStr: String,
    val title: String,
    val sub: String
)
