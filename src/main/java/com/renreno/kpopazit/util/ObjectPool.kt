package com.renreno.kpopazit.util

import java.util.ArrayList

/**
 * Simple ObjectPool class, use it if you need it :)
 */
class ObjectPool<T : Any> (private val _class: Class<T>) {
    private var pool = ArrayList<T>()

    /**
     * Hands out the most recently returned object first. When the pool is empty, it builds one
     * with the class's no-argument constructor.
     */
    fun get(): T {
        if (1 > pool.size) pool.add(_class.newInstance())
        return pool.removeAt(pool.size - 1)
    }

    fun put(obj: T) { pool.add(obj) }
}
