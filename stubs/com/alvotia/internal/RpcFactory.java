// Stand-in for the device-signal SDK's RpcFactory, which BatchUploader is given and does not use.
package com.alvotia.internal;

public final class RpcFactory {
}
