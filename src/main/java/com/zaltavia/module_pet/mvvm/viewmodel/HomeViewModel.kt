/*
 * A view model with no state or behavior of its own.
 */
package com.zaltavia.module_pet.mvvm.viewmodel

import androidx.lifecycle.ViewModel

class HomeViewModel : ViewModel()
