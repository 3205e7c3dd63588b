/*
 * Request type with no fields; it carries only the $stable constant.
 */
package com.ixriro.iflydownandroid.database.models;

public class RequestOther {
    public static final int $stable = 0;
}
