// Stand-in for CleverTap SDK's instance config: the account id and its logger.
package com.clevertap.android.sdk;

public class CleverTapInstanceConfig {
    public final String accountId;
    private final Logger logger = new Logger();

    public CleverTapInstanceConfig(String accountId) {
        this.accountId = accountId;
    }

    public Logger getLogger() {
        return logger;
    }
}
