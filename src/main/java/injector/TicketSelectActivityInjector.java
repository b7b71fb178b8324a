/*
 * Gives a TicketSelectActivity its TicketSelectPresenter by plain assignment to the presenter
 * field, overwriting any value already there.
 */
package injector;

import com.sysavex.tianshui.ui.activity.TicketSelectActivity;

import presenter.TicketSelectPresenter;

/** Injector for TicketSelectActivity */
public final class TicketSelectActivityInjector implements MembersInjector<TicketSelectActivity> {
  public static void injectD(TicketSelectActivity instance, TicketSelectPresenter value) {
    instance.presenter = value;
  }
}
