// Stand-in for MVPArms (com.jess.arms): only the members this app calls.
package com.jess.arms.di.scope;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;

import javax.inject.Scope;

import static java.lang.annotation.RetentionPolicy.RUNTIME;

/**
 * 一个 Activity 的 Component 内共用一个实例
 */
@Scope
@Documented
@Retention(RUNTIME)
public @interface ActivityScope {
}
