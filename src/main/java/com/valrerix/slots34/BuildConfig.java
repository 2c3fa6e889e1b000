package com.valrerix.slots34;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
