// Stand-in for the bug-reporting SDK's NetworkMonitor, which the network detector creates.
package com.instabug.library.networkv2.detectors

class NetworkMonitor
