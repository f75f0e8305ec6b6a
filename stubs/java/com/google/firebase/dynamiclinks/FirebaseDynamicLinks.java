// Stand-in for Firebase Dynamic Links (its server can't be reached from here): a link on the
// app's dynamic link domain (Config.DEEP_LINK) leads to itself; any other intent carries no
// dynamic link, answered as null.
package com.google.firebase.dynamiclinks;

import android.content.Intent;
import android.net.Uri;

import com.dradatia.utils.Config;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseDynamicLinks {

    private static FirebaseDynamicLinks instance;

    public static synchronized FirebaseDynamicLinks getInstance() {
        if (instance == null)
            instance = new FirebaseDynamicLinks();
        return instance;
    }

    private FirebaseDynamicLinks() {
    }

    public Task<PendingDynamicLinkData> getDynamicLink(Intent intent) {
        Uri link = intent == null ? null : intent.getData();
        if (link != null && link.toString().startsWith(Config.DEEP_LINK + "/"))
            return Tasks.forResult(new PendingDynamicLinkData(link));
        return Tasks.forResult(null);
    }
}
