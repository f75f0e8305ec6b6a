// Stand-in for Play Core's review token (Google Play can't be reached from here). The stand-in
// ReviewManager never gets one, since the store is not there.
package com.google.android.play.core.review;

public class ReviewInfo {

    private ReviewInfo() {
    }
}
