package app.component;

import androidx.appcompat.app.AppCompatActivity;

import com.sysavex.tianshui.ui.activity.AboutUsActivity;
import com.sysavex.tianshui.ui.activity.AccountdetailActivity;
import com.sysavex.tianshui.ui.activity.AcctActivity;
import com.sysavex.tianshui.ui.activity.AcctOrderActivity;
import com.sysavex.tianshui.ui.activity.AddPayActivity;
import com.sysavex.tianshui.ui.activity.AuthenticationActivity;
import com.sysavex.tianshui.ui.activity.BalanceChargeActivity;
import com.sysavex.tianshui.ui.activity.BalanceDetialsActivity;
import com.sysavex.tianshui.ui.activity.BerthInfoActivity;
import com.sysavex.tianshui.ui.activity.BindPhoneActivity;
import com.sysavex.tianshui.ui.activity.CarAddActivity;
import com.sysavex.tianshui.ui.activity.CarManagerActivity;
import com.sysavex.tianshui.ui.activity.CardBuyActivity;
import com.sysavex.tianshui.ui.activity.CardBuyActivityCF;
import com.sysavex.tianshui.ui.activity.CardBuyActivityCFNew;
import com.sysavex.tianshui.ui.activity.CardInfoSelectMyActivity;
import com.sysavex.tianshui.ui.activity.CardMineActivity;
import com.sysavex.tianshui.ui.activity.CertificateChangeRecordActivity;
import com.sysavex.tianshui.ui.activity.CertificateInfoActivity;
import com.sysavex.tianshui.ui.activity.CertificateInfoChangeDetialsActivity;
import com.sysavex.tianshui.ui.activity.CertificateInfoListInfoActivity;
import com.sysavex.tianshui.ui.activity.CertificateMyActivity;
import com.sysavex.tianshui.ui.activity.CouponPersonActivity;
import com.sysavex.tianshui.ui.activity.ExamineActivity;
import com.sysavex.tianshui.ui.activity.ExchangeCardActivity;
import com.sysavex.tianshui.ui.activity.HomeActivityListActivity;
import com.sysavex.tianshui.ui.activity.IndexActivity;
import com.sysavex.tianshui.ui.activity.IntegralDetialsActivity;
import com.sysavex.tianshui.ui.activity.LittleCashPriceActivity;
import com.sysavex.tianshui.ui.activity.LittleCashWithoutPwdActivity;
import com.sysavex.tianshui.ui.activity.LoginActivity;
import com.sysavex.tianshui.ui.activity.MessageActivity;
import com.sysavex.tianshui.ui.activity.MessagedetailActivity;
import com.sysavex.tianshui.ui.activity.ModifyLoginPsdActivity;
import com.sysavex.tianshui.ui.activity.NewsListActivity;
import com.sysavex.tianshui.ui.activity.OrderDetialsForBackActivity;
import com.sysavex.tianshui.ui.activity.ParkInfoActivity;
import com.sysavex.tianshui.ui.activity.ParkListActivity;
import com.sysavex.tianshui.ui.activity.ParkListNewActivity;
import com.sysavex.tianshui.ui.activity.ParkPickerActivity;
import com.sysavex.tianshui.ui.activity.ParkPickerActivityCF;
import com.sysavex.tianshui.ui.activity.ParkRecordActivity;
import com.sysavex.tianshui.ui.activity.ParkRecordActivity2;
import com.sysavex.tianshui.ui.activity.PayOkActivity;
import com.sysavex.tianshui.ui.activity.PayOrderActivity;
import com.sysavex.tianshui.ui.activity.PayOrderBackActivity;
import com.sysavex.tianshui.ui.activity.PoiSearchActivity;
import com.sysavex.tianshui.ui.activity.QueryMapActivity;
import com.sysavex.tianshui.ui.activity.QuickLoginActivity;
import com.sysavex.tianshui.ui.activity.QuickLoginNextActivity;
import com.sysavex.tianshui.ui.activity.RegisterActivity;
import com.sysavex.tianshui.ui.activity.RegisterInfoListActivity;
import com.sysavex.tianshui.ui.activity.RegisterShopActivity;
import com.sysavex.tianshui.ui.activity.RegisterUserActivity;
import com.sysavex.tianshui.ui.activity.ResetPayPwdActivity;
import com.sysavex.tianshui.ui.activity.SetLoginPsdForOldUserActivity;
import com.sysavex.tianshui.ui.activity.SettingActivity;
import com.sysavex.tianshui.ui.activity.ShareActivity;
import com.sysavex.tianshui.ui.activity.ShopCardActivity;
import com.sysavex.tianshui.ui.activity.SuggestActivity;
import com.sysavex.tianshui.ui.activity.SuggestMyActivity;
import com.sysavex.tianshui.ui.activity.SuggestResponseActivity;
import com.sysavex.tianshui.ui.activity.TempPayActivity;
import com.sysavex.tianshui.ui.activity.TicketAddTaiTouActivity;
import com.sysavex.tianshui.ui.activity.TicketEditTaiTouActivity;
import com.sysavex.tianshui.ui.activity.TicketHistoryActivity;
import com.sysavex.tianshui.ui.activity.TicketHistoryDetialsActivity;
import com.sysavex.tianshui.ui.activity.TicketSelectActivity;
import com.sysavex.tianshui.ui.activity.TicketTaiTouActivity;
import com.sysavex.tianshui.ui.activity.UserInfoActivity;
import com.sysavex.tianshui.ui.activity.ViolationsActivity;
import com.sysavex.tianshui.ui.activity.ViolationsListActivity;
import com.sysavex.tianshui.ui.fragment.FrgPoi;
import com.sysavex.tianshui.ui.fragment.FrgPoiHistory;
import com.sysavex.tianshui.ui.fragment.ResetPayPwdCodeGetFragment;
import com.sysavex.tianshui.ui.fragment.SetPayPwdCodeGetFragment;
import com.sysavex.tianshui.wxapi.WXPayEntryActivity;

import app.module.ActivityModule;
import app.module.ActivityProviderFactory;

import injector.AboutUsActivityInjector;
import injector.AccountdetailActivityInjector;
import injector.AcctActivityInjector;
import injector.AcctOrderActivityInjector;
import injector.AddPayActivityInjector;
import injector.AuthenticationActivityInjector;
import injector.BalanceChargeActivityInjector;
import injector.BalanceDetialsActivityInjector;
import injector.BerthInfoActivityInjector;
import injector.BindPhoneActivityInjector;
import injector.CarAddActivityInjector;
import injector.CarManagerActivityInjector;
import injector.CardBuyActivityCFInjector;
import injector.CardBuyActivityCFNewInjector;
import injector.CardBuyActivityInjector;
import injector.CardInfoSelectMyActivityInjector;
import injector.CardMineActivityInjector;
import injector.CertificateChangeRecordActivityInjector;
import injector.CertificateInfoActivityInjector;
import injector.CertificateInfoChangeDetialsActivityInjector;
import injector.CertificateInfoListInfoActivityInjector;
import injector.CertificateMyActivityInjector;
import injector.CouponPersonActivityInjector;
import injector.ExamineActivityInjector;
import injector.ExchangeCardActivityInjector;
import injector.HomeActivityListActivityInjector;
import injector.IndexActivityInjector;
import injector.IntegralDetialsActivityInjector;
import injector.LittleCashPriceActivityInjector;
import injector.LittleCashWithoutPwdActivityInjector;
import injector.LoginActivityInjector;
import injector.MessageActivityInjector;
import injector.MessagedetailActivityInjector;
import injector.ModifyLoginPsdActivityInjector;
import injector.NewsListActivityInjector;
import injector.OrderDetialsForBackActivityInjector;
import injector.ParkInfoActivityInjector;
import injector.ParkListActivityInjector;
import injector.ParkListNewActivityInjector;
import injector.ParkPickerActivityCFInjector;
import injector.ParkPickerActivityInjector;
import injector.ParkRecordActivityInjector;
import injector.PayOkActivityInjector;
import injector.PayOrderActivityInjector;
import injector.PayOrderBackActivityInjector;
import injector.PoiSearchActivityInjector;
import injector.QueryMapActivityInjector;
import injector.QuickLoginActivityInjector;
import injector.QuickLoginNextActivityInjector;
import injector.RegisterActivityInjector;
import injector.RegisterInfoListActivityInjector;
import injector.RegisterShopActivityInjector;
import injector.RegisterUserActivityInjector;
import injector.ResetPayPwdActivityInjector;
import injector.SetLoginPsdForOldUserActivityInjector;
import injector.SettingActivityInjector;
import injector.ShareActivityInjector;
import injector.ShopCardActivityInjector;
import injector.SuggestActivityInjector;
import injector.SuggestMyActivityInjector;
import injector.SuggestResponseActivityInjector;
import injector.TempPayActivityInjector;
import injector.TicketAddTaiTouActivityInjector;
import injector.TicketEditTaiTouActivityInjector;
import injector.TicketHistoryActivityInjector;
import injector.TicketHistoryDetialsActivityInjector;
import injector.TicketSelectActivityInjector;
import injector.TicketTaiTouActivityInjector;
import injector.UserInfoActivityInjector;
import injector.ViolationsActivityInjector;
import injector.ViolationsListActivityInjector;

