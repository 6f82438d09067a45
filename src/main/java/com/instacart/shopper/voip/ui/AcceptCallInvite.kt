/*
 * Singleton VoIPEvent with no data, so every use shares one instance.
 */
package com.instacart.shopper.voip.ui

object AcceptCallInvite : VoIPEvent()
