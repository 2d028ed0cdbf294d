/*
 * Builds the object graph by hand in the constructor, where each binding is a factory and nearly
 * all are wrapped by Dagger's DoubleCheck.provider, so nothing is created until the first get()
 * and later calls return that cached instance. Factories receive the providers assigned before
 * them, which fixes the order of the assignments: the chain runs from preferences, Moshi and the
 * converter to the retrofitProvider client, then to the API objects, repositories, data sources
 * and view model factories. The public methods after the constructor come in three kinds. Some
 * hand out these providers, some build new objects from their cached instances, and the inject
 * methods fill fragment fields from them.
 */
package app.di;

import android.content.Context;


import api.ApiModule;
import app.data.ActivityLogDao;
import app.data.DownloadDao;
import app.data.SessionDataDao;
import app.data.StatelessDataFactory;
import app.data.SyncDao;
import javax.inject.Provider;
import assembly.FourProviderFactory;
import life.ongo.android.app.managers.OGSessionManagerFactory;
import client.ClientModuleFactory;
import com.telvora.session.viewmodel.SessionViewModelFactory;
import com.telvora.session.viewmodel.SessionViewModel;
import com.telvora.session.features.immersive_session.ImmersiveSessionViewModel;
import com.telvora.session.features.listview.ListViewModel;
import life.ongo.android.app.viewmodels.SessionV2ViewModel;
import com.squareup.moshi.Moshi;
import modules.PrefsModule;
import dagger.internal.DoubleCheck;
import common.StatelessFactory;
import composition.FiveProviderFactory;
import database.DatabaseModule;
import factories.StatelessProviderFactory;
import holders.StatelessProviderHolder;
import injection.FourDependencyFactory;
import injection.OneProviderFactory;
import life.ongo.android.app.datasources.community.CommunityFeedDataSourceFactory2;
import life.ongo.android.app.datasources.community.CommunityMembersDataSourceFactory;
import life.ongo.android.app.datasources.community.CommunityPostsDataSourceFactory;
import life.ongo.android.app.datasources.community.CommunityQuestionsDataSourceFactory;
import life.ongo.android.app.datasources.home.HomeDataSourceFactory;
import life.ongo.android.app.datasources.library.CatalogDataSourceFactory;
import life.ongo.android.app.datasources.library.CatalogFeaturedDataSourceFactory;
import life.ongo.android.app.datasources.library.CatalogSearchDataSourceFactory;
import life.ongo.android.app.datasources.library.FavoritesDataSourceFactory;
import life.ongo.android.app.datasources.profile.ProfileDataSourceFactory;
import life.ongo.android.app.downloads.DownloadManager;
import life.ongo.android.app.managers.OGSessionManager;
import life.ongo.android.app.managers.OGSyncManager;
import life.ongo.android.app.managers.OGTrackEnrollmentManager;
import life.ongo.android.app.repositories.OGCatalogRepository;
import life.ongo.android.app.repositories.OGCatalogRepositoryFactory;
import life.ongo.android.app.repositories.OGCommunityRepositoryFactory;
import life.ongo.android.app.repositories.OGHealthDataRepositoryFactory;
import life.ongo.android.app.repositories.OGHomeRepositoryFactory;
import life.ongo.android.app.repositories.OGProfileRepositoryFactory;
import life.ongo.android.app.repositories.OGResourceFileRepositoryFactory;
import life.ongo.android.app.repositories.OGRunWorkoutDataRepository;
import life.ongo.android.app.repositories.OGTrackVariableRepository;
import life.ongo.android.app.repositories.OGTrackVariableRepositoryFactory;
import life.ongo.android.app.repositories.OGUserFavoritesRepository;
import life.ongo.android.app.repositories.OGUserFavoritesRepositoryFactory;
import life.ongo.android.app.repositories.SessionDataRepository;
import life.ongo.android.app.repositories.SessionDataRepositoryFactory;
import life.ongo.android.app.services.retrofit.WorkoutRunApi;
import life.ongo.android.app.utils.AppViewModelFactoryProvider;
import life.ongo.android.app.utils.OGConditionUtil;
import life.ongo.android.app.viewmodels.CommunityViewModelFactory;
import life.ongo.android.app.viewmodels.RepositoryViewModelFactory;
import life.ongo.android.app.viewmodels.SessionPreviewViewModel;
import life.ongo.android.app.viewmodels.MeasurementsInputViewModel;
import life.ongo.android.app.viewmodels.SessionSummaryViewModel;
import app.ongo.di.ProvidersFactory;
import network.NetworkModule;
import prefs.PrefsUtil;
import provision.SingleProviderFactory;
import serialization.SerializationModuleFactory;
import wiring.ThreeProviderFactory;
import wiring.TwoProviderFactory;
import life.ongo.android.app.AppDependencies;
import life.ongo.android.app.repositories.OGCommunityRepository;
import life.ongo.android.app.repositories.OGResourceFileRepository;
import life.ongo.android.app.utils.AuthUtil;
import life.ongo.android.app.utils.RunTrackerSaver;
import life.ongo.android.app.utils.file.FileHandle;
import life.ongo.android.app.viewmodels.FacebookMigrationViewModel;
import life.ongo.android.app.viewmodels.CommunityViewModel;
import life.ongo.android.app.viewmodels.CommunityPermissionViewModel;
import life.ongo.android.app.fragments.community.CommunityShareFragment;
import life.ongo.android.app.managers.ReviewPromptManager;
import life.ongo.android.app.utils.support.OGSupportUtil;
import com.devcycle.sdk.android.api.DevCycleClient;
import life.ongo.android.app.viewmodels.MacroCalculatorViewModel;
import life.ongo.android.app.viewmodels.MaintenanceModeViewModel;
import life.ongo.android.app.viewmodels.PlaybackPositionViewModel;
import life.ongo.android.app.viewmodels.ProfileViewModel;
import life.ongo.android.app.viewmodels.LibraryViewModel;
import life.ongo.android.app.viewmodels.PlayerViewModel;
import life.ongo.android.app.viewmodels.SettingDeleteAccountViewModel;

