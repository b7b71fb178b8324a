/*
 * Gathers five child views found under a given root into final public fields, so callers reach
 * them without repeated lookups. The static bind looks up each id in a fixed order and stops at
 * the first lookup that returns null. The constructor only stores what it is given and checks
 * nothing. The root is kept as a plain View, so bind accepts a root of any type.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sysavex.tianshui.R;

import views.ViewLookup;

/**
 * Holds views of R.layout.frg_service_new, looked up under the root it is given.
 */
public final class NewsLayoutBinding {
  /**
   * Stored as given, with no cast, unlike the bindings whose root must be a specific layout type.
   */
  public final View rootView;

  public final TextView btnMoreNews;

  public final LinearLayout llNews;

  public final RecyclerView rv;

  public final TextView timeNews;

  public final TextView tvNewsCount;

  public NewsLayoutBinding(View rootView, TextView btnMoreNews, LinearLayout llNews,
      RecyclerView rv, TextView timeNews, TextView tvNewsCount) {
    this.rootView = rootView;
    this.btnMoreNews = btnMoreNews;
    this.llNews = llNews;
    this.rv = rv;
    this.timeNews = timeNews;
    this.tvNewsCount = tvNewsCount;
  }

  public View getRoot() {
    return rootView;
  }

  /**
   * rootView must be non-null. If several views are absent, only the first in lookup order is
   * reported, from btn_more_news through tv_news_count.
   */
  public static NewsLayoutBinding bind(View rootView) {
    // Stops at the first missing view; its id is reported in the exception.
    int id;
    // id is set before each search, so a break leaves it naming the view that was not found. When
    // all five are found, the method returns inside the block and never reaches the throw.
    missingId: {
      id = R.id.btn_more_news;
      TextView btnMoreNews = (TextView) ViewLookup.findChildView(rootView, id);
      if (btnMoreNews == null) {
        break missingId;
      }

      id = R.id.ll_news;
      LinearLayout llNews = (LinearLayout) ViewLookup.findChildView(rootView, id);
      if (llNews == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = (RecyclerView) ViewLookup.findChildView(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.time_news;
      TextView timeNews = (TextView) ViewLookup.findChildView(rootView, id);
      if (timeNews == null) {
        break missingId;
      }

      id = R.id.tv_news_count;
      TextView tvNewsCount = (TextView) ViewLookup.findChildView(rootView, id);
      if (tvNewsCount == null) {
        break missingId;
      }

      return new NewsLayoutBinding(rootView, btnMoreNews, llNews, rv, timeNews, tvNewsCount);
    }
    // Turns the numeric id into its full resource name, so the message names the view rather than
    // giving a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
