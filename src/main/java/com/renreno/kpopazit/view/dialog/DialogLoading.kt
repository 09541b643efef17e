/*
 * Loading overlay that fills the screen, dims what lies behind by 30 percent over a transparent
 * background and can't be cancelled; onCreate applies this on the first show().
 */
package com.renreno.kpopazit.view.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.WindowManager

import com.renreno.kpopazit.R

class DialogLoading(context: Context) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.loading_layout)

        val layoutParams = WindowManager.LayoutParams()
        layoutParams.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
        layoutParams.dimAmount = 0.3f
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT

        window?.attributes = layoutParams

        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // The user can't close it with back or an outside tap; it stays until dismiss() is called
        // from code.
        setCancelable(false)

    }
}
