/*
 * Keeps one process-wide request-code counter and mirrors it into the default SharedPreferences
 * under last_request_code. loadRequestCode seeds the counter once, from the stored value or else
 * from the clock. persistRequestCode writes it back only when it differs from the last value
 * written.
 */
package com.priravel.Animal.Horse.Racing.Wallpapers;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.concurrent.atomic.AtomicInteger;

public final class RequestCodeStore {
    /**
     * Shared by all callers; 0 means it has not been seeded yet.
     */
    private static final AtomicInteger requestCodeCounter;
    /**
     * The last value written to preferences, used to skip writes that would repeat it.
     */
    private static int lastPersistedCode;
    
    public static void persistRequestCode(final Context context) {
        // At startup both values are 0, so an unseeded counter is not written.
        if (RequestCodeStore.requestCodeCounter.get() == RequestCodeStore.lastPersistedCode) {
            return;
        }
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        if (prefs != null) {
            // 0 is raised to 1 before saving, because loadRequestCode reads a stored 0 as no
            // value.
            if (RequestCodeStore.requestCodeCounter.get() == 0) {
                RequestCodeStore.requestCodeCounter.incrementAndGet();
            }
            // apply() commits in memory right away and writes to disk in the background.
            prefs.edit().putInt("last_request_code", RequestCodeStore.requestCodeCounter.get()).apply();
            RequestCodeStore.lastPersistedCode = RequestCodeStore.requestCodeCounter.get();
        }
    }
    
    public static void loadRequestCode(final Context context) {
        // Only the first load seeds the counter; later calls keep the value already in memory.
        if (RequestCodeStore.requestCodeCounter.get() != 0) {
            return;
        }
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        if (prefs != null) {
            final int lastRequestCode = prefs.getInt("last_request_code", 0);
            if (lastRequestCode != 0) {
                RequestCodeStore.requestCodeCounter.set(lastRequestCode);
            }
            else {
                // Takes the low 32 bits of the current time, which may be negative; for example,
                // 0x1_0000_0005 ms gives 5.
                final int code = (int)(System.currentTimeMillis() & 0xFFFFFFFFL);
                RequestCodeStore.requestCodeCounter.set(code);
            }
        }
    }
    
    static {
        requestCodeCounter = new AtomicInteger(0);
        lastPersistedCode = 0;
    }
}
