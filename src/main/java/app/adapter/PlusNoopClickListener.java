/*
 * A shared click listener that does nothing. It sits on the delete icon of the "plus" cell so a
 * recycled holder keeps no earlier delete action.
 */
package app.adapter;

import android.view.View;

public final class PlusNoopClickListener implements View.OnClickListener {

   public static final PlusNoopClickListener INSTANCE;

   @Override
   public final void onClick(View it) {
   }

   static {
      PlusNoopClickListener listener = new PlusNoopClickListener();
      INSTANCE = listener;
   }

}
