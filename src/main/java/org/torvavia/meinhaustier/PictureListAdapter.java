/*
 * Builds gallery rows from a list of PhotoRow objects, showing up to two photos per row. The
 * adapter is the click listener of every shown image. showPhoto puts the photo id into the view's
 * tag, and onClick hands that id to the PictureSelectListener given at construction.
 */
package org.torvavia.meinhaustier;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * List adapter that shows each PhotoRow's left and right photo in a listview_row_galerie row. A tap
 * on a photo passes its id to the listener.
 */
public class PictureListAdapter extends ArrayAdapter implements View.OnClickListener {

    private ArrayList items;
    private PictureSelectListener listener;

    public PictureListAdapter(Context context, int textViewResourceId, ArrayList objects, PictureSelectListener listener) {
        super(context, textViewResourceId, objects);
        this.items = objects;
        this.listener = listener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        if (v == null) {
            LayoutInflater vi = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = vi.inflate(R.layout.listview_row_galerie, null);
        }
        PhotoRow o = (PhotoRow) items.get(position);
        if (o != null) {
            showPhoto((ImageView) v.findViewById(R.id.imgLinks), o.left);
            showPhoto((ImageView) v.findViewById(R.id.imgRechts), o.right);
        }
        return v;
    }

    // The image's tag carries the photo id; the right photo of the last row may be null.
    private void showPhoto(ImageView img, Photo p) {
        if (p == null) {
            // INVISIBLE keeps the empty slot's space in the row instead of removing it.
            img.setVisibility(View.INVISIBLE);
        } else {
            img.setVisibility(View.VISIBLE);
            img.setImageDrawable(ImageUtils.decodeDrawable(p.data, getContext().getResources()));
            // Set on every call, so a recycled image view never keeps the id of the photo it
            // showed before.
            img.setTag(p.id);
            img.setOnClickListener(this);
        }
    }

    public void onClick(View v) {
        // The cast relies on showPhoto having set this tag before attaching the listener.
        listener.onPictureSelected((Integer) v.getTag());
    }
}
