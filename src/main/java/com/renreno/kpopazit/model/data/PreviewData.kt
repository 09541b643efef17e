/*
 * Wraps a single Uri as a data class compared by value.
 */
package com.renreno.kpopazit.model.data

import android.net.Uri

data class PreviewData(val uri:Uri)
