/*
 * Builds the order detail binding from an inflated root. mapBindings fills a nineteen-slot array
 * by view id. The private constructor casts each slot to its field and turns slots 1 to 3 into
 * nested include bindings. mDirtyFlags is the only state that changes: invalidateAll sets it to 1
 * and requests a rebind, and executeBindings clears it without writing to any view.
 */
package com.dradatia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dradatia.R;

/**
 * Concrete activity_order binding. It has no variables and observes no fields,
 * so its only state is the dirty flag.
 */
public class ActivityOrderBindingImpl extends ActivityOrderBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The first seven slots match those of the orders list binding. Slots 8 to 18 hold this
        // screen's extra views, which is why mapBindings gets a size of 19.
        sViewsWithIds.put(R.id.lay_check_connection, 1);
        sViewsWithIds.put(R.id.lay_empty_state, 2);
        sViewsWithIds.put(R.id.lay_loading_state, 3);
        sViewsWithIds.put(R.id.lay_back, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
        sViewsWithIds.put(R.id.swipe_refresh_layout, 6);
        sViewsWithIds.put(R.id.progress_bar, 7);
        sViewsWithIds.put(R.id.img_copy, 8);
        sViewsWithIds.put(R.id.lay_latest_tracking_status, 9);
        sViewsWithIds.put(R.id.lay_notes, 10);
        sViewsWithIds.put(R.id.txt_customer, 11);
        sViewsWithIds.put(R.id.txt_latest_tracking_status, 12);
        sViewsWithIds.put(R.id.txt_notes, 13);
        sViewsWithIds.put(R.id.txt_order_state, 14);
        sViewsWithIds.put(R.id.txt_phone, 15);
        sViewsWithIds.put(R.id.txt_shipping_address, 16);
        sViewsWithIds.put(R.id.txt_title_activity, 17);
        sViewsWithIds.put(R.id.txt_tracking, 18);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root; the ids mapped above take slots 1 to 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    /**
     * Trace for one slot: R.id.txt_phone maps to 15, mapBindings stores that view in bindings[15],
     * and the cast result becomes txtPhone. A view of another class under that id throws
     * ClassCastException here.
     */
    private ActivityOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // included layouts arrive as plain views and are bound here
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            , bindings[1] != null ? com.dradatia.databinding.IncludeCheckConnectionBinding.bind((View) bindings[1]) : null
            , bindings[2] != null ? com.dradatia.databinding.IncludeEmptyStateBinding.bind((View) bindings[2]) : null
            , (android.widget.LinearLayout) bindings[9]
            , bindings[3] != null ? com.dradatia.databinding.IncludeLoadingStateBinding.bind((View) bindings[3]) : null
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ProgressBar) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            );
        // mboundView0 keeps the cast root. Its tag is cleared, and setRootTag then records this
        // binding on the root view.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Lowers the flag from all bits set to 1 and requests the first rebind.
        invalidateAll();
    }

    /**
     * Returns true from construction until executeBindings runs, and again after each
     * invalidateAll.
     */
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
     * Stores nothing and returns true for any variable id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the flag under the lock. It sets no view values and does not call into the nested
     * include bindings.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