import app.adapter.AccountDetailAdapter;
import app.adapter.AcctOrderAdapter;
import app.adapter.CardBuyAdapter;
import app.adapter.CardMineAdapter;
import app.adapter.ChargePriceAdapter;
import app.adapter.HomeActivityListAdapter;
import app.adapter.IndexAdapter;
import app.adapter.LittleCashPriceAdapter;
import app.adapter.MessageAdapter;
import app.adapter.MessageDetailAdapter;
import app.adapter.ParkListAdapter;
import app.adapter.PoiAdapter;
import app.adapter.SuggestAdapter;

import app.parking.map.FrgPoiHistoryInjector;
import app.parking.map.FrgPoiInjector;
import app.parking.map.MyInfoFragment;
import app.parking.map.MyInfoFragmentInjector;
import app.parking.map.ResetPayPwdCodeGetFragmentInjector;
import app.parking.map.ServiceFragment;
import app.parking.map.ServiceFragmentInjector;
import app.parking.map.SetPayPwdCodeGetFragmentInjector;

import app.presenter.AccountPresenter;
import presenter.AcctOrderPresenter;
import presenter.AcctPresenter;
import presenter.AddPayPresenter;
import app.presenter.BalanceChargePresenter;
import presenter.BalanceDetailsPresenter;
import presenter.BerthInfoPresenter;
import presenter.BindPhonePresenter;
import app.presenter.CarBindPresenter;
import presenter.CarListPresenter;
import presenter.CardBuyCFPresenter;
import presenter.CardInfoSelectPresenter;
import presenter.CertificateChangeDetailsPresenter;
import presenter.CertificateChangeRecordPresenter;
import presenter.CertificateInfoListPresenter;
import app.presenter.CertificateInfoPresenter;
import app.presenter.CertificatePresenter;
import presenter.CouponPresenter;
import presenter.ExaminePresenter;
import presenter.ExchangeCardPresenter;
import presenter.HomeActivityListPresenter;
import presenter.IndexPresenter;
import presenter.IntegralPresenter;
import app.presenter.InvoiceHistoryPresenter;
import app.presenter.LoginPresenter;
import app.presenter.MessageDetailPresenter;
import app.presenter.MessageListPresenter;
import presenter.ModifyLoginPsdPresenter;
import app.presenter.MyInfoPresenter;
import presenter.NewsListPresenter;
import presenter.OrderDetailsForBackPresenter;
import presenter.ParkInfoPresenter;
import presenter.ParkListNewPresenter;
import presenter.ParkListPresenter;
import presenter.ParkPickerCFPresenter;
import app.presenter.ParkPickerPresenter;
import presenter.ParkRecordPresenter;
import app.presenter.PayOkPresenter;
import app.presenter.PayOrderBackPresenter;
import app.presenter.PayOrderPresenter;
import app.presenter.PayPresenter;
import presenter.PayPwdCodePresenter;
import presenter.PettyPayPresenter;
import presenter.PoiHistoryPresenter;
import app.presenter.PoiPresenter;
import presenter.PoiSearchPresenter;
import presenter.QueryMapPresenter;
import presenter.QuickLoginPresenter;
import app.presenter.RegisterInfoPresenter;
import presenter.RegisterPresenter;
import app.presenter.RegisterUserPresenter;
import app.presenter.ServicePresenter;
import app.presenter.SetLoginPsdPresenter;
import app.presenter.SharePresenter;
import presenter.ShopCardPresenter;
import presenter.SuggestMyPresenter;
import app.presenter.SuggestPresenter;
import presenter.SuggestResponsePresenter;
import presenter.TempPayPresenter;
import presenter.TicketAddTaiTouPresenter;
import presenter.TicketEditTaiTouPresenter;
import presenter.TicketHistoryDetailsPresenter;
import presenter.TicketSelectPresenter;
import presenter.TicketTaiTouPresenter;
import app.presenter.UpdateApkPresenter;
import presenter.UserInfoPresenter;
import presenter.UserPresenter;
import presenter.ViolationsListPresenter;
import presenter.ViolationsPresenter;
import app.presenter.VipCardPresenter;

/**
 * Injection component for activity-level screens and fragments. Each inject method fills the
 * target's presenter and adapter fields through its Injector class, building every dependency
 * fresh through a create or get method. Instances come only from Builder, because the constructor
 * is private.
 */
public final class ActivityComponentImpl implements ActivityComponent {

    /**
     * Despite the field name, this holds the ApplicationComponent. Every create and get method
     * below reads its shared dependencies (data repository, context, preferences, POI and
     * violation data sources) from it, so it must be set before any inject call.
     */
    public final ApplicationComponent appModule;

    /**
     * Typed to AppCompatActivity and built from the ActivityModule in initialize. Only
     * createIndexAdapter, createPoiSearchPresenter and createQuickLoginPresenter read it.
     * Everything else takes its context from appModule.context() instead.
     */
    public h7.a_2<AppCompatActivity> contextProvider;

    /**
     * Assigns appModule before initialize runs. initialize itself only needs activityModule, but
     * the create methods depend on both fields being set.
     */
    private ActivityComponentImpl(ActivityModule activityModule, ApplicationComponent appComponent) {
        this.appModule = appComponent;

        initialize(activityModule, appComponent);
    }

    /**
     * The only way to obtain a component, because the constructor is private.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Sets up only the activity-scoped binding. appComponent is accepted here but not read.
     * Application-level dependencies are fetched through appModule each time a create method runs,
     * not cached.
     */
    public final void initialize(ActivityModule activityModule, ApplicationComponent appComponent) {
        // The activity is provided once per component and cached
        this.contextProvider = e6.a_2.a(ActivityProviderFactory.create(activityModule));
    }

    /**
     * Each inject overload forwards to the matching injectX method below and drops its return
     * value. An overload whose body is empty leaves that target's fields exactly as they were.
     */
    @Override
    public void inject(IntegralDetialsActivity integralDetialsActivity) {
        injectIntegralDetialsActivity(integralDetialsActivity);
    }

    @Override
    public void inject(UserInfoActivity userInfoActivity) {
        injectUserInfoActivity(userInfoActivity);
    }

    @Override
    public void inject(NewsListActivity newsListActivity) {
        injectNewsListActivity(newsListActivity);
    }

    @Override
    public void inject(LoginActivity loginActivity) {
        injectLoginActivity(loginActivity);
    }

    @Override
    public void inject(QuickLoginActivity quickLoginActivity) {
        injectQuickLoginActivity(quickLoginActivity);
    }

    @Override
    public void inject(QuickLoginNextActivity quickLoginNextActivity) {
        injectQuickLoginNextActivity(quickLoginNextActivity);
    }

    @Override
    public void inject(BindPhoneActivity bindPhoneActivity) {
        injectBindPhoneActivity(bindPhoneActivity);
    }

    @Override
    public void inject(RegisterInfoListActivity registerInfoListActivity) {
        injectRegisterInfoListActivity(registerInfoListActivity);
    }

    @Override
    public void inject(RegisterActivity registerActivity) {
        injectRegisterActivity(registerActivity);
    }

    @Override
    public void inject(RegisterUserActivity registerUserActivity) {
        injectRegisterUserActivity(registerUserActivity);
    }

    @Override
    public void inject(LittleCashWithoutPwdActivity littleCashWithoutPwdActivity) {
        injectLittleCashWithoutPwdActivity(littleCashWithoutPwdActivity);
    }

    @Override
    public void inject(LittleCashPriceActivity littleCashPriceActivity) {
        injectLittleCashPriceActivity(littleCashPriceActivity);
    }

    @Override
    public void inject(PayOrderActivity payOrderActivity) {
        injectPayOrderActivity(payOrderActivity);
    }

    @Override
    public void inject(PayOrderBackActivity payOrderBackActivity) {
        injectPayOrderBackActivity(payOrderBackActivity);
    }

    @Override
    public void inject(TempPayActivity tempPayActivity) {
        injectTempPayActivity(tempPayActivity);
    }

    @Override
    public void inject(WXPayEntryActivity wXPayEntryActivity) {

    }

    @Override
    public void inject(PayOkActivity payOkActivity) {
        injectPayOkActivity(payOkActivity);
    }

    @Override
    public void inject(ParkRecordActivity parkRecordActivity) {
        injectParkRecordActivity(parkRecordActivity);
    }

