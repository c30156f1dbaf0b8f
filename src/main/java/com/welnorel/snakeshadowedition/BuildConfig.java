package com.welnorel.snakeshadowedition;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
