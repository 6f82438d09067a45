package com.instacart.shopper.remove.batch

/**
 * Parent exposes the factory for this component. Factory declares no members here.
 */
public interface RemoveBatchComponent {
    public interface Parent {
        public fun removeBatchComponent(): RemoveBatchComponent.Factory
    }

    public interface Factory
}
