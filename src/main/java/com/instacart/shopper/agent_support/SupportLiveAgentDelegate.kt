/*
 * Joins start, driver update, initialization and logout into one vendor delegate contract.
 */
package com.instacart.shopper.agent_support

import com.instacart.shopper.common.UserLogoutCallback

interface SupportLiveAgentDelegate : SupportController, SupportConfigUpdateSupport, SupportInitializer,
  UserLogoutCallback
