/*
 * Stores a TicketTaiTouPresenter in a TicketTaiTouActivity's presenter field through injectD, a
 * single direct assignment with no checks.
 */
package injector;

import com.sysavex.tianshui.ui.activity.TicketTaiTouActivity;

import presenter.TicketTaiTouPresenter;

/** Injector for TicketTaiTouActivity */
public final class TicketTaiTouActivityInjector implements MembersInjector<TicketTaiTouActivity> {
  public static void injectD(TicketTaiTouActivity instance, TicketTaiTouPresenter value) {
    instance.presenter = value;
  }
}
