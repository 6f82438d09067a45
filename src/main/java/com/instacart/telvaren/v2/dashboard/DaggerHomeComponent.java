package com.instacart.telvaren.v2.dashboard;

import com.instacart.shopper.api.batch.ISBatchRepoApi;
import com.instacart.shopper.api.driver.ISDriverRepoApi;
import com.instacart.shopper.api.orientation.ISOrientationCompletedRepoApi;
import com.instacart.shopper.communication.CommunicationRepo;
import com.instacart.shopper.dashboard.ISDashboardRepoApiImpl;
import com.instacart.shopper.lfw.LfwGoOnlineRepo;
import com.instacart.shopper.lfw.LfwVisibilityRepo;
import com.instacart.shopper.orientation.ISOrientationBSParentActivityVM;
import com.instacart.shopper.tab.TabRepository;
import com.instacart.telvaren.v2.experiment.ISFeatureApiImpl;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DaggerHomeComponent {
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the home screen's parent and activity; build() fails if either is missing.
   */
  public static final class Builder {
    private HomeParent homeParent;

    private ISHomeActivity contextActivity;

    public Builder parentFeature(HomeParent homeParent) {
      this.homeParent = Preconditions.checkNotNull(homeParent);
      return this;
    }

    public Builder contextActivity(ISHomeActivity contextActivity) {
      this.contextActivity = Preconditions.checkNotNull(contextActivity);
      return this;
    }

    public HomeComponentImpl build() {
      Preconditions.checkBuilderRequirement(homeParent, HomeParent.class);
      Preconditions.checkBuilderRequirement(contextActivity, ISHomeActivity.class);
      return new HomeComponentImpl(new HomeModule(), homeParent, contextActivity);
    }
  }

  /**
   * Home screen component. Every dependency comes from HomeParent; of the constructor arguments,
   * only homeParent is kept.
   */
  public static final class HomeComponentImpl {
    public final HomeParent homeParent;

    public final SwitchingProvider<HomeVM> homeVMProvider;

    public final SwitchingProvider googlePlayServicesProvider;

    public final SwitchingProvider<ISOrientationBSParentActivityVM> orientationBSParentActivityVMProvider;

    public HomeComponentImpl(HomeModule homeModule, HomeParent homeParent,
        ISHomeActivity activity) {
      this.homeParent = homeParent;
      // These ids must match the case labels in SwitchingProvider.get(). A mismatch returns the
      // wrong type or throws AssertionError.
      homeVMProvider = new SwitchingProvider<>(this, 0);
      googlePlayServicesProvider = new SwitchingProvider<>(this, 1);
      orientationBSParentActivityVMProvider = new SwitchingProvider<>(this, 2);
    }

    /**
     * One class serves all three bindings by switching on id. Nothing is cached, so every get()
     * builds or fetches again.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {

      public final HomeComponentImpl homeComponentImpl;

      public final int id;

      public SwitchingProvider(HomeComponentImpl homeComponentImpl, int id) {
        this.homeComponentImpl = homeComponentImpl;
        this.id = id;
      }

      @Override
      public final T get() {
        switch (id) {
          case 0: { // com.instacart.telvaren.v2.dashboard.HomeVM
            ISDriverRepoApi driverRepo = homeComponentImpl.homeParent.driverRepo();
            // Each checkNotNullFromComponent throws NullPointerException if HomeParent returns null
            // for that dependency.
            Preconditions.checkNotNullFromComponent(driverRepo);
            HomeParent homeParent = homeComponentImpl.homeParent;
            ISSurveyChecker surveyChecker = homeParent.surveyChecker();
            Preconditions.checkNotNullFromComponent(surveyChecker);
            ISOrientationCompletedRepoApi orientationCompletedRepoApi = homeParent.orientationCompletedRepoApi();
            Preconditions.checkNotNullFromComponent(orientationCompletedRepoApi);
            CommunicationRepo communicationRepo = homeParent.communicationRepo();
            Preconditions.checkNotNullFromComponent(communicationRepo);
            ISBatchRepoApi batchRepo = homeParent.batchRepo();
            Preconditions.checkNotNullFromComponent(batchRepo);
            // dashboardRepo and legacyFeatureApi get no null check, so a null from HomeParent
            // reaches HomeVM unchanged.
            ISDashboardRepoApiImpl dashboardRepo = homeParent.dashboardRepo();
            ISFeatureApiImpl legacyFeatureApi = homeParent.legacyFeatureApi();
            LfwGoOnlineRepo lfwGoOnlineRepo = homeParent.lfwGoOnlineRepo();
            Preconditions.checkNotNullFromComponent(lfwGoOnlineRepo);
            LfwVisibilityRepo lfwVisibilityRepo = homeParent.lfwVisibilityRepo();
            Preconditions.checkNotNullFromComponent(lfwVisibilityRepo);
            TabRepository tabRepo = homeParent.tabRepo();
            Preconditions.checkNotNullFromComponent(tabRepo);
            // Builds a new HomeVM on each call. The cast to T is unchecked, so id 0 must only be
            // requested as HomeVM.
            return (T) new HomeVM(driverRepo, surveyChecker, orientationCompletedRepoApi,
                communicationRepo, batchRepo, dashboardRepo, legacyFeatureApi, lfwGoOnlineRepo,
                lfwVisibilityRepo, tabRepo);
          }

          case 1: // java.lang.Boolean
          // Reads HomeParent again on every call and boxes the result; callers must treat T as
          // Boolean.
          return (T) Boolean.valueOf(homeComponentImpl.homeParent.googlePlayServices());

          case 2: { // com.instacart.shopper.orientation.ISOrientationBSParentActivityVM
            ISOrientationBSParentActivityVM orientationBSParentActivityVM =
                homeComponentImpl.homeParent.orientationBSParentActivityVM();
            Preconditions.checkNotNullFromComponent(orientationBSParentActivityVM);
            return (T) orientationBSParentActivityVM;
          }

          // Any id outside 0 to 2 fails at once, with the id as the message.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
