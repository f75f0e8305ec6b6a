/*
 * Shows banner images in a list and opens a banner's link in an external app when its image is
 * tapped. Glide loads each image from the banner's guid and keeps the fetched data in its disk
 * cache. notifyList swaps in a whole new list and redraws every row.
 */
package com.dradatia.views.adapters;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.dradatia.R;
import com.dradatia.models.local.Banner;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;

import java.util.ArrayList;
import java.util.List;

public class BannersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    int previousPosition = 0;
    Context context;
    List<Banner> banners = new ArrayList<>();

    public BannersAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_banner, parent, false);
        return new MenuItemViewHolder(v1);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MenuItemViewHolder menuItemHolder = ((MenuItemViewHolder) holder);

        // DATA stores the original downloaded bytes on disk, and the memory cache stays on.
        // Scrolling back to a banner can then reuse cached data instead of downloading it again.
        Glide.with(context)
                .load(banners.get(position).getGuid())
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .skipMemoryCache(false)
                .into(menuItemHolder.rowBanner);

        menuItemHolder.rowBanner.setOnClickListener(v -> {
            try {
                String url = banners.get(position).getUrl();
                if (!url.startsWith("http://") && !url.startsWith("https://"))
                    url = "http://" + url;
                Intent openUrlIntent = new Intent(Intent.ACTION_VIEW);
                openUrlIntent.setData(Uri.parse(url));
                context.startActivity(openUrlIntent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(context, context.getString(R.string.url_invalid), Toast.LENGTH_LONG).show();
                e.printStackTrace();
            }
        });

        previousPosition = position;
    }

    /**
     * Keeps a reference to the caller's list instead of copying it. Later changes the caller makes
     * to that list appear after the next notify.
     */
    public void notifyList(List<Banner> banners) {
        this.banners = banners;
        notifyDataSetChanged();

    }

    @Override
    public int getItemCount() {
        return banners != null ? banners.size() : 0;
    }

    protected class MenuItemViewHolder extends RecyclerView.ViewHolder {
        PorterShapeImageView rowBanner;


        public MenuItemViewHolder(View view) {
            super(view);

            rowBanner = (PorterShapeImageView) view.findViewById(R.id.row_banner);
        }
    }
}
