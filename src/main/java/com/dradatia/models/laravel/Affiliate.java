/*
 * Holds an affiliate's commission totals, wallet balance and notification count, plus a flag for a
 * payment request, as plain fields behind getters and setters. Field and accessor names keep the
 * snake_case spelling.
 */
package com.dradatia.models.laravel;

public class Affiliate {
    /**
     * Every numeric field is a double, including count_notifications, so a count of 3 reads back
     * as 3.0 and callers must cast to get an integer; unset fields stay 0.0.
     */
    private double pending_commission, approved_commission, paid_commission, wallet, count_notifications;
    /**
     * Stays false until set, so a new instance reports no payment request.
     */
    private boolean has_payment_request;

    public boolean isHas_payment_request() {
        return has_payment_request;
    }

    public void setHas_payment_request(boolean has_payment_request) {
        this.has_payment_request = has_payment_request;
    }

    public double getPending_commission() {
        return pending_commission;
    }

    public void setPending_commission(double pending_commission) {
        this.pending_commission = pending_commission;
    }

    public double getApproved_commission() {
        return approved_commission;
    }

    public void setApproved_commission(double approved_commission) {
        this.approved_commission = approved_commission;
    }

    public double getPaid_commission() {
        return paid_commission;
    }

    public void setPaid_commission(double paid_commission) {
        this.paid_commission = paid_commission;
    }

    public double getWallet() {
        return wallet;
    }

    public void setWallet(double wallet) {
        this.wallet = wallet;
    }

    public double getCount_notifications() {
        return count_notifications;
    }

    public void setCount_notifications(double count_notifications) {
        this.count_notifications = count_notifications;
    }
}
