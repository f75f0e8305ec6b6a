/*
 * Persists the cart and wishlist as Gson JSON strings in the shared preferences file and searches
 * those lists in memory. The save and load methods must be paired by type: a list saved with
 * saveDataCart is only readable through loadDataCart. The lookup methods scan the whole list with
 * no early exit, and getVariation picks the product variation that fits the options the user has
 * selected.
 */
package com.dradatia.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.dradatia.models.local.Cart;
import com.dradatia.models.local.Option;
import com.dradatia.models.woocommerce.Attribute;
import com.dradatia.models.woocommerce.Product;
import com.dradatia.models.woocommerce.Variation;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ListManagement {

    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    Context context;
    Gson gson;

    public ListManagement(Context context) {

        this.context = context;
        sharedPreferences = context.getSharedPreferences(Config.KEY_SHARED_PREFERENCES, Context.MODE_PRIVATE);
        // One editor is made here and reused by every save; apply() writes asynchronously, so a
        // load right after a save still reads the new value from the in-memory preferences.
        editor = sharedPreferences.edit();
        gson = new Gson();
    }

    public void saveDataCart(List<Cart> list) {

        String json = gson.toJson(list);
        editor.putString(Config.LIST_CART, json);
        editor.apply();
    }

    public List<Cart> loadDataCart() {

        String json = sharedPreferences.getString(Config.LIST_CART, null);
        Type type = new TypeToken<ArrayList<Cart>>() {
        }.getType();
        // A missing key gives a null JSON string, for which Gson returns null; the check below
        // turns that into an empty list.
        List<Cart> list = gson.fromJson(json, type);

        if (list == null) {
            list = new ArrayList<>();
        }

        return list;
    }

    public boolean isExistInCart(List<Cart> list, int productId, int variationId) {

        boolean x = false;

        for (int i = 0; i < list.size(); i++) {
            if (productId == list.get(i).getProduct().getId()) {

                // A cart entry with no variation counts as variation 0, so callers pass 0 for a
                // product without variations.
                if (variationId == ((list.get(i).getVariation() != null) ? list.get(i).getVariation().getId() : 0))
                    x = true;
            }
        }

        return x;
    }

    public int getPositionInCart(List<Cart> list, int productId, int variationId) {

        int j = -1;

        for (int i = 0; i < list.size(); i++) {
            if (productId == list.get(i).getProduct().getId()) {

                // Keeps overwriting on each match, so a duplicate entry yields the last matching
                // index; -1 means not found.
                if (variationId == ((list.get(i).getVariation() != null) ? list.get(i).getVariation().getId() : 0))
                    j = i;
            }
        }

        return j;
    }

    public void saveDataWishlist(List<Product> list) {

        String json = gson.toJson(list);
        editor.putString(Config.LIST_WISHLIST, json);
        editor.apply();
    }

    public List<Product> loadDataWishlist() {

        String json = sharedPreferences.getString(Config.LIST_WISHLIST, null);
        Type type = new TypeToken<ArrayList<Product>>() {
        }.getType();
        List<Product> list = gson.fromJson(json, type);

        if (list == null) {
            list = new ArrayList<>();
        }

        return list;
    }

    /**
     * Despite its name this returns an index: the last position with that product id, or -1 when
     * absent.
     */
    public int isExistInWishlist(List<Product> list, int productId) {
        int j = -1;

        for (int i = 0; i < list.size(); i++) {
            if (productId == list.get(i).getId()) {
                j = i;
            }
        }

        return j;
    }

    public boolean isExistInOption(List<Option> list, String name, String option) {

        boolean x = false;

        for (int i = 0; i < list.size(); i++) {
            // name must be non-null. Every entry with the same name, ignoring case, has its option
            // overwritten, so a true result means the list was already updated and the caller need
            // not add a new entry.
            if (name.equalsIgnoreCase(list.get(i).getName())) {
                list.get(i).setOption(option);
                x = true;
            }
        }

        return x;
    }

    // Returns the first variation that matches every selected option; an option whose
    // attribute the variation lacks counts as matching.
    public Variation getVariation(List<Variation> listV, List<Option> listO) {

        for (int i = 0; i < listV.size(); i++) {
            // t counts how many selected options this variation satisfies; a variation wins only
            // when every one is satisfied.
            int t = 0;

            for (int j = 0; j < listO.size(); j++) {
                boolean ghettoHybridBoolA = false;
                boolean ghettoHybridBoolB = false;

                for (int k = 0; k < listV.get(i).getAttributes().size(); k++) {

                    // Each attribute must be an Attribute instance, or this cast throws
                    // ClassCastException.
                    if (((Attribute) listV.get(i).getAttributes().get(k)).getName().equalsIgnoreCase(listO.get(j).getName())) {
                        ghettoHybridBoolA = true;
                    }

                    if (((Attribute) listV.get(i).getAttributes().get(k)).getName().equalsIgnoreCase(listO.get(j).getName()) && ((Attribute) listV.get(i).getAttributes().get(k)).getOption().equalsIgnoreCase(listO.get(j).getOption())) {
                        ghettoHybridBoolB = true;
                    }
                }

                // ghettoHybridBoolA marks that the variation has an attribute with this option's
                // name, ghettoHybridBoolB that such an attribute also has the selected value. With
                // options Color=Red and Size=M, a variation with only Color=Red scores 1 for Color
                // (both true) and 1 for Size (no such attribute), so t is 2 and it matches;
                // Color=Blue would score 0 for Color.
                if ((!ghettoHybridBoolA || ghettoHybridBoolA && ghettoHybridBoolB))
                    t = t + 1;
            }

            // With an empty option list t and the size are both 0, so the first variation is
            // returned.
            if (t == listO.size()) {
                return listV.get(i);
            }

        }

        // Reached when no variation satisfies all options, or when listV is empty.
        return null;
    }
}
