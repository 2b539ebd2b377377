/*
 * Stand-in for the AlbeZa aggregator SDK's configuration: a value is the Java system property of
 * the same name.
 */
package com.albeza.util;

public class AppConfig {
    private static final AppConfig instance = new AppConfig();

    public static AppConfig getInstance() {
        return instance;
    }

    public String getConfigValue(String key) {
        return System.getProperty(key);
    }
}
