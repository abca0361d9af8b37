package com.AlviNo.Activity;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
