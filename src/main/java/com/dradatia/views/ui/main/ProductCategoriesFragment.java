/*
 * Shows product categories in a single-column list and loads further pages once the user stops
 * scrolling. A fragment-scoped view model fetches each page and posts either a list or an error,
 * and the observers switch between the loading, empty, error and list layouts. The scroll
 * listener, the observers and initializePage all share the page field: the empty state and the
 * list clearing apply only while it is 1.
 */
package com.dradatia.views.ui.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dradatia.R;
import com.dradatia.databinding.FragmentProductCategoriesBinding;
import com.dradatia.models.woocommerce.error.EnumError;
import com.dradatia.utils.Config;
import com.dradatia.viewmodels.FragmentProductCategoriesViewModel;
import com.dradatia.views.adapters.CategoriesAdapter;

public class ProductCategoriesFragment extends Fragment {

    FragmentProductCategoriesBinding binding;
    FragmentProductCategoriesViewModel viewModel;
    GridLayoutManager gridLayoutManagerCategoryVertical;
    CategoriesAdapter categoriesAdapter;
    /**
     * Number of the last requested page; initializePage resets it to 1 and the scroll listener
     * raises it before each fetch.
     */
    int page = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = FragmentProductCategoriesBinding.inflate(inflater, container, false);
        // Scoped to this fragment, so the last result survives view recreation but is not shared
        // with other screens.
        viewModel = new ViewModelProvider(this).get(FragmentProductCategoriesViewModel.class);
        View root = binding.getRoot();

        binding.recyclerViewCategories.setHasFixedSize(true);
        gridLayoutManagerCategoryVertical = new GridLayoutManager(getActivity(), 1);
        binding.recyclerViewCategories.setLayoutManager(gridLayoutManagerCategoryVertical);
        categoriesAdapter = new CategoriesAdapter(getActivity(), R.layout.row_category_list);
        binding.recyclerViewCategories.setAdapter(categoriesAdapter);
        binding.recyclerViewCategories.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 0 is RecyclerView.SCROLL_STATE_IDLE, so the next page is asked for only once
                // scrolling stops, and only if every loaded page was full. With page 2 and a
                // PER_PAGE of 10, 20 items asks for page 3, while 15 means the end was reached.
                if (newState == 0) {
                    if (page * Config.PER_PAGE == categoriesAdapter.getItemCount()) {
                        binding.progressBar.setVisibility(View.VISIBLE);
                        // The pre-increment updates the field before the request goes out, so the
                        // observer sees the page it is answering.
                        viewModel.getCategories(++page);
                    }
                }
            }
        });

        // The observers follow this fragment's view. A new view gets the last page again, and a
        // first page replaces what the list holds.
        viewModel.getCategoriesMutableLiveData.observe(getViewLifecycleOwner(), productCategories -> {
            binding.progressBar.setVisibility(View.GONE);
            // An empty first page means there are no categories at all; an empty later page just
            // hides the progress bar and appends nothing.
            if (page == 1 && productCategories.size() == 0) {
                binding.layLoadingState.getRoot().setVisibility(View.GONE);
                binding.layCheckConnection.getRoot().setVisibility(View.GONE);
                binding.layEmptyState.getRoot().setVisibility(View.VISIBLE);
                binding.recyclerViewCategories.setVisibility(View.GONE);
            } else {
                binding.progressBar.setVisibility(View.GONE);
                binding.layLoadingState.getRoot().setVisibility(View.GONE);
                binding.layCheckConnection.getRoot().setVisibility(View.GONE);
                binding.layEmptyState.getRoot().setVisibility(View.GONE);
                binding.recyclerViewCategories.setVisibility(View.VISIBLE);
                if (page == 1)
                    categoriesAdapter.clearList();
                categoriesAdapter.notifyList(productCategories);
            }
        });

        viewModel.errorGetCategoriesMutableLiveData.observe(getViewLifecycleOwner(), errors -> {
            binding.layLoadingState.getRoot().setVisibility(View.GONE);
            binding.layCheckConnection.getRoot().setVisibility(View.VISIBLE);
            binding.layEmptyState.getRoot().setVisibility(View.GONE);
            binding.recyclerViewCategories.setVisibility(View.GONE);
            // SERVER errors show the message carried by the error; every other kind shows the
            // generic low-connection text.
            if (errors.getError() == EnumError.SERVER){
                Toast.makeText(getActivity(), errors.getMessage(), Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(getActivity(), getString(R.string.low_connection), Toast.LENGTH_LONG).show();
            }
        });

        // Retry starts over from page 1 with an empty list.
        binding.layCheckConnection.txtCheck.setOnClickListener(view -> initializePage());

        initializePage();

        return root;
    }

    private void initializePage() {
        page = 1;
        // Cleared before the request so old rows do not show again when the list becomes visible.
        categoriesAdapter.clearList();
        binding.layLoadingState.getRoot().setVisibility(View.VISIBLE);
        binding.layCheckConnection.getRoot().setVisibility(View.GONE);
        binding.layEmptyState.getRoot().setVisibility(View.GONE);
        binding.recyclerViewCategories.setVisibility(View.GONE);
        viewModel.getCategories(page);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
