// Stand-in for Play Core's install states (Google Play can't be reached from here).
package com.google.android.play.core.install.model;

public final class InstallStatus {

    public static final int INSTALLED = 4;

    private InstallStatus() {
    }
}
