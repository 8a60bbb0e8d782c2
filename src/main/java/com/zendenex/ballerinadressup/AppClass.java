package com.zendenex.ballerinadressup;

import android.app.Application;

import com.zendenex.ballerinadressup.openapp.AppOpenManagerResume;

/**
 * The app's Application: creates the app-open ad manager, which MainActivity asks to show on resume.
 */
public class AppClass extends Application {

    public AppOpenManagerResume appOpenManagerResume;

    @Override
    public void onCreate() {
        super.onCreate();
        // Application.onCreate runs before any activity, so the manager exists by MainActivity's
        // first onResume.
        appOpenManagerResume = new AppOpenManagerResume(this);
    }
}
