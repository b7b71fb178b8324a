package injector;

import com.sysavex.tianshui.ui.activity.TicketAddTaiTouActivity;

import presenter.TicketAddTaiTouPresenter;

import d6.a_2;

/** Injector for TicketAddTaiTouActivity */
public final class TicketAddTaiTouActivityInjector implements a_2<TicketAddTaiTouActivity> {
  /**
   * Sets presenter; any value already in the field is replaced.
   */
  public static void injectD(TicketAddTaiTouActivity instance, TicketAddTaiTouPresenter value) {
    instance.presenter = value;
  }
}
