/*
 * Displays product reviews as row_review rows, each with the reviewer's avatar, name, star rating,
 * HTML review text and creation date. notifyList appends a page and reports only the inserted
 * range, so rows already shown are not rebound. clearList empties the list and redraws it.
 */
package com.dradatia.views.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dradatia.R;
import com.dradatia.models.woocommerce.Review;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class ReviewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    List<Review> reviews = new ArrayList<>();
    int previousPosition = 0;

    public ReviewsAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_review, parent, false);
        return new MenuItemViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        MenuItemViewHolder itemHolder = (MenuItemViewHolder)holder;

        // Loads the avatar URL returned by get96() into the circular image. DATA caches the
        // downloaded source on disk and the memory cache stays on, so scrolling back to a reviewer
        // reuses the image.
        Glide.with(context)
                .load(reviews.get(position).getReviewer_avatar_urls().get96())
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .skipMemoryCache(false)
                .into(itemHolder.circleImageReviewer);

        // The rating is turned into text and parsed back as a float so that any numeric rating
        // type fits the RatingBar. For example, 4 becomes "4" and then 4.0f, which shows four
        // stars.
        itemHolder.ratingBar.setRating(Float.parseFloat(String.valueOf(reviews.get(position).getRating())));
        itemHolder.txtReviewer.setText(reviews.get(position).getReviewer());
        // The review body is HTML and is rendered in compact mode, which separates block elements
        // with single line breaks rather than blank lines.
        itemHolder.txtReview.setText(Html.fromHtml(reviews.get(position).getReview(), Html.FROM_HTML_MODE_COMPACT));

        // The creation date is shown exactly as received, with no formatting.
        itemHolder.txtReviewDate.setText(reviews.get(position).getDateCreated());

        previousPosition = position;
    }

    public void notifyList(List<Review> reviews) {
        // The old size is where the new page starts. With 10 rows shown and 5 added, rows 10 to 14
        // are announced as inserted.
        int positionStart = this.reviews.size();
        this.reviews.addAll(reviews);
        notifyItemRangeInserted(positionStart, reviews.size());
    }

    public void clearList(){
        reviews.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return reviews != null ? reviews.size() : 0;
    }

    /* ViewHolder for row */

    protected static class MenuItemViewHolder extends RecyclerView.ViewHolder{

        CircleImageView circleImageReviewer;
        TextView txtReviewer;
        RatingBar ratingBar;
        TextView txtReview;
        TextView txtReviewDate;

        public MenuItemViewHolder (View view){
            super(view);

            circleImageReviewer = view.findViewById(R.id.circle_image_reviewer);
            ratingBar = view.findViewById(R.id.rating_bar);
            txtReviewer = view.findViewById(R.id.txt_reviewer);
            txtReview = view.findViewById(R.id.txt_review);
            txtReviewDate = view.findViewById(R.id.txt_review_date);
        }
    }
}
