/*
 * A Dagger factory whose providerId selects which of three objects get() builds. Every call to
 * get() resolves both providers and passes their results, first then second, to a new constructor
 * call, so no instance is cached.
 */
package com.telvora.session.viewmodel;

import app.data.SessionDataDao;
import app.data.SyncDao;

import life.ongo.android.app.repositories.OGHealthDataRepository;
import life.ongo.android.app.repositories.SessionDataRepository;
import life.ongo.android.app.services.retrofit.SystemApi;
import life.ongo.android.app.viewmodels.MaintenanceModeViewModel;
import life.ongo.android.app.viewmodels.SessionSummaryViewModel;

import prefs.PrefsUtil;

import javax.inject.Provider;

public final class SessionViewModelFactory implements dagger.internal.Factory {
    /**
     * Any value other than 0 or 1 falls through to the SessionSummaryViewModel branch; for
     * example, 2 or -1 build the same thing.
     */
    public final int providerId;
    /**
     * Results from this provider and the second one are cast to the types the chosen case expects,
     * so the pair must match providerId or a ClassCastException follows.
     */
    public final Provider firstProvider;
    public final Provider secondProvider;

    public SessionViewModelFactory(Provider firstProvider, Provider secondProvider, int providerId) {
        this.providerId = providerId;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    @Override
    public final Object get() {
        int id = this.providerId;
        Provider provider = this.secondProvider;
        Provider first = this.firstProvider;
        // The id chooses which object this provider builds
        switch (id) {
            case 0:
                return new NodeViewModelFactory((SessionDataDao) first.get(), (SyncDao) provider.get());
            case 1:
                return new MaintenanceModeViewModel((SystemApi) first.get(), (PrefsUtil) provider.get());
            default:
                return new SessionSummaryViewModel((SessionDataRepository) first.get(), (OGHealthDataRepository) provider.get());
        }
    }
}
