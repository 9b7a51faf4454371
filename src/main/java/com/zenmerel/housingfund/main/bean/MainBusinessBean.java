/*
 * Immutable entry holding an icon value, a label and the Class to open. All three are set once in
 * the constructor and are only read through the getters.
 */
package com.zenmerel.housingfund.main.bean;

/**
 * 本地业务入口：图标、名称和要打开的页面
 */
public class MainBusinessBean {

    private int icon;
    private String text;
    private Class<?> target;

    public MainBusinessBean(int icon, String text, Class<?> target) {
        this.icon = icon;
        this.text = text;
        this.target = target;
    }

    public int getIcon() {
        return icon;
    }

    public String getText() {
        return text;
    }

    public Class<?> getTarget() {
        return target;
    }
}
