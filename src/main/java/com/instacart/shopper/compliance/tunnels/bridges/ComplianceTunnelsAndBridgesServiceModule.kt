/*
 * Declares a class with no constructor parameters, members or behavior.
 */
package com.instacart.shopper.compliance.tunnels.bridges

class ComplianceTunnelsAndBridgesServiceModule
