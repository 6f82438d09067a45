package com.instacart.shopper.payment.card.page

import com.instacart.shopper.mvi.MviResult

internal abstract class CardPageResult : MviResult()
