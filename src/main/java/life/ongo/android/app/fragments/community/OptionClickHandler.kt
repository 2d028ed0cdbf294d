/*
 * Closes the option sheet and then forwards the chosen option to its listener if one is set; with
 * no listener, the click only dismisses the sheet.
 */
package life.ongo.android.app.fragments.community

import life.ongo.android.app.adapters.community.CommunityViewHolderListener

internal class OptionClickHandler(val owner: CommunityOptionBottomDialog) : (CommunityViewHolderListener.Option) -> Unit {
    override operator fun invoke(option: CommunityViewHolderListener.Option) {
        owner.dismiss()
        owner.optionsListener?.onOptionSelected(option)
    }
}
