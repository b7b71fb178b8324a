package injector;

import com.sysavex.tianshui.ui.activity.TicketSelectActivity;

import presenter.TicketSelectPresenter;

import d6.a_2;

/** Injector for TicketSelectActivity */
public final class TicketSelectActivityInjector implements a_2<TicketSelectActivity> {
  /**
   * Assigns presenter directly; a null argument is stored as null.
   */
  public static void injectD(TicketSelectActivity instance, TicketSelectPresenter value) {
    instance.presenter = value;
  }
}
