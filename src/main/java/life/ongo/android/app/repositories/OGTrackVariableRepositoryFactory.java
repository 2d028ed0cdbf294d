/*
 * Dagger factory for OGTrackVariableRepository, the only factory here whose inputs are all DAOs: a
 * TrackVariableDao and a SyncDao. get() pulls each from its Provider, the track variable DAO
 * first, and passes them to newInstance, which constructs a new repository on each call.
 */
package life.ongo.android.app.repositories;

import app.data.SyncDao;
import app.data.TrackVariableDao;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class OGTrackVariableRepositoryFactory implements Factory<OGTrackVariableRepository> {
    private final Provider<TrackVariableDao> trackVariableDaoProvider;

    private final Provider<SyncDao> syncDaoProvider;

    public OGTrackVariableRepositoryFactory(Provider<TrackVariableDao> trackVariableDaoProvider, Provider<SyncDao> syncDaoProvider) {
        this.trackVariableDaoProvider = trackVariableDaoProvider;
        this.syncDaoProvider = syncDaoProvider;
    }

    @Override
    public OGTrackVariableRepository get() {
        // Both DAOs are fetched at call time, so the factory itself keeps only the providers.
        return newInstance((TrackVariableDao)this.trackVariableDaoProvider.get(),(SyncDao) this.syncDaoProvider.get());
    }

    public static OGTrackVariableRepositoryFactory create(Provider<TrackVariableDao> trackVariableDaoProvider, Provider<SyncDao> syncDaoProvider) {
        return new OGTrackVariableRepositoryFactory(trackVariableDaoProvider, syncDaoProvider);
    }

    public static OGTrackVariableRepository newInstance(TrackVariableDao trackVariableDao,SyncDao syncDao) {
        return new OGTrackVariableRepository(trackVariableDao,syncDao);
    }
}
