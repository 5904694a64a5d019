// Stand-in for MVPArms (com.jess.arms): only the members this app calls.
package com.jess.arms.integration.lifecycle;

import com.trello.rxlifecycle2.android.ActivityEvent;

/**
 * BaseActivity 实现此接口, 发出 {@link ActivityEvent}
 */
public interface ActivityLifecycleable extends Lifecycleable<ActivityEvent> {
}
