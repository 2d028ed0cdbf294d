package bindings

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.viewbinding.ViewBinding

/**
 * View binding of one option of the list player's choice row (item_lv_choice, whose root is the
 * option's check box), in the shape its holder and adapter use: c is the root, d the check box.
 */
class ItemLvChoiceBinding(
    @JvmField val c: AppCompatCheckBox,
    @JvmField val d: AppCompatCheckBox
) : ViewBinding {
    override fun getRoot(): AppCompatCheckBox = c
}
