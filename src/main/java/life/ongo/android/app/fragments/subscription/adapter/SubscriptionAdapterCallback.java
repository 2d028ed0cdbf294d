package life.ongo.android.app.fragments.subscription.adapter;

public interface SubscriptionAdapterCallback {
    /** A row of the survey's answer list was tapped; value is the answer's id. */
    void onAnswerSelected(String value);
}
