/*
 * Singleton companion holding one CommunityItemDiffCallback that every caller of getDIFF_CALLBACK
 * shares.
 */
package life.ongo.android.app.models.api.community;

import androidx.recyclerview.widget.DiffUtil;

import org.jetbrains.annotations.NotNull;

public final class CommunityEntityCompanion {
   static final CommunityEntityCompanion $$INSTANCE = new CommunityEntityCompanion();
   @NotNull
   private static final DiffUtil.ItemCallback DIFF_CALLBACK = new CommunityItemDiffCallback();

   /**
    * Private, so $$INSTANCE stays the only instance.
    */
   private CommunityEntityCompanion() {
   }

   @NotNull
   public final DiffUtil.ItemCallback getDIFF_CALLBACK() {
      return DIFF_CALLBACK;
   }
}
