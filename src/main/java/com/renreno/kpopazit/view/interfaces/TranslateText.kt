/*
 * Translates text through a callback; the second form returns the parts split at a separator.
 */
package com.renreno.kpopazit.view.interfaces

interface TranslateText {
    fun translate(text: String, result: (String) -> Unit)
    fun translateWithSeparator(text: String, separator: String, result: (ArrayList<String>) -> Unit)
}
