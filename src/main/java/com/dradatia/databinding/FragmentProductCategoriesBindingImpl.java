/*
 * Binds the product categories fragment layout. mapBindings turns the inflated view tree into a
 * slot array, and the constructor wraps three included layouts in their own bindings before
 * handing every view to the superclass fields. There are no variables or observed fields, so the
 * dirty flag only records whether the first, empty binding pass has run. invalidateAll sets it and
 * executeBindings clears it.
 */
package com.dradatia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dradatia.R;

public class FragmentProductCategoriesBindingImpl
        extends FragmentProductCategoriesBinding {

    /**
     * No included layouts are declared through this table; the three includes are instead bound by
     * hand from their slots in the constructor.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes =
            null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds =
            new android.util.SparseIntArray();

    static {
        // Maps view ids to slots in the array returned by mapBindings. Slot 0 holds the root
        // RelativeLayout, so the ids start at slot 1.
        sViewsWithIds.put(R.id.lay_loading_state, 1);
        sViewsWithIds.put(R.id.lay_check_connection, 2);
        sViewsWithIds.put(R.id.lay_empty_state, 3);
        sViewsWithIds.put(R.id.recycler_view_categories, 4);
        sViewsWithIds.put(R.id.progress_bar, 5);
    }

    private final android.widget.RelativeLayout mboundView0;
    private long mDirtyFlags = -1L;

    public FragmentProductCategoriesBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Six slots: the root plus the five ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6,
                sIncludes, sViewsWithIds));
    }

    private FragmentProductCategoriesBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // Slot numbers and the superclass argument order differ: slot 2 (lay_check_connection) is
        // passed first and slot 1 (lay_loading_state) third, so a change to either list must keep
        // both in step.
        super(bindingComponent, root, 0,
                (com.dradatia.databinding.IncludeCheckConnectionBinding) (bindings[2] != null ? com.dradatia.databinding.IncludeCheckConnectionBinding.bind((View) bindings[2]) : null),
                (com.dradatia.databinding.IncludeEmptyStateBinding) (bindings[3] != null ? com.dradatia.databinding.IncludeEmptyStateBinding.bind((View) bindings[3]) : null),
                (com.dradatia.databinding.IncludeLoadingStateBinding) (bindings[1] != null ? com.dradatia.databinding.IncludeLoadingStateBinding.bind((View) bindings[1]) : null),
                (android.widget.ProgressBar) bindings[5],
                (androidx.recyclerview.widget.RecyclerView) bindings[4]);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
