package com.jess.arms.sdk.reporter;

import android.os.Bundle;

/**
 * Another name for ActionReport; a() is its toBundle().
 */
public class a extends ActionReport {
    public a(Action action, String reportType) {
        super(action, reportType);
    }

    /**
     * Only forwards to toBundle().
     */
    public Bundle a() {
        return toBundle();
    }
}
