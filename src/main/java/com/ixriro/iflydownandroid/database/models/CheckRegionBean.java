/*
 * Immutable single-flag result whose block value is fixed at construction and read through
 * getBlock.
 */
package com.ixriro.iflydownandroid.database.models;

import java.io.Serializable;

public class CheckRegionBean implements Serializable {
    public static final int $stable = 0;

    private final boolean block;

    public CheckRegionBean(boolean block) {
        this.block = block;
    }

    public boolean getBlock() {
        return this.block;
    }
}
