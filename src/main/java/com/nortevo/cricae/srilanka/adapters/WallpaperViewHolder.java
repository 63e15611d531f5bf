/*
 * Holds the single remotely loaded image view of one wallpaper item.
 */
package com.nortevo.cricae.srilanka.adapters;

import com.loopj.android.image.SmartImageView;

public class WallpaperViewHolder {
    public SmartImageView smartImageView=null;
}
