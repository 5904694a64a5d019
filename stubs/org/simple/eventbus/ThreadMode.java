// Stand-in for AndroidEventBus (org.simple.eventbus): only the members this app calls.
package org.simple.eventbus;

/**
 * Where a subscriber runs: MAIN on the main thread, POST on the posting thread, ASYNC on a new
 * thread.
 */
public enum ThreadMode {
    MAIN,
    POST,
    ASYNC
}