    @Override
    public void inject(ParkInfoActivity parkInfoActivity) {
        injectParkInfoActivity(parkInfoActivity);
    }

    @Override
    public void inject(RegisterShopActivity registerShopActivity) {
        injectRegisterShopActivity(registerShopActivity);
    }

    @Override
    public void inject(IndexActivity indexActivity) {
        injectIndexActivity(indexActivity);
    }

    @Override
    public void inject(HomeActivityListActivity homeActivityListActivity) {
        injectHomeActivityListActivity(homeActivityListActivity);
    }

    @Override
    public void inject(AcctActivity acctActivity) {
        injectAcctActivity(acctActivity);
    }

    @Override
    public void inject(AccountdetailActivity accountdetailActivity) {
        injectAccountdetailActivity(accountdetailActivity);
    }

    @Override
    public void inject(AcctOrderActivity acctOrderActivity) {
        injectAcctOrderActivity(acctOrderActivity);
    }

    @Override
    public void inject(MessageActivity messageActivity) {
        injectMessageActivity(messageActivity);
    }

    @Override
    public void inject(MessagedetailActivity messagedetailActivity) {
        injectMessagedetailActivity(messagedetailActivity);
    }

    @Override
    public void inject(CardInfoSelectMyActivity cardInfoSelectMyActivity) {
        injectCardInfoSelectMyActivity(cardInfoSelectMyActivity);
    }

    @Override
    public void inject(CardBuyActivityCF cardBuyActivityCF) {
        injectCardBuyActivityCF(cardBuyActivityCF);
    }

    @Override
    public void inject(CardBuyActivityCFNew cardBuyActivityCFNew) {
        injectCardBuyActivityCFNew(cardBuyActivityCFNew);
    }

    @Override
    public void inject(CardMineActivity cardMineActivity) {
        injectCardMineActivity(cardMineActivity);
    }

    @Override
    public void inject(ViolationsActivity violationsActivity) {
        injectViolationsActivity(violationsActivity);
    }

    @Override
    public void inject(ViolationsListActivity violationsListActivity) {
        injectViolationsListActivity(violationsListActivity);
    }

    @Override
    public void inject(AboutUsActivity aboutUsActivity) {
        injectAboutUsActivity(aboutUsActivity);
    }

    @Override
    public void inject(CarManagerActivity carManagerActivity) {
        injectCarManagerActivity(carManagerActivity);
    }

    @Override
    public void inject(CarAddActivity carAddActivity) {
        injectCarAddActivity(carAddActivity);
    }

    @Override
    public void inject(CertificateMyActivity certificateMyActivity) {
        injectCertificateMyActivity(certificateMyActivity);
    }

    @Override
    public void inject(CertificateInfoActivity certificateInfoActivity) {
        injectCertificateInfoActivity(certificateInfoActivity);
    }

    @Override
    public void inject(AuthenticationActivity authenticationActivity) {
        injectAuthenticationActivity(authenticationActivity);
    }

    @Override
    public void inject(AddPayActivity addPayActivity) {
        injectAddPayActivity(addPayActivity);
    }

    @Override
    public void inject(ModifyLoginPsdActivity modifyLoginPsdActivity) {
        injectModifyLoginPsdActivity(modifyLoginPsdActivity);
    }

    @Override
    public void inject(ResetPayPwdActivity resetPayPwdActivity) {
        injectResetPayPwdActivity(resetPayPwdActivity);
    }

    @Override
    public void inject(SetLoginPsdForOldUserActivity setLoginPsdForOldUserActivity) {
        injectSetLoginPsdForOldUserActivity(setLoginPsdForOldUserActivity);
    }

    @Override
    public void inject(SettingActivity settingActivity) {
        injectSettingActivity(settingActivity);
    }

    @Override
    public void inject(BalanceChargeActivity balanceChargeActivity) {
        injectBalanceChargeActivity(balanceChargeActivity);
    }

    @Override
    public void inject(BalanceDetialsActivity balanceDetialsActivity) {
        injectBalanceDetialsActivity(balanceDetialsActivity);
    }

    @Override
    public void inject(BerthInfoActivity berthInfoActivity) {
        injectBerthInfoActivity(berthInfoActivity);
    }

    @Override
    public void inject(ShopCardActivity shopCardActivity) {
        injectShopCardActivity(shopCardActivity);
    }

    @Override
    public void inject(CardBuyActivity cardBuyActivity) {
        injectCardBuyActivity(cardBuyActivity);
    }

    @Override
    public void inject(ExamineActivity examineActivity) {
        injectExamineActivity(examineActivity);
    }

    @Override
    public void inject(ExchangeCardActivity exchangeCardActivity) {
        injectExchangeCardActivity(exchangeCardActivity);
    }

    @Override
    public void inject(CouponPersonActivity couponPersonActivity) {
        injectCouponPersonActivity(couponPersonActivity);
    }

    @Override
    public void inject(ShareActivity shareActivity) {
        injectShareActivity(shareActivity);
    }

    @Override
    public void inject(SuggestActivity suggestActivity) {
        injectSuggestActivity(suggestActivity);
    }

    @Override
    public void inject(SuggestMyActivity suggestMyActivity) {
        injectSuggestMyActivity(suggestMyActivity);
    }

    @Override
    public void inject(SuggestResponseActivity suggestResponseActivity) {
        injectSuggestResponseActivity(suggestResponseActivity);
    }

    @Override
    public void inject(QueryMapActivity queryMapActivity) {
        injectQueryMapActivity(queryMapActivity);

    }

    @Override
    public void inject(ParkListActivity parkListActivity) {

        injectParkListActivity(parkListActivity);
    }

    @Override
    public void inject(ParkListNewActivity parkListNewActivity) {
        injectParkListNewActivity(parkListNewActivity);
    }

    @Override
    public void inject(PoiSearchActivity poiSearchActivity) {
        injectPoiSearchActivity(poiSearchActivity);
    }

    @Override
    public void inject(ParkPickerActivity parkPickerActivity) {
        injectParkPickerActivity(parkPickerActivity);
    }

    @Override
    public void inject(ParkRecordActivity2 parkRecordActivity2) {

    }

    @Override
    public void inject(ParkPickerActivityCF parkPickerActivityCF) {
        injectParkPickerActivityCF(parkPickerActivityCF);
    }

    @Override
    public void inject(CertificateInfoChangeDetialsActivity certificateInfoChangeDetialsActivity) {
        injectCertificateInfoChangeDetialsActivity(certificateInfoChangeDetialsActivity);
    }

    @Override
    public void inject(CertificateChangeRecordActivity certificateChangeRecordActivity) {
        injectCertificateChangeRecordActivity(certificateChangeRecordActivity);
    }

    @Override
    public void inject(CertificateInfoListInfoActivity certificateInfoListInfoActivity) {
        injectCertificateInfoListInfoActivity(certificateInfoListInfoActivity);
    }

    @Override
    public void inject(TicketAddTaiTouActivity ticketAddTaiTouActivity) {
        injectTicketAddTaiTouActivity(ticketAddTaiTouActivity);
    }

    @Override
    public void inject(TicketEditTaiTouActivity ticketEditTaiTouActivity) {
        injectTicketEditTaiTouActivity(ticketEditTaiTouActivity);
    }

    @Override
    public void inject(TicketHistoryActivity ticketHistoryActivity) {
        injectTicketHistoryActivity(ticketHistoryActivity);
    }

    @Override
    public void inject(TicketHistoryDetialsActivity ticketHistoryDetialsActivity) {
        injectTicketHistoryDetialsActivity(ticketHistoryDetialsActivity);
    }

    @Override
    public void inject(TicketSelectActivity ticketSelectActivity) {
        injectTicketSelectActivity(ticketSelectActivity);
    }

    @Override
    public void inject(TicketTaiTouActivity ticketTaiTouActivity) {
        injectTicketTaiTouActivity(ticketTaiTouActivity);
    }

    @Override
    public void inject(ResetPayPwdCodeGetFragment resetPayPwdCodeGetFragment) {
        injectResetPayPwdCodeGetFragment(resetPayPwdCodeGetFragment);
    }

    @Override
    public void inject(SetPayPwdCodeGetFragment setPayPwdCodeGetFragment) {
        injectSetPayPwdCodeGetFragment(setPayPwdCodeGetFragment);
    }

    @Override
    public void inject(FrgPoi frgPoi) {
        injectFrgPoi(frgPoi);
    }

    @Override
    public void inject(FrgPoiHistory frgPoiHistory) {
        injectFrgPoiHistory(frgPoiHistory);
    }

    @Override
    public void inject(MyInfoFragment myInfoFragment) {
        injectMyInfoFragment(myInfoFragment);
    }

    @Override
    public void inject(ServiceFragment service) {
        injectServiceFragment(service);
    }

