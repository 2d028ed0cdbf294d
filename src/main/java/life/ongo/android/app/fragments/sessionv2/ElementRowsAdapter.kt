package life.ongo.android.app.fragments.sessionv2

import androidx.recyclerview.widget.RecyclerView

/** An element's rows; showChecklist adds the checklist row (the third) for a checklist node. */
abstract class ElementRowsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var showChecklist = false
}
