/*
 * Fills the two dependencies of an AccountdetailActivity, the AccountDetailAdapter and the
 * UserPresenter, by direct field assignment.
 */
package injector;

import com.sysavex.tianshui.ui.activity.AccountdetailActivity;

import app.adapter.AccountDetailAdapter;
import presenter.UserPresenter;

/** Injector for AccountdetailActivity */
public final class AccountdetailActivityInjector implements MembersInjector<AccountdetailActivity> {
  /**
   * The adapter and presenter are set by separate calls, in either order.
   */
  public static void injectE(AccountdetailActivity instance, AccountDetailAdapter value) {
    instance.adapter = value;
  }

  public static void injectD(AccountdetailActivity instance, UserPresenter value) {
    instance.presenter = value;
  }
}
