package com.instacart.shopper.navigation


/**
 * Forwards its path to Route unchanged and adds no behaviour.
 */
class ReportIncidentRoute(path: String) : Route(path = path)
