/*
 * Renders the account page: the header shows avatar, masked phone, nickname and score when signed
 * in, or placeholders when not, and most rows open a screen or send a signed-out user to login.
 * onCreateView injects both presenters and inflates the binding, and initView, which attaches the
 * presenters and wires the rows, needs both in place. Each onResume reloads the payment-password
 * flag and asks for the current score, and showUserScore in turn requests the profile that
 * showUserInfo draws. Logout is confirmed through a dialog, and onLogoutSuccess drops pending
 * replies and resets the header. Message badges arrive over EventBus.
 */
package app.parking.map

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.sysavex.tianshui.R
import com.sysavex.tianshui.base.BaseFragment
import com.sysavex.tianshui.bean.CustPersonBaseInfo
import com.sysavex.tianshui.bean.FrgMyInfoNewEvent
import com.sysavex.tianshui.bean.UserInfoNowResponse
import app.component.ActivityComponentImpl as DaggerActivityComponent
import com.sysavex.tianshui.app.module.ActivityModule
import app.presenter.AccountPresenter
import app.presenter.MyInfoPresenter
import app.view.MyInfoView
import app.view.UserInfoView
import com.sysavex.tianshui.ui.activity.AboutUsActivity
import com.sysavex.tianshui.ui.activity.AcctActivity
import com.sysavex.tianshui.ui.activity.CardMineActivityCF
import com.sysavex.tianshui.ui.activity.CertificateInfoListInfoActivity
import com.sysavex.tianshui.ui.activity.CertificateMyActivity
import com.sysavex.tianshui.ui.activity.IntegralDetialsActivity
import com.sysavex.tianshui.ui.activity.LoginActivity
import com.sysavex.tianshui.ui.activity.MessageActivity
import com.sysavex.tianshui.ui.activity.PwdActivity
import com.sysavex.tianshui.ui.activity.ResetPayPwdActivity
import com.sysavex.tianshui.ui.activity.ShareActivity
import com.sysavex.tianshui.ui.activity.SuggestActivity
import com.sysavex.tianshui.ui.activity.UserInfoActivity
import ui.binding.FrgMyinfoNewBinding
import com.sysavex.tianshui.util.CacheCleaner
import com.sysavex.tianshui.util.SharedPreferencesUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import javax.inject.Inject

class MyInfoFragment : BaseFragment(), MyInfoView, UserInfoView {

    @Inject @JvmField var myInfoPresenter: MyInfoPresenter? = null
    @Inject @JvmField var accountPresenter: AccountPresenter? = null
    /**
     * Payment-password flag read from stored account info on each resume; only the value "1" lets
     * the account row open AcctActivity, and null counts as not set.
     */
    private var pettyPayPass: String? = null
    /**
     * Set in onCreateView; every view access below assumes that has already happened.
     */
    private var binding: FrgMyinfoNewBinding? = null
    private var viewCache: HashMap<Int, View>? = null

    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun getLayoutId(): Int = R.layout.frg_myinfo_new

    override fun injectDependencies() {
        // The host must be an AppCompatActivity or the cast throws; the built component fills both
        // @Inject presenter fields.
        DaggerActivityComponent.builder()
                .activityModule(ActivityModule(activity as AppCompatActivity))
                .contextModule(getContextModule())
                .build().inject(this)
    }

    /**
     * Needs the binding and both presenters, so it has to run after onCreateView; the EventBus
     * registration here is undone in onDestroy.
     */
    override fun initView(view: View) {
        myInfoPresenter!!.attachView(this)
        accountPresenter!!.attachView(this)
        EventBus.getDefault().register(this)
        setClickListeners()
    }

    /**
     * Requests the full profile before setting the score text; expects a non-null bean, and the
     * score is shown as the string it arrives as.
     */
    override fun showUserScore(bean: UserInfoNowResponse.DataBean?) {
        myInfoPresenter?.loadUserInfo()
        binding!!.tvJifen.text = bean!!.totalScore
    }

    override fun onLogoutSuccess() {
        // Score and profile replies still on their way belong to the user who left: they are dropped.
        accountPresenter?.disposables?.clear()
        myInfoPresenter?.disposables?.clear()
        accountPresenter?.clearUserData()
        showLoggedOutState()
    }

    override fun onNotLoggedIn() {
        showLoggedOutState()
    }

    /**
     * Pairs with initView: detaches the profile presenter and stops event delivery to this
     * instance.
     */
    override fun onDestroy() {
        super.onDestroy()
        myInfoPresenter!!.detachView()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread, so the badge view can be touched directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: FrgMyInfoNewEvent) {
        showMessageBadge()
    }