/**
 * Builds the application's dependency graph and creates objects that are needed on demand.
 */
public final class AppComponent {
    public final AppModule module;
    public final Context context;
    /**
     * Supplies the PrefsUtil that SessionV2Fragment receives as prefsUtil and that
     * createMainViewModel passes to OGSessionManager; it also feeds the retrofitProvider client,
     * the DevCycleClient and several managers.
     */
    public Provider<PrefsUtil> cryptoProvider;
    /**
     * Kept as a plain Dagger factory around the Context given to the constructor; it is not
     * wrapped because it only ever returns that one instance.
     */
    public dagger.internal.Factory contextFactory;
    public Provider preferencesProvider;
    public Provider moshiProvider;
    /**
     * Shared by every API factory below (SwitchingProviderService, DataApiModuleFactory,
     * WorkoutApiModuleFactory, ContentApiModuleFactory), so all of them see one client instance.
     */
    public Provider retrofitProvider;
    public Provider apiProvider;
    /**
     * Built from the Context alone; every DAO provider below (userRepositoryProvider,
     * mapperProvider, sessionDataProvider, workoutSaveProvider, workoutHistoryProvider and the
     * track variable DAO) is built from it.
     */
    public Provider serviceProvider;
    /**
     * Its value is cast to SyncDao in createMainViewModel and in inject(SessionV2Fragment).
     */
    public Provider userRepositoryProvider;
    /**
     * The OGSyncManager, built from userRepositoryProvider, a sync API provider and Moshi.
     */
    public Provider<OGSyncManager> managerProvider;
    public Provider<FileHandle> gsonProvider;
    public Provider sessionProvider;
    /**
     * Holds the SessionDownloadDao returned by provideSessionDownloadDao; it also feeds
     * managerFactory and the download helper.
     */
    public Provider mapperProvider;
    public FourProviderFactory managerFactory;
    public Provider socialApiProvider;
    public Provider socialManagerProvider;
    public Provider accountApiProvider;
    public Provider accountManagerProvider;
    /**
     * Holds the DevCycleClient that provideDevCycleClient casts and returns.
     */
    public Provider appStateProvider;
    public Provider<OGCommunityRepository> communityRepositoryProvider;
    public Provider communityApiProvider;
    /**
     * The OGCatalogRepository, the most widely shared binding: sessions, library, home, search,
     * track enrollment and createMainViewModel all take it.
     */
    public Provider catalogRepositoryProvider;
    public Provider libraryDataSourceProvider;
    public Provider userFavoritesRepositoryProvider;
    public Provider appConfigProvider;
    public Provider appSettingsProvider;
    public Provider downloadStorageProvider;
    /**
     * The DownloadManager returned by provideDownloadManager and passed twice into
     * createMainViewModel.
     */
    public Provider downloadProvider;
    public Provider libraryDataSourceFactory;
    public Provider sessionDataProvider;
    public Provider sessionDataApiProvider;
    public Provider<SessionDataRepository> sessionDataRepositoryProvider;
    public Provider<LibraryViewModel> libraryProvider;
    /** The player of a session preview's element video or photo, shared by the screens that show it. */
    public Provider<PlayerViewModel> playerViewModelProvider;
    public Provider homeApiProvider;
    public Provider homeRepositoryProvider;
    public Provider homeFactory;
    public Provider profileRepositoryProvider;
    public Provider<ProfileViewModel> profileFactory;
    public Provider apiClientFactory;
    public Provider appResourceProvider;
    public Provider accountViewModelFactory;
    public Provider<AuthUtil> viewModelFactoryProvider;
    public Provider trackVariableFactoryProvider;
    /**
     * Kept unwrapped, so the two bindings that take it directly (sessionComponentProvider and
     * catalogViewModelFactory) get no caching from this class when they call its get().
     */
    public OGSessionManagerFactory sessionComponent;
    public Provider<PlaybackPositionViewModel> sessionComponentProvider;
    public Provider<AppDependencies> mainViewModelFactory;
    public Provider healthApiProvider;
    public Provider<MaintenanceModeViewModel> healthViewModelFactory;
    public Provider<SettingDeleteAccountViewModel> userApiFactory;
    public Provider<RunTrackerSaver> sessionFactory;
    public Provider<FacebookMigrationViewModel> apiStatusFactory;
    public Provider<MacroCalculatorViewModel> homeApiFactory;
    public Provider sessionDataFactory;
    public Provider userViewModelFactory;
    public Provider trackEnrollmentProvider;
    public Provider catalogViewModelFactory;
    public Provider contextHelperProvider;
    public Provider sessionDataViewModelFactory;
    public Provider workoutViewModelFactory;
    public Provider syncProfileFactory;
    public Provider catalogFeaturedDataSourceProvider;
    public Provider catalogSearchFactory;
    public Provider sessionDataStateFactory;
    public Provider sessionDataListFactory;
    public Provider resourceApiProvider;
    public Provider<OGResourceFileRepository> healthDataRepositoryProvider;
    public Provider resourceFileRepositoryProvider;
    public Provider resourceViewModelFactory;
    public Provider contextServiceProvider;
    public Provider resourceFileFactory;
    public Provider statelessProvider;
    public Provider communityMembersProvider;
    public Provider<CommunityViewModel> communityViewModelProvider;
    public Provider communityFeedViewModelProvider;
    public Provider sessionHistoryProvider;
    public Provider workoutSyncProvider;
    public Provider workoutSaveProvider;
    public Provider workoutHistoryProvider;
    public Provider accountStateProvider;
    public Provider settingsProvider;

