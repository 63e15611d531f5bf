/*
 * Shows one wallpaper image per PhotoModel, reusing recycled rows through a WallpaperViewHolder
 * kept in each row's tag. Each image is loaded from a URL that StaticParameters.getSampleImageUrl
 * builds from the photo's title.
 */
package com.nortevo.cricae.srilanka.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.loopj.android.image.SmartImageView;
import com.nortevo.cricae.srilanka.R;
import com.nortevo.cricae.srilanka.facadelibrary.PhotoModel;
import com.nortevo.cricae.srilanka.facadelibrary.StaticParameters;

import java.util.List;

/**
 *
 * @see android.widget.BaseAdapter
 */
public class CustomWallpaperAdapter extends ArrayAdapter<PhotoModel> {

    Context context;
    List<PhotoModel> items;

    /**
     * resourceId only reaches the superclass; getView always inflates customrow_wallpaper.
     */
    public CustomWallpaperAdapter(Context context, int resourceId,
                                   List<PhotoModel> items) {
        super(context, resourceId, items);
        this.context = context;
        this.items = items;
    }

    @Override
    public PhotoModel getItem(int position) {
        return items.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;

        // Only a new row is inflated and looked up; a recycled row takes its holder from the tag.
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            view = inflater.inflate(R.layout.customrow_wallpaper, null);

            WallpaperViewHolder holder = new WallpaperViewHolder();
            holder.smartImageView = (SmartImageView) view.findViewById(R.id.imageWallpaper);

            view.setTag(holder);
        }

        WallpaperViewHolder holder = (WallpaperViewHolder) view.getTag();

        // setImageUrl runs on every bind, so a recycled row switches to the image for its new
        // position.
        holder.smartImageView.setImageUrl(StaticParameters.getSampleImageUrl(items.get(position).getTitle()));

        return view;
    }
}
