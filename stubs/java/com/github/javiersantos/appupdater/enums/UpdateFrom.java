/*
 * Stand-in for AppUpdater's UpdateFrom enum (com.github.javiersantos:AppUpdater, not served here).
 */
package com.github.javiersantos.appupdater.enums;

public enum UpdateFrom {
    GOOGLE_PLAY
}
