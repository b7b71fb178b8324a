/*
 * Gives a TicketEditTaiTouActivity its TicketEditTaiTouPresenter by assigning it directly to
 * presenter, and a repeat call replaces the earlier value.
 */
package injector;

import com.sysavex.tianshui.ui.activity.TicketEditTaiTouActivity;

import presenter.TicketEditTaiTouPresenter;

/** Injector for TicketEditTaiTouActivity */
public final class TicketEditTaiTouActivityInjector implements MembersInjector<TicketEditTaiTouActivity> {
  public static void injectD(TicketEditTaiTouActivity instance, TicketEditTaiTouPresenter value) {
    instance.presenter = value;
  }
}
