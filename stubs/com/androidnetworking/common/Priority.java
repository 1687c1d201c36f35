/* Stand-in for the networking library's request priority (the library is not served). */
package com.androidnetworking.common;

public enum Priority {
    MEDIUM,
    HIGH
}