    /**
     * settingsModule is a second ApiModule that only settingsProvider uses. Each factory captures
     * the field values at the moment it is constructed. A field read before its assignment would
     * hand that factory null, so moving a line above the provider it uses breaks the graph.
     */
    public AppComponent(NetworkModule networkModule, ApiModule apiModule, DatabaseModule dataModule, ApiModule settingsModule,
                        AppModule appModule, Context context) {
        this.module = appModule;
        this.context = context;
        // The same static provider is later passed raw to the community view model factory and
        // read directly in inject(CommunityShareFragment).
        Provider defaultDataModule = PrefsModule.APP_USAGE_PREFS;
        // Built before the null check because it needs only appModule and the static prefs
        // provider, not the Context.
        cryptoProvider = DoubleCheck.provider(
                new PrefsModuleFactory(appModule, defaultDataModule, 2));
        // Rejects a null Context before InstanceFactory.create with the message "instance cannot
        // be null", so nothing built from contextFactory can receive null.
        if (context == null) {
            throw new NullPointerException("instance cannot be null");
        }
        contextFactory = dagger.internal.InstanceFactory.create(context);
        // The same ProvidersFactory class is used again with dataModule, serviceProvider and the
        // number 4 for sessionDataProvider; the module and number pick which binding it makes.
        preferencesProvider = DoubleCheck.provider(new ProvidersFactory(networkModule, contextFactory, 3));
        moshiProvider = DoubleCheck.provider(new SerializationModuleFactory(networkModule, 15));
        // Local because only the client below consumes it.
        Provider converterProvider = DoubleCheck.provider(
                new network.ConverterModuleFactory(networkModule, moshiProvider, 3));
        // Needs preferencesProvider, converterProvider and cryptoProvider, so those three must be
        // assigned first.
        retrofitProvider = DoubleCheck.provider(
                new ClientModuleFactory(networkModule, preferencesProvider, converterProvider, cryptoProvider, 21));
        // SwitchingProviderService, DataApiModuleFactory, WorkoutApiModuleFactory and
        // ContentApiModuleFactory are each built several times from apiModule and
        // retrofitProvider. They differ only in the trailing number, so keep each number paired
        // with the field that receives it.
        apiProvider = DoubleCheck.provider(new SwitchingProviderService(apiModule, retrofitProvider, 0));
        serviceProvider = DoubleCheck.provider(new SwitchingProviderRoom(dataModule, contextFactory, 0));
        userRepositoryProvider = DoubleCheck.provider(new SwitchingProviderRoom(dataModule, serviceProvider, 1));
        // Local and used only by managerProvider on the next statement.
        Provider syncApiProvider = DoubleCheck.provider(new SwitchingProviderService(apiModule, retrofitProvider, 3));
        managerProvider = DoubleCheck.provider(
                new ThreeProviderFactory(userRepositoryProvider, syncApiProvider, moshiProvider, 5));
        // Wrapping the singleton factory gives one cached defaults object for gsonProvider.
        Provider dataDefaultsProvider = DoubleCheck.provider(StatelessDataFactory.INSTANCE);
        // Its value (typed FileHandle) feeds sessionProvider and accountManagerProvider, so both
        // share one instance.
        gsonProvider = DoubleCheck.provider(new ModuleProvidesFactory(appModule, dataDefaultsProvider, 4));
        sessionProvider = DoubleCheck.provider(new SingleProviderFactory(gsonProvider, 5));
        mapperProvider = DoubleCheck.provider(new SwitchingProviderDao(dataModule, serviceProvider, 1));
        // managerFactory is used as built, without the DoubleCheck.provider call the other bindings
        // go through. The same holds for contextResourceFactory, trackVariableHelperFactory,
        // statelessFactory and sessionComponent.
        managerFactory = new FourProviderFactory(userRepositoryProvider, managerProvider, sessionProvider,
                mapperProvider, 1);
        // One social API instance is shared by socialManagerProvider, communityRepositoryProvider
        // and profileRepositoryProvider.
        socialApiProvider = DoubleCheck.provider(new DataApiModuleFactory(apiModule, retrofitProvider, 0));
        socialManagerProvider = DoubleCheck.provider(
                new ThreeProviderFactory(moshiProvider, socialApiProvider, cryptoProvider, 3));
        // WorkoutApiModuleFactory numbers in use: 2 here, 1 for homeApiProvider, 0 for
        // workoutSyncProvider.
        accountApiProvider = DoubleCheck.provider(new WorkoutApiModuleFactory(apiModule, retrofitProvider, 2));
        accountManagerProvider = DoubleCheck.provider(
                new ThreeProviderFactory(contextFactory, gsonProvider, accountApiProvider, 4));
        // Needs cryptoProvider and the Context; the client is created on the first get(), as in
        // provideDevCycleClient.
        appStateProvider = DoubleCheck.provider(new SwitchingProviderDevCycle(appModule, contextFactory, cryptoProvider, 0));
        communityRepositoryProvider = DoubleCheck.provider(OGCommunityRepositoryFactory.create(socialApiProvider));
        communityApiProvider = DoubleCheck.provider(CommunityFeedDataSourceFactory2.create(communityRepositoryProvider));
        // The inner ContentApiModuleFactory provider (number 0) is not stored, so only the catalog
        // repository holds it; numbers 1 and 2 go to favorites and the resource file repository.
        catalogRepositoryProvider = DoubleCheck.provider(OGCatalogRepositoryFactory.create(
                DoubleCheck.provider(new ContentApiModuleFactory(apiModule, retrofitProvider, 0))));
        libraryDataSourceProvider = DoubleCheck.provider(CatalogDataSourceFactory.create(catalogRepositoryProvider));
        userFavoritesRepositoryProvider = DoubleCheck.provider(OGUserFavoritesRepositoryFactory.create(
                DoubleCheck.provider(new ContentApiModuleFactory(apiModule, retrofitProvider, 1))));
        // Feeds both appSettingsProvider and downloadStorageProvider, so both see the same config
        // instance.
        appConfigProvider = DoubleCheck.provider(new SwitchingProviderDatabase(appModule, contextFactory, 0));
        appSettingsProvider = DoubleCheck.provider(
                new SwitchingProviderDevCycle(appModule, contextFactory, appConfigProvider, 1));
        Provider downloadServiceProvider = DoubleCheck.provider(
                new SwitchingProviderUserAgent(appModule, contextFactory, 0));
        // Needs appConfigProvider, appSettingsProvider and the local download service provider
        // assigned above it.
        downloadStorageProvider = DoubleCheck.provider(new DownloadManagerFactory(appModule, contextFactory, appConfigProvider,
                appSettingsProvider, downloadServiceProvider));
        Provider downloadHelperProvider = DoubleCheck.provider(
                new ThreeProviderFactory(mapperProvider, sessionProvider, downloadStorageProvider, 2));
        // Wraps the download helper built from mapperProvider, sessionProvider and
        // downloadStorageProvider; this cached value is what every DownloadManager consumer here
        // receives.
        downloadProvider = DoubleCheck.provider(new SwitchingProviderUserAgent(appModule, downloadHelperProvider, 1));
        libraryDataSourceFactory = DoubleCheck.provider(FavoritesDataSourceFactory.create(catalogRepositoryProvider,
                userFavoritesRepositoryProvider, downloadProvider));
        sessionDataProvider = DoubleCheck.provider(new ProvidersFactory(dataModule, serviceProvider, 4));
        sessionDataApiProvider = DoubleCheck.provider(new DataApiModuleFactory(apiModule, retrofitProvider, 2));
        // Requires catalogRepositoryProvider and moshiProvider to be assigned first; the library,
        // session, feedback and summary bindings below all depend on it.
        sessionDataRepositoryProvider = DoubleCheck.provider(SessionDataRepositoryFactory.create(sessionDataProvider,
                sessionDataApiProvider, catalogRepositoryProvider, moshiProvider));
        // Takes seven providers, including appStateProvider, so the library view model is built
        // only after the feature-flag client binding exists.
        libraryProvider = DoubleCheck.provider(new LibraryViewModelFactory(libraryDataSourceProvider, libraryDataSourceFactory,
                downloadProvider, sessionDataRepositoryProvider, userFavoritesRepositoryProvider,
                catalogRepositoryProvider, appStateProvider));
        homeApiProvider = DoubleCheck.provider(new WorkoutApiModuleFactory(apiModule, retrofitProvider, 1));
        homeRepositoryProvider = DoubleCheck.provider(OGHomeRepositoryFactory.create(homeApiProvider));
        Provider homeDataSourceProvider = DoubleCheck.provider(HomeDataSourceFactory.create(homeRepositoryProvider));
        homeFactory = DoubleCheck.provider(new ThreeProviderFactory(homeDataSourceProvider, homeRepositoryProvider,
                catalogRepositoryProvider, 7));
        profileRepositoryProvider = DoubleCheck.provider(OGProfileRepositoryFactory.create(
                (Provider) DoubleCheck.provider(new SwitchingProviderService(apiModule, retrofitProvider, 2)), socialApiProvider));
        Provider profileDataSourceProvider = DoubleCheck.provider(
                ProfileDataSourceFactory.create(profileRepositoryProvider));
        profileFactory = DoubleCheck.provider(
                new CommunityViewModelFactory(profileRepositoryProvider, profileDataSourceProvider, 1));
        apiClientFactory = DoubleCheck.provider(new SingleProviderFactory(apiProvider, 6));
        // Not wrapped; inject(CommunityShareFragment) builds its own OneProviderFactory with the
        // same arguments instead of reusing this one.
        OneProviderFactory contextResourceFactory = new OneProviderFactory(contextFactory, 5);
        appResourceProvider = DoubleCheck.provider(new SwitchingProviderDatabase(appModule, contextResourceFactory, 1));
        accountViewModelFactory = DoubleCheck.provider(
                new RepositoryViewModelFactory(accountApiProvider, appResourceProvider, 1));
        // Receives thirteen providers, including the unwrapped managerFactory, so it must follow
        // libraryProvider, homeFactory, profileFactory, apiClientFactory and
        // accountViewModelFactory.
        viewModelFactoryProvider = DoubleCheck.provider(new AppViewModelFactoryProvider(apiProvider,
                userRepositoryProvider, managerProvider, managerFactory, socialManagerProvider, accountManagerProvider,
                appStateProvider, communityApiProvider, libraryProvider, homeFactory, profileFactory, apiClientFactory,
                accountViewModelFactory));
        trackVariableFactoryProvider = DoubleCheck.provider(OGTrackVariableRepositoryFactory.create(
                (Provider) DoubleCheck.provider(new SwitchingProviderDaoMulti(dataModule, serviceProvider, 1)),
                userRepositoryProvider));
        // Wraps the cached track variable repository for OGSessionManagerFactory's first argument.
        SingleProviderFactory trackVariableHelperFactory = new SingleProviderFactory(trackVariableFactoryProvider, 4);
        // Takes its ten dependencies in the same order createMainViewModel passes to
        // OGSessionManager, with trackVariableHelperFactory where that method builds an
        // OGConditionUtil.
        sessionComponent = new OGSessionManagerFactory(trackVariableHelperFactory, trackVariableFactoryProvider,
                catalogRepositoryProvider, sessionDataRepositoryProvider, managerProvider, userRepositoryProvider,
                sessionDataProvider, cryptoProvider, downloadProvider, moshiProvider);
        sessionComponentProvider = DoubleCheck.provider(new SingleProviderFactory(sessionComponent, 9));
        // Combines prefs, the view model factory provider, the social manager, the playback
        // position binding and app settings into the AppDependencies instance.
        mainViewModelFactory = DoubleCheck.provider(new FiveProviderFactory(cryptoProvider, viewModelFactoryProvider,
                socialManagerProvider, sessionComponentProvider, appSettingsProvider, 3));
        // SwitchingProviderService numbers in use: 0 apiProvider, 1 here, 2 for the profile
        // repository, 3 for the sync API.
        healthApiProvider = DoubleCheck.provider(new SwitchingProviderService(apiModule, retrofitProvider, 1));
        healthViewModelFactory = DoubleCheck.provider(
                new SessionViewModelFactory(healthApiProvider, cryptoProvider, 1));
        userApiFactory = DoubleCheck.provider(new OneProviderFactory(apiProvider, 9));
        // contextHelperProvider is built from the same arguments (contextFactory, 8) but wrapped
        // separately, so each field caches its own instance.
        playerViewModelProvider = DoubleCheck.provider(new OneProviderFactory(contextFactory, 8));
        sessionFactory = DoubleCheck.provider(new OneProviderFactory(sessionProvider, 4));
        apiStatusFactory = DoubleCheck.provider(new OneProviderFactory(apiProvider, 6));
        homeApiFactory = DoubleCheck.provider(new SingleProviderFactory(homeApiProvider, 7));
        Provider sessionDataHelperProvider = DoubleCheck.provider(
                new SessionViewModelFactory(sessionDataProvider, userRepositoryProvider, 0));
        // The cached SessionViewModel behind getSessionViewModelProvider. The immersive, list,
        // media and v2 bindings all take this one provider, so they share a single
        // SessionViewModel.
        sessionDataFactory = DoubleCheck.provider(new SingleProviderFactory(sessionDataHelperProvider, 2));
        userViewModelFactory = DoubleCheck.provider(
                new RepositoryViewModelFactory(apiProvider, viewModelFactoryProvider, 0));
        trackEnrollmentProvider = DoubleCheck.provider(new ThreeProviderFactory(userRepositoryProvider,
                catalogRepositoryProvider, managerProvider, 6));
        // Receives the unwrapped sessionComponent along with trackEnrollmentProvider and
        // homeFactory, so it must follow all three.
        catalogViewModelFactory = DoubleCheck.provider(new FiveProviderFactory(catalogRepositoryProvider,
                userFavoritesRepositoryProvider, sessionComponent, trackEnrollmentProvider, homeFactory, 5));
        contextHelperProvider = DoubleCheck.provider(new OneProviderFactory(contextFactory, 8));
        // Backs getMediaSessionViewModelProvider, built over the shared SessionViewModel, catalog,
        // app settings and sessionProvider.
        sessionDataViewModelFactory = DoubleCheck.provider(new FourDependencyFactory(sessionDataFactory,
                catalogRepositoryProvider, appSettingsProvider, sessionProvider, 1));
        Provider sessionDataApiFactory = DoubleCheck.provider(new OneProviderFactory(sessionDataApiProvider, 3));
        // Used as is, without a DoubleCheck wrapper.
        StatelessProviderFactory statelessFactory = StatelessProviderHolder.INSTANCE;
        // Takes eight dependencies, among them the shared SessionViewModel; its cached value is
        // what inject(SessionV2Fragment) assigns as sessionV2ViewModel.
        workoutViewModelFactory = DoubleCheck.provider(new SessionV2ViewModelFactory(sessionDataFactory,
                statelessFactory, catalogRepositoryProvider, sessionDataRepositoryProvider, appSettingsProvider,
                sessionDataProvider, sessionDataApiFactory, sessionProvider));
        syncProfileFactory = DoubleCheck.provider(new TwoProviderFactory(managerProvider, profileFactory, 1));
        catalogFeaturedDataSourceProvider = DoubleCheck.provider(
                CatalogFeaturedDataSourceFactory.create(catalogRepositoryProvider));
        Provider catalogSearchDataSourceProvider = DoubleCheck.provider(
                CatalogSearchDataSourceFactory.create(catalogRepositoryProvider));
        catalogSearchFactory = DoubleCheck.provider(new ThreeProviderFactory(catalogFeaturedDataSourceProvider,
                catalogSearchDataSourceProvider, catalogRepositoryProvider, 8));
        // Immersive (SingleProviderFactory, 1) and list (OneProviderFactory, 1) view models are
        // both built over the same sessionDataFactory, so they read one SessionViewModel.
        sessionDataStateFactory = DoubleCheck.provider(new SingleProviderFactory(sessionDataFactory, 1));
        sessionDataListFactory = DoubleCheck.provider(new OneProviderFactory(sessionDataFactory, 1));
        resourceApiProvider = DoubleCheck.provider(new DataApiModuleFactory(apiModule, retrofitProvider, 1));
        // The field typed OGResourceFileRepository, built by OGResourceFileRepositoryFactory from
        // content API number 2 and healthApiProvider; it feeds resourceFileRepositoryProvider
        // below.
        healthDataRepositoryProvider = DoubleCheck.provider(OGResourceFileRepositoryFactory.create(
                DoubleCheck.provider(new ContentApiModuleFactory(apiModule, retrofitProvider, 2)), healthApiProvider));
        resourceFileRepositoryProvider = DoubleCheck.provider(
                OGHealthDataRepositoryFactory.create(resourceApiProvider, healthDataRepositoryProvider));
        // Backs the three SessionSummaryViewModel getters; one cached instance is shared by all of
        // them.
        resourceViewModelFactory = DoubleCheck.provider(
                new SessionViewModelFactory(sessionDataRepositoryProvider, resourceFileRepositoryProvider, 2));
        contextServiceProvider = DoubleCheck.provider(new SingleProviderFactory(contextFactory, 3));
        resourceFileFactory = DoubleCheck.provider(new OneProviderFactory(resourceFileRepositoryProvider, 7));
        statelessProvider = DoubleCheck.provider(StatelessFactory.INSTANCE);
        communityMembersProvider = DoubleCheck.provider(
                CommunityMembersDataSourceFactory.create(communityRepositoryProvider));
        Provider communityPostsProvider = DoubleCheck.provider(
                CommunityPostsDataSourceFactory.create(communityRepositoryProvider));
        // Passes the static prefs provider itself, not cryptoProvider, as the fourth dependency.
        communityViewModelProvider = DoubleCheck.provider(new FiveProviderFactory(communityApiProvider,
                communityMembersProvider, communityPostsProvider, communityRepositoryProvider, defaultDataModule, 4));
        Provider communityQuestionsProvider = DoubleCheck.provider(
                CommunityQuestionsDataSourceFactory.create(communityRepositoryProvider));
        communityFeedViewModelProvider = DoubleCheck.provider(
                new CommunityViewModelFactory(communityQuestionsProvider, communityRepositoryProvider, 0));
        sessionHistoryProvider = DoubleCheck.provider(new OneProviderFactory(sessionDataRepositoryProvider, 2));
        // The three providers from here to workoutHistoryProvider exist for
        // createRunWorkoutDataRepository.
        workoutSyncProvider = DoubleCheck.provider(new WorkoutApiModuleFactory(apiModule, retrofitProvider, 0));
        workoutSaveProvider = DoubleCheck.provider(new SwitchingProviderDaoMulti(dataModule, serviceProvider, 0));
        workoutHistoryProvider = DoubleCheck.provider(new SwitchingProviderDao(dataModule, serviceProvider, 0));
        accountStateProvider = DoubleCheck.provider(new SingleProviderFactory(accountManagerProvider, 8));
        // The only place settingsModule is used.
        settingsProvider = DoubleCheck.provider(new ModuleProvidesFactory(settingsModule, contextFactory, 5));
    }

