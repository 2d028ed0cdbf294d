/*
 * Shows the pin result snackbar for a pin action, where the pair gives the entity type and whether
 * pinning succeeded, and wasPinned is always true.
 */
package life.ongo.android.app.fragments.community

import life.ongo.android.app.models.local.community.CommunityEntityType

internal class PinSnackbarHandler(val fragment: CommunityBaseFragment) : (Pair<CommunityEntityType, Boolean>) -> Unit {
    override operator fun invoke(pair: Pair<CommunityEntityType, Boolean>) {
        CommunityBaseFragment.showPinSnackbar(
            fragment = fragment,
            entityType = pair.first,
            wasPinned = true,
            pinnedSuccess = pair.second
        )
    }
}
