// Stand-in for AndroidEventBus's ThreadMode: the thread a @Subscriber method is called on.
package org.simple.eventbus;

public enum ThreadMode {
    /** On the main thread (through the main Looper when posted from another thread). */
    MAIN,
    /** On the posting thread. */
    POST,
    /** On a background thread. */
    ASYNC
}
