/*
 * Binds the activity_reviews layout. A static table maps eight view ids to slots, mapBindings
 * fills a nine-cell array from the inflated tree, and the private constructor hands each slot to
 * ActivityReviewsBinding, binding the three includes in slots 1 to 3 along the way. With no
 * variables or observed fields, the dirty flag only goes to 1 after invalidateAll and to 0 after
 * executeBindings, and each method takes the lock on this first.
 */
package com.dradatia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dradatia.R;

/**
 * Concrete activity_reviews binding. It has no variables and observes no fields,
 * so its only state is the dirty flag.
 */
public class ActivityReviewsBindingImpl extends ActivityReviewsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The includes take slots 1 to 3, ahead of the plain views. Each value must stay below the
        // count 9 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lay_check_connection, 1);
        sViewsWithIds.put(R.id.lay_empty_state, 2);
        sViewsWithIds.put(R.id.lay_loading_state, 3);
        sViewsWithIds.put(R.id.lay_back, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
        sViewsWithIds.put(R.id.swipe_refresh_layout, 6);
        sViewsWithIds.put(R.id.progress_bar, 7);
        sViewsWithIds.put(R.id.extended_floating_action_button, 8);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * The count 9 sizes the array. A new id given slot 9 would also need the count raised to 10.
     */
    public ActivityReviewsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root; the ids mapped above take slots 1 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * Argument order follows the base constructor: the button in slot 8 goes first and the back
     * row in slot 4 second. An include missing from the tree yields a null binding instead of a
     * bind call on null.
     */
    private ActivityReviewsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // included layouts arrive as plain views and are bound here
        super(bindingComponent, root, 0
            , (com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            , bindings[1] != null ? com.dradatia.databinding.IncludeCheckConnectionBinding.bind((View) bindings[1]) : null
            , bindings[2] != null ? com.dradatia.databinding.IncludeEmptyStateBinding.bind((View) bindings[2]) : null
            , bindings[3] != null ? com.dradatia.databinding.IncludeLoadingStateBinding.bind((View) bindings[3]) : null
            , (android.widget.ProgressBar) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[6]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's view tag, then setRootTag stores this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The binding starts with the flag at 1 and a rebind queued.
        invalidateAll();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true for every id but keeps nothing, as the layout has no variables.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
