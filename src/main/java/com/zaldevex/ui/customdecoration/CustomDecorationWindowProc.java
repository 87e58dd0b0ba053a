/*
 * Hooks a Win32 window's message procedure through JNA so the content can cover the system title
 * bar. init swaps in this callback, keeps the procedure it replaced, and forces Windows to
 * recalculate the frame; callback then answers WM_NCCALCSIZE itself and forwards every other
 * message to the kept procedure. The user32 binding is static and shared by all instances, and
 * init must run before any message arrives.
 */
package com.zaldevex.ui.customdecoration;

import com.sun.jna.Native;
import com.sun.jna.platform.win32.BaseTSD;
import com.sun.jna.platform.win32.WinDef;
import com.sun.jna.platform.win32.WinUser;
import com.sun.jna.win32.W32APIOptions;

/**
 * A window procedure which lets the content cover the system title bar and passes every other message on.
 */
public class CustomDecorationWindowProc implements WinUser.WindowProc {
    /**
     * The constructor loads the library only while this is null, so a value assigned beforehand is
     * used instead.
     */
    static User32Ex user32;

    /**
     * Null until init stores the procedure SetWindowLongPtr returned.
     */
    private BaseTSD.LONG_PTR previousProc;

    public CustomDecorationWindowProc() {
        if (user32 == null) {
            user32 = Native.load("user32", User32Ex.class, W32APIOptions.DEFAULT_OPTIONS);
        }
    }

    /**
     * Replace the window procedure of the given window with this one and let Windows calculate its frame again.
     */
    public void init(WinDef.HWND hwnd) {
        previousProc = user32.SetWindowLongPtr(hwnd, User32Ex.GWLP_WNDPROC, this);
        // SWP_FRAMECHANGED makes Windows send WM_NCCALCSIZE now; the other flags make it ignore
        // the zero position, size and null insert-after.
        user32.SetWindowPos(hwnd, null, 0, 0, 0, 0,
                User32Ex.SWP_NOMOVE | User32Ex.SWP_NOSIZE | User32Ex.SWP_NOZORDER | User32Ex.SWP_FRAMECHANGED);
    }

    @Override
    public WinDef.LRESULT callback(WinDef.HWND hwnd, int uMsg, WinDef.WPARAM wParam, WinDef.LPARAM lParam) {
        if (uMsg == User32Ex.WM_NCCALCSIZE) {
            return new WinDef.LRESULT(0);
        }
        // Putting the old procedure back here means messages after destruction no longer reach
        // this callback.
        if (uMsg == User32Ex.WM_DESTROY) {
            user32.SetWindowLongPtr(hwnd, User32Ex.GWLP_WNDPROC, previousProc);
        }
        return user32.CallWindowProc(previousProc, hwnd, uMsg, wParam, lParam);
    }
}
