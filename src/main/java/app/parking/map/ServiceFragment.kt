/*
 * Drives a service home screen with a banner, up to three news items, the account balance, a
 * notice icon and a grid of shortcut buttons. onCreateView runs dependency injection before
 * inflating, and newsBinding is bound onto the same root view as binding, so both reach one view
 * tree. initView attaches the presenter and requests the activity list, news and banner images;
 * the presenter answers through the ActivityNewsView callbacks, which write into the bindings.
 * onResume and swipe refresh request data again. EventBus registration in onViewCreated is paired
 * with unregistration in onDestroyView, and the presenter is detached in onDestroy.
 */
package app.parking.map

import app.adapter.ActivityBannerAdapter
import app.adapter.BannerImageAdapter
import app.adapter.NewsServiceAdapter
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.sysavex.tianshui.base.BaseFragment
import com.umeng.analytics.MobclickAgent
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.listener.OnBannerListener
import com.sysavex.tianshui.R
import com.sysavex.tianshui.bean.AccountBalanceResponse
import com.sysavex.tianshui.bean.ActivityListByJumpType
import com.sysavex.tianshui.bean.AppNewsForPageResponse
import com.sysavex.tianshui.bean.EventHomeBean
import com.sysavex.tianshui.ui.activity.BalanceChargeActivity
import com.sysavex.tianshui.ui.activity.BalanceDetialsActivity
import com.sysavex.tianshui.ui.activity.CarManagerActivity
import com.sysavex.tianshui.ui.activity.GetTicketNewActivity
import com.sysavex.tianshui.ui.activity.LoginActivity
import com.sysavex.tianshui.ui.activity.NewsListActivity
import com.sysavex.tianshui.ui.activity.ParkRecordActivity2
import com.sysavex.tianshui.ui.activity.QueryMapActivity
import com.sysavex.tianshui.ui.activity.TempPayActivity
import com.sysavex.tianshui.ui.activity.WebViewActivityWithTitle
import app.component.ActivityComponentImpl
import app.view.ActivityNewsView
import ui.binding.NewsLayoutBinding
import ui.binding.ServiceLayoutBinding
import java.math.BigDecimal
import java.text.DecimalFormat
import java.util.Calendar
import java.util.GregorianCalendar
import javax.inject.Inject
import com.sysavex.tianshui.app.module.ActivityModule
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.presenter.ServicePresenter
import util.DimensUtils
import util.IconResolver
import util.JumpUtil
import app.util.MoneyFormatter
import com.sysavex.tianshui.util.SharedPreferencesUtil

