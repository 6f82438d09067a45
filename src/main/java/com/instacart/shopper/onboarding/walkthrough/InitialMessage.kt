package com.instacart.shopper.onboarding.walkthrough

import com.instabug.chat.ui.a

/**
 * Declares no fields, so only its type identifies it.
 */
class InitialMessage : a()
