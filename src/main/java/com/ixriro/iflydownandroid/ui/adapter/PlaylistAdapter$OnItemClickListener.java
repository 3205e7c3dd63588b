package com.ixriro.iflydownandroid.ui.adapter;

/**
 * Declares no methods; PlaylistAdapter only stores the listener.
 */
public interface PlaylistAdapter$OnItemClickListener {}