    /**
     * Expects a non-null message.
     */
    override fun showMessage(message: String?) {
        showToast(message!!)
    }

    /**
     * Runs each time the page comes back into view, so the payment-password flag and the score are
     * refreshed then.
     */
    override fun onResume() {
        super.onResume()
        try{
            if (activity != null){
                // A missing key leaves pettyPayPass null; any exception from reading or querying
                // is swallowed and the page keeps its previous state.
                val map = SharedPreferencesUtil.getAcctInfo(activity)
                pettyPayPass = map["isPettyPayPass"]
                accountPresenter!!.queryUserInfoNow()
            }
        }catch (e: Exception){}
    }

    fun hideLoading() {
        dismissLoading()
    }

    override fun showEmpty() {
    }

    override fun hideEmpty() {
        // Ending the empty state also dismisses the loading indicator.
        hideLoading()
    }

    override fun showUserInfo(data: CustPersonBaseInfo.DataEntity) {
        // The avatar shows the default image while the URL loads.
        Glide.with(requireActivity())
                .asBitmap()
                .load(data.headPicUrl)
                .apply(RequestOptions().centerCrop().placeholder(R.mipmap.icon_header_default_myinfo))
                .into(binding!!.headImage)

        binding!!.llPhone.visibility = View.VISIBLE
        // hide the middle digits of the phone number
        binding!!.tvPhone.text = Regex("(\\d{5})\\d{3}(\\d{3})").replace(data.userPhone, "$1***$2")
        binding!!.tvName.text = data.custNickname
        // The logout icon is made visible only here, once a profile has been drawn.
        binding!!.imgLogout.visibility = View.VISIBLE
    }

    /**
     * The entity is passed under the extra key "data", which UserInfoActivity has to read back
     * under the same key.
     */
    override fun openUserInfo(data: CustPersonBaseInfo.DataEntity) {
        val intent = Intent(activity, UserInfoActivity::class.java)
        intent.putExtra("data", data)
        startActivity(intent)
    }

    /**
     * Used by onNotLoggedIn and onLogoutSuccess; placeholder and error both use the default
     * avatar, so the header shows the default picture whether the load succeeds or fails.
     */
    fun showLoggedOutState(){
        Glide.with(requireActivity())
                .asBitmap()
                .load(R.mipmap.icon_header_default_myinfo)
                .apply(RequestOptions().centerCrop()
                        .placeholder(R.mipmap.icon_header_default_myinfo)
                        .error(R.mipmap.icon_header_default_myinfo))
                .into(binding!!.headImage)
        binding!!.llPhone.visibility = View.GONE
        binding!!.tvPhone.text = ""
        binding!!.tvName.text = "请登录"
        binding!!.tvJifen.text = "- -"
        binding!!.tvContent.text = ""
        binding!!.tvContent.visibility = View.GONE
        binding!!.imgLogout.visibility = View.GONE
        // Hidden as well, so an unread badge from the previous session disappears.
        binding!!.imgMessage.visibility = View.GONE
    }

    /**
     * Does nothing while viewCache is null; otherwise empties it.
     */
    override fun clearViewCache() { (viewCache ?: return).clear() }

