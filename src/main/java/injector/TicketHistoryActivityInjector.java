package injector;

import com.sysavex.tianshui.ui.activity.TicketHistoryActivity;

import app.presenter.InvoiceHistoryPresenter;

import d6.a_2;

/** Injector for TicketHistoryActivity */
public final class TicketHistoryActivityInjector implements a_2<TicketHistoryActivity> {
  /**
   * Stores the InvoiceHistoryPresenter in presenter as given.
   */
  public static void injectD(TicketHistoryActivity instance, InvoiceHistoryPresenter value) {
    instance.presenter = value;
  }
}
