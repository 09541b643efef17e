/*
 * Pool contract: getObject hands out an instance, and putObject takes one back for reuse.
 */
package com.renreno.kpopazit.view.interfaces

interface ObjectPoolFunc<T> {
    fun getObject(): T
    fun putObject(obj: T)
}
