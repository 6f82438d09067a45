package com.instacart.shopper.toolbar.compose

import androidx.activity.ComponentActivity
import com.instacart.shopper.mvi.MviVM

/**
 * Starts from a default TopNavViewState. Instances come from Factory, bound to one activity.
 */
abstract class TopNavComposeVM : MviVM<TopNavViewState>(TopNavViewState()) {

  interface Factory {
    fun create(activity: ComponentActivity): TopNavComposeVMImpl
  }
}
