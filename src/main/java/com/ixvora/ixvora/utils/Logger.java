package com.ixvora.ixvora.utils;

/**
 * The ui tasks' name for util.Logger.
 */
public class Logger extends com.ixvora.ixvora.util.Logger {
}
