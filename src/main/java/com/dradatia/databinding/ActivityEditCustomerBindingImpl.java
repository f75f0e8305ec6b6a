/*
 * Builds the customer editor binding from an inflated root view. The public constructor asks
 * ViewDataBinding.mapBindings to collect views into an array by id, and the private one casts each
 * slot to its field and binds the nested layouts. The only mutable state is mDirtyFlags. It holds
 * all bits set while the constructor runs, becomes 1 after invalidateAll and 0 after
 * executeBindings, so hasPendingBindings stays true until the first rebind pass.
 */
package com.dradatia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dradatia.R;

/**
 * Concrete activity_edit_customer binding. It has no variables and observes no fields,
 * so its only state is the dirty flag.
 */
public class ActivityEditCustomerBindingImpl extends ActivityEditCustomerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. The size passed to mapBindings must
        // stay one above the highest slot, which is 10 here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lay_check_connection, 1);
        sViewsWithIds.put(R.id.lay_loading_state, 2);
        sViewsWithIds.put(R.id.btn_submit, 3);
        sViewsWithIds.put(R.id.edit_account_number, 4);
        sViewsWithIds.put(R.id.edit_address, 5);
        sViewsWithIds.put(R.id.edit_first_name, 6);
        sViewsWithIds.put(R.id.edit_last_name, 7);
        sViewsWithIds.put(R.id.edit_phone, 8);
        sViewsWithIds.put(R.id.lay_back, 9);
        sViewsWithIds.put(R.id.lay_data, 10);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityEditCustomerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root; the ids mapped above take slots 1 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * Slot numbers are fixed by sViewsWithIds. For example, R.id.edit_phone maps to 8, so
     * bindings[8] becomes editPhone. A view of another class under that id fails its cast with
     * ClassCastException.
     */
    private ActivityEditCustomerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // included layouts arrive as plain views and are bound here
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , bindings[1] != null ? com.dradatia.databinding.IncludeCheckConnectionBinding.bind((View) bindings[1]) : null
            , (android.widget.LinearLayout) bindings[10]
            , bindings[2] != null ? com.dradatia.databinding.IncludeLoadingStateBinding.bind((View) bindings[2]) : null
            );
        // bindings[0] is the root itself, cast to LinearLayout. Its tag is cleared here, and
        // setRootTag then records this binding on the root.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the flag under the lock and writes no view, so hasPendingBindings turns false
     * until invalidateAll runs again.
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
