// Stand-in for Play Core's in-app review manager (Google Play can't be reached from here). The
// Play Store is not there, so a review flow can't be requested and the app shows its own rating
// dialog instead.
package com.google.android.play.core.review;

import android.app.Activity;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class ReviewManager {

    ReviewManager() {
    }

    public Task<ReviewInfo> requestReviewFlow() {
        return Tasks.forException(new ApiException(new Status(CommonStatusCodes.API_NOT_CONNECTED, "The Play Store app is not installed")));
    }

    /**
     * Like the store's, the flow ends with no result, whether or not a review was shown.
     */
    public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
        return Tasks.forResult(null);
    }
}
