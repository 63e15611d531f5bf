/*
 * Stand-in for loopj's SmartImageView (android-smart-image-view, not served by Maven Central):
 * an ImageView whose setImageUrl hands the loading on to Picasso.
 */
package com.loopj.android.image;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

public class SmartImageView extends ImageView {

    public SmartImageView(Context context) {
        super(context);
    }

    public SmartImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmartImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Loads through Picasso, not the real class's own image cache.
     */
    public void setImageUrl(String url) {
        Picasso.with(getContext()).load(url).into(this);
    }
}
