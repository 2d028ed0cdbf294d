package life.ongo.android.app.managers;

import com.squareup.moshi.Moshi;

import app.data.SessionDataDao;
import app.data.SyncDao;
import javax.inject.Provider;
import dagger.internal.Factory;
import life.ongo.android.app.downloads.DownloadManager;
import life.ongo.android.app.repositories.OGCatalogRepository;
import life.ongo.android.app.repositories.OGTrackVariableRepository;
import life.ongo.android.app.repositories.SessionDataRepository;
import life.ongo.android.app.utils.OGConditionUtil;
import prefs.PrefsUtil;

/**
 * Builds a new OGSessionManager on every get(), asking the ten providers in its constructor's
 * order.
 */
public final class OGSessionManagerFactory implements Factory<OGSessionManager> {
    private final Provider conditionUtilProvider;
    private final Provider trackVariableRepositoryProvider;
    private final Provider catalogRepositoryProvider;
    private final Provider sessionDataRepositoryProvider;
    private final Provider syncManagerProvider;
    private final Provider syncDaoProvider;
    private final Provider sessionDataDaoProvider;
    private final Provider prefsUtilProvider;
    private final Provider downloadManagerProvider;
    private final Provider moshiProvider;

    public OGSessionManagerFactory(Provider conditionUtilProvider, Provider trackVariableRepositoryProvider,
            Provider catalogRepositoryProvider, Provider sessionDataRepositoryProvider, Provider syncManagerProvider,
            Provider syncDaoProvider, Provider sessionDataDaoProvider, Provider prefsUtilProvider,
            Provider downloadManagerProvider, Provider moshiProvider) {
        this.conditionUtilProvider = conditionUtilProvider;
        this.trackVariableRepositoryProvider = trackVariableRepositoryProvider;
        this.catalogRepositoryProvider = catalogRepositoryProvider;
        this.sessionDataRepositoryProvider = sessionDataRepositoryProvider;
        this.syncManagerProvider = syncManagerProvider;
        this.syncDaoProvider = syncDaoProvider;
        this.sessionDataDaoProvider = sessionDataDaoProvider;
        this.prefsUtilProvider = prefsUtilProvider;
        this.downloadManagerProvider = downloadManagerProvider;
        this.moshiProvider = moshiProvider;
    }

    @Override
    public OGSessionManager get() {
        return new OGSessionManager((OGConditionUtil) conditionUtilProvider.get(),
                (OGTrackVariableRepository) trackVariableRepositoryProvider.get(),
                (OGCatalogRepository) catalogRepositoryProvider.get(),
                (SessionDataRepository) sessionDataRepositoryProvider.get(),
                (OGSyncManager) syncManagerProvider.get(),
                (SyncDao) syncDaoProvider.get(),
                (SessionDataDao) sessionDataDaoProvider.get(),
                (PrefsUtil) prefsUtilProvider.get(),
                (DownloadManager) downloadManagerProvider.get(),
                (Moshi) moshiProvider.get());
    }
}
