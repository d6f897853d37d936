package com.priravel.Animal.Horse.Racing.Wallpapers;

import android.app.Application;

/**
 * The application named in the manifest; keeps the running instance for code without a context.
 */
public class AndromoApplication extends Application {
    private static AndromoApplication instance;

    public static AndromoApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
