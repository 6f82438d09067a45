package com.instacart.shopper.payment.card.page

import com.instacart.shopper.mvi.MviEffect

internal abstract class CardPageEffect : MviEffect()