    public final OGRunWorkoutDataRepository createRunWorkoutDataRepository() {
        // Returns a new repository on each call, but its API and two DAOs are the cached
        // instances, so every repository shares them.
        return new OGRunWorkoutDataRepository((WorkoutRunApi) workoutSyncProvider.get(),
                (DownloadDao) workoutSaveProvider.get(), (ActivityLogDao) workoutHistoryProvider.get());
    }

    /**
     * The session summary's view model (resourceViewModelFactory): one instance, shared by the
     * summary screens, its notes and measurements and the measurement dialog.
     */
    public final Provider<SessionSummaryViewModel> getSessionSummaryViewModelProvider() {
        // This getter and the next two return the same provider object, so callers of any of them
        // share one SessionSummaryViewModel.
        return resourceViewModelFactory;
    }

    public final Provider<SessionSummaryViewModel> getSessionSummaryViewModel() {
        return resourceViewModelFactory;
    }

    public final Provider<SessionSummaryViewModel> getUserViewModelProvider() {
        return resourceViewModelFactory;
    }

    /** The review prompt (contextServiceProvider), which the session outro asks after a session. */
    @SuppressWarnings("unchecked")
    public final Provider<ReviewPromptManager> getReviewPromptManager() {
        // Returns the raw contextServiceProvider under a typed signature; its single cached
        // instance is also what inject(CommunityShareFragment) assigns.
        return contextServiceProvider;
    }

