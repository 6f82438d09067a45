// Stand-in for the device-signal SDK's ScanListener: receives a Wi-Fi scan's entries.
package com.alvotia.internal;

import java.util.List;

public interface ScanListener {
    void onResults(List results);
}
