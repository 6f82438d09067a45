/*
 * Builds the onboarding dependency graph on top of an ApplicationParent and hands its pieces to
 * onboarding screens. The constructor wraps each parent accessor in a small provider, chains those
 * providers into endpoint, repository and view model factories, and keeps every one in a field.
 * The inject methods then copy values into fragment fields: the eligibility fragment receives only
 * a view model factory, while the role fragment also receives values read straight from the
 * parent. The parent is the one state all of these share, and the constructor only builds provider
 * objects, so no parent accessor runs until something is requested.
 */
package com.telvaren.onboarding;

import android.content.res.Resources;
import com.instacart.shopper.BaseActivity;
import com.instacart.shopper.analytics.AnalyticsApi;
import com.instacart.shopper.api.analytics.ISAnalyticsApi;
import com.instacart.shopper.api.batch.ISBatchRepoApi;
import com.instacart.shopper.api.driver.ISDriverRepoApi;
import com.instacart.shopper.api.util.ISColorFilterCache;
import com.instacart.shopper.auth.TokenStore;
import com.instacart.shopper.moshi.serialization.MoshiSerializer;
import com.instacart.shopper.moshi.serialization.Serializer;
import com.instacart.shopper.roulette.RouletteApi;
import com.instacart.shopper.security.verification.data.VerificationApi;
import com.instacart.telvaren.v2.ApplicationParent;
import com.telvaren.mvi.ISViewModelFactory;
import com.telvaren.onboarding.data.ISOnboardingEndpoint;
import com.telvaren.onboarding.data.ISOnboardingRepository;
import com.telvaren.onboarding.data.ISOnboardingRepositoryImpl;
import com.telvaren.onboarding.ui.ISOnboardingVM;
import com.telvaren.onboarding.ui.ISOnboardingVM_Factory;
import com.telvaren.onboarding.ui.eligibility.OnboardingEligibilityFragment;
import com.telvaren.onboarding.ui.eligibility.OnboardingEligibilityVM;
import com.telvaren.onboarding.ui.eligibility.OnboardingEligibilityVM_Factory;
import com.telvaren.onboarding.ui.emailVerification.OnboardingVerifyEmailVM;
import com.telvaren.onboarding.ui.emailVerification.OnboardingVerifyEmailVM_Factory;
import com.telvaren.onboarding.ui.handoff.HandoffSectionTranslator;
import com.telvaren.onboarding.ui.roleSelection.BaseRoleFragment;
import com.telvaren.onboarding.ui.roleSelection.RoleSelectionPagesVM;
import com.telvaren.onboarding.ui.roleSelection.RoleSelectionPagesVM_Factory;
import com.telvaren.onboarding.ui.roleSelectionV2.OnboardingEducationRoleSelectionAnalyticsImpl;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import retrofit2.Retrofit;

/**
 * Has no fields or methods of its own; the whole graph lives in the nested
 * OnboardingComponentImpl, which is public and static so callers can build it with new and no
 * outer instance.
 */
public final class DaggerOnboardingComponent {
  /**
   * Onboarding graph built from ApplicationParent. No provider built here caches its result, so each
   * get() runs its factory again or asks the parent again.
   */
  public static final class OnboardingComponentImpl implements OnboardingComponent {
      /**
       * Kept so iSOnboardingRepository and inject(BaseRoleFragment) can call parent accessors
       * directly, outside the provider chain.
       */
      public final ApplicationParent applicationParent;
      public final Provider<ISColorFilterCache> colorFilterCacheProvider;
      public final Provider<ISBatchRepoApi> batchRepoApiProvider;
      public final Provider<ISDriverRepoApi> driverRepoApiProvider;
      /**
       * Only the endpoint factory consumes this provider, so the Retrofit is fetched from the
       * parent again whenever an endpoint is requested.
       */
      public final Provider<Retrofit> shopperApiRetrofitProvider;
      public final Provider<ISOnboardingEndpoint> providesOnboardingEndpointProvider;
      public final Provider<Serializer> serializerProvider;
      /**
       * Consumed by the ISOnboardingVM, eligibility and verify-email view model factories, but not
       * by inject(BaseRoleFragment), which builds its repository through iSOnboardingRepository
       * instead.
       */
      public final Provider<ISOnboardingRepository> provideOnboardingRepoProvider;
      public final Provider<RouletteApi> rouletteApiProvider;
      public final Provider<ISOnboardingVM> iSOnboardingVMProvider;
      public final Provider<ISAnalyticsApi> legacyAnalyticsApiProvider;
      public final Provider<Resources> resourcesProvider;
      /**
       * The only view model provider that inject(BaseRoleFragment) passes to ISViewModelFactory.
       */
      public final Provider<RoleSelectionPagesVM> roleSelectionPagesVMProvider;
      /**
       * Read by inject(OnboardingEligibilityFragment); no other shown member uses it.
       */
      public final Provider<OnboardingEligibilityVM> onboardingEligibilityVMProvider;
      public final Provider<VerificationApi> verificationApiProvider;
      public final Provider<AnalyticsApi> analyticsApiProvider;
      public final Provider<OnboardingVerifyEmailVM> onboardingVerifyEmailVMProvider;

