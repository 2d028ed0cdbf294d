/*
 * Wraps one HomeViewModel in a public field fixed at construction.
 */
package life.ongo.android.app.viewmodels;

public final class ProviderHolder {
    public final HomeViewModel provider;

    public ProviderHolder(HomeViewModel provider) {
        this.provider = provider;
    }
}
