package com.zaltavia.module_pet.mvvm.factory

import android.app.Application
import androidx.lifecycle.ViewModelProvider

/**
 * The view model factory of the module's screens: the lifecycle library's shared one.
 */
object HomeModelFactory {
    fun getInstance(application: Application): ViewModelProvider.Factory? =
        ViewModelProvider.AndroidViewModelFactory.getInstance(application)
}
