package com.zenvivik;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
