package com.zaltavia.module_caipu.databinding

import androidx.databinding.ViewDataBinding

/**
 * Main2Fragment's binding type; the screen looks its views up itself.
 */
abstract class FragmentHomeBinding : ViewDataBinding()
