/*
 * Sealed root for one-shot effects that the activity reads from the view model.
 */
package com.instacart.shopper.find.area

import com.instacart.shopper.mvi.MviEffect

sealed class FindAreaEffect() : MviEffect()