    /**
     * Each injectX method returns the same instance it was given, with its fields already set.
     * This pattern repeats for every target below.
     */
    public final IntegralDetialsActivity injectIntegralDetialsActivity(IntegralDetialsActivity integralDetialsActivity) {
        IntegralDetialsActivityInjector.injectPresenter(integralDetialsActivity, createIntegralPresenter());
        return integralDetialsActivity;
    }

    public final UserInfoActivity injectUserInfoActivity(UserInfoActivity userInfoActivity) {
        UserInfoActivityInjector.injectPresenter(userInfoActivity, createUserInfoPresenter());
        return userInfoActivity;
    }

    public final NewsListActivity injectNewsListActivity(NewsListActivity newsListActivity) {
        NewsListActivityInjector.injectPresenter(newsListActivity, createNewsListPresenter());
        return newsListActivity;
    }

    /**
     * The two presenters are separate, newly built objects. The quick login presenter is given the
     * activity from contextProvider, not the context from appModule.
     */
    public final LoginActivity injectLoginActivity(LoginActivity loginActivity) {
        LoginActivityInjector.injectQuickLoginPresenter(loginActivity, createQuickLoginPresenter());
        LoginActivityInjector.injectLoginPresenter(loginActivity, createLoginPresenter());
        return loginActivity;
    }

    /**
     * Wired the same way as LoginActivity: a QuickLoginPresenter and a LoginPresenter, each newly
     * created for this activity.
     */
    public final QuickLoginActivity injectQuickLoginActivity(QuickLoginActivity quickLoginActivity) {
        QuickLoginActivityInjector.injectQuickLoginPresenter(quickLoginActivity, createQuickLoginPresenter());
        QuickLoginActivityInjector.injectLoginPresenter(quickLoginActivity, createLoginPresenter());
        return quickLoginActivity;
    }

    /**
     * The QuickLoginPresenter is injected through the single injectPresenter slot. It still
     * carries this component's activity.
     */
    public final QuickLoginNextActivity injectQuickLoginNextActivity(QuickLoginNextActivity quickLoginNextActivity) {
        QuickLoginNextActivityInjector.injectPresenter(quickLoginNextActivity, createQuickLoginPresenter());
        return quickLoginNextActivity;
    }

    public final BindPhoneActivity injectBindPhoneActivity(BindPhoneActivity bindPhoneActivity) {
        BindPhoneActivityInjector.injectPresenter(bindPhoneActivity, createBindPhonePresenter());
        return bindPhoneActivity;
    }

    public final RegisterInfoListActivity injectRegisterInfoListActivity(RegisterInfoListActivity registerInfoListActivity) {
        RegisterInfoListActivityInjector.injectPresenter(registerInfoListActivity, createRegisterInfoPresenter());
        return registerInfoListActivity;
    }

    public final RegisterActivity injectRegisterActivity(RegisterActivity registerActivity) {
        RegisterActivityInjector.injectPresenter(registerActivity, createRegisterPresenter());
        return registerActivity;
    }

    /**
     * RegisterShopActivity receives the same pair of presenters. Each activity gets its own
     * instances, because the create methods never cache.
     */
    public final RegisterUserActivity injectRegisterUserActivity(RegisterUserActivity registerUserActivity) {
        RegisterUserActivityInjector.injectRegisterUserPresenter(registerUserActivity, createRegisterUserPresenter());
        RegisterUserActivityInjector.injectCarBindPresenter(registerUserActivity, createCarBindPresenter());
        return registerUserActivity;
    }

    public final LittleCashWithoutPwdActivity injectLittleCashWithoutPwdActivity(LittleCashWithoutPwdActivity littleCashWithoutPwdActivity) {
        LittleCashWithoutPwdActivityInjector.injectPresenter(littleCashWithoutPwdActivity, createPettyPayPresenter());
        return littleCashWithoutPwdActivity;
    }

    /**
     * SettingActivity and LittleCashWithoutPwdActivity also use PettyPayPresenter. Each of them,
     * and this activity, gets a separate instance, so state held in one is not seen by the others.
     */
    public final LittleCashPriceActivity injectLittleCashPriceActivity(LittleCashPriceActivity littleCashPriceActivity) {
        LittleCashPriceActivityInjector.injectAdapter(littleCashPriceActivity, createLittleCashPriceAdapter());
        LittleCashPriceActivityInjector.injectPresenter(littleCashPriceActivity, createPettyPayPresenter());
        return littleCashPriceActivity;
    }

    public final PayOrderActivity injectPayOrderActivity(PayOrderActivity payOrderActivity) {
        PayOrderActivityInjector.injectPresenter(payOrderActivity, createPayOrderPresenter());
        return payOrderActivity;
    }

    public final PayOrderBackActivity injectPayOrderBackActivity(PayOrderBackActivity payOrderBackActivity) {
        PayOrderBackActivityInjector.injectPresenter(payOrderBackActivity, createPayOrderBackPresenter());
        return payOrderBackActivity;
    }

    public final TempPayActivity injectTempPayActivity(TempPayActivity tempPayActivity) {
        TempPayActivityInjector.injectPresenter(tempPayActivity, createTempPayPresenter());
        return tempPayActivity;
    }

    public final PayOkActivity injectPayOkActivity(PayOkActivity payOkActivity) {
        PayOkActivityInjector.injectPresenter(payOkActivity, createPayOkPresenter());
        return payOkActivity;
    }

    public final ParkRecordActivity injectParkRecordActivity(ParkRecordActivity parkRecordActivity) {
        ParkRecordActivityInjector.injectPresenter(parkRecordActivity, createParkRecordPresenter());
        return parkRecordActivity;
    }

    public final ParkInfoActivity injectParkInfoActivity(ParkInfoActivity parkInfoActivity) {
        ParkInfoActivityInjector.injectPresenter(parkInfoActivity, createParkInfoPresenter());
        return parkInfoActivity;
    }

    public final RegisterShopActivity injectRegisterShopActivity(RegisterShopActivity registerShopActivity) {
        RegisterShopActivityInjector.injectRegisterUserPresenter(registerShopActivity, createRegisterUserPresenter());
        RegisterShopActivityInjector.injectCarBindPresenter(registerShopActivity, createCarBindPresenter());
        return registerShopActivity;
    }

    /**
     * The adapter is bound to this component's activity, through createIndexAdapter. The two
     * presenters take the context from appModule instead.
     */
    public final IndexActivity injectIndexActivity(IndexActivity indexActivity) {
        IndexActivityInjector.injectAdapter(indexActivity, createIndexAdapter());
        IndexActivityInjector.injectPresenter(indexActivity, createIndexPresenter());
        IndexActivityInjector.injectUpdateApkPresenter(indexActivity, createUpdateApkPresenter());
        return indexActivity;
    }

    public final HomeActivityListActivity injectHomeActivityListActivity(HomeActivityListActivity homeActivityListActivity) {
        HomeActivityListActivityInjector.injectPresenter(homeActivityListActivity, createHomeActivityListPresenter());
        HomeActivityListActivityInjector.injectAdapter(homeActivityListActivity, createHomeActivityListAdapter());
        return homeActivityListActivity;
    }

    public final AcctActivity injectAcctActivity(AcctActivity acctActivity) {
        AcctActivityInjector.injectPresenter(acctActivity, createAcctPresenter());
        return acctActivity;
    }

    public final AccountdetailActivity injectAccountdetailActivity(AccountdetailActivity accountdetailActivity) {
        AccountdetailActivityInjector.injectPresenter(accountdetailActivity, createAccountPresenter());
        AccountdetailActivityInjector.injectAdapter(accountdetailActivity, createAccountDetailAdapter());
        return accountdetailActivity;
    }

    public final AcctOrderActivity injectAcctOrderActivity(AcctOrderActivity acctOrderActivity) {
        AcctOrderActivityInjector.injectAdapter(acctOrderActivity, createAcctOrderAdapter());
        AcctOrderActivityInjector.injectPresenter(acctOrderActivity, createAcctOrderPresenter());
        return acctOrderActivity;
    }

    public final MessageActivity injectMessageActivity(MessageActivity messageActivity) {
        MessageActivityInjector.injectPresenter(messageActivity, createMessageListPresenter());
        MessageActivityInjector.injectAdapter(messageActivity, createMessageAdapter());
        return messageActivity;
    }

    public final MessagedetailActivity injectMessagedetailActivity(MessagedetailActivity messagedetailActivity) {
        MessagedetailActivityInjector.injectPresenter(messagedetailActivity, createMessageDetailPresenter());
        MessagedetailActivityInjector.injectAdapter(messagedetailActivity, createMessageDetailAdapter());
        return messagedetailActivity;
    }

    public final CardInfoSelectMyActivity injectCardInfoSelectMyActivity(CardInfoSelectMyActivity cardInfoSelectMyActivity) {
        CardInfoSelectMyActivityInjector.injectPresenter(cardInfoSelectMyActivity, createCardInfoSelectPresenter());
        return cardInfoSelectMyActivity;
    }

