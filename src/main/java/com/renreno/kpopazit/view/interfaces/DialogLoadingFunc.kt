/*
 * Holder of an optional loading dialog, with calls to show and hide it.
 */
package com.renreno.kpopazit.view.interfaces

import com.renreno.kpopazit.view.dialog.DialogLoading

interface DialogLoadingFunc {
    var dialogLoading: DialogLoading?
    fun showDialogLoading()
    fun hideDialogLoading()
}
