// Stand-in for MVPArms (com.jess.arms): only the members this app calls.
package com.jess.arms.integration.lifecycle;

import com.trello.rxlifecycle2.android.FragmentEvent;

/**
 * BaseFragment 实现此接口, 发出 {@link FragmentEvent}
 */
public interface FragmentLifecycleable extends Lifecycleable<FragmentEvent> {
}
