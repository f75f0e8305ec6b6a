/*
 * Builds WishlistViewModel instances that carry the ListManagement given to this factory. create
 * ignores the requested class and returns a WishlistViewModel every time.
 */
package com.dradatia.viewmodels;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.dradatia.utils.ListManagement;

public class WishlistViewFactoryModel implements ViewModelProvider.Factory {
    ListManagement listManagement;

    public WishlistViewFactoryModel(ListManagement listManagement) {
        this.listManagement = listManagement;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new WishlistViewModel(listManagement);
    }
}
