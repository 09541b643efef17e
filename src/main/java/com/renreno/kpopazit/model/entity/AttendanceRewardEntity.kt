/*
 * Holds an attendance-reward result that Gson reads from JSON: today's attendance flag, reward
 * count and current stars.
 */
package com.renreno.kpopazit.model.entity

import com.google.gson.annotations.SerializedName

data class AttendanceRewardEntity (
        @SerializedName("is_today_attendance")
        val isTodayAttendance: Boolean,
        @SerializedName("cnt_reward")
        val cntReward: Int,
        @SerializedName("current_stars")
        val currentStars : Long
)
