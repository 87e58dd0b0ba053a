package com.zaldevex.ui.customjframe;

import com.zaldevex.ui.customdecoration.CustomDecorationWindowProc;
import com.sun.glass.ui.Window;
import com.sun.javafx.stage.WindowHelper;
import com.sun.javafx.tk.quantum.WindowStage;
import com.sun.jna.Pointer;
import com.sun.jna.platform.win32.WinDef;

import javafx.stage.Stage;

public class CustomStage extends Stage {

    private final CustomDecorationWindowProc windowProc;

    public CustomStage() {
        super();
        windowProc = new CustomDecorationWindowProc();

        // The native handle is read only once the stage is shown.
        this.setOnShown(e -> {
            windowProc.init(getHwnd());
        });

        this.maximizedProperty().addListener((observable, oldValue, newValue) -> {
                if( newValue ) {

                }
        });
    }

    /**
     * Reads the glass window of this stage's peer.
     * Before the stage is shown, it has no peer and the lookup throws.
     */
    private WinDef.HWND getHwnd() {
        // Creating the Windows specific structure we need
        Window window = ((WindowStage) WindowHelper.getPeer(this)).getPlatformWindow();
        long hwndNum = window.getNativeWindow();
        return new WinDef.HWND( Pointer.createConstant(hwndNum) );
    }

}
