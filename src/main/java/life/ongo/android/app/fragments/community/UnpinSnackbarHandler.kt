/*
 * Shows the pin result snackbar for an unpin action, where wasPinned is always false and the pair
 * supplies the entity type and whether the request succeeded.
 */
package life.ongo.android.app.fragments.community

import life.ongo.android.app.models.local.community.CommunityEntityType

internal class UnpinSnackbarHandler(val fragment: CommunityBaseFragment) : (Pair<CommunityEntityType, Boolean>) -> Unit {
    override operator fun invoke(pair: Pair<CommunityEntityType, Boolean>) {
        CommunityBaseFragment.showPinSnackbar(
            fragment = fragment,
            entityType = pair.first,
            wasPinned = false,
            pinnedSuccess = pair.second
        )
    }
}
