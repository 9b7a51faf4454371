/*
 * Describes one entry of a form built at run time: the key it submits, its current value, its
 * kind, its label and hint, and for choice entries the list of options.
 */
package com.zenmerel.housingfund.utils.view;

import java.util.List;

/**
 * 动态表单的一项：type "0" 输入框，"1" 选择项
 */
public class DynamicData {

    private String key;
    private String value;
    private String type;
    private String displayName;
    private String displayHint;
    private List<SpinnerData> spinner;

    public DynamicData(String key, String value, String type, String displayName, String displayHint,
                       List<SpinnerData> spinner) {
        this.key = key;
        this.value = value;
        this.type = type;
        this.displayName = displayName;
        this.displayHint = displayHint;
        this.spinner = spinner;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    /**
     * Only the value has a setter, so it holds the entry's current answer while the key, kind and
     * labels stay as constructed.
     */
    public void setValue(String value) {
        this.value = value;
    }

    public String getType() {
        return type;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getDisplayHint() {
        return displayHint;
    }

    /**
     * One option of a choice entry: an id and the name for it, set only through the constructor.
     */
    public static class SpinnerData {
        private String id;
        private String name;

        public SpinnerData(String id, String name) {
            this.id = id;
            this.name = name;
        }
    }
}