    /**
     * Only notifies and opens login; the header is not reset here.
     */
    override fun onLoginExpired() {
        showToast("登录过期，请重新登录!")
        startActivity(Intent(activity,LoginActivity::class.java))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    fun setClickListeners() {
        // Each row below reads the stored login flag at tap time and sends a signed-out user to
        // LoginActivity instead.
        binding!!.llCertInfo.setOnClickListener {
            if (isLoggedIn()) {
                startActivity(Intent(activity, CertificateInfoListInfoActivity::class.java))

            } else {
                startActivity(Intent(activity, LoginActivity::class.java))

            }
        }

        binding!!.llIntegral.setOnClickListener {
            if (isLoggedIn()) {
                startActivity(Intent(activity, IntegralDetialsActivity::class.java))

            } else {
                startActivity(Intent(activity, LoginActivity::class.java))

            }
        }

        // Opens the same screen as the integral row.
        binding!!.llScore.setOnClickListener {
            if (isLoggedIn()) {
                startActivity(Intent(activity, IntegralDetialsActivity::class.java))

            } else {
                startActivity(Intent(activity, LoginActivity::class.java))
            }
        }

        binding!!.imgLogout.setOnClickListener {
            // Confirming runs logout through the presenter; the header is reset later in
            // onLogoutSuccess, not in this dialog.
            val dialog = AlertDialog.Builder(requireActivity())
            dialog.setIcon(R.mipmap.ic_launcher)
            dialog.setTitle("退出登录")
            dialog.setMessage("确定要退出登录吗?")
            dialog.setPositiveButton("确定") { _, _ ->
                requireActivity().runOnUiThread({
                    // Dialog button callbacks arrive on the UI thread, so this call runs right
                    // away.
                    accountPresenter!!.logout()
                })
            }
            dialog.setNegativeButton("取消",LogoutDialogCancelListener).show()
        }

        binding!!.llAcct.setOnClickListener {
            if (isLoggedIn()) {
                // Example: "1" opens AcctActivity; null or "0" opens ResetPayPwdActivity in
                // set-password mode with a prompt. The value is the one read at the last onResume.
                if ("1" ==pettyPayPass ) {
                    startActivity(Intent(activity, AcctActivity::class.java))
                } else {
                    val intent = Intent(activity, ResetPayPwdActivity::class.java)
                    intent.putExtra("setPwd", true)
                    startActivity(intent)
                    showToast("请先设置支付密码")
                }
            } else {
                startActivity(Intent(activity, LoginActivity::class.java))
            }
        }

        binding!!.llCardMine.setOnClickListener {
            if (isLoggedIn()) {
                startActivity(Intent(activity, CardMineActivityCF::class.java))
            } else {
                startActivity(Intent(activity, LoginActivity::class.java))
            }
        }

        binding!!.llCertificate.setOnClickListener {
            if (isLoggedIn()) {
                startActivity(Intent(activity, CertificateMyActivity::class.java))

            } else {
                startActivity(Intent(activity, LoginActivity::class.java))

            }
        }

        binding!!.llUserInfo.setOnClickListener {
            if (isLoggedIn()) {
                // Navigation is left to the presenter's reply rather than starting an activity
                // here.
                myInfoPresenter!!.loadUserInfoDetail()
            } else {
                startActivity(Intent(activity, LoginActivity::class.java))
            }
        }

        binding!!.llShare.setOnClickListener {
            if (isLoggedIn()) {
                startActivity(Intent(activity, ShareActivity::class.java))

            } else {
                startActivity(Intent(activity, LoginActivity::class.java))

            }
        }
        binding!!.llSuggest.setOnClickListener {
            if (isLoggedIn()) {
                startActivity(Intent(activity, SuggestActivity::class.java))

            } else {
                startActivity(Intent(activity, LoginActivity::class.java))

            }
        }

        binding!!.llMessage.setOnClickListener {
            if (isLoggedIn()) {
                // The badge is hidden on entry and shown again only by the next FrgMyInfoNewEvent.
                binding!!.imgMessage.visibility = View.GONE
                startActivity(Intent(activity, MessageActivity::class.java))

            } else {
                startActivity(Intent(activity, LoginActivity::class.java))
            }
        }

        binding!!.llPwd.setOnClickListener {
            // Same check as isLoggedIn, but passes the nullable activity instead of
            // requireActivity.
            val isLogin = SharedPreferencesUtil.getLoginFlag(activity)
            if (isLogin) {
                startActivity(Intent(activity, PwdActivity::class.java))

            } else {
                startActivity(Intent(activity, LoginActivity::class.java))

            }
        }

        binding!!.llClearCache.setOnClickListener {
            val dialog = AlertDialog.Builder(requireActivity())
                    .setTitle("提示")
                    .setMessage("是否清除缓存?")
                    .setPositiveButton("确定") { _, _ ->
                        CacheCleaner.getInstance().clearAllCache(activity)
                        Handler().postDelayed({ showToast("缓存已清除") }, 300)
                    }
                    .setNegativeButton("取消",CacheDialogCancelListener)
                    .create()
            dialog.show()
        }

        binding!!.llAboutUs.setOnClickListener {
            // Opens without a login check.
            startActivity(Intent(activity, AboutUsActivity::class.java))

        }
    }

    /**
     * Reads the stored flag on each call; requireActivity throws if the fragment is detached.
     */
    fun isLoggedIn(): Boolean = SharedPreferencesUtil.getLoginFlag(requireActivity())

    fun showMessageBadge() {
        // Any failure touching the view, such as the binding not yet being set, is swallowed so a
        // stray event has no effect.
        try {
            binding!!.imgMessage.visibility = View.VISIBLE
        } catch (e: Exception) {
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // Injection must precede initView, which dereferences both presenters; initData receives
        // null arguments when the fragment is built by newInstance.
        injectDependencies()
        initData(arguments)

        // attachToRoot is false because the fragment framework adds the returned root itself.
        return FrgMyinfoNewBinding.inflate(inflater, container, false)
                .also { binding = it }
                .root
    }

    companion object {
        /**
         * Creates the fragment with no arguments bundle.
         */
        fun newInstance(): MyInfoFragment {
            return MyInfoFragment()
        }
    }
}
