/*
 * One-method callback: refresh() takes nothing and returns nothing.
 */
package com.zenmerel.housingfund.utils;

public interface RefreshListener {

    void refresh();

}
