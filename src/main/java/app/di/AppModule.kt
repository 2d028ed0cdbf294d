package app.di

/**
 * The app's Dagger module: the PrefsUtil binding (PrefsModuleFactory), the file handle
 * (ModuleProviderFactory), the feature flags and the media download cache (SwitchingProviderDevCycle),
 * the media database (SwitchingProviderDatabase), the media downloads (SwitchingProviderUserAgent,
 * DownloadManagerFactory) and the support util. It holds no state; the factories build each binding
 * themselves.
 */
class AppModule
