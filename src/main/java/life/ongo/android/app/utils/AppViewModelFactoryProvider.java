/*
 * Supplies a new AuthUtil built from fourteen dependencies. Thirteen come from the Provider
 * objects passed to the constructor, and one, the PrefsUtil, comes from
 * PrefsModule.APP_USAGE_PREFS. Each get() call asks every provider for its value in a fixed order,
 * casts it to the type AuthUtil expects and passes all fourteen positionally to the constructor.
 * The field names do not match the types the casts require, so the casts in get() are the contract
 * each provider must meet.
 */
package life.ongo.android.app.utils;

import com.devcycle.sdk.android.api.DevCycleClient;

import dagger.internal.Factory;

import app.data.SyncDao;
import life.ongo.android.app.datasources.community.CommunityFeedDataSourceFactory;
import life.ongo.android.app.managers.OGCommunityManager;
import life.ongo.android.app.managers.OGMigrationManager;
import life.ongo.android.app.managers.OGPaymentManager;
import life.ongo.android.app.managers.OGSyncManager;
import life.ongo.android.app.services.retrofit.UserService;
import life.ongo.android.app.viewmodels.CommunityPermissionViewModel;
import life.ongo.android.app.viewmodels.HomeViewModel;
import life.ongo.android.app.viewmodels.LibraryViewModel;
import life.ongo.android.app.viewmodels.ProfileViewModel;
import life.ongo.android.app.viewmodels.SubscriptionCancellationViewModel;
import modules.PrefsModule;
import prefs.PrefsUtil;
import javax.inject.Provider;

public final class AppViewModelFactoryProvider implements
        Factory {
    /**
     * Must yield a UserService; sessionStore a SyncDao, userManager an OGSyncManager and
     * settingsManager an OGMigrationManager.
     */
    public final Provider apiService;

    public final Provider sessionStore;

    public final Provider userManager;

    public final Provider settingsManager;

    /**
     * Not a constructor parameter; it is always PrefsModule.APP_USAGE_PREFS, and get() casts its
     * value to PrefsUtil.
     */
    public final Provider dispatcher;

    public final Provider connectivityManager;

    public final Provider locationManager;

    public final Provider featureFlags;

    public final Provider communityDataSource;

    /**
     * Must yield a LibraryViewModel. libraryViewModel yields a HomeViewModel, settingsViewModel a
     * CommunityPermissionViewModel and sessionViewModel a SubscriptionCancellationViewModel.
     */
    public final Provider mainViewModel;

    public final Provider libraryViewModel;

    public final Provider profileViewModel;

    public final Provider settingsViewModel;

    public final Provider sessionViewModel;

    public AppViewModelFactoryProvider(Provider apiService, Provider sessionStore, Provider userManager, Provider settingsManager, Provider connectivityManager, Provider locationManager, Provider featureFlags, Provider communityDataSource, Provider mainViewModel, Provider libraryViewModel, Provider profileViewModel, Provider settingsViewModel, Provider sessionViewModel) {
        this.apiService = apiService;
        this.sessionStore = sessionStore;
        this.userManager = userManager;
        this.settingsManager = settingsManager;
        // Every instance shares this same preferences source, whatever providers the caller
        // passes.
        this.dispatcher = PrefsModule.APP_USAGE_PREFS;
        this.connectivityManager = connectivityManager;
        this.locationManager = locationManager;
        this.featureFlags = featureFlags;
        this.communityDataSource = communityDataSource;
        this.mainViewModel = mainViewModel;
        this.libraryViewModel = libraryViewModel;
        this.profileViewModel = profileViewModel;
        this.settingsViewModel = settingsViewModel;
        this.sessionViewModel = sessionViewModel;
    }

    @Override
    public final Object get() {
        // Every provider is read again on each call. A value of the wrong type throws
        // ClassCastException at its cast before any AuthUtil is built.
        UserService obj = (UserService) this.apiService.get();
        SyncDao obj2 = (SyncDao) this.sessionStore.get();
        OGSyncManager obj3 = (OGSyncManager) this.userManager.get();
        OGMigrationManager obj4 = (OGMigrationManager) this.settingsManager.get();
        PrefsUtil obj5 = (PrefsUtil) this.dispatcher.get();
        // connectivityManager supplies the OGCommunityManager and locationManager the
        // OGPaymentManager, whatever the names say.
        OGCommunityManager obj6 = (OGCommunityManager) this.connectivityManager.get();
        OGPaymentManager obj7 = (OGPaymentManager) this.locationManager.get();
        DevCycleClient obj8 = (DevCycleClient) this.featureFlags.get();
        CommunityFeedDataSourceFactory obj9 = (CommunityFeedDataSourceFactory) this.communityDataSource.get();
        LibraryViewModel obj10 = (LibraryViewModel) this.mainViewModel.get();
        HomeViewModel obj11 = (HomeViewModel) this.libraryViewModel.get();
        ProfileViewModel obj12 = (ProfileViewModel) this.profileViewModel.get();
        CommunityPermissionViewModel obj13 = (CommunityPermissionViewModel) this.settingsViewModel.get();
        SubscriptionCancellationViewModel obj14 = (SubscriptionCancellationViewModel) this.sessionViewModel.get();
        // Arguments are positional, so obj through obj14 must stay in the order of AuthUtil's
        // constructor parameters.
        AuthUtil authUtil = new AuthUtil(obj,
                obj2,
                obj3,
                obj4,
                obj5,
                obj6,
                obj7,
                obj8,
                obj9,
                obj10,
                obj11,
                obj12,
                obj13,
                obj14);
        return authUtil;
    }
}
