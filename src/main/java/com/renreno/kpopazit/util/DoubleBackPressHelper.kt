/*
 * Turns a back press into a two-step exit. A first press, or one after waitTime has passed, shows
 * a toast and records the time. A second press within waitTime runs the callback, or finishes the
 * activity when no callback is given, and then cancels the toast.
 */
package com.renreno.kpopazit.util

import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

class DoubleBackPressHelper(private val activity: AppCompatActivity) {

    private var toast: Toast? = null
    private var cachedMsTime: Long = 0

    fun onPressBackKey(waitTime: Long, msgToast: String, callback: (() -> Unit)? = null) {
        when {
            cachedMsTime + waitTime < System.currentTimeMillis() -> {
                cachedMsTime = System.currentTimeMillis()
                showToastMsg(msgToast)
            }
            cachedMsTime + waitTime >= System.currentTimeMillis() -> {
                callback?.invoke() ?: activity.finish()
                toast?.cancel()
            }
        }
    }

    private fun showToastMsg(msg: String) {
        toast = Toast.makeText(activity, msg, Toast.LENGTH_SHORT)
        toast?.show()
    }
}
