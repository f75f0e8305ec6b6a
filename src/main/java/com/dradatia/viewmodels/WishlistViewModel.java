/*
 * Exposes the stored wishlist as LiveData. getWishlist reads the saved products synchronously
 * through ListManagement and sets them, so observers receive nothing until getWishlist is called.
 */
package com.dradatia.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dradatia.models.woocommerce.Product;
import com.dradatia.utils.ListManagement;

import java.util.List;

public class WishlistViewModel extends ViewModel {
    public MutableLiveData<List<Product>> wishlistMutableLiveData = new MutableLiveData<>();
    ListManagement listManagement;

    public WishlistViewModel(ListManagement listManagement) {
        this.listManagement = listManagement;
    }

    public void getWishlist() {
        wishlistMutableLiveData.setValue(listManagement.loadDataWishlist());
    }
}
