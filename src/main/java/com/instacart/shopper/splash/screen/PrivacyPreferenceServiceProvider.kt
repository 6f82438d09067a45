/*
 * Declares an empty class with no constructor parameters or members.
 */
package com.instacart.shopper.splash.screen

class PrivacyPreferenceServiceProvider
