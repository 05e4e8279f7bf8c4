/*
 * A lazily created, synchronized singleton that sends one fixed attribution event through the
 * Adjust SDK whenever trackDefaultEvent is called.
 */
package com.vellara.app;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;

public class AdjustTracker {
    public static AdjustTracker instance;

    private AdjustTracker() {
    	
    }
    
    private void trackEvent(String token) {
        AdjustEvent event = new AdjustEvent(token);
        Adjust.trackEvent(event);
    }
    
    /**
     * Synchronizing stops concurrent first calls from creating two instances.
     */
    public static synchronized AdjustTracker getInstance() {
        if (instance == null)
            instance = new AdjustTracker();
        return instance;
    }
    
    public void trackDefaultEvent() {
        trackEvent("YOUR_ADJUST_EVENT_TOKEN");
    }
}