    /** The app-wide measurement dialog view model (resourceFileFactory, one instance). */
    public final Provider<MeasurementsInputViewModel> getMeasurementsViewModelProvider() {
        // Built over resourceFileRepositoryProvider; cached, so every caller gets one instance.
        return resourceFileFactory;
    }

    /**
     * Builds a new view model and a new OGSessionManager on every call.
     * trackVariableFactoryProvider, catalogRepositoryProvider and downloadProvider are each asked
     * twice, and whether both calls return one instance is up to those providers.
     */
    public final SessionPreviewViewModel createMainViewModel() {
        // trackVariableFactoryProvider, catalogRepositoryProvider and downloadProvider are all
        // DoubleCheck-wrapped in the constructor, so each pair of get() calls returns one cached
        // instance. Only the SessionPreviewViewModel, OGSessionManager and OGConditionUtil are new
        // per call.
        return new SessionPreviewViewModel(
                (DownloadManager) downloadProvider.get(),
                (OGUserFavoritesRepository) userFavoritesRepositoryProvider.get(),
                (OGCatalogRepository) catalogRepositoryProvider.get(),
                new OGSessionManager(
                        new OGConditionUtil((OGTrackVariableRepository) trackVariableFactoryProvider.get()),
                        (OGTrackVariableRepository) trackVariableFactoryProvider.get(),
                        (OGCatalogRepository) catalogRepositoryProvider.get(),
                        (SessionDataRepository) sessionDataRepositoryProvider.get(),
                        (OGSyncManager) managerProvider.get(),
                        (SyncDao) userRepositoryProvider.get(),
                        (SessionDataDao) sessionDataProvider.get(),
                        (PrefsUtil) cryptoProvider.get(),
                        (DownloadManager) downloadProvider.get(),
                        (Moshi) moshiProvider.get()),
                (OGTrackEnrollmentManager) trackEnrollmentProvider.get());
    }

