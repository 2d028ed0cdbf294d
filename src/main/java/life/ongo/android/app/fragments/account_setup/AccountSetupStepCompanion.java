/*
 * Declares an empty final companion class with no fields or methods.
 */
package life.ongo.android.app.fragments.account_setup;

public final class AccountSetupStepCompanion {}
