/*
 * Sets a TicketHistoryDetialsActivity's presenter field to the given ResultPresenter by direct
 * assignment, and a null value is stored as given.
 */
package injector;

import com.sysavex.tianshui.ui.activity.TicketHistoryDetialsActivity;

import app.presenter.ResultPresenter;

/** Injector for TicketHistoryDetialsActivity */
public final class TicketHistoryDetialsActivityInjector implements MembersInjector<TicketHistoryDetialsActivity> {
  public static void injectE(TicketHistoryDetialsActivity instance, ResultPresenter value) {
    instance.presenter = value;
  }
}
