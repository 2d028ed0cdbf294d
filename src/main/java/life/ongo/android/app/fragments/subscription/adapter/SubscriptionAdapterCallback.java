package life.ongo.android.app.fragments.subscription.adapter;

public interface SubscriptionAdapterCallback {
}
