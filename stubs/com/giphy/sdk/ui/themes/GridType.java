// Stand-in for the Giphy UI SDK's GridType (not served): how the picker lays out results.
package com.giphy.sdk.ui.themes;

public enum GridType {
    waterfall
}
