/*
 * Stand-in for the framework's hidden interface com.android.internal.util.Predicate, which the served ACRA 4.9.2
 * (org.acra.util.IOUtils) is compiled against and which current Android versions no longer ship.
 */
package com.android.internal.util;

public interface Predicate<T> {
    boolean apply(T t);
}
