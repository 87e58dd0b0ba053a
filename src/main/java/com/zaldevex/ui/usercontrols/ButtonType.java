package com.zaldevex.ui.usercontrols;

/**
 * The types of buttons for the top right.
 */
public enum ButtonType {
    MINIMIZE,
    MAXIMIZE,
    RESTORE,
    CLOSE,
}
