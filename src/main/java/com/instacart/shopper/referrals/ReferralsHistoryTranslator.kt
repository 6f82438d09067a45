/*
 * Holds an Android Resources instance and defines no other behaviour.
 */
package com.instacart.shopper.referrals

import android.content.res.Resources

class ReferralsHistoryTranslator(
    val resources: Resources
)
