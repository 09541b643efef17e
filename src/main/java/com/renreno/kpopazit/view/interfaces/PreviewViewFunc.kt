/*
 * Callback for the remove button of a preview, given the preview data.
 */
package com.renreno.kpopazit.view.interfaces

import com.renreno.kpopazit.model.data.PreviewData

interface PreviewViewFunc {
    fun onClickedRemoveBtn(previewData: PreviewData)
}
