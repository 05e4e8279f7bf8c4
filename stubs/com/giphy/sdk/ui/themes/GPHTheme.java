// Stand-in for the Giphy UI SDK's GPHTheme (not served): the picker dialog's colours.
package com.giphy.sdk.ui.themes;

public enum GPHTheme {
    Light, Dark
}
