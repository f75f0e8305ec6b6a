package com.dradatia.models.laravel;

/**
 * order_id is 0 when the notification is not about an order.
 */
public class Notification {
    private String title, content, created_at;
    private int order_id;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreated_at() {
        return created_at;
    }

    public int getOrder_id() {
        return order_id;
    }
}
