package com.zaldevex.ui.customdecoration;

import com.sun.jna.platform.win32.BaseTSD;
import com.sun.jna.platform.win32.User32;
import com.sun.jna.platform.win32.WinDef;
import com.sun.jna.platform.win32.WinUser;

/**
 * An extended implementation of User32 which will define several extra Win32 API needed for the decoration.
 */
interface User32Ex extends User32 {
    /**
     * Index passed to SetWindowLongPtr to replace the window procedure of a window.
     */
    int GWLP_WNDPROC = -4;

    /**
     * Message sent when the size and position of a window's client area must be calculated.
     */
    int WM_NCCALCSIZE = 0x0083;

    /**
     * Change an attribute of the specified window.
     *
     * @return The previous value of the changed attribute.
     */
    BaseTSD.LONG_PTR SetWindowLongPtr(WinDef.HWND hWnd, int nIndex, WinUser.WindowProc newProc);

    /**
     * Overload for writing a raw pointer value, such as a previous procedure returned by the other
     * overload, back into the window.
     */
    BaseTSD.LONG_PTR SetWindowLongPtr(WinDef.HWND hWnd, int nIndex, BaseTSD.LONG_PTR newValue);

    /**
     * Pass message info to the given window procedure.
     *
     * @param prevWndFunc A pointer to the previous window procedure
     * @param hWnd        A handle to the window
     * @param msg         The message
     * @param wParam      The parameters of the message
     * @param lParam      The parameters of the message
     * @return The result of the message processing.
     */
    WinDef.LRESULT CallWindowProc(BaseTSD.LONG_PTR prevWndFunc, WinDef.HWND hWnd, int msg, WinDef.WPARAM wParam, WinDef.LPARAM lParam);
}