    /**
     * Three independent presenters for one screen. The CarBindPresenter here is a different
     * instance from the one used by CarManagerActivity or CarAddActivity.
     */
    public final CardBuyActivityCF injectCardBuyActivityCF(CardBuyActivityCF cardBuyActivityCF) {
        CardBuyActivityCFInjector.injectCarBindPresenter(cardBuyActivityCF, createCarBindPresenter());
        CardBuyActivityCFInjector.injectCardBuyCFPresenter(cardBuyActivityCF, createCardBuyCFPresenter());
        CardBuyActivityCFInjector.injectPayPresenter(cardBuyActivityCF, createPayPresenter());
        return cardBuyActivityCF;
    }

    /**
     * Differs from CardBuyActivityCF only in its first presenter: a CarListPresenter is injected
     * in place of a CarBindPresenter.
     */
    public final CardBuyActivityCFNew injectCardBuyActivityCFNew(CardBuyActivityCFNew cardBuyActivityCFNew) {
        CardBuyActivityCFNewInjector.injectCarListPresenter(cardBuyActivityCFNew, createCarListPresenter());
        CardBuyActivityCFNewInjector.injectCardBuyCFPresenter(cardBuyActivityCFNew, createCardBuyCFPresenter());
        CardBuyActivityCFNewInjector.injectPayPresenter(cardBuyActivityCFNew, createPayPresenter());
        return cardBuyActivityCFNew;
    }

    /**
     * The adapter is built inline with no dependencies, unlike the other adapters here, which take
     * the context from appModule.
     */
    public final CardMineActivity injectCardMineActivity(CardMineActivity cardMineActivity) {
        CardMineActivityInjector.injectPresenter(cardMineActivity, getVipCardPresenterProvider());
        CardMineActivityInjector.injectAdapter(cardMineActivity, new CardMineAdapter());
        return cardMineActivity;
    }

    public final ViolationsActivity injectViolationsActivity(ViolationsActivity violationsActivity) {
        ViolationsActivityInjector.injectPresenter(violationsActivity, createViolationsPresenter());
        return violationsActivity;
    }

    public final ViolationsListActivity injectViolationsListActivity(ViolationsListActivity violationsListActivity) {
        ViolationsListActivityInjector.injectPresenter(violationsListActivity, createViolationsListPresenter());
        return violationsListActivity;
    }

    /**
     * Reuses UpdateApkPresenter, the same type IndexActivity receives as its update presenter.
     * This activity gets its own instance.
     */
    public final AboutUsActivity injectAboutUsActivity(AboutUsActivity aboutUsActivity) {
        AboutUsActivityInjector.injectPresenter(aboutUsActivity, createUpdateApkPresenter());
        return aboutUsActivity;
    }

    public final CarManagerActivity injectCarManagerActivity(CarManagerActivity carManagerActivity) {
        CarManagerActivityInjector.injectPresenter(carManagerActivity, createCarBindPresenter());
        return carManagerActivity;
    }

    public final CarAddActivity injectCarAddActivity(CarAddActivity carAddActivity) {
        CarAddActivityInjector.injectPresenter(carAddActivity, createCarBindPresenter());
        return carAddActivity;
    }

    public final CertificateMyActivity injectCertificateMyActivity(CertificateMyActivity certificateMyActivity) {
        CertificateMyActivityInjector.injectPresenter(certificateMyActivity, createCertificatePresenter());
        return certificateMyActivity;
    }

    public final CertificateInfoActivity injectCertificateInfoActivity(CertificateInfoActivity certificateInfoActivity) {
        CertificateInfoActivityInjector.injectPresenter(certificateInfoActivity, createCertificateInfoPresenter());
        return certificateInfoActivity;
    }

    /**
     * AccountPresenter is shared as a type with AccountdetailActivity and ResetPayPwdActivity, but
     * each screen gets a newly constructed instance.
     */
    public final AuthenticationActivity injectAuthenticationActivity(AuthenticationActivity authenticationActivity) {
        AuthenticationActivityInjector.injectPresenter(authenticationActivity, createAccountPresenter());
        return authenticationActivity;
    }

    public final AddPayActivity injectAddPayActivity(AddPayActivity addPayActivity) {
        AddPayActivityInjector.injectPresenter(addPayActivity, createAddPayPresenter());
        return addPayActivity;
    }

    public final ModifyLoginPsdActivity injectModifyLoginPsdActivity(ModifyLoginPsdActivity modifyLoginPsdActivity) {
        ModifyLoginPsdActivityInjector.injectPresenter(modifyLoginPsdActivity, createModifyLoginPsdPresenter());
        return modifyLoginPsdActivity;
    }

    public final ResetPayPwdActivity injectResetPayPwdActivity(ResetPayPwdActivity resetPayPwdActivity) {
        ResetPayPwdActivityInjector.injectPresenter(resetPayPwdActivity, createAccountPresenter());
        return resetPayPwdActivity;
    }

    public final SetLoginPsdForOldUserActivity injectSetLoginPsdForOldUserActivity(SetLoginPsdForOldUserActivity setLoginPsdForOldUserActivity) {
        SetLoginPsdForOldUserActivityInjector.injectPresenter(setLoginPsdForOldUserActivity, createSetLoginPsdPresenter());
        return setLoginPsdForOldUserActivity;
    }

    public final SettingActivity injectSettingActivity(SettingActivity settingActivity) {
        SettingActivityInjector.injectPresenter(settingActivity, createPettyPayPresenter());
        return settingActivity;
    }

    public final BalanceChargeActivity injectBalanceChargeActivity(BalanceChargeActivity balanceChargeActivity) {
        BalanceChargeActivityInjector.injectPresenter(balanceChargeActivity, createBalanceChargePresenter());
        BalanceChargeActivityInjector.injectAdapter(balanceChargeActivity, createChargePriceAdapter());
        return balanceChargeActivity;
    }

    public final BalanceDetialsActivity injectBalanceDetialsActivity(BalanceDetialsActivity balanceDetialsActivity) {
        BalanceDetialsActivityInjector.injectPresenter(balanceDetialsActivity, createBalanceDetailsPresenter());
        return balanceDetialsActivity;
    }

    public final BerthInfoActivity injectBerthInfoActivity(BerthInfoActivity berthInfoActivity) {
        BerthInfoActivityInjector.injectPresenter(berthInfoActivity, createBerthInfoPresenter());
        return berthInfoActivity;
    }

    public final ShopCardActivity injectShopCardActivity(ShopCardActivity shopCardActivity) {
        ShopCardActivityInjector.injectPresenter(shopCardActivity, createShopCardPresenter());
        return shopCardActivity;
    }

    /**
     * Four dependencies are set here. The VipCardPresenter comes from getVipCardPresenterProvider,
     * which builds a new object on each call, just like the create methods.
     */
    public final CardBuyActivity injectCardBuyActivity(CardBuyActivity cardBuyActivity) {
        CardBuyActivityInjector.injectAdapter(cardBuyActivity, createCardBuyAdapter());
        CardBuyActivityInjector.injectCarBindPresenter(cardBuyActivity, createCarBindPresenter());
        CardBuyActivityInjector.injectVipCardPresenter(cardBuyActivity, getVipCardPresenterProvider());
        CardBuyActivityInjector.injectPayPresenter(cardBuyActivity, createPayPresenter());
        return cardBuyActivity;
    }

    public final ExamineActivity injectExamineActivity(ExamineActivity examineActivity) {
        ExamineActivityInjector.injectPresenter(examineActivity, createExaminePresenter());
        return examineActivity;
    }

    public final ExchangeCardActivity injectExchangeCardActivity(ExchangeCardActivity exchangeCardActivity) {
        ExchangeCardActivityInjector.injectPresenter(exchangeCardActivity, createExchangeCardPresenter());
        return exchangeCardActivity;
    }

    public final CouponPersonActivity injectCouponPersonActivity(CouponPersonActivity couponPersonActivity) {
        CouponPersonActivityInjector.injectPresenter(couponPersonActivity, createCouponPresenter());
        return couponPersonActivity;
    }

    public final ShareActivity injectShareActivity(ShareActivity shareActivity) {
        ShareActivityInjector.injectPresenter(shareActivity, createSharePresenter());
        return shareActivity;
    }

    public final SuggestActivity injectSuggestActivity(SuggestActivity suggestActivity) {
        SuggestActivityInjector.injectPresenter(suggestActivity, createSuggestPresenter());
        SuggestActivityInjector.injectAdapter(suggestActivity, createSuggestAdapter());
        return suggestActivity;
    }

    public final SuggestMyActivity injectSuggestMyActivity(SuggestMyActivity suggestMyActivity) {
        SuggestMyActivityInjector.injectPresenter(suggestMyActivity, createSuggestMyPresenter());
        return suggestMyActivity;
    }

