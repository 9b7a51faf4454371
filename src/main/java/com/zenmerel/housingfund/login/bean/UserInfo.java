/*
 * Declares an empty class with no fields, constructors or methods.
 */
package com.zenmerel.housingfund.login.bean;

public class UserInfo {
}
