/*
 * Hands an InvoiceHistoryPresenter to a TicketHistoryActivity by writing it straight into the
 * activity's presenter field in injectD.
 */
package injector;

import com.sysavex.tianshui.ui.activity.TicketHistoryActivity;

import app.presenter.InvoiceHistoryPresenter;

/** Injector for TicketHistoryActivity */
public final class TicketHistoryActivityInjector implements MembersInjector<TicketHistoryActivity> {
  public static void injectD(TicketHistoryActivity instance, InvoiceHistoryPresenter value) {
    instance.presenter = value;
  }
}
