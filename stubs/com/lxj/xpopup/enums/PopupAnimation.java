// Stand-in for XPopup's PopupAnimation enum: the animation kinds the code names.
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    ScaleAlphaFromCenter
}