    /**
     * getSuggestPresenterProvider returns a SuggestResponsePresenter, not the SuggestPresenter
     * that SuggestActivity receives.
     */
    public final SuggestResponseActivity injectSuggestResponseActivity(SuggestResponseActivity suggestResponseActivity) {
        SuggestResponseActivityInjector.injectPresenter(suggestResponseActivity, getSuggestPresenterProvider());
        return suggestResponseActivity;
    }

    public final QueryMapActivity injectQueryMapActivity(QueryMapActivity queryMapActivity) {
        QueryMapActivityInjector.injectPresenter(queryMapActivity, createQueryMapPresenter());
        return queryMapActivity;
    }

    public final ParkListActivity injectParkListActivity(ParkListActivity parkListActivity) {
        ParkListActivityInjector.injectAdapter(parkListActivity, createParkListAdapter());
        ParkListActivityInjector.injectPresenter(parkListActivity, createParkListPresenter());
        return parkListActivity;
    }

    public final ParkListNewActivity injectParkListNewActivity(ParkListNewActivity parkListNewActivity) {
        ParkListNewActivityInjector.injectPresenter(parkListNewActivity, createParkListNewPresenter());
        return parkListNewActivity;
    }

    public final PoiSearchActivity injectPoiSearchActivity(PoiSearchActivity poiSearchActivity) {
        PoiSearchActivityInjector.injectPresenter(poiSearchActivity, createPoiSearchPresenter());
        return poiSearchActivity;
    }

    public final ParkPickerActivity injectParkPickerActivity(ParkPickerActivity parkPickerActivity) {
        ParkPickerActivityInjector.injectPresenter(parkPickerActivity, createParkPickerPresenter());
        return parkPickerActivity;
    }

    public final ParkPickerActivityCF injectParkPickerActivityCF(ParkPickerActivityCF parkPickerActivityCF) {
        ParkPickerActivityCFInjector.injectPresenter(parkPickerActivityCF, createParkPickerCFPresenter());
        return parkPickerActivityCF;
    }

    public final CertificateInfoChangeDetialsActivity injectCertificateInfoChangeDetialsActivity(CertificateInfoChangeDetialsActivity certificateInfoChangeDetialsActivity) {
        CertificateInfoChangeDetialsActivityInjector.injectPresenter(certificateInfoChangeDetialsActivity, createCertificateChangeDetailsPresenter());
        return certificateInfoChangeDetialsActivity;
    }

    public final CertificateChangeRecordActivity injectCertificateChangeRecordActivity(CertificateChangeRecordActivity certificateChangeRecordActivity) {
        CertificateChangeRecordActivityInjector.injectPresenter(certificateChangeRecordActivity, createCertificateChangeRecordPresenter());
        return certificateChangeRecordActivity;
    }

    public final CertificateInfoListInfoActivity injectCertificateInfoListInfoActivity(CertificateInfoListInfoActivity certificateInfoListInfoActivity) {
        CertificateInfoListInfoActivityInjector.injectPresenter(certificateInfoListInfoActivity, createCertificateInfoListPresenter());
        return certificateInfoListInfoActivity;
    }

    public final TicketAddTaiTouActivity injectTicketAddTaiTouActivity(TicketAddTaiTouActivity ticketAddTaiTouActivity) {
        TicketAddTaiTouActivityInjector.injectPresenter(ticketAddTaiTouActivity, createTicketAddTaiTouPresenter());
        return ticketAddTaiTouActivity;
    }

    public final TicketEditTaiTouActivity injectTicketEditTaiTouActivity(TicketEditTaiTouActivity ticketEditTaiTouActivity) {
        TicketEditTaiTouActivityInjector.injectPresenter(ticketEditTaiTouActivity, createTicketEditTaiTouPresenter());
        return ticketEditTaiTouActivity;
    }

    public final TicketHistoryActivity injectTicketHistoryActivity(TicketHistoryActivity ticketHistoryActivity) {
        // getInvoiceHistoryPresenterProvider builds a new InvoiceHistoryPresenter on every call.
        // Nothing is cached between TicketHistoryActivity instances.
        TicketHistoryActivityInjector.injectPresenter(ticketHistoryActivity, getInvoiceHistoryPresenterProvider());
        return ticketHistoryActivity;
    }

    public final TicketHistoryDetialsActivity injectTicketHistoryDetialsActivity(TicketHistoryDetialsActivity ticketHistoryDetialsActivity) {
        TicketHistoryDetialsActivityInjector.injectPresenter(ticketHistoryDetialsActivity, createTicketHistoryDetailsPresenter());
        return ticketHistoryDetialsActivity;
    }

    public final TicketSelectActivity injectTicketSelectActivity(TicketSelectActivity ticketSelectActivity) {
        TicketSelectActivityInjector.injectPresenter(ticketSelectActivity, createTicketSelectPresenter());
        return ticketSelectActivity;
    }

    public final TicketTaiTouActivity injectTicketTaiTouActivity(TicketTaiTouActivity ticketTaiTouActivity) {
        TicketTaiTouActivityInjector.injectPresenter(ticketTaiTouActivity, createTicketTaiTouPresenter());
        return ticketTaiTouActivity;
    }

    /**
     * Both pay-password code fragments take a PayPwdCodePresenter. Each fragment instance gets its
     * own presenter, so the reset and set flows do not share state.
     */
    public final ResetPayPwdCodeGetFragment injectResetPayPwdCodeGetFragment(ResetPayPwdCodeGetFragment resetPayPwdCodeGetFragment) {
        ResetPayPwdCodeGetFragmentInjector.injectPresenter(resetPayPwdCodeGetFragment, createPayPwdCodePresenter());
        return resetPayPwdCodeGetFragment;
    }

    public final SetPayPwdCodeGetFragment injectSetPayPwdCodeGetFragment(SetPayPwdCodeGetFragment setPayPwdCodeGetFragment) {
        SetPayPwdCodeGetFragmentInjector.injectPresenter(setPayPwdCodeGetFragment, createPayPwdCodePresenter());
        return setPayPwdCodeGetFragment;
    }

    /**
     * FrgPoi and FrgPoiHistory each receive a separate PoiAdapter instance, though both are built
     * from appModule.poiDataSource().
     */
    public final FrgPoi injectFrgPoi(FrgPoi frgPoi) {
        FrgPoiInjector.injectAdapter(frgPoi, forFrgPoiHistoryPoiAdapterProvider());
        FrgPoiInjector.injectPresenter(frgPoi, createPoiPresenter());
        return frgPoi;
    }

    /**
     * The adapter and the presenter both take the POI data source from appModule.
     */
    public final FrgPoiHistory injectFrgPoiHistory(FrgPoiHistory frgPoiHistory) {
        FrgPoiHistoryInjector.injectAdapter(frgPoiHistory, forFrgPoiHistoryPoiAdapterProvider());
        FrgPoiHistoryInjector.injectPresenter(frgPoiHistory, createPoiHistoryPresenter());
        return frgPoiHistory;
    }

    /**
     * Two presenters are injected. MyInfoPresenter and UserPresenter take the same three
     * dependencies but are separate objects.
     */
    public final MyInfoFragment injectMyInfoFragment(MyInfoFragment myInfoFragment) {
        MyInfoFragmentInjector.injectPresenter(myInfoFragment, createMyInfoPresenter());
        MyInfoFragmentInjector.injectUserPresenter(myInfoFragment, createUserPresenter());
        return myInfoFragment;
    }

    public final ServiceFragment injectServiceFragment(ServiceFragment service) {
        ServiceFragmentInjector.injectPresenter(service, createServicePresenter());
        return service;
    }

    /**
     * Every create method returns a new object on each call, with no caching. Two injections of
     * the same screen therefore never share a presenter or adapter. Argument order follows each
     * class's own constructor, which varies between (data repository, context) and (context, data
     * repository).
     */
    public final IntegralPresenter createIntegralPresenter() {
        return new IntegralPresenter(e6.b_2.c(appModule.dataRepository()), e6.b_2.c(appModule.context()));
    }

    public final ChargePriceAdapter createChargePriceAdapter() {
        return new ChargePriceAdapter(e6.b_2.c(appModule.context()));
    }

    public final PettyPayPresenter createPettyPayPresenter() {
        return new PettyPayPresenter(e6.b_2.c(appModule.context()), e6.b_2.c(appModule.dataRepository()),
                e6.b_2.c(appModule.preferences()));
    }

    public final SuggestMyPresenter createSuggestMyPresenter() {
        return new SuggestMyPresenter(e6.b_2.c(appModule.dataRepository()),
                e6.b_2.c(appModule.context()));
    }

