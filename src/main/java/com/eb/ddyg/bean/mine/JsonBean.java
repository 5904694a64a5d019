package com.eb.ddyg.bean.mine;

import java.util.List;

/**
 * One province of assets/province.json for the address picker: {"name":..,"city":[{"name":..,"area":[..]}]}.
 */
public class JsonBean {
    private String name;
    private List<CityBean> city;

    /**
     * Cities of this province.
     */
    public List<CityBean> getCityList() {
        return city;
    }

    /**
     * Text the picker shows for this province.
     */
    public String getPickerViewText() {
        return name;
    }

    public static class CityBean {
        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }
    }
}
