/*
 * Declares an empty class with no fields, methods or behavior.
 */
package com.lanlelix.ui.model;

public class HomeFragmentModel {
}
