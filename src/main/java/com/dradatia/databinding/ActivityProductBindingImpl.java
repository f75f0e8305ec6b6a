/*
 * Binds the activity_product layout. A static table maps 33 view ids to slots, mapBindings fills a
 * 34-cell array from the inflated tree, and the private constructor hands each slot to
 * ActivityProductBinding, binding the two includes along the way. The layout has no variables or
 * observed fields, so its state is one dirty flag: invalidateAll sets it to 1 and executeBindings
 * clears it. hasPendingBindings reports the flag, and each of these methods takes the lock on this
 * before touching it.
 */
package com.dradatia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dradatia.R;

/**
 * Concrete activity_product binding. It has no variables and observes no fields,
 * so its only state is the dirty flag.
 */
public class ActivityProductBindingImpl extends ActivityProductBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included-layout table is passed, so mapBindings collects each include by its id like
        // any other view. Slots 1 and 2 therefore hold the include roots as plain Views.
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Each slot from 1 to 33 is used
        // exactly once, and each value must stay below the count passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lay_check_connection, 1);
        sViewsWithIds.put(R.id.lay_loading_state, 2);
        sViewsWithIds.put(R.id.btn_add_to_cart, 3);
        sViewsWithIds.put(R.id.btn_buy_now, 4);
        sViewsWithIds.put(R.id.img_wishlist, 5);
        sViewsWithIds.put(R.id.lay_add_to_cart, 6);
        sViewsWithIds.put(R.id.lay_back, 7);
        sViewsWithIds.put(R.id.lay_cart, 8);
        sViewsWithIds.put(R.id.lay_control, 9);
        sViewsWithIds.put(R.id.lay_price, 10);
        sViewsWithIds.put(R.id.lay_product, 11);
        sViewsWithIds.put(R.id.layout_dots, 12);
        sViewsWithIds.put(R.id.rating_bar, 13);
        sViewsWithIds.put(R.id.recycler_view_product_related, 14);
        sViewsWithIds.put(R.id.recycler_view_reviews, 15);
        sViewsWithIds.put(R.id.recycler_view_variation, 16);
        sViewsWithIds.put(R.id.txt_cart_count, 17);
        sViewsWithIds.put(R.id.txt_category_name, 18);
        sViewsWithIds.put(R.id.txt_commission, 19);
        sViewsWithIds.put(R.id.txt_copy_description, 20);
        sViewsWithIds.put(R.id.txt_description, 21);
        sViewsWithIds.put(R.id.txt_download_images, 22);
        sViewsWithIds.put(R.id.txt_note, 23);
        sViewsWithIds.put(R.id.txt_price, 24);
        sViewsWithIds.put(R.id.txt_product_name, 25);
        sViewsWithIds.put(R.id.txt_product_sku, 26);
        sViewsWithIds.put(R.id.txt_rating_count, 27);
        sViewsWithIds.put(R.id.txt_regular_price, 28);
        sViewsWithIds.put(R.id.txt_related_product, 29);
        sViewsWithIds.put(R.id.txt_reviews, 30);
        sViewsWithIds.put(R.id.txt_state_stock, 31);
        sViewsWithIds.put(R.id.txt_variations, 32);
        sViewsWithIds.put(R.id.view_pager, 33);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * The count 34 sizes the array for slots 0 to 33. A new id given slot 34 would need the count
     * raised to 35, or it would fall outside the array.
     */
    public ActivityProductBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root; the ids mapped above take slots 1 to 33.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments follow the base constructor's parameter order, not slot order. Slot 3,
     * btn_add_to_cart, comes first, and slot 1, the connection include, is the seventh view. The 0
     * after root is the count of observed fields. A slot left null gives a null field, and a view
     * whose type differs from its cast throws ClassCastException.
     */
    private ActivityProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // included layouts arrive as plain views and are bound here
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , bindings[1] != null ? com.dradatia.databinding.IncludeCheckConnectionBinding.bind((View) bindings[1]) : null
            , (android.widget.LinearLayout) bindings[9]
            , bindings[2] != null ? com.dradatia.databinding.IncludeLoadingStateBinding.bind((View) bindings[2]) : null
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.RatingBar) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (androidx.viewpager.widget.ViewPager) bindings[33]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's view tag, then setRootTag stores this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the flag at 1 with a rebind queued, so hasPendingBindings returns true until
        // executeBindings runs.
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

    /**
     * Bit 0 is the only bit in use. The flag is set under the lock, and requestRebind is called
     * after the lock is released.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true for any id and value without storing anything, since the layout has no
     * variables.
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
     * Only clears the flag and writes to no view, so hasPendingBindings returns false until the
     * next invalidateAll.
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
