/*
 * Two pull modes, HEADER and FOOTER, with no fields or methods.
 */
package com.zenmerel.housingfund.utils;

public enum PullMode {
    HEADER, FOOTER
}
