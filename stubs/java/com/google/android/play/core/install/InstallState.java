// Stand-in for Play Core's install state (Google Play can't be reached from here): the status an
// update install reports to its listeners.
package com.google.android.play.core.install;

public class InstallState {

    private final int installStatus;

    InstallState(int installStatus) {
        this.installStatus = installStatus;
    }

    public int installStatus() {
        return installStatus;
    }
}
