package injector;

import com.sysavex.tianshui.ui.activity.TicketTaiTouActivity;

import presenter.TicketTaiTouPresenter;

import d6.a_2;

/** Injector for TicketTaiTouActivity */
public final class TicketTaiTouActivityInjector implements a_2<TicketTaiTouActivity> {
  /**
   * Sets presenter; each call replaces the previous value.
   */
  public static void injectD(TicketTaiTouActivity instance, TicketTaiTouPresenter value) {
    instance.presenter = value;
  }
}
