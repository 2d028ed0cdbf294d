package life.ongo.android.app.repositories

import life.ongo.android.app.models.api.community.CommunityEntity

// Descending: most likes first, then most replies, then newest
object SearchResultOrder : (CommunityEntity, CommunityEntity)->Int {
    override fun invoke(a: CommunityEntity, b: CommunityEntity): Int {
        // Arguments are swapped (b, a) so every key sorts descending; the first unequal key
        // decides.
        return compareValuesBy(b, a,
            SearchResultLikeCountSelector,
            SearchResultReplyCountSelector,
            SearchResultCreatedAtSelector)

    }
}
