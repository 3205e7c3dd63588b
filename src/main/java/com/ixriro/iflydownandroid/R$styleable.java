/*
 * Holds attribute id arrays for three styleable groups, in the form that Android's
 * obtainStyledAttributes accepts. Each array's order is fixed: an attribute's position in the
 * array is the index that TypedArray getters are called with.
 */
package com.ixriro.iflydownandroid;

public abstract class R$styleable {
    /**
     * This array and CrystalSeekbar share many ids but at different positions, for example index
     * 13, so an index from one cannot be used with the other.
     */
    public static final int[] CrystalRangeSeekbar = new int[]{2130968694, 2130968695, 2130968696, 2130968697, 2130968699, 2130968700, 2130968701, 2130968702, 2130968703, 2130969003, 2130969027, 2130969167, 2130969228, 2130969414, 2130969415, 2130969416, 2130969417, 2130969505, 2130969506, 2130969552, 2130969553, 2130969681, 2130969728, 2130969729, 2130969730, 2130969731, 2130969761, 2130969874, 2130970020};
    public static final int[] CrystalSeekbar;
    public static final int[] YouTubePlayerSeekBar;

    static {
        CrystalSeekbar = new int[]{2130968694, 2130968695, 2130968696, 2130968697, 2130968699, 2130968700, 2130968701, 2130968702, 2130968703, 2130969003, 2130969027, 2130969167, 2130969228, 2130969505, 2130969506, 2130969552, 2130969553, 2130969681, 2130969761, 2130969874, 2130970018, 2130970019, 2130970020, 2130970021, 2130970022};
        // Holds only two attributes, so valid indices for it are 0 and 1.
        YouTubePlayerSeekBar = new int[]{2130968900, 2130969219};
    }
}