class ServiceFragment : BaseFragment(), ActivityNewsView, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Returns a new instance with no arguments bundle, which matches initArguments ignoring its
     * input.
     */
    companion object Factory {
        fun create(): ServiceFragment = ServiceFragment()
    }

    /**
     * Set by injectDependencies; initView, onRefresh and onResume use it, so reading it before
     * injection throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var presenter: ServicePresenter

    /**
     * Assigned in initView; showNewsList calls setItems on it, so a news result arriving before
     * initView would throw.
     */
    lateinit var newsAdapter: NewsServiceAdapter
    /**
     * Set in onCreateView; the other methods dereference it with !!, so they only work while the
     * view exists.
     */
    private var binding: ServiceLayoutBinding? = null
    private var newsBinding: NewsLayoutBinding? = null

    /**
     * Builds the component from the hosting activity and the app component; the cast throws
     * ClassCastException if the host is not an AppCompatActivity.
     */
    override fun injectDependencies() {
        ActivityComponentImpl.builder()
                    .activityModule(ActivityModule(requireActivity() as AppCompatActivity))
                    .appComponent(getAppComponent())
                    .build().inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.frg_service_new
    }

    /**
     * Shows the notice icon when the event flag is true and hides it otherwise; any exception,
     * such as a null binding, is swallowed and the icon keeps its state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(eventBean: EventHomeBean) {
        try {
            if (eventBean.event) {
                binding!!.imgNotice.visibility = View.VISIBLE
            } else {
                binding!!.imgNotice.visibility = View.GONE
            }
        } catch (ignored: Exception) {
        }
    }

    /**
     * Injection comes first so presenter is set before initView; newsBinding is bound from the
     * root that was just inflated, not inflated separately.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        injectDependencies()
        initArguments(arguments)
        binding = ServiceLayoutBinding.inflate(inflater, container, false)
        newsBinding = NewsLayoutBinding.bind(binding!!.root)
        return binding!!.root
    }

    /**
     * Replaces the banner adapter with activity items and starts it; whichever of this and
     * showSelectedIds runs last decides what the banner holds.
     */
    override fun showActivityList(data: ArrayList<ActivityListByJumpType.DataBean>) {
        if (binding!!.convenientBanner == null) return
        binding!!.convenientBanner.addBannerLifecycleObserver(this)//添加生命周期观察者
                .setAdapter(ActivityBannerAdapter(data))
                .setOnBannerListener(OnBannerListener<Any> { item, position ->
                    val bean = item as ActivityListByJumpType.DataBean
                    // A non-empty jumpUrl opens the web view with that path and logs an analytics
                    // event; a null or empty one is handed to JumpUtil together with
                    // appMappedAddress.
                    if (!TextUtils.isEmpty(bean.jumpUrl)) {
                        val intent = Intent(requireActivity(), WebViewActivityWithTitle::class.java)
                        intent.putExtra("path", data[position].jumpUrl)
                        requireActivity().startActivity(intent)
                        // The analytics map carries the clicked path under event_activity_path.
                        requireActivity().runOnUiThread {
                            val map = HashMap<String, Any>()
                            map["event_activity_path"] = bean.jumpUrl
                            MobclickAgent.onEventObject(requireActivity(), "event_activity_click", map)
                        }
                    } else {
                        JumpUtil.jumpTo(requireContext(), bean.jumpUrl, bean.appMappedAddress)
                    }
                })
                .setIndicator(CircleIndicator(requireContext()))
                .start()
    }

    override fun initArguments(b: Bundle?) {}

    override fun initView(view: View) {
        presenter.attachView(this)
        presenter.getActivityList("-1")
        presenter.getNewsList()
        presenter.getBannerImages()

        val vto: ViewTreeObserver = view.getViewTreeObserver()
        vto.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                // Banner is 15dp in from each side and 6:25 high. Example: llRoot 1080px at
                // density 3, so 15dp is 45px, width 1080 - 90 = 990, height 990 * 6 / 25 = 237
                // after integer division. Runs once, before the first draw, and returns true so the
                // frame is not cancelled.
                view.viewTreeObserver.removeOnPreDrawListener(this)
                val width = binding!!.llRoot.getMeasuredWidth() - DimensUtils.dip2px(requireContext(), 15f) * 2
                val layoutParams = LinearLayout.LayoutParams(width, width * 6 / 25)
                layoutParams.gravity = Gravity.CENTER_HORIZONTAL
                layoutParams.setMargins(0, DimensUtils.dip2px(requireContext(), 15f), 0, DimensUtils.dip2px(requireContext(), 15f))
                binding!!.convenientBanner.layoutParams = layoutParams
                return true
            }
        })

        // News items are laid out in a vertical list inside the shared root.
        val linearLayoutManager = LinearLayoutManager(requireContext())
        newsBinding!!.rv.layoutManager = linearLayoutManager
        newsAdapter = NewsServiceAdapter(requireContext())
        newsBinding!!.rv.adapter = newsAdapter

        // The font is loaded from assets each time initView runs and applied only to the balance
        // text.
        val fontFace = Typeface.createFromAsset(requireActivity().assets, "fonts/sf-pro-text_regular.ttf")
        binding!!.tvMoneyService.typeface = fontFace
    }

    override fun showMessage(message: String) {
    }

    /**
     * Null or empty hides the news section; otherwise at most three items are shown. Example: 5
     * items gives the first three and a count of "3", 2 items gives both and "2", null gives "0".
     */
    override fun showNewsList(list: ArrayList<AppNewsForPageResponse.DataBean.DataListBean>?) {
        if (list != null && list.size > 0) {
            newsBinding!!.llNews.visibility = View.VISIBLE
            if (list.size > 3) {
                // subList(0, 3) is a view backed by the original list, not a copy.
                newsAdapter.setItems(list.subList(0, 3))
            } else {
                newsAdapter.setItems(list!!)
            }
        } else {
            newsBinding!!.llNews.visibility = View.GONE
        }

        // Uses the current time in the default time zone: the first greeting before noon, the
        // second from noon on.
        val calendar = GregorianCalendar()
        if (calendar.get(Calendar.AM_PM) === Calendar.AM) {
            newsBinding!!.timeNews.setText("上午好")
        } else {
            newsBinding!!.timeNews.setText("下午好")
        }

        if (list != null) {
            if (list.size > 3) {
                newsBinding!!.tvNewsCount.setText("3")
            } else {
                newsBinding!!.tvNewsCount.setText(list.size.toString() + "")
            }
        } else {
            newsBinding!!.tvNewsCount.setText("0")
        }
    }

    /**
     * Puts image resources into the banner with a click listener that does nothing, and stops
     * autoplay instead of starting it.
     */
    override fun showSelectedIds(list: List<Int>?) {
        if (binding!!.convenientBanner == null) return
        binding!!.convenientBanner.addBannerLifecycleObserver(this)//添加生命周期观察者
                .setAdapter(BannerImageAdapter(list))
                .setOnBannerListener(EmptyBannerListener)
                .setIndicator(CircleIndicator(requireContext()))
                .stop()
    }


    /**
     * Unregistering here matches the register call in onViewCreated, so no events reach a fragment
     * without a view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    /**
     * The presenter is detached after the view is gone; callbacks after this point are not
     * expected.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    /**
     * Stops the refresh spinner; failures are printed rather than rethrown.
     */
    override fun showNoData() {
        try {
            if (binding!!.idSwipeLy != null && binding!!.idSwipeLy.isRefreshing) {
                binding!!.idSwipeLy.isRefreshing = false
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Reads the stored login flag; the balance reset in onResume and most shortcut buttons depend
     * on it.
     */
    fun isLoggedIn():Boolean {
        return SharedPreferencesUtil.getLoginFlag(requireActivity())
    }

    /**
     * Click handler that does nothing, used for btnInactiveEntry.
     */
    private object NoopClickListener: View.OnClickListener {
        override fun onClick(v: View) {
        }
    }

    /**
     * Click handler that does nothing, used for btnInactiveService.
     */
    private object EmptyClickListener: View.OnClickListener {
        override fun onClick(v: View) {
        }
    }
    /**
     * The raw balance goes through MoneyFormatter, then BigDecimal, then a grouped two-decimal
     * pattern. Example: if formatAmount returns "12345.6", the text becomes "12,345.60"; a
     * non-numeric string makes the BigDecimal constructor throw NumberFormatException.
     */
    override fun showBalance(data: AccountBalanceResponse.DataBean) {
        val df = DecimalFormat("###,##0.00")
        val bigDecimal = BigDecimal(MoneyFormatter.formatAmount(data.acctBalance))
        binding!!.tvMoneyService.setText(df.format(bigDecimal))
    }

    /**
     * Banner click listener that does nothing, used for the image banner in showSelectedIds.
     */
    private  object EmptyBannerListener : OnBannerListener<Any> {
        override fun OnBannerClick(data: Any?, position: Int) {
        }

    }

    /**
     * Swipe refresh reloads the activity list and the balance but not the news.
     */
    override fun onRefresh() {
        presenter?.getActivityList("-1")
        presenter.getAccountBalance()
    }

    /**
     * Shows a placeholder instead of an amount and hides the notice icon.
     */
    fun resetBalanceView() {
        binding!!.tvMoneyService.setText("- -")
        binding!!.imgNotice.visibility = View.GONE
    }

    /**
     * Clearing affects only the balance and notice views; the banner and news stay as they are.
     */
    override fun clearList() {
        resetBalanceView()
    }

    /**
     * A logged-out user gets the placeholder balance first; the activity list, news and balance
     * are then requested on every resume whatever the login state, and any exception is swallowed.
     */
    override fun onResume() {
        super.onResume()
        try {
            if (!isLoggedIn()) clearList()
            val activity: FragmentActivity? = requireActivity()
            if (activity != null) {
                val map = SharedPreferencesUtil.getAccountInfo(activity);
                val openAcctType: String? = map["openAcctType"]
                val isPettyPayPass: String? = map["isPettyPayPass"]
                presenter.getActivityList("-1")
                presenter.getNewsList()
                presenter.getAccountBalance()
            }
        } catch (e: Exception) {}
    }

    /**
     * The refresh listener and the color scheme are set here because the binding exists only after
     * onCreateView.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Subscribes onEventMainThread, and events are delivered on the main thread, until
        // onDestroyView unregisters it.
        EventBus.getDefault().register(this)
        binding!!.idSwipeLy.setOnRefreshListener(this)
        binding!!.idSwipeLy.setColorSchemeResources(R.color.color_title_new, R.color.lava, R.color.sun, R.color.greenpressed)
        setClickListeners()
    }

    /**
     * Ticket, charge, balance details, park record and car manager buttons go to LoginActivity
     * when the login flag is false. The gas station and bus buttons open the map query with a
     * search text and an icon from IconResolver. More news and temporary pay open without a login
     * check.
     */
    private fun setClickListeners() {
        newsBinding!!.btnMoreNews.setOnClickListener {
            startActivity(Intent(requireActivity(), NewsListActivity::class.java))
        }
        binding!!.btnGetTicket.setOnClickListener {
            if (isLoggedIn()) {
                startActivity(Intent(requireActivity(), GetTicketNewActivity::class.java))
            } else {
                startActivity(Intent(requireActivity(), LoginActivity::class.java))
            }
        }
        binding!!.btnGasStation.setOnClickListener {
            val intent = Intent(requireActivity(), QueryMapActivity::class.java)
            intent.putExtra("queryStr", "加油站")
            intent.putExtra("ImageId", IconResolver.resolve(9))
            startActivity(intent)
        }
        binding!!.btnInactiveEntry.setOnClickListener(NoopClickListener)
        binding!!.btnBalanceCharge.setOnClickListener {
            if (isLoggedIn()) {
                startActivity(Intent(requireActivity(), BalanceChargeActivity::class.java))
            } else {
                startActivity(Intent(requireActivity(), LoginActivity::class.java))
            }
        }
        binding!!.btnBalanceDetails.setOnClickListener {
            if (isLoggedIn()) {
                startActivity(Intent(requireActivity(), BalanceDetialsActivity::class.java))
            } else {
                startActivity(Intent(requireActivity(), LoginActivity::class.java))
            }
        }
        binding!!.btnParkRecord.setOnClickListener {
            if (isLoggedIn()) {
                startActivity(Intent(requireActivity(), ParkRecordActivity2::class.java))
            } else {
                startActivity(Intent(requireActivity(), LoginActivity::class.java))
            }
        }
        binding!!.btnCarManager.setOnClickListener {
            if (isLoggedIn()) {
                startActivity(Intent(requireActivity(), CarManagerActivity::class.java))
            } else {
                startActivity(Intent(requireActivity(), LoginActivity::class.java))
            }
        }
        binding!!.btnBus.setOnClickListener {
            val intent = Intent(requireActivity(), QueryMapActivity::class.java)
            intent.putExtra("queryStr", "公交车")
            intent.putExtra("ImageId", IconResolver.resolve(7))
            startActivity(intent)
        }
        binding!!.btnInactiveService.setOnClickListener(EmptyClickListener)
        binding!!.btnTempPay.setOnClickListener {
            startActivity(Intent(requireActivity(), TempPayActivity::class.java))
        }
    }
}
