/* Stand-in for iielse ImageWatcher (com.github.ielse.imagewatcher.ImageWatcher, not served here): a full-screen
   picture viewer laid over the screen. show() opens it on the picture of the tapped thumbnail (the thumbnail's own
   drawable until the loader delivers, the error picture if it fails); handleBackPressed() closes an open viewer. No
   gestures or animations. */
package com.github.ielse.imagewatcher;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.SparseArray;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.List;

public class ImageWatcher extends FrameLayout {
    public interface Loader {
        void load(Context context, Uri uri, LoadCallback lc);
    }

    public interface LoadCallback {
        void onResourceReady(Drawable resource);

        void onLoadStarted(Drawable placeholder);

        void onLoadFailed(Drawable errorDrawable);
    }

    private final ImageView picture;
    Loader loader;
    int errorImageRes;

    public ImageWatcher(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
        setVisibility(GONE);
        picture = new ImageView(context);
        addView(picture, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void show(ImageView clicked, SparseArray<ImageView> mapping, List<Uri> urls) {
        picture.setImageDrawable(clicked.getDrawable());
        setVisibility(VISIBLE);
        Uri uri = urls.get(mapping.keyAt(mapping.indexOfValue(clicked)));
        loader.load(getContext(), uri, new LoadCallback() {
            @Override
            public void onResourceReady(Drawable resource) {
                picture.setImageDrawable(resource);
            }

            @Override
            public void onLoadStarted(Drawable placeholder) {
                if (placeholder != null) {
                    picture.setImageDrawable(placeholder);
                }
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                picture.setImageResource(errorImageRes);
            }
        });
    }

    public boolean handleBackPressed() {
        if (getVisibility() != VISIBLE) {
            return false;
        }
        setVisibility(GONE);
        return true;
    }
}
