/*
 * Declares queries about the device's current network, each taking a Context: connectivity state,
 * type, subtype, country, operator name and whether the link is fast.
 */
package com.instacart.shopper.network

import android.content.Context

interface DiagnosticsNetwork {
    fun getNoConnectivity(context: Context): String?
    fun getCurrentNetworkType(context: Context): String
    fun getCurrentNetworkSubType(context: Context): String
    fun getNetworkCountry(context: Context): String
    fun getNetworkOperatorName(context: Context): String
    fun isConnectedFast(context: Context): Boolean
    fun isConnected(context: Context): Boolean
}
