/*
 * Holds one group-booking entry as public string fields; it is Serializable so it can go into
 * Intent extras.
 */
package com.eb.ddyg.bean;

import java.io.Serializable;

public class GroupBookingEntity implements Serializable {

    public String id;
    public String nickname;
    public String end_time;
    public String collage_people;
    public String user_img;
    public String current_time;
}
