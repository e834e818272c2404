/*
 * Stores the application context in a static field when the app starts and then runs
 * InitHooks.onCreateApp. Because of this order, getContext returns null if it is called before
 * onCreate has run.
 */
package nl.lanbetec.toolbox.core;

import android.content.Context;

import androidx.multidex.MultiDexApplication;

import nl.lanbetec.toolbox.hooks.InitHooks;

public class ToolboxApplication extends MultiDexApplication {
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();

        new InitHooks().onCreateApp(this);
    }

    public static Context getContext() {
        return context;
    }
}
