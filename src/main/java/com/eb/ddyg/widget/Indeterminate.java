/*
 * Contract for views whose indeterminate animation speed can be scaled.
 */
package com.eb.ddyg.widget;

public interface Indeterminate {
    void setAnimationSpeed(float scale);
}
