/*
 * Shows WooCommerce categories in a RecyclerView with a row layout the caller chooses, and opens
 * CategoryProductsActivity for the tapped category. The layout resource id given to the
 * constructor is inflated for every row. It also decides which extra views onBindViewHolder fills:
 * the list layout gets an image and a product count, and the scroll layout gets only an image.
 * notifyList adds rows page by page and clearList drops them, both on the one categories list that
 * getItemCount and binding read.
 */
package com.dradatia.views.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradatia.R;
import com.dradatia.models.woocommerce.Category;
import com.dradatia.utils.Config;
import com.dradatia.views.ui.CategoryProductsActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class CategoriesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds the rows to show. It starts empty, grows only through notifyList, and is emptied by
     * clearList.
     */
    List<Category> categories = new ArrayList<>();
    Context context;

    int previousPosition = 0;
    /**
     * Layout resource id, such as R.layout.row_category_list, which is compared with two known
     * layouts at bind time; any other layout gets only its name text and click handler.
     */
    int rowType;

    public CategoriesAdapter(Context context, int rowType) {
        this.context = context;
        this.rowType = rowType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(rowType, viewGroup, false);
        return new MenuItemViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        MenuItemViewHolder menuItemViewHolder = (MenuItemViewHolder) viewHolder;
        menuItemViewHolder.txtRowCategory.setText((categories.get(position).getName()));

        // Sends the tapped row's id and name to CategoryProductsActivity as the category_id and
        // category extras.
        menuItemViewHolder.layRowCategory.setOnClickListener(view -> {
            Intent intent = new Intent(context, CategoryProductsActivity.class);
            intent.putExtra("category_id", categories.get(position).getId());
            intent.putExtra("category", categories.get(position).getName());
            context.startActivity(intent);
        });

        if (rowType == R.layout.row_category_list) {
            // A category with no image falls back to Config.DEFAULT_IMAGE. Both loads keep the
            // fetched source data in Glide's disk cache and leave the memory cache in use.
            if (categories.get(position).getImage() != null) {
                Glide.with(context).load(categories.get(position).getImage().getSrc())
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .skipMemoryCache(false)
                        .into(menuItemViewHolder.circleImageCategory);
            } else {
                Glide.with(context).load(Config.DEFAULT_IMAGE)
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .skipMemoryCache(false)
                        .into(menuItemViewHolder.circleImageCategory);
            }

            // Joins the count and the localized products string with a \f character, so a count of
            // 12 gives 12, then \f, then that string.
            menuItemViewHolder.txtRowCount.setText(
                    (categories.get(position).getCount() + "\f" + context.getString(R.string.products)));
            menuItemViewHolder.txtRowCategory.setBackgroundColor(Color.TRANSPARENT);
            menuItemViewHolder.txtRowCount.setBackgroundColor(Color.TRANSPARENT);
        } else if (rowType == R.layout.row_category_scroll) {
            if (categories.get(position).getImage() != null) {
                Glide.with(context).load(categories.get(position).getImage().getSrc())
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .skipMemoryCache(false)
                        .into(menuItemViewHolder.circleImageCategory);
            } else {
                Glide.with(context).load(Config.DEFAULT_IMAGE)
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .skipMemoryCache(false)
                        .into(menuItemViewHolder.circleImageCategory);
            }

            menuItemViewHolder.txtRowCategory.setBackgroundColor(Color.TRANSPARENT);
        }
        previousPosition = position;
    }

    /**
     * Appends one page after the rows already held and reports only the new range. With 10 rows
     * held and 5 arriving, notifyItemRangeInserted(10, 5) covers positions 10 to 14.
     */
    public void notifyList(List<com.dradatia.models.woocommerce.Category> categories) {
        int start = this.categories.size();
        this.categories.addAll(categories);
        notifyItemRangeInserted(start, categories.size());
    }

    /**
     * Empties the list and redraws everything, because the removed rows are not reported item by
     * item.
     */
    public void clearList() {
        this.categories.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return (categories != null ? categories.size() : 0);
    }


    /**
     * Finds the four views by id once per inflated row; txtRowCount is written only for the list
     * layout.
     */
    protected static class MenuItemViewHolder extends RecyclerView.ViewHolder {
        LinearLayout layRowCategory;
        TextView txtRowCategory;
        TextView txtRowCount;
        CircleImageView circleImageCategory;

        public MenuItemViewHolder(View view) {
            super(view);
            this.layRowCategory = view.findViewById(R.id.lay_row_category);
            this.txtRowCategory = view.findViewById(R.id.txt_row_category);
            this.txtRowCount = view.findViewById(R.id.txt_row_count);
            this.circleImageCategory = view.findViewById(R.id.circle_image_category);
        }

    }
}
