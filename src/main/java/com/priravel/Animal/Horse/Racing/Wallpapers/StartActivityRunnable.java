/*
 * Runnable that starts a stored intent from a stored context when run, so an activity launch can
 * be handed to a handler or executor.
 */
package com.priravel.Animal.Horse.Racing.Wallpapers;

import android.content.Context;
import android.content.Intent;

public final class StartActivityRunnable implements Runnable {
    private final Context context;
    private final Intent intent;
    
    public StartActivityRunnable(final Context context, final Intent intent) {
        super();
        this.context = context;
        this.intent = intent;
    }
    
    @Override
    public void run() {
        // The context stays strongly referenced until this runnable is released.
        this.context.startActivity(this.intent);
    }
}
