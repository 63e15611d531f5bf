/*
 * Holds one video clip row's title, length, detail and date text plus its thumbnail.
 */
package com.nortevo.cricae.srilanka.adapters;

import android.widget.ImageView;
import android.widget.TextView;

public class VideoClipHolder {

    public TextView title=null,length=null,detail=null,date=null;
    public ImageView thumbnail=null;
}
