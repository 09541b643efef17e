/*
 * Main screen view model that adds nothing to AzitViewModel.
 */
package com.renreno.kpopazit.viewmodel

class MainViewModel : AzitViewModel() {
}
