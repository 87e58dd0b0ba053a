/*
 * Declares the three frame choices a window can take: NONE, NORMAL and TOOL.
 */
package com.zaldevex.ui.customjframe;

public enum WindowFrameType {
    NONE,
    NORMAL,
    TOOL,
}
