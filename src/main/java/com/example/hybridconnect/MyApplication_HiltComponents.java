/*
 * Declares the dependency-injection graph for the app as a tree of Dagger components: SingletonC
 * is the root, and it can build ActivityRetainedC and ServiceC, which in turn lead down to
 * ActivityC, ViewModelC, FragmentC, ViewC and ViewWithFragmentC. A child becomes reachable only
 * when its builder module is listed on the parent. Each builder module registers a subcomponent
 * and binds its Builder to the matching Hilt builder interface. Hilt's component managers reach
 * those builders through the entry-point interfaces the parents implement. Injection into the
 * application, activity, services and receivers comes from the injector interfaces each component
 * implements.
 */
package com.example.hybridconnect;

import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;

import com.example.hybridconnect.data.di.AppModule;
import com.example.hybridconnect.data.di.NetworkModule;
import com.example.hybridconnect.data.di.SocketRelayModule;
import com.example.hybridconnect.data.di.WorkerEntryPoint;
import com.example.hybridconnect.domain.di.CoordinatorModule;
import com.example.hybridconnect.domain.di.DomainModule;
import com.example.hybridconnect.domain.messages.PendingMessagesReceiver_GeneratedInjector;
import com.example.hybridconnect.domain.services.MessageForwardingService_GeneratedInjector;
import com.example.hybridconnect.domain.services.SmsBroadcastReceiver_GeneratedInjector;
import com.example.hybridconnect.domain.services.SmsProcessingService_GeneratedInjector;
import com.example.hybridconnect.domain.services.socket.SocketForegroundService_GeneratedInjector;
import com.example.hybridconnect.presentation.ui.screens.subscription.viewmodels.RedeemCouponViewModel_HiltModules;
import com.example.hybridconnect.presentation.ui.screens.subscription.viewmodels.SubscriptionViewModel_HiltModules;
import com.example.hybridconnect.presentation.viewmodel.AddConnectedAppViewModel_HiltModules;
import com.example.hybridconnect.presentation.viewmodel.AppDetailsViewModel_HiltModules;
import com.example.hybridconnect.presentation.viewmodel.AppOffersViewModel_HiltModules;
import com.example.hybridconnect.presentation.viewmodel.CheckForUpdatesViewModel_HiltModules;
import com.example.hybridconnect.presentation.viewmodel.EditProfileViewModel_HiltModules;
import com.example.hybridconnect.presentation.viewmodel.ForgotPasswordViewModel_HiltModules;
import com.example.hybridconnect.presentation.viewmodel.ForwardMessagesViewModel_HiltModules;
import com.example.hybridconnect.presentation.viewmodel.HomeViewModel_HiltModules;
import com.example.hybridconnect.presentation.viewmodel.HybridConnectViewModel_HiltModules;
import com.example.hybridconnect.presentation.viewmodel.OffersViewModel_HiltModules;
import com.example.hybridconnect.presentation.viewmodel.OtpVerificationViewModel_HiltModules;
import com.example.hybridconnect.presentation.viewmodel.PinLoginViewModel_HiltModules;
import com.example.hybridconnect.presentation.viewmodel.PinSetupViewModel_HiltModules;
import com.example.hybridconnect.presentation.viewmodel.RegisterViewModel_HiltModules;
import com.example.hybridconnect.presentation.viewmodel.SettingsViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

// Generated by Hilt
public final class MyApplication_HiltComponents {
  /**
   * Only acts as a namespace for the nested component types, so it is never instantiated.
   */
  private MyApplication_HiltComponents() {
  }

