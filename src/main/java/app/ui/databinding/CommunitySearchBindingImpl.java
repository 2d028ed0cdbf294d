/*
 * Builds the community search binding from an inflated view tree. The static id table places 12
 * id-bearing views into slots 1 through 12 of a 13-slot array, and slot 0 holds the root
 * LinearLayout. The private constructor hands ten of these slots to the base class fields, clears
 * the root tag and attaches itself to the view before scheduling a rebind. executeBindings only
 * resets the dirty flags, since the layout binds no variables.
 */
package app.ui.databinding;

import android.view.View;

import app.ongo.client.android.R;

public final class CommunitySearchBindingImpl extends CommunitySearchBinding  {

    /**
     * Slot numbers here are the indexes the private constructor reads, so changing one means
     * changing the matching cast below.
     */
    public static final android.util.SparseIntArray viewIdMap;
    static {
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.communitySearchBarContainer, 1);
        viewIdMap.put(R.id.communitySearchIcon, 2);
        viewIdMap.put(R.id.communitySearchEditText, 3);
        viewIdMap.put(R.id.communitySearchCloseButton, 4);
        viewIdMap.put(R.id.parentConstraint, 5);
        viewIdMap.put(R.id.communitySearchToolbarQuestionsToggle, 6);
        viewIdMap.put(R.id.communitySearchToolbarPostsToggle, 7);
        viewIdMap.put(R.id.communitySearchToolbarSort, 8);
        viewIdMap.put(R.id.communitySearchResultCount, 9);
        viewIdMap.put(R.id.flow, 10);
        viewIdMap.put(R.id.communitySearchSwipeRefresh, 11);
        viewIdMap.put(R.id.communitySearchRecyclerView, 12);
    }

    /**
     * -1 sets every bit, so a pending bind is reported until the first executeBindings clears it.
     */
    public long dirtyFlags = -1;

    @Override
        public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1;
        }
        requestRebind();
    }

    public CommunitySearchBindingImpl(View view) {
        this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 13, null, viewIdMap));
    }

    /**
     * Arguments are passed by position, so the base parameter order (icon, edit text, list, count,
     * refresh, posts toggle, questions toggle, sort, flow, root) fixes which slot each field gets;
     * slots 1 and 2 are only cast into locals.
     */
    private CommunitySearchBindingImpl(View view, Object[] bindings) {
        super(null, view, ((android.widget.ImageView) bindings[4]),
                ((android.widget.EditText) bindings[3]),
                ((androidx.recyclerview.widget.RecyclerView) bindings[12]),
                ((android.widget.TextView) bindings[9]),
                ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[11]),
                ((android.widget.ToggleButton) bindings[7]),
                ((android.widget.ToggleButton) bindings[6]),
                ((android.widget.TextView) bindings[8]),
                ((androidx.constraintlayout.helper.widget.Flow) bindings[10]),
                ((androidx.constraintlayout.widget.ConstraintLayout) bindings[5]));
        android.widget.LinearLayout communitySearchBarContainer = ((android.widget.LinearLayout) bindings[1]);
        android.widget.ImageView communitySearchIcon = ((android.widget.ImageView) bindings[2]);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
