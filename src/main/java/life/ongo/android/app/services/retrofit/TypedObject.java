/*
 * A community search result that also gives its type string, its object id and the CommunityEntity
 * it wraps, all annotated non-null.
 */
package life.ongo.android.app.services.retrofit;

import life.ongo.android.app.models.api.community.CommunityEntity;
import life.ongo.android.app.models.api.community.CommunitySearchResult;

import org.jetbrains.annotations.NotNull;

public interface TypedObject extends CommunitySearchResult {
    @NotNull String getType();
    @NotNull String getObjectId();
    @NotNull CommunityEntity getObj();
}
