/*
 * Supplies a ViewPager with one ImageView page per product image, filled with the image's
 * woocommerce_single URL through Glide. Tapping a page opens a dialog where the same image's src
 * URL loads into a zoomable PhotoView, with a progress bar shown until the image is ready.
 * instantiateItem returns the page view itself as its key, which is what destroyItem removes and
 * isViewFromObject compares by identity.
 */
package com.dradatia.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import com.dradatia.R;
import com.dradatia.models.woocommerce.Image;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {

    Context context;
    List<Image> images;


    public ViewPagerAdapter(Context context, @NonNull List<Image> images) {
        this.context = context;
        this.images = images;
    }

    /**
     * Creates the page for one position and attaches it to the container before returning it.
     */
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        Glide
                .with(context)
                .load(images.get(position).getWoocommerce_single())
                .listener(new RequestListener<Drawable>() {
                    // Returning false lets Glide carry on with its default handling, so the
                    // listener changes nothing.
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

                        return false;
                    }
                })
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .skipMemoryCache(false)
                .into(imageView);

        container.addView(imageView);
        // Tapping a page opens the full-size image in a zoomable dialog
        imageView.setOnClickListener(view -> {

            // The dialog takes the splash style with a transparent window background; back or a
            // touch outside closes it, as does the close icon.
            Dialog builder = new Dialog(context, R.style.AppTheme_Splash);

            builder.setContentView(R.layout.dialog_image);
            builder.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            builder.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            builder.setCancelable(true);
            builder.setCanceledOnTouchOutside(true);

            PhotoView photo_view = builder.findViewById(R.id.photo_view);
            ImageView img_close = builder.findViewById(R.id.img_close);
            ProgressBar progress_bar = builder.findViewById(R.id.progress_bar);
            img_close.setOnClickListener(view1 -> builder.dismiss());


            // The dialog loads the src URL, not the woocommerce_single one shown on the page.
            Glide
                    .with(context)
                    .load(images.get(position).getSrc())
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> target, boolean b) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {

                            // The spinner is hidden only on success; returning false still lets
                            // Glide place the drawable into the PhotoView.
                            progress_bar.setVisibility(View.GONE);
                            return false;
                        }
                    })
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .skipMemoryCache(false)
                    .into(photo_view);
            builder.show();

        });


        // The view doubles as the page key checked by isViewFromObject.
        return imageView;
    }

    @Override
    public int getCount() {
        return images.size();
    }


    /**
     * The key is the ImageView from instantiateItem, so it can be removed directly.
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {

        container.removeView((View) object);
    }

    /**
     * Identity comparison holds because each page's key is its own view.
     */
    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

}
