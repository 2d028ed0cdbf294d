/*
 * Holds a single shared companion instance, created when the class initializes.
 */
package life.ongo.android.app.fragments.community;

import org.jetbrains.annotations.NotNull;

public abstract class CommunityQuestionFragmentHolder {
  @NotNull
  public static final CommunityQuestionFragmentCompanion Companion = new CommunityQuestionFragmentCompanion();
}
