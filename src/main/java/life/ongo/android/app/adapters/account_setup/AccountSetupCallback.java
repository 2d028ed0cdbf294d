/*
 * Single-method callback that receives the name of a changed field as a string.
 */
package life.ongo.android.app.adapters.account_setup;

public interface AccountSetupCallback {
    public void onFieldChanged(String field);
}
