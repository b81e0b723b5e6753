// Stand-in for CleverTap SDK's logger: writes through android.util.Log.
package com.clevertap.android.sdk;

import android.util.Log;

public class Logger {
    public void debug(String accountId, String message) {
        // Always logs; CleverTap first checks the debug level.
        Log.d("CleverTap:" + accountId, message);
    }
}
