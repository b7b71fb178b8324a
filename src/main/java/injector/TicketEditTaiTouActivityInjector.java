package injector;

import com.sysavex.tianshui.ui.activity.TicketEditTaiTouActivity;

import presenter.TicketEditTaiTouPresenter;

import d6.a_2;

/** Injector for TicketEditTaiTouActivity */
public final class TicketEditTaiTouActivityInjector implements a_2<TicketEditTaiTouActivity> {
  /**
   * Sets presenter; each call overwrites the previous value.
   */
  public static void injectD(TicketEditTaiTouActivity instance, TicketEditTaiTouPresenter value) {
    instance.presenter = value;
  }
}