  /**
   * Innermost level under FragmentC, for views attached to a fragment, with no modules of its own.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    /**
     * Extending the Hilt builder type lets ViewWithFragmentCBuilderModule bind Dagger's builder
     * implementation to the interface that ViewComponentManager asks for.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Fragment-level component; listing ViewWithFragmentCBuilderModule here is what makes
   * ViewWithFragmentC a child of fragments rather than of activities.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
    /**
     * Bound to FragmentComponentBuilder in FragmentCBuilderModule so FragmentComponentManager can
     * create a FragmentC from the activity's component.
     */
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * View-level component directly under ActivityC, used for views not tied to a fragment, and
   * installs no modules.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Exposed as ViewComponentBuilder through ViewCBuilderModule; ActivityC's builder entry point
     * is how the view manager reaches it.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Holds the 17 ViewModel binds modules, which supply ViewModel instances into the map that
   * HiltViewModelFactory reads via ViewModelFactoriesEntryPoint. Each ViewModel here must also
   * have its KeyModule on ActivityRetainedC; if either half is missing, the factory either does
   * not see the class or has no provider for it.
   */
  @Subcomponent(
      modules = {
          AddConnectedAppViewModel_HiltModules.BindsModule.class,
          AppDetailsViewModel_HiltModules.BindsModule.class,
          AppOffersViewModel_HiltModules.BindsModule.class,
          CheckForUpdatesViewModel_HiltModules.BindsModule.class,
          EditProfileViewModel_HiltModules.BindsModule.class,
          ForgotPasswordViewModel_HiltModules.BindsModule.class,
          ForwardMessagesViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          HomeViewModel_HiltModules.BindsModule.class,
          HybridConnectViewModel_HiltModules.BindsModule.class,
          OffersViewModel_HiltModules.BindsModule.class,
          OtpVerificationViewModel_HiltModules.BindsModule.class,
          PinLoginViewModel_HiltModules.BindsModule.class,
          PinSetupViewModel_HiltModules.BindsModule.class,
          RedeemCouponViewModel_HiltModules.BindsModule.class,
          RegisterViewModel_HiltModules.BindsModule.class,
          SettingsViewModel_HiltModules.BindsModule.class,
          SubscriptionViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    // Hilt's factory uses this builder type through ViewModelCBuilderModule to create a ViewModelC
    // for each ViewModel it constructs.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Activity-level component; through its builder modules it can create FragmentC and ViewC, and
   * its modules supply the activity and the default ViewModel factory.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          ViewCBuilderModule.class
      }
  )
  public abstract static class ActivityC implements MainActivity_GeneratedInjector, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
    // Bound to ActivityComponentBuilder by ActivityCBuilderModule, which is installed on
    // ActivityRetainedC, making ActivityC a child of that component.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Lives across configuration changes of an activity. It carries the KeyModule half of every
   * ViewModel so the activity factory can check whether a class is handled by Hilt before any
   * ViewModelC exists. It installs both the ActivityC and ViewModelC builders, so those two are
   * siblings under it.
   */
  @Subcomponent(
      modules = {
          ActivityCBuilderModule.class,
          AddConnectedAppViewModel_HiltModules.KeyModule.class,
          AppDetailsViewModel_HiltModules.KeyModule.class,
          AppOffersViewModel_HiltModules.KeyModule.class,
          CheckForUpdatesViewModel_HiltModules.KeyModule.class,
          EditProfileViewModel_HiltModules.KeyModule.class,
          ForgotPasswordViewModel_HiltModules.KeyModule.class,
          ForwardMessagesViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_SavedStateHandleModule.class,
          HomeViewModel_HiltModules.KeyModule.class,
          HybridConnectViewModel_HiltModules.KeyModule.class,
          OffersViewModel_HiltModules.KeyModule.class,
          OtpVerificationViewModel_HiltModules.KeyModule.class,
          PinLoginViewModel_HiltModules.KeyModule.class,
          PinSetupViewModel_HiltModules.KeyModule.class,
          RedeemCouponViewModel_HiltModules.KeyModule.class,
          RegisterViewModel_HiltModules.KeyModule.class,
          SettingsViewModel_HiltModules.KeyModule.class,
          SubscriptionViewModel_HiltModules.KeyModule.class,
          ViewModelCBuilderModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    // Reached from SingletonC via the ActivityRetainedComponentBuilderEntryPoint that the root
    // implements, then bound in ActivityRetainedCBuilderModule.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Service component whose three injector interfaces cover the message forwarding, SMS processing
   * and socket foreground services; a new injected service needs its injector added here.
   */
  @Subcomponent
  public abstract static class ServiceC implements MessageForwardingService_GeneratedInjector, SmsProcessingService_GeneratedInjector, SocketForegroundService_GeneratedInjector, ServiceComponent, GeneratedComponent {
    /**
     * ServiceComponentManager gets this builder through the entry point implemented by SingletonC
     * and the binding in ServiceCBuilderModule.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Component(
      modules = {
          AppModule.class,
          ApplicationContextModule.class,
          CoordinatorModule.class,
          DomainModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          HiltWrapper_WorkerFactoryModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          NetworkModule.class,
          SocketRelayModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements MyApplication_GeneratedInjector, WorkerEntryPoint, PendingMessagesReceiver_GeneratedInjector, SmsBroadcastReceiver_GeneratedInjector, FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent {
  }

  /**
   * Hangs ViewWithFragmentC off whichever component installs this module, here FragmentC.
   */
  @Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    /**
     * Lets code that asks for the general ViewWithFragmentComponentBuilder receive Dagger's
     * builder for ViewWithFragmentC, with no wrapper object.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed on ActivityC, which places FragmentC directly under the activity level.
   */
  @Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * Maps Hilt's FragmentComponentBuilder request onto FragmentC.Builder.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed on ActivityC, so plain views get their component from the activity.
   */
  @Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    /**
     * Maps ViewComponentBuilder requests onto ViewC.Builder.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed on ActivityRetainedC; ViewModelC therefore sees retained-level bindings such as the
   * SavedStateHandle module, but not activity bindings.
   */
  @Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    /**
     * Maps ViewModelComponentBuilder requests onto ViewModelC.Builder for HiltViewModelFactory.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed on ActivityRetainedC, which makes ActivityC a child of the retained component.
   */
  @Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * Maps ActivityComponentBuilder requests onto ActivityC.Builder, reached via
     * ActivityComponentBuilderEntryPoint.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed on SingletonC, so the retained component is the first level below the application.
   */
  @Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * Maps ActivityRetainedComponentBuilder requests onto ActivityRetainedC.Builder.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed on SingletonC, so services take their bindings straight from the application level.
   */
  @Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * Maps ServiceComponentBuilder requests onto ServiceC.Builder for ServiceComponentManager.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }
}
