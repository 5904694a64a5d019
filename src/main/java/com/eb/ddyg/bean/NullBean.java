/*
 * Empty type used as the payload type for responses that carry no data.
 */
package com.eb.ddyg.bean;

public class NullBean {
}
