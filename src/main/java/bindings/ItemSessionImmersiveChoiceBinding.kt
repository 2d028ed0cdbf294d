package bindings

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/**
 * View binding of one option of the immersive player's choice node (item_session_immersive_choice,
 * kind 29), in the shape its adapter uses: d is the root, f the option's check box.
 */
class ItemSessionImmersiveChoiceBinding(
    @JvmField val d: ConstraintLayout,
    @JvmField val f: AppCompatCheckBox,
    @JvmField val kind: Int
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = d
}