    /**
     * Builds a new instance per call, the same as the create methods. The method name does not
     * mean a provider object is cached.
     */
    public final InvoiceHistoryPresenter getInvoiceHistoryPresenterProvider() {
        return new InvoiceHistoryPresenter(e6.b_2.c(appModule.context()),
                e6.b_2.c(appModule.dataRepository()));
    }

    /**
     * New VipCardPresenter per call. Both CardMineActivity and CardBuyActivity use this method, so
     * each gets its own presenter.
     */
    public final VipCardPresenter getVipCardPresenterProvider() {
        return new VipCardPresenter(e6.b_2.c(appModule.context()), e6.b_2.c(appModule.dataRepository()));
    }

    /**
     * Builds a SuggestResponsePresenter. Only SuggestResponseActivity uses this method.
     */
    public final SuggestResponsePresenter getSuggestPresenterProvider() {
        return new SuggestResponsePresenter(e6.b_2.c(appModule.dataRepository()), e6.b_2.c(appModule.context()));
    }

    /**
     * New PoiAdapter per call. Both POI fragments call this method and so hold different adapters.
     */
    public final PoiAdapter forFrgPoiHistoryPoiAdapterProvider() {
        return new PoiAdapter(e6.b_2.c(appModule.poiDataSource()));
    }

    public final UserPresenter createUserPresenter() {
        return new UserPresenter(e6.b_2.c(appModule.context()), e6.b_2.c(appModule.dataRepository()), e6.b_2.c(appModule.preferences()));
    }

    public final UserInfoPresenter createUserInfoPresenter() {
        return new UserInfoPresenter(e6.b_2.c(appModule.context()), e6.b_2.c(appModule.dataRepository()), e6.b_2.c(appModule.preferences()));
    }

    public final ViolationsListPresenter createViolationsListPresenter() {
        return new ViolationsListPresenter(e6.b_2.c(appModule.violationDataSource()), e6.b_2.c(appModule.context()));
    }

    public final ViolationsPresenter createViolationsPresenter() {
        return new ViolationsPresenter(e6.b_2.c(appModule.violationDataSource()), e6.b_2.c(appModule.context()));
    }

    public final CardBuyCFPresenter createCardBuyCFPresenter() {
        return new CardBuyCFPresenter(e6.b_2.c(appModule.context()), e6.b_2.c(appModule.dataRepository()));
    }

    public final AcctOrderAdapter createAcctOrderAdapter() {
        return new AcctOrderAdapter(e6.b_2.c(appModule.context()));
    }

    public final AccountDetailAdapter createAccountDetailAdapter() {
        return new AccountDetailAdapter(e6.b_2.c(appModule.context()));
    }

    public final AcctOrderPresenter createAcctOrderPresenter() {
        return new AcctOrderPresenter(e6.b_2.c(appModule.context()), e6.b_2.c(appModule.dataRepository()), e6.b_2.c(appModule.preferences()));
    }

    public final AcctPresenter createAcctPresenter() {
        return new AcctPresenter(e6.b_2.c(appModule.context()), e6.b_2.c(appModule.dataRepository()), e6.b_2.c(appModule.preferences()));
    }

    public final HomeActivityListAdapter createHomeActivityListAdapter() {
        return new HomeActivityListAdapter(e6.b_2.c(appModule.context()));
    }

    public final AddPayPresenter createAddPayPresenter() {
        return new AddPayPresenter(e6.b_2.c(appModule.context()), e6.b_2.c(appModule.dataRepository()), e6.b_2.c(appModule.preferences()));
    }

    public final BalanceChargePresenter createBalanceChargePresenter() {
        return new BalanceChargePresenter(e6.b_2.c(appModule.dataRepository()), e6.b_2.c(appModule.context()));
    }

    public final BalanceDetailsPresenter createBalanceDetailsPresenter() {
        return new BalanceDetailsPresenter(e6.b_2.c(appModule.dataRepository()), e6.b_2.c(appModule.context()));
    }

    public final AccountPresenter createAccountPresenter() {
        return new AccountPresenter(e6.b_2.c(appModule.dataRepository()), e6.b_2.c(appModule.context()));
    }

    public final MessageAdapter createMessageAdapter() {
        return new MessageAdapter(e6.b_2.c(appModule.context()));
    }

    public final BerthInfoPresenter createBerthInfoPresenter() {
        return new BerthInfoPresenter(e6.b_2.c(appModule.dataRepository()), e6.b_2.c(appModule.context()));
    }

    public final MessageListPresenter createMessageListPresenter() {
        return new MessageListPresenter(e6.b_2.c(appModule.dataRepository()), e6.b_2.c(appModule.context()));
    }

    public final BindPhonePresenter createBindPhonePresenter() {
        return new BindPhonePresenter(e6.b_2.c(appModule.dataRepository()), e6.b_2.c(appModule.context()), e6.b_2.c(appModule.preferences()));
    }

    public final MessageDetailAdapter createMessageDetailAdapter() {
        return new MessageDetailAdapter(e6.b_2.c(appModule.context()));
    }

    public final MessageDetailPresenter createMessageDetailPresenter() {
        return new MessageDetailPresenter(e6.b_2.c(appModule.dataRepository()), e6.b_2.c(appModule.context()));
    }

    public final CarBindPresenter createCarBindPresenter() {
        return new CarBindPresenter(e6.b_2.c(appModule.dataRepository()), e6.b_2.c(appModule.context()));
    }

    public final ModifyLoginPsdPresenter createModifyLoginPsdPresenter() {
        return new ModifyLoginPsdPresenter(e6.b_2.c(appModule.dataRepository()), e6.b_2.c(appModule.context()));
    }

    public final CardBuyAdapter createCardBuyAdapter() {
        return new CardBuyAdapter(e6.b_2.c(appModule.context()));
    }

    public final NewsListPresenter createNewsListPresenter() {
        return new NewsListPresenter(e6.b_2.c(appModule.dataRepository()), e6.b_2.c(appModule.context()));
    }

    public final CarListPresenter createCarListPresenter() {
        return new CarListPresenter(e6.b_2.c(appModule.dataRepository()), e6.b_2.c(appModule.context()));
    }

    public final OrderDetailsForBackPresenter createOrderDetailsForBackPresenter() {
        return new OrderDetailsForBackPresenter(e6.b_2.c(appModule.dataRepository()), e6.b_2.c(appModule.context()));
    }

    public final CardInfoSelectPresenter createCardInfoSelectPresenter() {
        return new CardInfoSelectPresenter(e6.b_2.c(appModule.dataRepository()), e6.b_2.c(appModule.context()));
    }

    public final LoginPresenter createLoginPresenter() {
        return new LoginPresenter(e6.b_2.c(appModule.dataRepository()), e6.b_2.c(appModule.context()), e6.b_2.c(appModule.preferences()));
    }

    public final CertificateChangeRecordPresenter createCertificateChangeRecordPresenter() {
        return new CertificateChangeRecordPresenter(e6.b_2.c(appModule.dataRepository()), e6.b_2.c(appModule.context()));
    }

    public final PayOrderBackPresenter createPayOrderBackPresenter() {
        return new PayOrderBackPresenter(e6.b_2.c(appModule.dataRepository()), e6.b_2.c(appModule.context()));
    }

    public final CertificateInfoListPresenter createCertificateInfoListPresenter() {
        return new CertificateInfoListPresenter(e6.b_2.c(appModule.dataRepository()), e6.b_2.c(appModule.context()));
    }

    public final PayPresenter createPayPresenter() {
        return new PayPresenter(e6.b_2.c(appModule.dataRepository()), e6.b_2.c(appModule.context()));
    }

    public final CertificateInfoPresenter createCertificateInfoPresenter() {
        return new CertificateInfoPresenter(e6.b_2.c(appModule.context()), e6.b_2.c(appModule.dataRepository()), e6.b_2.c(appModule.preferences()));
    }

    public final PayOrderPresenter createPayOrderPresenter() {
        return new PayOrderPresenter(e6.b_2.c(appModule.dataRepository()), e6.b_2.c(appModule.context()));
    }

    public final CertificateChangeDetailsPresenter createCertificateChangeDetailsPresenter() {
        return new CertificateChangeDetailsPresenter(e6.b_2.c(appModule.context()), e6.b_2.c(appModule.dataRepository()), e6.b_2.c(appModule.preferences()));
    }

    public final ParkPickerPresenter createParkPickerPresenter() {
        return new ParkPickerPresenter(e6.b_2.c(appModule.dataRepository()), e6.b_2.c(appModule.context()));
    }

    public final CertificatePresenter createCertificatePresenter() {
        return new CertificatePresenter(e6.b_2.c(appModule.dataRepository()), e6.b_2.c(appModule.context()));
    }

    public final ParkPickerCFPresenter createParkPickerCFPresenter() {
        return new ParkPickerCFPresenter(e6.b_2.c(appModule.dataRepository()), e6.b_2.c(appModule.context()));
    }

