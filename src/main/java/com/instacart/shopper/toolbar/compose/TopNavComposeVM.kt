/*
 * Base view model for the compose top nav. It starts from a default TopNavViewState, and its
 * Factory builds one for a given ComponentActivity.
 */
package com.instacart.shopper.toolbar.compose

import androidx.activity.ComponentActivity
import com.instacart.shopper.mvi.MviEffect
import com.instacart.shopper.mvi.MviVM

abstract class TopNavComposeVM : MviVM<TopNavEvent, TopNavResult, TopNavViewState, MviEffect>(TopNavViewState()) {

  interface Factory {
    fun create(activity: ComponentActivity): TopNavComposeVM
  }
}
