// Stand-ins for the device-signal SDK's obfuscated lazy initializers that its base classes hand to
// LazyKt.lazy in their static blocks (AbstractNamedItem, BaseSignal, ConfigState, IdBase, Labeled,
// LazyHolder, ModuleHolder, SdkState). In the SDK each one decodes a hidden value; these decode
// nothing: each gives its own class name as a placeholder.
package com.alvotia.internal;

import kotlin.jvm.functions.Function0;

final class NamedItemInitializer implements Function0<Object> { static final NamedItemInitializer INSTANCE = new NamedItemInitializer(); public Object invoke() { return "NamedItemInitializer"; } }
final class BaseSignalNameInitializer implements Function0<Object> { static final BaseSignalNameInitializer INSTANCE = new BaseSignalNameInitializer(); public Object invoke() { return "BaseSignalNameInitializer"; } }
final class ConfigStateFlag implements Function0<Object> { static final ConfigStateFlag INSTANCE = new ConfigStateFlag(); public Object invoke() { return "ConfigStateFlag"; } }
final class IdBaseInitializer implements Function0<Object> { static final IdBaseInitializer INSTANCE = new IdBaseInitializer(); public Object invoke() { return "IdBaseInitializer"; } }
final class LabeledInitializer implements Function0<Object> { static final LabeledInitializer INSTANCE = new LabeledInitializer(); public Object invoke() { return "LabeledInitializer"; } }
final class LazyHolderInitializer implements Function0<Object> { static final LazyHolderInitializer INSTANCE = new LazyHolderInitializer(); public Object invoke() { return "LazyHolderInitializer"; } }
final class ModuleDefaults implements Function0<Object> { static final ModuleDefaults INSTANCE = new ModuleDefaults(); public Object invoke() { return "ModuleDefaults"; } }
final class SdkStateFlag implements Function0<Object> { static final SdkStateFlag INSTANCE = new SdkStateFlag(); public Object invoke() { return "SdkStateFlag"; } }
