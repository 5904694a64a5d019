/*
 * Declares an empty class with no members or behavior.
 */
package com.eb.ddyg.app.utils;

public class SignUtil {
}