    /** The session feedback drawer's view model (session player v2). */
    public final Provider getFeedbackViewModelProvider() {
        // Built over the cached session data repository; cached itself, so the drawer gets one
        // shared instance.
        return sessionHistoryProvider;
    }

    /**
     * Hands the session player v2 (SessionV2Fragment) its view models, the session data repository,
     * the settings, the sync records' DAO and the sync manager.
     */
    public void inject(life.ongo.android.app.fragments.sessionv2.SessionV2Fragment fragment) {
        // Each value assigned here comes from a cached provider, so every SessionV2Fragment
        // instance receives the same objects.
        fragment.sessionV2ViewModel = (SessionV2ViewModel) workoutViewModelFactory.get();
        fragment.immersiveViewModel = (ImmersiveSessionViewModel) sessionDataStateFactory.get();
        fragment.listViewModel = (ListViewModel) sessionDataListFactory.get();
        fragment.sessionDataRepository = sessionDataRepositoryProvider.get();
        fragment.prefsUtil = cryptoProvider.get();
        // The same cached object is cast to SyncDao in createMainViewModel.
        fragment.syncDao = (SyncDao) userRepositoryProvider.get();
        fragment.syncManager = managerProvider.get();
    }

    /** The media-only session player's view model (MediaSessionV2Fragment). */
    public final Provider<life.ongo.android.app.viewmodels.MediaSessionViewModel> getMediaSessionViewModelProvider() {
        // Built from the shared SessionViewModel, so the media-only player and the v2 screens see
        // the same session state.
        return sessionDataViewModelFactory;
    }

