/*
 * Models a product review: the reviewer's name and email, the text, an integer rating, the
 * creation date and avatar URLs. The setters cover what the app fills to post a review for a
 * product. The date and avatars can only be read.
 */
package com.dradatia.models.woocommerce;

/**
 * date_created is read through getDateCreated.
 */
public class Review {
    private int product_id, rating;
    private String review, reviewer, reviewer_email, date_created;
    /**
     * Groups the reviewer's avatar addresses and can only be read.
     */
    private ReviewerAvatarUrls reviewer_avatar_urls;

    public void setProduct_id(int product_id) {
        this.product_id = product_id;
    }

    public String getReview() {
        return review;
    }

    public void setReview(String review) {
        this.review = review;
    }

    public String getReviewer() {
        return reviewer;
    }

    public void setReviewer(String reviewer) {
        this.reviewer = reviewer;
    }

    public void setReviewer_email(String reviewer_email) {
        this.reviewer_email = reviewer_email;
    }

    public int getRating() {
        return rating;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }

    public String getDateCreated() {
        return date_created;
    }

    public ReviewerAvatarUrls getReviewer_avatar_urls() {
        return reviewer_avatar_urls;
    }
}
