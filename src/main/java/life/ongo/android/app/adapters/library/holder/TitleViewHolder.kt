package life.ongo.android.app.adapters.library.holder

import android.text.TextUtils
import android.util.TypedValue
import bindings.CardFilterBindingBase
import life.ongo.android.app.viewmodels.LibraryViewModel

class TitleViewHolder(
    val binding: CardFilterBindingBase,
    val listener: LibraryHolderMarker?,
) : LibraryBaseViewHolder(binding.root) {

    lateinit var libraryViewModel: LibraryViewModel

    /**
     * The endAligned flag only picks the text size, 12sp or 10sp; the typeface is left as it is. A null
     * ellipsize turns truncation off.
     */
    fun setTextStyle(endAligned: Boolean, lines: Int, ellipsize: TextUtils.TruncateAt?) {
        val title = binding.cardFilterTitleLabel
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, if (endAligned) 12F else 10F)
        title.maxLines = lines
        title.ellipsize = ellipsize
    }
}
