/*
 * A Material Chip whose default style comes from the app's IdolChipChoice theme attribute.
 */
package com.renreno.kpopazit.view

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.chip.Chip
import com.renreno.kpopazit.R

class IdolChipChoice @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.IdolChipChoice
) : Chip(context, attrs, defStyleAttr)
