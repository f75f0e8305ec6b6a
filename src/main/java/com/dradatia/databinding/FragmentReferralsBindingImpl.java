/*
 * Concrete binding for the referrals layout. mapBindings walks the inflated tree into nine slots,
 * and the constructor casts each slot to its view type, wraps the three included layouts through
 * their own bind methods and passes everything to the abstract parent. Slot 0 is the root
 * LinearLayout and slot 1 is a RelativeLayout that is not listed in the id table and is kept only
 * privately; slots 2 to 8 come from the id table. There are no variables, so binding is a one-time
 * pass that just clears the dirty flag.
 */
package com.dradatia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dradatia.R;

public class FragmentReferralsBindingImpl extends FragmentReferralsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Example: R.id.tab_layout maps to slot 5, which the constructor casts to TabLayout and
        // passes as the last parent argument.
        sViewsWithIds.put(R.id.lay_loading_state, 2);
        sViewsWithIds.put(R.id.lay_check_connection, 3);
        sViewsWithIds.put(R.id.lay_empty_state, 4);
        sViewsWithIds.put(R.id.tab_layout, 5);
        sViewsWithIds.put(R.id.swipe_refresh_layout, 6);
        sViewsWithIds.put(R.id.recycler_view, 7);
        sViewsWithIds.put(R.id.progress_bar, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    public FragmentReferralsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: indices 0 and 1 plus the seven ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentReferralsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dradatia.databinding.IncludeCheckConnectionBinding) (bindings[3] != null ? com.dradatia.databinding.IncludeCheckConnectionBinding.bind((View) bindings[3]) : null)
            , (com.dradatia.databinding.IncludeEmptyStateBinding) (bindings[4] != null ? com.dradatia.databinding.IncludeEmptyStateBinding.bind((View) bindings[4]) : null)
            , (com.dradatia.databinding.IncludeLoadingStateBinding) (bindings[2] != null ? com.dradatia.databinding.IncludeLoadingStateBinding.bind((View) bindings[2]) : null)
            , (android.widget.ProgressBar) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[6]
            , (com.google.android.material.tabs.TabLayout) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Both privately held layouts have their tags cleared, and setRootTag records this binding
        // on the root. After that, invalidateAll schedules the first pass.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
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
