/*
 * Stand-in for AppUpdater's Display enum (com.github.javiersantos:AppUpdater, not served here).
 */
package com.github.javiersantos.appupdater.enums;

public enum Display {
    DIALOG
}