    public final PayPwdCodePresenter createPayPwdCodePresenter() {
        return new PayPwdCodePresenter(e6.b_2.c(appModule.dataRepository()), e6.b_2.c(appModule.context()), e6.b_2.c(appModule.preferences()));
    }

    public final ParkListPresenter createParkListPresenter() {
        return new ParkListPresenter(e6.b_2.c(appModule.dataRepository()), e6.b_2.c(appModule.context()));
    }

    public final CouponPresenter createCouponPresenter() {
        return new CouponPresenter(e6.b_2.c(appModule.context()), e6.b_2.c(appModule.dataRepository()), e6.b_2.c(appModule.preferences()));
    }

    public final ParkListNewPresenter createParkListNewPresenter() {
        return new ParkListNewPresenter(e6.b_2.c(appModule.dataRepository()), e6.b_2.c(appModule.context()));
    }

    public final ExaminePresenter createExaminePresenter() {
        return new ExaminePresenter(e6.b_2.c(appModule.context()), e6.b_2.c(appModule.dataRepository()), e6.b_2.c(appModule.preferences()));
    }

    public final ParkRecordPresenter createParkRecordPresenter() {
        return new ParkRecordPresenter(e6.b_2.c(appModule.dataRepository()), e6.b_2.c(appModule.context()));
    }

    public final ExchangeCardPresenter createExchangeCardPresenter() {
        return new ExchangeCardPresenter(e6.b_2.c(appModule.dataRepository()), e6.b_2.c(appModule.context()));
    }

    public final PayOkPresenter createPayOkPresenter() {
        return new PayOkPresenter(e6.b_2.c(appModule.dataRepository()), e6.b_2.c(appModule.context()));
    }

    /**
     * Bound to the activity from contextProvider, not to appModule.context(). The adapter should
     * only be used within the activity this component was built for.
     */
    public final IndexAdapter createIndexAdapter() {
        return new IndexAdapter(contextProvider.get());
    }

    public final LittleCashPriceAdapter createLittleCashPriceAdapter() {
        return new LittleCashPriceAdapter(e6.b_2.c(appModule.context()));
    }

    public final ParkInfoPresenter createParkInfoPresenter() {
        return new ParkInfoPresenter(e6.b_2.c(appModule.dataRepository()), e6.b_2.c(appModule.context()));
    }

    public final MyInfoPresenter createMyInfoPresenter() {
        return new MyInfoPresenter(e6.b_2.c(appModule.context()), e6.b_2.c(appModule.dataRepository()), e6.b_2.c(appModule.preferences()));
    }

    /**
     * Takes only the activity from contextProvider. No repository or preferences are passed.
     */
    public final PoiSearchPresenter createPoiSearchPresenter() {
        return new PoiSearchPresenter(contextProvider.get());
    }

    /**
     * Depends only on the POI data source. It has no context and no data repository.
     */
    public final PoiHistoryPresenter createPoiHistoryPresenter() {
        return new PoiHistoryPresenter(e6.b_2.c(appModule.poiDataSource()));
    }

    public final ParkListAdapter createParkListAdapter() {
        return new ParkListAdapter(e6.b_2.c(appModule.context()));
    }

    public final PoiPresenter createPoiPresenter() {
        return new PoiPresenter(e6.b_2.c(appModule.context()), e6.b_2.c(appModule.poiDataSource()), e6.b_2.c(appModule.dataRepository()));
    }

    public final QueryMapPresenter createQueryMapPresenter() {
        return new QueryMapPresenter(e6.b_2.c(appModule.context()), e6.b_2.c(appModule.dataRepository()));
    }

    public final ServicePresenter createServicePresenter() {
        return new ServicePresenter(e6.b_2.c(appModule.context()), e6.b_2.c(appModule.dataRepository()), e6.b_2.c(appModule.preferences()));
    }

    /**
     * The only presenter here that mixes sources: data repository and preferences come from
     * appModule, and the activity comes from contextProvider. Because of this, the component used
     * to inject LoginActivity, QuickLoginActivity or QuickLoginNextActivity must be the one built
     * with that activity's ActivityModule.
     */
    public final QuickLoginPresenter createQuickLoginPresenter() {
        return new QuickLoginPresenter(e6.b_2.c(appModule.dataRepository()), contextProvider.get(), e6.b_2.c(appModule.preferences()));
    }

    public final HomeActivityListPresenter createHomeActivityListPresenter() {
        return new HomeActivityListPresenter(e6.b_2.c(appModule.dataRepository()), e6.b_2.c(appModule.context()));
    }

    public final RegisterInfoPresenter createRegisterInfoPresenter() {
        return new RegisterInfoPresenter(e6.b_2.c(appModule.dataRepository()), e6.b_2.c(appModule.context()));
    }

    public final IndexPresenter createIndexPresenter() {
        return new IndexPresenter(e6.b_2.c(appModule.dataRepository()), e6.b_2.c(appModule.context()));
    }

    public final RegisterPresenter createRegisterPresenter() {
        return new RegisterPresenter(e6.b_2.c(appModule.dataRepository()), e6.b_2.c(appModule.context()), e6.b_2.c(appModule.preferences()));
    }

    public final RegisterUserPresenter createRegisterUserPresenter() {
        return new RegisterUserPresenter(e6.b_2.c(appModule.dataRepository()), e6.b_2.c(appModule.context()));
    }

    public final SetLoginPsdPresenter createSetLoginPsdPresenter() {
        return new SetLoginPsdPresenter(e6.b_2.c(appModule.dataRepository()), e6.b_2.c(appModule.context()));
    }

    public final SharePresenter createSharePresenter() {
        return new SharePresenter(e6.b_2.c(appModule.context()), e6.b_2.c(appModule.dataRepository()));
    }

    public final ShopCardPresenter createShopCardPresenter() {
        return new ShopCardPresenter(e6.b_2.c(appModule.dataRepository()), e6.b_2.c(appModule.context()));
    }

    public final SuggestPresenter createSuggestPresenter() {
        return new SuggestPresenter(e6.b_2.c(appModule.dataRepository()), e6.b_2.c(appModule.context()));
    }

    public final SuggestAdapter createSuggestAdapter() {
        return new SuggestAdapter(e6.b_2.c(appModule.context()));
    }

    public final TempPayPresenter createTempPayPresenter() {
        return new TempPayPresenter(e6.b_2.c(appModule.dataRepository()), e6.b_2.c(appModule.context()));
    }

    public final TicketHistoryDetailsPresenter createTicketHistoryDetailsPresenter() {
        return new TicketHistoryDetailsPresenter(e6.b_2.c(appModule.context()), e6.b_2.c(appModule.dataRepository()));
    }

    public final TicketSelectPresenter createTicketSelectPresenter() {
        return new TicketSelectPresenter(e6.b_2.c(appModule.context()), e6.b_2.c(appModule.dataRepository()));
    }

    public final TicketAddTaiTouPresenter createTicketAddTaiTouPresenter() {
        return new TicketAddTaiTouPresenter(e6.b_2.c(appModule.context()), e6.b_2.c(appModule.dataRepository()));
    }

    public final TicketEditTaiTouPresenter createTicketEditTaiTouPresenter() {
        return new TicketEditTaiTouPresenter(e6.b_2.c(appModule.context()), e6.b_2.c(appModule.dataRepository()));
    }

    public final TicketTaiTouPresenter createTicketTaiTouPresenter() {
        return new TicketTaiTouPresenter(e6.b_2.c(appModule.context()), e6.b_2.c(appModule.dataRepository()));
    }

    public final UpdateApkPresenter createUpdateApkPresenter() {
        return new UpdateApkPresenter(e6.b_2.c(appModule.dataRepository()), e6.b_2.c(appModule.context()));
    }

    /**
     * Collects the two inputs for the component. Both setters pass their argument through e6.b_2.b
     * before storing it. build() then checks both fields with e6.b_2.a before constructing the
     * component.
     */
    public static final class Builder {
        public ActivityModule activityModule;

        public ApplicationComponent applicationComponent;

        private Builder() {
        }

        /**
         * Each call returns a new component. No instance is kept, so repeated builds do not share
         * the cached activity binding.
         */
        public ActivityComponent build() {
            e6.b_2.a(activityModule, ActivityModule.class);
            e6.b_2.a(applicationComponent, ApplicationComponent.class);
            return new ActivityComponentImpl(activityModule, applicationComponent);
        }

        /**
         * Returns this builder so that calls can be chained. A later call replaces the earlier
         * module.
         */
        public Builder activityModule(ActivityModule activityModule) {
            this.activityModule = e6.b_2.b(activityModule);
            return this;
        }

        /**
         * Supplies the ApplicationComponent that the create methods read from as appModule. A
         * later call replaces the earlier value.
         */
        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            this.applicationComponent = e6.b_2.b(applicationComponent);
            return this;
        }

    }
}
