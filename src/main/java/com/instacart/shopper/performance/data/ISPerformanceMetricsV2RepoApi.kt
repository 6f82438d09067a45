/*
 * Wraps an ISPerformanceMetricsV2Endpoint given at construction and adds no methods.
 */
package com.instacart.shopper.performance.data

class ISPerformanceMetricsV2RepoApi
constructor(val performanceMetricsEndpoint: ISPerformanceMetricsV2Endpoint) {

}
