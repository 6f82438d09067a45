/*
 * Startup component that, when registerComponents is called, turns a lazily supplied list of class
 * names into qualified names and passes them all to ComponentRegistry in one call. It reports
 * itself as not deferred, with priority 6.
 */
package com.alvotia.internal;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;

public final class ComponentRegistrar implements StartupComponent {
    public final Lazy classNames = LazyKt.lazy(ClassNamesSupplier.INSTANCE);

    static {
        String value = (String) LazyRegistry.registrarName.getValue();
    }

    // Registers "<prefix>.<name>.<suffix>" for every class name.
    @Override public final void registerComponents(Context context) {
        Iterable names = (List) this.classNames.getValue();
        // Capacity is preset to the list size, or to 10 when the size is not known, since each
        // name yields exactly one entry.
        ArrayList qualifiedNames = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(names, 10));
        for (String name : (Iterable<String>) names) {
            String prefix = ComponentNames.packagePrefix;
            qualifiedNames.add(ComponentNames.packagePrefix + "." + name + "." + ComponentNames.suffix);
        }
        ComponentRegistry.INSTANCE.registerAll(qualifiedNames);
    }

    @Override public final boolean isDeferred() {
        return false;
    }

    @Override public final int getPriority() {
        return 6;
    }
}
