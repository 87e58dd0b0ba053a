/*
 * Checks, with a mocked User32Ex placed in the shared static field before the FX toolkit starts,
 * that showing a CustomStage installs the procedure and forces a frame change. The stage is shown
 * from another stage's width listener while that stage is itself being shown. Platform.startup
 * runs the task on the FX thread and get() waits for it. The test then calls the captured callback
 * directly.
 */
package com.zaldevex.ui.customdecoration;

import static org.junit.Assert.assertEquals;
import static org.mockito.ArgumentMatchers.*;
import static org.mockito.Mockito.*;

import com.sun.jna.platform.win32.BaseTSD;
import com.sun.jna.platform.win32.WinDef;
import com.sun.jna.platform.win32.WinUser;
import com.zaldevex.ui.customjframe.CustomStage;
import java.util.concurrent.FutureTask;
import javafx.application.Platform;
import javafx.stage.Stage;
import org.junit.Test;
import org.mockito.ArgumentCaptor;
import org.mockito.MockMakers;

public class CustomDecorationWindowProcTest {
    @Test
    public void shownStageIsDecoratedAndRestoredOnDestroy() throws Exception {
        User32Ex user32 = mock(User32Ex.class, withSettings().mockMaker(MockMakers.SUBCLASS));
        // Returned as the replaced procedure, so the destroy checks can match it by identity.
        BaseTSD.LONG_PTR previous = new BaseTSD.LONG_PTR(42);
        // The WindowProc matcher picks the overload taking a callback, not the LONG_PTR one used
        // on destroy.
        when(user32.SetWindowLongPtr(any(), anyInt(), any(WinUser.WindowProc.class))).thenReturn(previous);
        CustomDecorationWindowProc.user32 = user32;

        FutureTask<Void> show = new FutureTask<>(() -> {
            // Shown while another stage is being shown, so the two window lists differ
            Stage other = new Stage();
            CustomStage stage = new CustomStage();
            other.widthProperty().addListener(o -> stage.show());
            other.show();
        }, null);
        Platform.startup(show);
        show.get();

        ArgumentCaptor<WinDef.HWND> hwnd = ArgumentCaptor.forClass(WinDef.HWND.class);
        ArgumentCaptor<WinUser.WindowProc> proc = ArgumentCaptor.forClass(WinUser.WindowProc.class);
        // Plain verify demands exactly one install, even with two stages shown.
        verify(user32).SetWindowLongPtr(hwnd.capture(), eq(User32Ex.GWLP_WNDPROC), proc.capture());
        // Only the frame-changed bit of the flags is checked.
        verify(user32).SetWindowPos(eq(hwnd.getValue()), isNull(), eq(0), eq(0), eq(0), eq(0),
                intThat(flags -> (flags & User32Ex.SWP_FRAMECHANGED) != 0));

        WinDef.WPARAM wParam = new WinDef.WPARAM(0);
        WinDef.LPARAM lParam = new WinDef.LPARAM(0);
        assertEquals(0, proc.getValue().callback(hwnd.getValue(), User32Ex.WM_NCCALCSIZE, wParam, lParam).intValue());
        proc.getValue().callback(hwnd.getValue(), User32Ex.WM_DESTROY, wParam, lParam);
        // The restore must pass back the value init received.
        verify(user32).SetWindowLongPtr(hwnd.getValue(), User32Ex.GWLP_WNDPROC, previous);
        verify(user32).CallWindowProc(previous, hwnd.getValue(), User32Ex.WM_DESTROY, wParam, lParam);
    }
}
