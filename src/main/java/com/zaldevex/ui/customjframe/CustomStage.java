package com.zaldevex.ui.customjframe;

import com.zaldevex.ui.customdecoration.CustomDecorationWindowProc;
import com.sun.glass.ui.Window;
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
     * Assumes the glass window list and the JavaFX window list hold this stage at the same index.
     * Before the stage is shown, indexOf gives -1 and the lookup throws.
     */
    private WinDef.HWND getHwnd() {
        // Creating the Windows specific structure we need
        Window window = (Window) Window.getWindows().get(javafx.stage.Window.getWindows().indexOf(this));
        long hwndNum = window.getNativeWindow();
        return new WinDef.HWND( Pointer.createConstant(hwndNum) );
    }

}
