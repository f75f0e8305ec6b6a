/*
 * Lists the option values of one product attribute as tappable rows and records the tapped value
 * in the hosting ProductActivity's shared localOption list. After a tap it calls the activity's
 * setState and rebinds all rows, so only the tapped row shows its check mark. The adapter needs a
 * ProductActivity as host, because it borrows that activity's list and casts the context to it on
 * every tap.
 */
package com.dradatia.views.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradatia.R;
import com.dradatia.models.local.Option;
import com.dradatia.models.woocommerce.Attribute;
import com.dradatia.utils.ListManagement;
import com.dradatia.views.ui.ProductActivity;

import java.util.List;

public class OptionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    /**
     * The same list object as ProductActivity.localOption, so the activity sees every change made
     * here; it stays null for any other context.
     */
    List<Option> localOption;

    ListManagement listManagement;
    int previousPosition = 0;

    /**
     * Position of the last tapped option; it is read only once selected is true.
     */
    int mPreviousIndex = 0;
    /**
     * False until the first tap, so before then each check mark keeps the visibility set in the
     * layout.
     */
    boolean selected=false;

    Attribute attribute;

    public OptionsAdapter(Attribute attribute, Context context) {
        this.attribute = attribute;
        this.context = context;
        listManagement = new ListManagement(context);

        if (context instanceof ProductActivity){
            localOption =  ((ProductActivity)context).localOption;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_attribute_term, viewGroup, false);
        return new MenuItemViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        MenuItemViewHolder menuItemViewHolder = (MenuItemViewHolder) viewHolder;

        menuItemViewHolder.txtOption.setText((attribute.getOptions().get(position)));

        menuItemViewHolder.layOption.setOnClickListener(v -> {
            // isExistInOption puts the tapped value on the option already held for this attribute;
            // only an attribute with no option yet is added.
            if (!listManagement.isExistInOption(localOption, attribute.getName(), attribute.getOptions().get(position))) {
                localOption.add(new Option(attribute.getName(), attribute.getOptions().get(position)));
            }

            ((ProductActivity)context).setState();

            // Records that a choice now exists and remembers its position; notifyDataSetChanged
            // then rebinds every row to move the check mark.
            selected = true;

            mPreviousIndex = position;
            notifyDataSetChanged();
        });


        // With options A, B and C and B tapped, mPreviousIndex is 1: row 1 shows imgSelected, and
        // rows 0 and 2 hide it.
        if(selected){
            if (mPreviousIndex == position) {
                menuItemViewHolder.imgSelected.setVisibility(View.VISIBLE);
            } else {
                menuItemViewHolder.imgSelected.setVisibility(View.GONE);
            }
        }

        previousPosition = position;
    }

    @Override
    public int getItemCount() {
        // The row count is the attribute's number of options, or 0 when it has no options list.
        return (attribute.getOptions() != null ? attribute.getOptions().size() : 0);
    }


    protected class MenuItemViewHolder extends RecyclerView.ViewHolder {
        LinearLayout layOption;
        TextView txtOption;
        ImageView imgSelected;

        public MenuItemViewHolder(View view) {
            super(view);
            this.layOption = view.findViewById(R.id.lay_option);
            this.txtOption = view.findViewById(R.id.txt_option);
            this.imgSelected = view.findViewById(R.id.img_selected);
        }
    }


}
