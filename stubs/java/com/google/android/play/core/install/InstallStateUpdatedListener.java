// Stand-in for Play Core's install listener (Google Play can't be reached from here).
package com.google.android.play.core.install;

public interface InstallStateUpdatedListener {

    void onStateUpdate(InstallState state);
}
