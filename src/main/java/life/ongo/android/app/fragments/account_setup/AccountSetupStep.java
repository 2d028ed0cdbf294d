/*
 * Holds a single shared companion instance, created when the class initializes.
 */
package life.ongo.android.app.fragments.account_setup;

import org.jetbrains.annotations.NotNull;

public abstract class AccountSetupStep {
  @NotNull
  public static final AccountSetupStepCompanion Companion = new AccountSetupStepCompanion();
}
