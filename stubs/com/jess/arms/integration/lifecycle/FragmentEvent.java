// Stand-in for MVPArms (com.jess.arms) and RxLifecycle-Android's FragmentEvent (not served here).
package com.jess.arms.integration.lifecycle;

/**
 * Fragment 的生命周期事件
 */
public enum FragmentEvent {
    ATTACH,
    CREATE,
    CREATE_VIEW,
    START,
    RESUME,
    PAUSE,
    STOP,
    DESTROY_VIEW,
    DESTROY,
    DETACH
}
