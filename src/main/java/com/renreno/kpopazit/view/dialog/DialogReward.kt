/*
 * Non-cancelable reward dialog whose texts and OK action are filled in by showDialogReward right
 * after it shows itself.
 */
package com.renreno.kpopazit.view.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle

import com.renreno.kpopazit.databinding.DialogRewardBinding
import com.renreno.kpopazit.util.numberFormatComma

class DialogReward(context: Context) : Dialog(context) {
    private lateinit var binding: DialogRewardBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogRewardBinding.inflate(layoutInflater)
        setContentView(binding.root)

        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        setCancelable(false)
    }

    fun showDialogReward(
        title: String,
        sub: String,
        cntReward: Int,
        onOkClicked: (() -> Unit)? = null
    ) {
        // show() must come first: it runs onCreate, which sets the lateinit binding, so touching
        // binding earlier on a fresh dialog would throw.
        show()
        binding.tvSubDialogReward.text = "$title $sub"
        binding.tvCntRewardDialogReward.text = cntReward.numberFormatComma()
        // Each call replaces the listener, so only the latest onOkClicked runs, and it is called
        // before the dialog closes.
        binding.vBtnOkDialogReward.setOnClickListener {
            onOkClicked?.invoke()
            dismiss()
        }
    }

}
