/*
 * A shared click listener that does nothing. It overwrites a photo view's earlier listener when a
 * holder is rebound for a normal photo.
 */
package app.adapter;

import android.view.View;

public final class PhotoNoopClickListener implements View.OnClickListener {

   public static final PhotoNoopClickListener INSTANCE;

   @Override
   public final void onClick(View it) {
   }

   static {
      PhotoNoopClickListener listener = new PhotoNoopClickListener();
      INSTANCE = listener;
   }

}
