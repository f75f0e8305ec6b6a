// Stand-in for Firebase Dynamic Links' answer (its server can't be reached from here): the deep
// link a dynamic link leads to.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

public class PendingDynamicLinkData {

    private final Uri link;

    PendingDynamicLinkData(Uri link) {
        this.link = link;
    }

    public Uri getLink() {
        return link;
    }
}
