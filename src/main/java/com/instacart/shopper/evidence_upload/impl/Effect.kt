/*
 * Sealed base for effects, such as ErrorEffect, that the activity handles.
 */
package com.instacart.shopper.evidence_upload.impl

import com.instacart.shopper.mvi.MviEffect

sealed class Effect : MviEffect()