      /**
       * baseActivity is accepted but neither stored nor used. Each factory takes providers assigned
       * on earlier lines, so this order must be kept.
       */
      public OnboardingComponentImpl(ApplicationParent applicationParent, BaseActivity baseActivity) {
          // Assigned first because iSOnboardingRepository and inject(BaseRoleFragment) read this
          // field, while the providers below receive the constructor argument instead.
          this.applicationParent = applicationParent;
          this.colorFilterCacheProvider = new ColorFilterCacheProvider(applicationParent);
          this.batchRepoApiProvider = new BatchRepoApiProvider(applicationParent);
          this.driverRepoApiProvider = new DriverRepoApiProvider(applicationParent);
          this.shopperApiRetrofitProvider = new ShopperApiRetrofitProvider(applicationParent);
          // The endpoint is not created here; this factory calls Retrofit.create on every get().
          this.providesOnboardingEndpointProvider = new OnboardingModule_ProvidesOnboardingEndpointFactory(this.shopperApiRetrofitProvider);
          this.serializerProvider = new SerializerProvider(applicationParent);
          // Three view model factories below share this provider, yet each get() builds a new
          // ISOnboardingRepositoryImpl.
          this.provideOnboardingRepoProvider = new OnboardingModule_ProvideOnboardingRepoFactory(this.driverRepoApiProvider, this.providesOnboardingEndpointProvider, this.serializerProvider);
          this.rouletteApiProvider = new RouletteApiProvider(applicationParent);
          // Both arguments, the repository provider and the roulette provider, are assigned on the
          // two lines just above.
          this.iSOnboardingVMProvider = new ISOnboardingVM_Factory(this.provideOnboardingRepoProvider, this.rouletteApiProvider);
          this.legacyAnalyticsApiProvider = new LegacyAnalyticsApiProvider(applicationParent);
          this.resourcesProvider = new ResourcesProvider(applicationParent);
          // Takes the legacy analytics and resources providers from the two preceding lines.
          this.roleSelectionPagesVMProvider = new RoleSelectionPagesVM_Factory(this.legacyAnalyticsApiProvider, this.resourcesProvider);
          this.onboardingEligibilityVMProvider = new OnboardingEligibilityVM_Factory(this.provideOnboardingRepoProvider);
          this.verificationApiProvider = new VerificationApiProvider(applicationParent);
          this.analyticsApiProvider = new AnalyticsApiProvider(applicationParent);
          // Needs the repository, verification and analytics providers, so it is the last
          // assignment.
          this.onboardingVerifyEmailVMProvider = new OnboardingVerifyEmailVM_Factory(this.provideOnboardingRepoProvider, this.verificationApiProvider, this.analyticsApiProvider);
      }

      /**
       * Builds a repository directly, without going through provideOnboardingRepoProvider. It
       * repeats the steps of the repository and endpoint factories: driverRepoApi and the Retrofit
       * must be non-null, while serializer() is passed on without a check.
       */
      public final ISOnboardingRepositoryImpl iSOnboardingRepository() {
          // Throws NullPointerException before anything is built if the parent returns null, so no
          // repository is created with a missing driver API.
          ISDriverRepoApi driverRepoApi = (ISDriverRepoApi) Preconditions.checkNotNullFromComponent(this.applicationParent.driverRepoApi());
          Retrofit retrofit = (Retrofit) Preconditions.checkNotNullFromComponent(this.applicationParent.shopperApiRetrofit());
          // Each call yields a new proxy implementing the endpoint interface.
          ISOnboardingEndpoint endpoint = retrofit.create(ISOnboardingEndpoint.class);
          // The return value is discarded; the call matters only because it throws when create
          // returned null.
          Preconditions.checkNotNullFromProvides(endpoint);
          // The value is assigned to MoshiSerializer without a cast, so the parent's serializer()
          // already has that type; SerializerProvider widens the same value to Serializer.
          MoshiSerializer serializer = this.applicationParent.serializer();
          // Each call returns a distinct repository, so two fragments injected one after another
          // never share one.
          return new ISOnboardingRepositoryImpl(driverRepoApi, endpoint, serializer);
      }

