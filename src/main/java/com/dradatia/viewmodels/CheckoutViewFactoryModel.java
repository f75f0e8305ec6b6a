/*
 * Builds a CheckoutViewModel around the ListManagement passed to the constructor, so a
 * ViewModelProvider can create that model with its dependency.
 */
package com.dradatia.viewmodels;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.dradatia.utils.ListManagement;

public class CheckoutViewFactoryModel implements ViewModelProvider.Factory {

    private ListManagement listManagement;

    public CheckoutViewFactoryModel(ListManagement listManagement) {
        this.listManagement = listManagement;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // Returns a new CheckoutViewModel whatever class is requested, through an unchecked cast.
        return (T) new CheckoutViewModel(listManagement);
    }

}
