/*
 * Contract for community items shown in lists: each exposes its entity type, backing object,
 * owner, attached resource file, like and reply counts and a pinned flag. Lists compare items
 * through the shared DIFF_CALLBACK taken from the companion singleton.
 */
package life.ongo.android.app.models.api.community;

import life.ongo.android.app.models.api.common.OGObject;
import life.ongo.android.app.models.api.common.OGResourceFile;
import life.ongo.android.app.models.api.common.OGUser;
import life.ongo.android.app.models.local.community.CommunityEntityType;

import org.jetbrains.annotations.NotNull;
import androidx.recyclerview.widget.DiffUtil;

public interface CommunityEntity {
   /**
    * Interface fields are implicitly static final; Companion is declared before DIFF_CALLBACK so
    * it is already set when DIFF_CALLBACK's initializer calls it.
    */
   @NotNull
   CommunityEntityCompanion Companion = CommunityEntityCompanion.$$INSTANCE;

   /** The companion's diff callback, typed for the lists of community entities. */
   @SuppressWarnings("unchecked")
   @NotNull
   DiffUtil.ItemCallback<CommunityEntity> DIFF_CALLBACK = Companion.getDIFF_CALLBACK();

   @NotNull
   CommunityEntityType getCommunityEntityType();

   @NotNull
   OGObject getCommunityEntityObj();

   OGUser getCommunityEntityOwner();

   OGResourceFile getCommunityEntityResource();

   int getCommunityEntityLikeCount();

   int getCommunityEntityReplyCount();

   /**
    * A boxed Boolean, so callers must handle null as well as true and false.
    */
   Boolean getCommunityEntityIsPinned();
}