      /**
       * The eligibility screen's view model factory, over the eligibility view model provider.
       */
      public final void inject(OnboardingEligibilityFragment onboardingEligibilityFragment) {
          // Each inject builds a new ISViewModelFactory, while the provider it wraps is the single
          // one stored in this component.
          onboardingEligibilityFragment.vmFactory = new ISViewModelFactory<>(this.onboardingEligibilityVMProvider);
      }

      /**
       * Fills every injected field of the fragment. The repository, translator and analytics wrapper
       * are new on each call, while tokenStore and analyticsApi come from the parent and must be
       * non-null.
       */
      public final void inject(BaseRoleFragment baseRoleFragment) {
          // Fields are assigned in order, so if this check or a later one throws, the fields after
          // it stay unassigned and the fragment is left partly injected.
          baseRoleFragment.tokenStore = (TokenStore) Preconditions.checkNotNullFromComponent(this.applicationParent.tokenStore());
          // Goes through iSOnboardingRepository, so it can throw NullPointerException when the
          // parent lacks the driver API or Retrofit, after tokenStore is already set.
          baseRoleFragment.repository = iSOnboardingRepository();
          baseRoleFragment.analyticsApi = (ISAnalyticsApi) Preconditions.checkNotNullFromComponent(this.applicationParent.legacyAnalyticsApi());
          // Assigned without a null check, unlike the tokenStore and analyticsApi fields around
          // it.
          baseRoleFragment.intentProvider = this.applicationParent.intentProvider();
          // Created with no arguments and not taken from any provider, so each injection gets its
          // own translator.
          baseRoleFragment.handoffSectionTranslator = new HandoffSectionTranslator();
          // Fetches legacyAnalyticsApi a second time instead of reusing the value just assigned to
          // analyticsApi.
          baseRoleFragment.analytics = new OnboardingEducationRoleSelectionAnalyticsImpl((ISAnalyticsApi) Preconditions.checkNotNullFromComponent(this.applicationParent.legacyAnalyticsApi()));
          // The factory is given only the RoleSelectionPagesVM provider.
          baseRoleFragment.vmFactory = new ISViewModelFactory<>(this.roleSelectionPagesVMProvider);
      }

      /**
       * Each nested provider holds only the parent and reads the parent's value on every get(),
       * never caching it.
       */
      public static final class ColorFilterCacheProvider implements Provider<ISColorFilterCache> {
          /**
           * The only state; the provider never changes it after construction.
           */
          public final ApplicationParent applicationParent;

          public ColorFilterCacheProvider(ApplicationParent applicationParent) {
              this.applicationParent = applicationParent;
          }

          /**
           * A null colorFilterCache() fails at this get() call, not when the component is built.
           */
          @Override
          public final ISColorFilterCache get() {
              // checkNotNullFromComponent throws NullPointerException when the parent returns null,
              // so the failure shows up where the value is requested.
              return (ISColorFilterCache) Preconditions.checkNotNullFromComponent(this.applicationParent.colorFilterCache());
          }
      }

      /**
       * Same pattern as ColorFilterCacheProvider: get() asks the parent each time and throws
       * NullPointerException when the parent returns null.
       */
      public static final class BatchRepoApiProvider implements Provider<ISBatchRepoApi> {
          public final ApplicationParent applicationParent;

          public BatchRepoApiProvider(ApplicationParent applicationParent) {
              this.applicationParent = applicationParent;
          }

          @Override
          public final ISBatchRepoApi get() {
              return (ISBatchRepoApi) Preconditions.checkNotNullFromComponent(this.applicationParent.batchRepoApi());
          }
      }

      /**
       * Passed to the repository factory, so every repository the factory builds reads the driver
       * API from the parent again.
       */
      public static final class DriverRepoApiProvider implements Provider<ISDriverRepoApi> {
          public final ApplicationParent applicationParent;

          public DriverRepoApiProvider(ApplicationParent applicationParent) {
              this.applicationParent = applicationParent;
          }

