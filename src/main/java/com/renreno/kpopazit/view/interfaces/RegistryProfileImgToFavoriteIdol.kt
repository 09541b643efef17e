/*
 * Callback given the list position of the favorite idol that a profile image is registered to.
 */
package com.renreno.kpopazit.view.interfaces

interface RegistryProfileImgToFavoriteIdol {
    fun onRegistryProfileImgToFavoriteIdol(pos: Int)
}
