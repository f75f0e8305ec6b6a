// Stand-in for Facebook Login (its server can't be reached from here). The app never signs in
// with Facebook, so there is no Facebook session to end: logOut only records that it was asked.
package com.facebook.login;

import android.util.Log;

public class LoginManager {

    private static LoginManager instance;

    public static synchronized LoginManager getInstance() {
        if (instance == null)
            instance = new LoginManager();
        return instance;
    }

    private LoginManager() {
    }

    public void logOut() {
        Log.i("LoginManager", "Logged out");
    }
}
