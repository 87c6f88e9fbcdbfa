/*
 * Feeds a fixed list of four map images to an adapter view. It inflates one layout per item and
 * sets that layout's image view background to the map for the position.
 */
package com.pelvora.feedingfrenze.extras;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.pelvora.feedingfrenze.R;

public class MapAdapter extends BaseAdapter
{
    private int count;
    private ImageView imageView;
    /**
     * Drawable ids in display order; count is taken from the length of this array.
     */
    private int[] mapIds = {R.drawable.map1,R.drawable.map6,R.drawable.map7,R.drawable.map8};
    private Context context;
    private LayoutInflater inflater;

    public MapAdapter(Context context)
    {
        this.context = context;
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        count = mapIds.length;
    }

    @Override
    public int getCount()
    {
        return count;
    }

    @Override
    public Object getItem(int position)
    {
        // Items carry no data object, so the position itself serves as both item and id.
        return position;
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        View v = convertView;

        // A recycled view is reused when one is given, and a new one is inflated only otherwise;
        // the null parent means the layout root's layout parameters are not applied.
        if (convertView == null)
        {
            v = inflater.inflate(R.layout.gallery, null);
        }
        imageView = (ImageView) v.findViewById(R.id.image);
        imageView.setBackgroundResource(mapIds[position]);
        return v;
    }
}
