package com.zenmerel.housingfund.utils.view;

/**
 * 动态表单接口类
 */

public abstract class DynamicWidget {
}
