package layoutbinding

import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * View binding of the immersive player's choice node (fragment_choice, kind 17): the question, the
 * options and the next button, which the choice observers also name button.
 */
class FragmentChoiceBinding(
    private val rootView: ConstraintLayout,
    @JvmField val choiceNodeNext: AppCompatImageButton,
    @JvmField val choiceNodeQuestion: AppCompatTextView,
    @JvmField val choiceNodeRecyclerView: RecyclerView,
    @JvmField val kind: Int
) : ViewBinding {
    val button: AppCompatImageButton get() = choiceNodeNext

    override fun getRoot(): ConstraintLayout = rootView
}
