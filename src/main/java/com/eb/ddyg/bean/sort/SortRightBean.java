package com.eb.ddyg.bean.sort;

public class SortRightBean {
}
