// Stand-in for the Facebook SDK's app events logger (its server can't be reached from here): each
// event is written to the log with its value and parameters; nothing is sent.
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.math.BigDecimal;
import java.util.Currency;

public class AppEventsLogger {

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    private AppEventsLogger() {
    }

    public void logEvent(String eventName, Bundle parameters) {
        Log.i("AppEventsLogger", "Logging event: " + eventName + " " + parameters);
    }

    public void logEvent(String eventName, double valueToSum, Bundle parameters) {
        Log.i("AppEventsLogger", "Logging event: " + eventName + " valueToSum=" + valueToSum + " " + parameters);
    }

    /**
     * A purchase is the "fb_mobile_purchase" event, its amount as the value and its currency
     * among the parameters.
     */
    public void logPurchase(BigDecimal purchaseAmount, Currency currency, Bundle parameters) {
        Bundle purchase = new Bundle(parameters);
        purchase.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, currency.getCurrencyCode());
        logEvent("fb_mobile_purchase", purchaseAmount.doubleValue(), purchase);
    }
}
