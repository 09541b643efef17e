/*
 * A spinner that also notifies its listener when the same position is selected again. The stock
 * spinner stays silent in that case. The listener gets the current view and id before super runs.
 */
package com.renreno.kpopazit.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSpinner
import com.renreno.kpopazit.R

class ReSelectableSpinner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = R.attr.spinnerStyle
) : AppCompatSpinner(context, attrs, defStyle) {
    /**
     * This overload takes an animate flag and forces the same repeat callback as the
     * single-argument one.
     */
    override fun setSelection(position: Int, animate: Boolean) {
        if (position == this.selectedItemPosition) {
            this.onItemSelectedListener?.onItemSelected(this, this.selectedView, position, this.selectedItemId)
        }
        super.setSelection(position, animate)
    }

    override fun setSelection(position: Int) {
        if (position == this.selectedItemPosition) {
            // 위치가 같아도 강제로 콜백 호출
            this.onItemSelectedListener?.onItemSelected(this, this.selectedView, position, this.selectedItemId)
        }
        super.setSelection(position)
    }
}
