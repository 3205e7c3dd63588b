/*
 * A mutable holder of trim settings; trimType starts as DEFAULT and hideSeekBar starts as false.
 */
package com.ixriro.iflydownandroid.ui.trimmer.util;

public final class TrimVideoOptions {
    public String title;
    public TrimType trimType=TrimType.DEFAULT;
    public boolean hideSeekBar;
}
