/*
 * Binds activity_checkout: mapBindings fills a sixteen-slot array from the LinearLayout root, and
 * the private constructor wraps slots 1 to 3 in their include bindings and casts slots 4 to 15
 * into the base fields. The binding then marks itself dirty. hasPendingBindings, invalidateAll and
 * executeBindings share the dirty word under the object's lock, and since nothing is bound to the
 * views, executeBindings only resets it.
 */
package com.dradatia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dradatia.R;

/**
 * Concrete activity_checkout binding. It has no variables and observes no fields,
 * so its only state is the dirty flag.
 */
public class ActivityCheckoutBindingImpl extends ActivityCheckoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Includes come first, in step order, then the plain views in alphabetical order from slot
        // 4 to 15; slot numbers must match the indexes read in the private constructor.
        sViewsWithIds.put(R.id.include_checkout_1, 1);
        sViewsWithIds.put(R.id.include_checkout_2, 2);
        sViewsWithIds.put(R.id.include_checkout_3, 3);
        sViewsWithIds.put(R.id.btn_checkout, 4);
        sViewsWithIds.put(R.id.img_check_1, 5);
        sViewsWithIds.put(R.id.img_check_2, 6);
        sViewsWithIds.put(R.id.img_check_3, 7);
        sViewsWithIds.put(R.id.img_check_4, 8);
        sViewsWithIds.put(R.id.lay_back, 9);
        sViewsWithIds.put(R.id.txt_check_out_price, 10);
        sViewsWithIds.put(R.id.txt_delivery_fee, 11);
        sViewsWithIds.put(R.id.txt_edit_commission, 12);
        sViewsWithIds.put(R.id.txt_refresh, 13);
        sViewsWithIds.put(R.id.txt_total, 14);
        sViewsWithIds.put(R.id.txt_total_commission, 15);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityCheckoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root; the ids mapped above take slots 1 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    /**
     * A trace of the mapping: bindings[4] becomes btnCheckout, and bindings[5] to [8] become
     * imgCheck1 to imgCheck4. bindings[1] to [3] go through IncludeCheckout1Binding.bind to
     * IncludeCheckout3Binding.bind, and bindings[9] to [15] fill layBack through
     * txtTotalCommission. An empty include slot yields null instead of a binding.
     */
    private ActivityCheckoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // included layouts arrive as plain views and are bound here
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , bindings[1] != null ? com.dradatia.databinding.IncludeCheckout1Binding.bind((View) bindings[1]) : null
            , bindings[2] != null ? com.dradatia.databinding.IncludeCheckout2Binding.bind((View) bindings[2]) : null
            , bindings[3] != null ? com.dradatia.databinding.IncludeCheckout3Binding.bind((View) bindings[3]) : null
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            );
        // The cast assumes a LinearLayout root; any other root type throws here.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Must follow the field initializer's all-ones value, so that the flags end at 0x1 with a
        // rebind requested.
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
            // Any id is reported as set; there is nowhere to store it.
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
