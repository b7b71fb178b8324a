/*
 * Sets a TicketAddTaiTouActivity's presenter field to the given TicketAddTaiTouPresenter by plain
 * assignment, with no check on either argument.
 */
package injector;

import com.sysavex.tianshui.ui.activity.TicketAddTaiTouActivity;

import presenter.TicketAddTaiTouPresenter;

/** Injector for TicketAddTaiTouActivity */
public final class TicketAddTaiTouActivityInjector implements MembersInjector<TicketAddTaiTouActivity> {
  public static void injectD(TicketAddTaiTouActivity instance, TicketAddTaiTouPresenter value) {
    instance.presenter = value;
  }
}
