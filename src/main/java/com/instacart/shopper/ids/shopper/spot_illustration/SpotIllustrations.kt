/*
 * Lists the illustrations SpotIllustration can draw, pairing each name with the drawable resource
 * id it hands to painterResource.
 */
package com.instacart.shopper.ids.shopper.spot_illustration

import androidx.annotation.DrawableRes
import com.instacart.shopper.ids.shopper.R

enum class SpotIllustrations(@DrawableRes val resourceId: Int) {
    SHOP(R.drawable.si_shop),
    LIFE_STYLE(R.drawable.si_life_style),
    PHYSICAL_CARD(R.drawable.si_physical_card),
    REFER_A_FRIEND_HERO(R.drawable.refer_a_friend_hero_illustration),
    SEQUENTIAL_BATCHES(R.drawable.sequential_batch_illustration)
}