          @Override
          public final ISDriverRepoApi get() {
              // For example, if the parent's driverRepoApi() returns null, any get() on a view
              // model provider that needs a repository fails here.
              return (ISDriverRepoApi) Preconditions.checkNotNullFromComponent(this.applicationParent.driverRepoApi());
          }
      }

      /**
       * Read by the endpoint factory; iSOnboardingRepository skips this provider and calls
       * shopperApiRetrofit() on the parent itself.
       */
      public static final class ShopperApiRetrofitProvider implements Provider<Retrofit> {
          public final ApplicationParent applicationParent;

          public ShopperApiRetrofitProvider(ApplicationParent applicationParent) {
              this.applicationParent = applicationParent;
          }

          @Override
          public final Retrofit get() {
              return (Retrofit) Preconditions.checkNotNullFromComponent(this.applicationParent.shopperApiRetrofit());
          }
      }

      /**
       * Carries the parent's MoshiSerializer as the Serializer type the repository factory is
       * given.
       */
      public static final class SerializerProvider implements Provider<Serializer> {
          public final ApplicationParent applicationParent;

          public SerializerProvider(ApplicationParent applicationParent) {
              this.applicationParent = applicationParent;
          }

          @Override
          public final Serializer get() {
              // Returned without a null check, so a null serializer reaches the consumer as it is.
              // The same holds for resources() and verificationApi() below.
              return this.applicationParent.serializer();
          }
      }

      /**
       * Given only to ISOnboardingVM_Factory, next to the repository provider.
       */
      public static final class RouletteApiProvider implements Provider<RouletteApi> {
          public final ApplicationParent applicationParent;

          public RouletteApiProvider(ApplicationParent applicationParent) {
              this.applicationParent = applicationParent;
          }

          @Override
          public final RouletteApi get() {
              // Throws NullPointerException at this get() when the parent's rouletteApi() returns
              // null.
              return (RouletteApi) Preconditions.checkNotNullFromComponent(this.applicationParent.rouletteApi());
          }
      }

      /**
       * Used only by RoleSelectionPagesVM_Factory; inject(BaseRoleFragment) reads
       * legacyAnalyticsApi() from the parent directly and does not go through this provider.
       */
      public static final class LegacyAnalyticsApiProvider implements Provider<ISAnalyticsApi> {
          public final ApplicationParent applicationParent;

          public LegacyAnalyticsApiProvider(ApplicationParent applicationParent) {
              this.applicationParent = applicationParent;
          }

          @Override
          public final ISAnalyticsApi get() {
              return (ISAnalyticsApi) Preconditions.checkNotNullFromComponent(this.applicationParent.legacyAnalyticsApi());
          }
      }

      /**
       * Feeds RoleSelectionPagesVM_Factory together with the legacy analytics provider.
       */
      public static final class ResourcesProvider implements Provider<Resources> {
          public final ApplicationParent applicationParent;

          public ResourcesProvider(ApplicationParent applicationParent) {
              this.applicationParent = applicationParent;
          }

          @Override
          public final Resources get() {
              return this.applicationParent.resources();
          }
      }

      /**
       * Feeds OnboardingVerifyEmailVM_Factory. Like resources, a null returned by the parent is
       * passed on unchanged.
       */
      public static final class VerificationApiProvider implements Provider<VerificationApi> {
          public final ApplicationParent applicationParent;

          public VerificationApiProvider(ApplicationParent applicationParent) {
              this.applicationParent = applicationParent;
          }

          @Override
          public final VerificationApi get() {
              return this.applicationParent.verificationApi();
          }
      }

      /**
       * The third input of OnboardingVerifyEmailVM_Factory. It is separate from
       * LegacyAnalyticsApiProvider, since it calls analyticsApi() rather than legacyAnalyticsApi()
       * and returns AnalyticsApi, not ISAnalyticsApi.
       */
      public static final class AnalyticsApiProvider implements Provider<AnalyticsApi> {
          public final ApplicationParent applicationParent;

          public AnalyticsApiProvider(ApplicationParent applicationParent) {
              this.applicationParent = applicationParent;
          }

          @Override
          public final AnalyticsApi get() {
              // As with the other checked providers, a null from the parent surfaces here as a
              // NullPointerException.
              return (AnalyticsApi) Preconditions.checkNotNullFromComponent(this.applicationParent.analyticsApi());
          }
      }
  }
}
