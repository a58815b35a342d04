package com.lanlelix.ui.model;

/**
 * Push message payload kept in the session as JSON (SessionManager.get/setPushPayload).
 * No field of it is read anywhere.
 */
public class PushPayload {
}
