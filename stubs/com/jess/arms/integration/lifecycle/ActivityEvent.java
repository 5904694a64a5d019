// Stand-in for MVPArms (com.jess.arms) and RxLifecycle-Android's ActivityEvent (not served here).
package com.jess.arms.integration.lifecycle;

/**
 * Activity 的生命周期事件
 */
public enum ActivityEvent {
    CREATE,
    START,
    RESUME,
    PAUSE,
    STOP,
    DESTROY
}
