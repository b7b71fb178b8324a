/*
 * Supplies one shared ItemListener for TicketHistoryInfoAdapter that adds no methods or instance
 * fields of its own.
 */
package injector;

import com.sysavex.tianshui.ui.adapter.TicketHistoryInfoAdapter;

public final class TicketHistoryInfoAdapterInjector implements TicketHistoryInfoAdapter.ItemListener {
  public static final TicketHistoryInfoAdapterInjector INSTANCE = new TicketHistoryInfoAdapterInjector();

}
