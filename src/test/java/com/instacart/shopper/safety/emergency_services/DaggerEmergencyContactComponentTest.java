/*
 * Tests the two provider classes nested in the emergency-contact component; each one fetches its
 * object from the component's parent. A parent that counts its calls shows that every get() asks
 * the parent again instead of caching the first answer. A parent that returns null shows that the
 * provider throws a NullPointerException from get() instead of passing the null on.
 */
package com.instacart.shopper.safety.emergency_services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import com.instacart.shopper.analytics.AnalyticsApi;
import com.instacart.shopper.location.LocationClient;
import com.instacart.shopper.navigation.DefaultIntentProvider;
import com.instacart.shopper.safety.emergency_services.data.EmergencyServicesApi;
import com.instacart.telvaren.v2.experiment.ISFeatureApiImpl;
import java.lang.reflect.Proxy;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DaggerEmergencyContactComponentTest {

  /** A parent that hands out the given objects and counts how often it is asked. */
  private static final class CountingParent implements EmergencyContactComponentParent {
    final AnalyticsApi analytics;
    final EmergencyServicesApi services;
    /**
     * Both supported accessors increment this one counter, so it holds the total number of parent
     * calls across both providers.
     */
    int calls;

    CountingParent(AnalyticsApi analytics, EmergencyServicesApi services) {
      this.analytics = analytics;
      this.services = services;
    }

    @Override public EmergencyServicesApi emergencyServicesApi() { calls++; return services; }
    @Override public AnalyticsApi analyticsApi() { calls++; return analytics; }
    /**
     * The accessors these providers do not use throw, so a provider that reached one of them would
     * fail the test.
     */
    @Override public ISFeatureApiImpl featureApi() { throw new UnsupportedOperationException(); }
    @Override public LocationClient locationClient() { throw new UnsupportedOperationException(); }
    @Override public DefaultIntentProvider intentProvider() { throw new UnsupportedOperationException(); }
  }

  @SuppressWarnings("unchecked")
  private static <T> T dummy(Class<T> type) {
    return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (p, m, a) -> null);
  }

  @Test
  public void providersAskTheParentOnEveryGet() {
    AnalyticsApi analytics = dummy(AnalyticsApi.class);
    EmergencyServicesApi services = dummy(EmergencyServicesApi.class);
    CountingParent parent = new CountingParent(analytics, services);

    DaggerEmergencyContactComponent.EmergencyContactComponentImpl.AnalyticsApiProvider analyticsProvider =
        new DaggerEmergencyContactComponent.EmergencyContactComponentImpl.AnalyticsApiProvider(parent);
    DaggerEmergencyContactComponent.EmergencyContactComponentImpl.EmergencyServicesApiProvider servicesProvider =
        new DaggerEmergencyContactComponent.EmergencyContactComponentImpl.EmergencyServicesApiProvider(parent);

    assertSame(analytics, analyticsProvider.get());
    assertSame(analytics, analyticsProvider.get());
    assertSame(services, servicesProvider.get());
    // Two analytics gets plus one services get make three parent calls; a provider that cached its
    // object would leave the count at two.
    assertEquals(3, parent.calls);
  }

  @Test
  public void aNullFromTheParentFailsInsteadOfBeingHandedOn() {
    // Both accessors of this parent return null.
    CountingParent parent = new CountingParent(null, null);

    assertThrows(NullPointerException.class,
        () -> new DaggerEmergencyContactComponent.EmergencyContactComponentImpl.AnalyticsApiProvider(parent).get());
    assertThrows(NullPointerException.class,
        () -> new DaggerEmergencyContactComponent.EmergencyContactComponentImpl.EmergencyServicesApiProvider(parent).get());
  }
}
