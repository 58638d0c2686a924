/*
 * Declares the Dagger component tree that Hilt uses to supply dependencies across the app's
 * Android lifecycles. SingletonC is the root and holds the app-wide context, data store, database
 * and network modules. ServiceC and ActivityRetainedC hang off the root, ActivityC and ViewModelC
 * hang off ActivityRetainedC, FragmentC and ViewC hang off ActivityC, and ViewWithFragmentC hangs
 * off FragmentC. A parent learns of a child only through a small builder module that binds the
 * Hilt builder type to the child's Builder. The component managers then fetch that builder through
 * the entry-point interfaces the parent implements.
 */
package com.raldetix.topmovies_compose;

import com.raldetix.moviesAppCompose.data.di.DatabaseModule;
import com.raldetix.topmovies_compose.data.dataStore.DataStoreViewModel_HiltModules;
import com.raldetix.topmovies_compose.data.di.DataStoreModule;
import com.raldetix.topmovies_compose.data.di.NetworkModule;
import com.raldetix.topmovies_compose.navigation.SharedViewModel_HiltModules;
import com.raldetix.topmovies_compose.ui.screnns.dashboard.DashboardViewModel_HiltModules;
import com.raldetix.topmovies_compose.ui.screnns.favorite.FavoriteScreenViewModel_HiltModules;
import com.raldetix.topmovies_compose.ui.screnns.filter.FilterViewModel_HiltModules;
import com.raldetix.topmovies_compose.ui.screnns.login.LoginViewModel_HiltModules;
import com.raldetix.topmovies_compose.ui.screnns.movieDetail.MovieDetailViewModel_HiltModules;
import com.raldetix.topmovies_compose.ui.screnns.movieList.MovieListViewModel_HiltModules;
import com.raldetix.topmovies_compose.ui.screnns.movieListByGenre.MovieByGenreViewModel_HiltModules;
import com.raldetix.topmovies_compose.ui.screnns.profile.ProfileViewModel_HiltModules;
import com.raldetix.topmovies_compose.ui.screnns.register.RegisterViewModel_HiltModules;
import com.raldetix.topmovies_compose.ui.screnns.search.SearchHistoryViewModel_HiltModules;
import com.raldetix.topmovies_compose.ui.screnns.search.SearchViewModel_HiltModules;
import com.raldetix.topmovies_compose.ui.screnns.submitMovie.SubmitBase64ViewModel_HiltModules;
import com.raldetix.topmovies_compose.ui.screnns.submitMovie.SubmitMultipartViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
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
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

public final class TopMoviesApplication_HiltComponents {
  /**
   * The private constructor keeps the outer class a pure namespace; only its nested component and
   * module types are ever used.
   */
  private TopMoviesApplication_HiltComponents() {
  }

  /**
   * Lives as long as one view model and owns the map from class-name string to view model
   * instance. Each BindsModule here adds one entry, and ViewModelFactoriesEntryPoint is how that
   * map is read out. The same fifteen view models also contribute their key strings in
   * ActivityRetainedC. Child of ActivityRetainedC, since ViewModelCBuilderModule is installed
   * there.
   */
  @Subcomponent(
      modules = {
          DashboardViewModel_HiltModules.BindsModule.class,
          DataStoreViewModel_HiltModules.BindsModule.class,
          FavoriteScreenViewModel_HiltModules.BindsModule.class,
          FilterViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          LoginViewModel_HiltModules.BindsModule.class,
          MovieByGenreViewModel_HiltModules.BindsModule.class,
          MovieDetailViewModel_HiltModules.BindsModule.class,
          MovieListViewModel_HiltModules.BindsModule.class,
          ProfileViewModel_HiltModules.BindsModule.class,
          RegisterViewModel_HiltModules.BindsModule.class,
          SearchHistoryViewModel_HiltModules.BindsModule.class,
          SearchViewModel_HiltModules.BindsModule.class,
          SharedViewModel_HiltModules.BindsModule.class,
          SubmitBase64ViewModel_HiltModules.BindsModule.class,
          SubmitMultipartViewModel_HiltModules.BindsModule.class
      }
  )
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // Extending the Hilt builder type lets callers use the shared type while Dagger supplies the
    // concrete builder; the matching builder module binds one to the other.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Survives configuration changes of an activity and is the parent of both ActivityC and
   * ViewModelC, through the two builder modules at the end of the list. The KeyModules place every
   * view model's key string into one set here. That set is what ViewModelC's map entries are
   * matched against. The lifecycle module and entry point expose the retained lifecycle to
   * callers.
   */
  @Subcomponent(
      modules = {
          DashboardViewModel_HiltModules.KeyModule.class,
          DataStoreViewModel_HiltModules.KeyModule.class,
          FavoriteScreenViewModel_HiltModules.KeyModule.class,
          FilterViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          LoginViewModel_HiltModules.KeyModule.class,
          MovieByGenreViewModel_HiltModules.KeyModule.class,
          MovieDetailViewModel_HiltModules.KeyModule.class,
          MovieListViewModel_HiltModules.KeyModule.class,
          ProfileViewModel_HiltModules.KeyModule.class,
          RegisterViewModel_HiltModules.KeyModule.class,
          SearchHistoryViewModel_HiltModules.KeyModule.class,
          SearchViewModel_HiltModules.KeyModule.class,
          SharedViewModel_HiltModules.KeyModule.class,
          SubmitBase64ViewModel_HiltModules.KeyModule.class,
          SubmitMultipartViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * One instance per activity. It carries the injection method declared by
   * MainActivity_GeneratedInjector and supplies the default view model factories. Its builder
   * modules make it the parent of FragmentC and ViewC, and the two builder entry points are how
   * the fragment and view managers reach those builders.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class
      }
  )
  @ActivityScoped
  public abstract static class ActivityC implements MainActivity_GeneratedInjector,
      ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * One instance per fragment. It parents ViewWithFragmentC, whose builder is exposed through
   * ViewWithFragmentComponentBuilderEntryPoint.
   */
  @Subcomponent(modules = ViewWithFragmentCBuilderModule.class)
  @FragmentScoped
  public abstract static class FragmentC implements FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Installs no modules, so it only sees bindings inherited from ActivityC and above.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Shares the ViewScoped annotation with ViewC but sits under FragmentC, so it can also reach
   * fragment-level bindings; it installs no modules of its own.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Declaring ViewModelC as a subcomponent here makes it a child of whichever component installs
   * this module, which is ActivityRetainedC. The Binds method maps the Hilt builder type to
   * ViewModelC.Builder. The six builder modules below follow the same pattern, each for its own
   * child.
   */
  @dagger.Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed in SingletonC, which makes ActivityRetainedC a direct child of the root.
   */
  @dagger.Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Also installed in SingletonC, so services get their component straight from the root and never
   * pass through the activity branch.
   */
  @dagger.Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  @dagger.Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  @dagger.Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  @dagger.Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  @dagger.Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * The root and only Component, one per application and Singleton-scoped. The DataStore, Database
   * and Network modules are installed only here, so their bindings are visible to every
   * subcomponent below. Through its entry points it hands out the builders for ActivityRetainedC
   * and ServiceC and applies the fragment context flag.
   */
  @Singleton
  @Component(
      modules = {
          ApplicationContextModule.class,
          DataStoreModule.class,
          DatabaseModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          NetworkModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class
      }
  )
  public abstract static class SingletonC implements TopMoviesApplication_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent,
      GeneratedComponent {
  }

  /**
   * One instance per service. It installs no modules, so it sees only singleton bindings.
   */
  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }
}
