/*
 * Holds the cart for a screen: each getCart call reloads the list from ListManagement and replaces
 * the value in cartMutableLiveData for every observer.
 */
package com.dradatia.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dradatia.models.local.Cart;
import com.dradatia.utils.ListManagement;

import java.util.List;

public class CartViewModel extends ViewModel {
    public MutableLiveData<List<Cart>> cartMutableLiveData = new MutableLiveData<>();
    ListManagement listManagement;

    public CartViewModel(ListManagement listManagement) {
        this.listManagement = listManagement;

    }

    public void getCart() {
        // setValue must run on the main thread, so getCart has to be called from it.
        cartMutableLiveData.setValue(listManagement.loadDataCart());
    }
}
