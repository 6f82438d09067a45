/*
 * One static, mutable disposable slot; it starts null and nothing here guards concurrent access.
 */
package com.instabug.library.screenshot.subscribers;

import com.instabug.library.core.eventbus.eventpublisher.IBGDisposable;

public final class SubscriptionHolder {
    public static IBGDisposable subscription;
}
