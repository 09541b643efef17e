/*
 * Limits a callback to a fixed number of runs per time window, keeping the remaining count and the
 * window start in preferences so the limit outlasts this object. Once TERM_MINUTES have passed
 * since the stored start, execute refills the count and restarts the window. It then runs the
 * callback and lowers the count, or shows a toast when no runs remain. A stored -1 is treated as
 * unset, and the getters fill in the default for it.
 */
package com.renreno.kpopazit.util

import android.content.Context
import android.widget.Toast

import com.renreno.kpopazit.R

class CallbackTimerExecutor(
    private val context: Context,
    private val callback: () -> Unit
) {

    companion object {
        private const val TERM_MINUTES = 60

        private const val KEY_REMAIN_CNT_RUN_CALLBACK = "key_remain_cnt_run_callback"
        private const val KEY_PIVOT_TIME = "key_pivot_time"

        private const val CNT_RUN_CALLBACK = 10
    }

    fun execute() {

        val distTime: Long = System.currentTimeMillis() - getPivotTime(context)
        if (distTime >= TERM_MINUTES.toMilliseconds()) {
            initRemainCntRunCallbackPref(context)
            Util.Pref.setKeyValueLong(context, KEY_PIVOT_TIME, System.currentTimeMillis())
        }
        Util.Log.d("distTime: $distTime")

        // With CNT_RUN_CALLBACK at 10, calls one to ten in a window run the callback and leave 9
        // down to 0 runs. Later calls show the toast until the window passes.
        if (getRemainCntRunCallback(context) > 0) {
            callback()
            decreaseRemainCntRunCallback(context)
        } else {
            Toast.makeText(context, context.getString(R.string.noti_no_ads), Toast.LENGTH_SHORT).show()
        }

        Util.Log.d("remainCntRunCallback: ${getRemainCntRunCallback(context)}")
    }

    private fun initRemainCntRunCallbackPref(context: Context) {
        Util.Pref.setKeyValueInt(context, KEY_REMAIN_CNT_RUN_CALLBACK, CNT_RUN_CALLBACK)
    }

    private fun getPivotTime(context: Context): Long {
        var pivotTime = Util.Pref.getKeyValueLong(context, KEY_PIVOT_TIME)
        if(pivotTime == -1L) {
            pivotTime = System.currentTimeMillis()
            Util.Pref.setKeyValueLong(context, KEY_PIVOT_TIME, pivotTime)
        }
        return pivotTime
    }

    fun getRemainCntRunCallback(context: Context): Int {
        var remainCntRunCallback = Util.Pref.getKeyValueInt(context, KEY_REMAIN_CNT_RUN_CALLBACK)
        if(remainCntRunCallback == -1) {
            remainCntRunCallback = CNT_RUN_CALLBACK
            Util.Pref.setKeyValueInt(context, KEY_REMAIN_CNT_RUN_CALLBACK, remainCntRunCallback)
        }
        return remainCntRunCallback
    }

    /**
     * Stops at 0. It reads the preference without filling in a default because execute has already
     * called getRemainCntRunCallback.
     */
    private fun decreaseRemainCntRunCallback(context: Context) {
        val remainCnt = Util.Pref.getKeyValueInt(context, KEY_REMAIN_CNT_RUN_CALLBACK)
        if(remainCnt > 0) {
            Util.Pref.setKeyValueInt(context, KEY_REMAIN_CNT_RUN_CALLBACK, remainCnt - 1)
        }
    }

}
