/*
 * Shows a product's attributes as rows. Each row holds the attribute name and a nested horizontal
 * list of that attribute's options, drawn by OptionsAdapter. The list only grows: notifyList
 * appends the new attributes and announces only the inserted range.
 */
package com.dradatia.views.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dradatia.R;
import com.dradatia.models.woocommerce.Attribute;

import java.util.ArrayList;
import java.util.List;

public class AttributesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    int previousPosition = 0;
    Context context;
    List<Attribute> attributes = new ArrayList<>();

    public AttributesAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_attribute, parent, false);
        return new MenuItemViewHolder(v1);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MenuItemViewHolder menuItemHolder = ((MenuItemViewHolder) holder);

        menuItemHolder.txtVariation.setText(attributes.get(position).getName());

        // A fresh layout manager and OptionsAdapter are built on every bind. A recycled row
        // therefore shows the options of the attribute now at this position, not those of the
        // attribute it held before.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        menuItemHolder.recyclerViewOption.setHasFixedSize(true);
        menuItemHolder.recyclerViewOption.setLayoutManager(layoutManager);


        OptionsAdapter optionsAdapter = new OptionsAdapter(attributes.get(position), context);
        menuItemHolder.recyclerViewOption.setAdapter(optionsAdapter);

        previousPosition = position;
    }

    /**
     * Appends rather than replaces. For example, with 2 attributes shown, adding 3 gives
     * positionStart 2 and inserts positions 2 to 4. Passing the same list again adds duplicate
     * rows.
     */
    public void notifyList(List<Attribute> attributes) {
        int positionStart = this.attributes.size();
        this.attributes.addAll(attributes);
        notifyItemRangeInserted(positionStart, attributes.size());
    }

    @Override
    public int getItemCount() {
        return attributes != null ? attributes.size() : 0;
    }

    protected class MenuItemViewHolder extends RecyclerView.ViewHolder {
        TextView txtVariation;
        RecyclerView recyclerViewOption;


        public MenuItemViewHolder(View view) {
            super(view);

            txtVariation = (TextView) view.findViewById(R.id.txt_attribute);
            recyclerViewOption = (RecyclerView) view.findViewById(R.id.recycler_view_attribute_terms);
        }
    }
}
