/*
 * Holds the caller's string map itself, not a copy; no accessor reads it.
 */
package com.zenmerel.housingfund.main;

import java.util.Map;

/**
 * 动态表单提交的参数
 */
public class Paramter {

    private Map<String, String> parameter;

    public Paramter(Map<String, String> parameter) {
        this.parameter = parameter;
    }
}
