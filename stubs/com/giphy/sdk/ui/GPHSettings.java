// Stand-in for the Giphy UI SDK's GPHSettings (not served): the grid type and theme of the picker dialog.
package com.giphy.sdk.ui;

import com.giphy.sdk.ui.themes.GPHTheme;
import com.giphy.sdk.ui.themes.GridType;

public class GPHSettings {
    private GridType gridType = GridType.waterfall;
    private GPHTheme theme = GPHTheme.Light;

    public void a(GridType gridType) {
        this.gridType = gridType;
    }

    public void a(GPHTheme theme) {
        this.theme = theme;
    }

    public GPHTheme getTheme() {
        return theme;
    }
}
