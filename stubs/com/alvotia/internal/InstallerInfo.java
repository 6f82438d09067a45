// Stands in for the device-signal SDK's InstallerInfo, one section of the request payload.
package com.alvotia.internal;

public final class InstallerInfo {
}
