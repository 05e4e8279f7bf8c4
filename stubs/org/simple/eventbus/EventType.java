// Stand-in for AndroidEventBus's EventType: an event's class and tag; sticky entries also carry the
// event itself.
package org.simple.eventbus;

/**
 * It has no equals or hashCode, unlike the library's, which compares class and tag.
 */
public final class EventType {
    public static final String DEFAULT_TAG = "default_tag";

    public final Class<?> paramClass;
    public final String tag;
    public Object event;

    public EventType(Class<?> paramClass, String tag) {
        this.paramClass = paramClass;
        this.tag = tag;
    }
}
