/*
 * Declares an empty BaseActivity subclass with no members of its own.
 */
package com.zenmerel.housingfund.main;

import com.zenmerel.housingfund.BaseActivity;

public class ImageActivity extends BaseActivity {

}
