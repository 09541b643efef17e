/*
 * Runs a callback on a java.util.Timer background thread, first after interval milliseconds and
 * then every interval, from construction until cancel is called.
 */
package com.renreno.kpopazit.util

import java.util.Timer
import java.util.TimerTask

class IntervalTimer(
    private val callback: () -> Unit,
    interval: Long
) {

    private val timer: Timer = Timer()

    init {
        timer.schedule(object : TimerTask() {
            override fun run() {
                callback()
            }
        }, interval, interval)
    }

    fun cancel() {
        timer.cancel()
    }
}
