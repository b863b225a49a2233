/*
 * Holds a single Navigator, whose fields are a boolean flag, a list of icon strings, a path, and
 * selected and unselected color strings. The outer class only passes the Navigator through its
 * setter and getter, and getNavigator returns null when it was never set.
 */
package com.jaltelin.baomingba.network.response.startup;

import java.util.List;

public class DetectNavigatorIconResponse {

    Navigator navigator;

    public void setNavigator(Navigator navigator) {
        this.navigator = navigator;
    }

    public Navigator getNavigator() {
        return navigator;
    }

    /**
     * Static nested, so fastjson can create it without an outer instance.
     */
    public static class Navigator {
        boolean flag;
        List<String> icons;
        String path;
        /**
         * Colors are kept as raw strings; nothing here parses or checks them.
         */
        String selectedColor;
        String unselectedColor;

        public void setFlag(boolean flag) {
            this.flag = flag;
        }

        public void setIcons(List<String> icons) {
            this.icons = icons;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public void setSelectedColor(String selectedColor) {
            this.selectedColor = selectedColor;
        }

        public void setUnselectedColor(String unselectedColor) {
            this.unselectedColor = unselectedColor;
        }

        public boolean isFlag() {
            return flag;
        }

        public String getPath() {
            return path;
        }

        public List<String> getIcons() {
            return icons;
        }

        public String getUnselectedColor() {
            return unselectedColor;
        }

        public String getSelectedColor() {
            return selectedColor;
        }
    }
}
