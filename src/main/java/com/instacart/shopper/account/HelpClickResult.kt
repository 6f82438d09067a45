/*
 * Result that resultsToEffects turns into a help-center route for the account grouping.
 */
package com.instacart.shopper.account

data object HelpClickResult : AccountResult()
