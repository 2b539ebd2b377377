package com.brasaren.jalriza;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