    /** The immersive player's view model, which the media-only player pages with. */
    public final Provider<ImmersiveSessionViewModel> getOfflineViewModelProvider() {
        return sessionDataStateFactory;
    }

    /** The session player's SessionViewModel, shared by the v2 screens and OGSessionV2Service. */
    public final Provider<SessionViewModel> getSessionViewModelProvider() {
        // The same provider object the immersive, list, media and v2 bindings were built from.
        return sessionDataFactory;
    }

    /** The member's community permissions (the one view model AuthUtil fills after signing in). */
    public final Provider<CommunityPermissionViewModel> getCommunityPermissionViewModel() {
        // Cached over apiProvider, so the instance filled after signing in is the one every caller
        // gets.
        return apiClientFactory;
    }

    /** The feature-flag client. */
    public final DevCycleClient provideDevCycleClient() {
        // The first call creates the client from the Context and prefs; later calls return that
        // instance.
        return (DevCycleClient) appStateProvider.get();
    }

    public final DevCycleClient getDvcClient() {
        // Delegates, so both methods return the same client.
        return provideDevCycleClient();
    }

    /** Members injection of the community share screen: review prompt, upload support, preferences and the community view model. */
    public final void inject(CommunityShareFragment fragment) {
        fragment.reviewManager = (ReviewPromptManager) contextServiceProvider.get();
        // Builds a new OneProviderFactory on each call, so any reuse of the returned object
        // depends on that factory alone.
        fragment.uploadTracker = (OGSupportUtil) new OneProviderFactory(contextFactory, 5).get();
        // Reads the static prefs provider directly rather than through cryptoProvider, which was
        // built from it.
        fragment.iPref = (PrefsUtil) PrefsModule.APP_USAGE_PREFS.get();
        // The cached community view model, shared with any other user of
        // communityViewModelProvider.
        fragment.viewModel = communityViewModelProvider.get();
    }

    /** The session downloads' manager, as the download settings ask for it. */
    public DownloadManager provideDownloadManager() {
        // Returns the cached instance that createMainViewModel also passes twice.
        return (DownloadManager) downloadProvider.get();
    }

    /** The session downloads' table (mapperProvider holds the database's SessionDownloadDao). */
    public dao.SessionDownloadDao provideSessionDownloadDao() {
        // The cast relies on mapperProvider having been built by SwitchingProviderDao with number
        // 1; workoutHistoryProvider uses number 0 of the same factory.
        return (dao.SessionDownloadDao) mapperProvider.get();
    }
}
