// Stand-in for the device-signal SDK's file source, which its scanners keep but do not call here.
package com.alvotia.internal;

public final class FileSource {
}
