/*
 * Dagger-style component that fills the presenter and adapter fields of the app's activities and
 * fragments. Each public inject override passes its target to a matching injectX method, which
 * calls static setters on that screen's injector class. The objects it sets come from the createX
 * and getX factory methods. Those factories build a new object on every call from the data
 * repository, context, preferences or POI source exposed by the ApplicationComponent, so no two
 * screens, and no two slots on one screen, share a presenter. The activity itself sits in one
 * cached provider built in initialize, and only the few factories that need it read that provider.
 * Instances come from the nested Builder, which needs both the ActivityModule and the
 * ApplicationComponent before build.
 */
package app.component;

import androidx.appcompat.app.AppCompatActivity;

import com.sysavex.tianshui.ui.activity.AboutUsActivity;
import com.sysavex.tianshui.ui.activity.AcctActivity;
import com.sysavex.tianshui.ui.activity.BalanceChargeActivity;
import com.sysavex.tianshui.ui.activity.BalanceDetialsActivity;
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
import com.sysavex.tianshui.ui.activity.ShareActivity;
import com.sysavex.tianshui.ui.activity.ShopCardActivity;
import com.sysavex.tianshui.ui.activity.SuggestActivity;
import com.sysavex.tianshui.ui.activity.SuggestMyActivity;
import com.sysavex.tianshui.ui.activity.SuggestResponseActivity;
import com.sysavex.tianshui.ui.activity.TempPayActivity;
import com.sysavex.tianshui.ui.activity.TicketHistoryActivity;
import com.sysavex.tianshui.ui.activity.TicketHistoryDetialsActivity;
import com.sysavex.tianshui.ui.activity.UserInfoActivity;
import com.sysavex.tianshui.ui.fragment.CardInfoNowFragment;
import com.sysavex.tianshui.ui.fragment.CardInfoOldFragment;
import com.sysavex.tianshui.ui.fragment.FrgParkRecordBack;
import com.sysavex.tianshui.ui.fragment.FrgParkRecordFinish;
import com.sysavex.tianshui.ui.fragment.Frg_ParkRecordBackForScan;
import com.sysavex.tianshui.ui.fragment.FrgParkRecordParking;
import com.sysavex.tianshui.ui.fragment.Frg_ParkRecordParkingForScan;
import com.sysavex.tianshui.ui.fragment.ResetPayPwdCodeGetFragment;
import com.sysavex.tianshui.ui.fragment.SetPayPwdCodeGetFragment;

import com.sysavex.tianshui.app.module.ActivityModule;
import com.sysavex.tianshui.app.module.ActivityProviderFactory;

import javax.inject.Provider;

import injector.AboutUsActivityInjector;
import injector.AcctActivityInjector;
import injector.BalanceChargeActivityInjector;
import injector.BalanceDetialsActivityInjector;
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
import injector.ShareActivityInjector;
import injector.ShopCardActivityInjector;
import injector.SuggestActivityInjector;
import injector.SuggestMyActivityInjector;
import injector.SuggestResponseActivityInjector;
import injector.TempPayActivityInjector;
import injector.TicketHistoryActivityInjector;
import injector.TicketHistoryDetialsActivityInjector;
import injector.UserInfoActivityInjector;

import app.adapter.CarPlateAdapter;
import app.adapter.ChargePriceAdapter;
import app.adapter.ActivityAdapter;
import app.adapter.PoiAdapter;
import app.adapter.ActivityTabAdapter;
import app.adapter.PettyPlateAdapter;
import app.adapter.MessageAdapter;
import app.adapter.DetailAdapter;
import app.adapter.SuggestAdapter;
import app.adapter.VipCardAdapter;
import app.adapter.VipCardAdapter3;

import app.parking.map.CardInfoNowFragmentInjector;
import app.parking.map.CardInfoOldFragmentInjector;
import app.parking.map.FrgParkRecordFinishInjector;
import app.parking.map.FrgParkRecordParkingInjector;
import app.parking.map.Frg_ParkRecordParkingForScanInjector;
import app.parking.map.MyInfoFragment;
import app.parking.map.MyInfoFragmentInjector;
import app.parking.map.NearByMapFragment;
import app.parking.map.NearByMapFragmentInjector;
import app.parking.map.ResetPayPwdCodeGetFragmentInjector;
import app.parking.map.ServiceFragment;
import app.parking.map.ServiceFragmentInjector;
import app.parking.map.SetPayPwdCodeGetFragmentInjector;

import app.presenter.AccountPresenter;
import app.presenter.AcctPresenter;
import app.presenter.BalanceChargePresenter;
import app.presenter.BalanceDetailsPresenter;
import app.presenter.BindPhonePresenter;
import app.presenter.CarBindPresenter;
import app.presenter.CardListPresenter;
import app.presenter.CardPresenter;
import app.presenter.VipAreaPresenter;
import app.presenter.ScoreDetailPresenter;
import app.presenter.ScorePresenter;
import app.presenter.CouponRulePresenter;
import app.presenter.CertificateInfoPresenter;
import app.presenter.CertificatePresenter;
import app.presenter.ParkingPayPresenter;
import app.presenter.ActivityPresenter;
import app.presenter.MainPresenter;
import app.presenter.IntegralDetailsPresenter;
import app.presenter.InvoiceHistoryPresenter;
import app.presenter.LoginPresenter;
import app.presenter.MessageDetailPresenter;
import app.presenter.MessageListPresenter;
import app.presenter.ModifyLoginPsdPresenter;
import app.presenter.MyInfoPresenter;
import app.presenter.NewsPresenter;
import app.presenter.ParkingOrderPresenter;
import app.presenter.ParkInfoPresenter;
import app.presenter.FreeParkingSpacePresenter;
import app.presenter.ParkPickerPresenter;
import app.presenter.ParkRecordPresenter;
import app.presenter.CarParkingRecordPresenter;
import app.presenter.PayOkPresenter;
import app.presenter.PayOrderBackPresenter;
import app.presenter.PayOrderPresenter;
import app.presenter.PayPresenter;
import app.presenter.PayPwdCodePresenter;
import app.presenter.LittleCashPresenter;
import app.presenter.ParkingLotPresenter;
import app.presenter.ParkingRecordListPresenter;
import app.presenter.PoiPresenter;
import app.presenter.QueryMapPresenter;
import app.presenter.LoginPresenter2;
import app.presenter.RegisterInfoPresenter;
import app.presenter.RegisterPresenter;
import app.presenter.RegisterUserPresenter;
import app.presenter.ServicePresenter;
import app.presenter.SetLoginPsdPresenter;
import app.presenter.SharePresenter;
import app.presenter.ShopCardPresenter;
import app.presenter.SuggestMyPresenter;
import app.presenter.SuggestPresenter;
import app.presenter.PayPresenter2;
import app.presenter.ResultPresenter;
import app.presenter.UpdateApkPresenter;
import app.presenter.ProfilePresenter;
import app.presenter.VipCardPresenter;
import app.presenter.LocationPresenter;
import app.presenter.LookPotPresenter;
import app.presenter.VipAreaInfoPresenter;
import app.presenter.VipCardListPresenter;
import app.presenter.FinishRecordPresenter;
import app.presenter.OrderPayPresenter;
import app.presenter.ActivityLifecyclePresenter;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * Implements ActivityComponent, so the Java compiler picks each inject overload from the static
 * type of the argument. A screen passed through a variable typed as a supertype reaches the
 * overload for that declared type, not for its runtime class.
 */
public final class ActivityComponentImpl implements ActivityComponent {

    /**
     * Despite the field name, this holds the ApplicationComponent. Every create and get method
     * below reads its shared dependencies (data repository, context and
     * preferences) from it, so it must be set before any inject call.
     */
    public final ApplicationComponent appModule;

    /**
     * Typed to AppCompatActivity and built from the ActivityModule in initialize. Only
     * createIndexAdapter, createPoiSearchPresenter, createQuickLoginPresenter and
     * createLocationPresenter read it.
     * Everything else takes its context from appModule.context() instead.
     */
    public Provider<AppCompatActivity> contextProvider;

    /**
     * Private, so an instance can only come from Builder.build, which has already checked both
     * arguments for null before calling this constructor.
     */
    private ActivityComponentImpl(ActivityModule activityModule, ApplicationComponent appComponent) {
        // Stored first because every factory method reads appModule. It is final, so one component
        // stays tied to one ApplicationComponent for its whole life.
        this.appModule = appComponent;

        // Must run before any inject call, since four factories call contextProvider.get() and
        // would throw a NullPointerException on a null provider.
        initialize(activityModule, appComponent);
    }

    public static Builder builder() {
        // Each call gives a fresh Builder whose two fields start null. build() fails unless both
        // the activity module and the application component are set first.
        return new Builder();
    }

    /**
     * Runs once from the constructor. Only activityModule is read here; the appComponent argument
     * was already stored in appModule by the caller.
     */
    public final void initialize(ActivityModule activityModule, ApplicationComponent appComponent) {
        // The activity is provided once per component and cached
        this.contextProvider = DoubleCheck.provider(ActivityProviderFactory.create(activityModule));
    }

    @Override
    public void inject(IntegralDetialsActivity integralDetialsActivity) {
        // Each inject override forwards to its injectX method and ignores the returned reference,
        // because the target is changed in place by the injector setters.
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
        // LoginActivity ends up with two independent presenters: a LoginPresenter2 holding the
        // activity and a LoginPresenter holding the context from appModule.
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
        // IndexActivity receives three objects in one call; see injectIndexActivity for the order
        // and sources.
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
    public void inject(BalanceChargeActivity balanceChargeActivity) {
        injectBalanceChargeActivity(balanceChargeActivity);
    }

    @Override
    public void inject(BalanceDetialsActivity balanceDetialsActivity) {
        injectBalanceDetialsActivity(balanceDetialsActivity);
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
    public void inject(TicketHistoryActivity ticketHistoryActivity) {
        injectTicketHistoryActivity(ticketHistoryActivity);
    }

    @Override
    public void inject(TicketHistoryDetialsActivity ticketHistoryDetialsActivity) {
        injectTicketHistoryDetialsActivity(ticketHistoryDetialsActivity);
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
    public void inject(MyInfoFragment myInfoFragment) {
        injectMyInfoFragment(myInfoFragment);
    }

    @Override
    public void inject(ServiceFragment service) {
        injectServiceFragment(service);
    }

    @Override
    public void inject(NearByMapFragment nearByMapFragment) {
        // Besides the shared data sources, the map fragment receives a LocationPresenter built
        // from the activity provider, not from appModule.context().
        injectNearByMapFragment(nearByMapFragment);
    }

    @Override
    public void inject(CardInfoNowFragment cardInfoNowFragment) {
        injectCardInfoNowFragment(cardInfoNowFragment);
    }

    @Override
    public void inject(CardInfoOldFragment cardInfoOldFragment) {
        // The old-card fragment gets a VipCardAdapter3, the same adapter class that
        // CardMineActivity receives, but as its own instance.
        injectCardInfoOldFragment(cardInfoOldFragment);
    }

    @Override
    public void inject(FrgParkRecordFinish frgParkRecordFinish) {
        injectFrgParkRecordFinish(frgParkRecordFinish);
    }

    @Override
    public void inject(FrgParkRecordParking frgParkRecordParking) {
        injectFrgParkRecordParking(frgParkRecordParking);
    }

    public final IntegralDetialsActivity injectIntegralDetialsActivity(IntegralDetialsActivity integralDetialsActivity) {
        // The presenter goes into the injector's injectE slot. createIntegralPresenter passes the
        // repository before the context, an order each constructor below fixes for itself.
        IntegralDetialsActivityInjector.injectE(integralDetialsActivity, createIntegralPresenter());
        return integralDetialsActivity;
    }

    public final UserInfoActivity injectUserInfoActivity(UserInfoActivity userInfoActivity) {
        // createUserInfoPresenter returns a ProfilePresenter built from context, repository and
        // preferences, the three values most login and account screens use.
        UserInfoActivityInjector.injectPresenter(userInfoActivity, createUserInfoPresenter());
        return userInfoActivity;
    }

    public final NewsListActivity injectNewsListActivity(NewsListActivity newsListActivity) {
        // NewsListActivity gets a NewsPresenter from createNewsListPresenter, built with the
        // repository first and the context second.
        NewsListActivityInjector.injectE(newsListActivity, createNewsListPresenter());
        return newsListActivity;
    }

    public final LoginActivity injectLoginActivity(LoginActivity loginActivity) {
        // Set first; createQuickLoginPresenter reads contextProvider, so this call fails if
        // initialize has not run.
        LoginActivityInjector.injectQuickLoginPresenter(loginActivity, createQuickLoginPresenter());
        // LoginPresenter takes repository, context and preferences from appModule only; it does
        // not read the activity provider.
        LoginActivityInjector.injectLoginPresenter(loginActivity, createLoginPresenter());
        return loginActivity;
    }

    /**
     * Wired the same way as LoginActivity: a LoginPresenter2 and a LoginPresenter, each newly
     * created for this activity.
     */
    public final QuickLoginActivity injectQuickLoginActivity(QuickLoginActivity quickLoginActivity) {
        // Same factory as LoginActivity's first slot, so this LoginPresenter2 also carries the
        // cached activity of this component.
        QuickLoginActivityInjector.injectD(quickLoginActivity, createQuickLoginPresenter());
        // A separate LoginPresenter instance from the one any LoginActivity on the same component
        // receives, because createLoginPresenter builds anew each call.
        QuickLoginActivityInjector.injectE(quickLoginActivity, createLoginPresenter());
        return quickLoginActivity;
    }

    /**
     * The LoginPresenter2 is injected through the single injectD slot. It still
     * carries this component's activity.
     */
    public final QuickLoginNextActivity injectQuickLoginNextActivity(QuickLoginNextActivity quickLoginNextActivity) {
        QuickLoginNextActivityInjector.injectD(quickLoginNextActivity, createQuickLoginPresenter());
        return quickLoginNextActivity;
    }

    public final BindPhoneActivity injectBindPhoneActivity(BindPhoneActivity bindPhoneActivity) {
        // BindPhonePresenter is one of the presenters that also receives preferences, passed as
        // its third argument after repository and context.
        BindPhoneActivityInjector.injectD(bindPhoneActivity, createBindPhonePresenter());
        return bindPhoneActivity;
    }

    public final RegisterInfoListActivity injectRegisterInfoListActivity(RegisterInfoListActivity registerInfoListActivity) {
        // RegisterInfoListActivity gets a RegisterInfoPresenter through injectE, built from
        // repository and context.
        RegisterInfoListActivityInjector.injectE(registerInfoListActivity, createRegisterInfoPresenter());
        return registerInfoListActivity;
    }

    public final RegisterActivity injectRegisterActivity(RegisterActivity registerActivity) {
        // createRegisterPresenter also passes preferences, unlike createRegisterUserPresenter,
        // which takes only repository and context.
        RegisterActivityInjector.injectD(registerActivity, createRegisterPresenter());
        return registerActivity;
    }

    public final RegisterUserActivity injectRegisterUserActivity(RegisterUserActivity registerUserActivity) {
        // The injectD slot gets a RegisterUserPresenter; RegisterShopActivity below receives a
        // presenter of the same class from the same factory.
        RegisterUserActivityInjector.injectD(registerUserActivity, createRegisterUserPresenter());
        // The second slot takes an ActivityLifecyclePresenter. Each call to
        // createActivityLifecyclePresenter returns a new one, so the four screens using it never
        // share state through it.
        RegisterUserActivityInjector.injectE(registerUserActivity, createActivityLifecyclePresenter());
        return registerUserActivity;
    }

    public final LittleCashWithoutPwdActivity injectLittleCashWithoutPwdActivity(LittleCashWithoutPwdActivity littleCashWithoutPwdActivity) {
        // createPettyPayPresenter returns a LittleCashPresenter whose constructor takes context
        // first, then repository, then preferences.
        LittleCashWithoutPwdActivityInjector.injectPresenter(littleCashWithoutPwdActivity, createPettyPayPresenter());
        return littleCashWithoutPwdActivity;
    }

    /**
     * LittleCashWithoutPwdActivity also uses LittleCashPresenter. It and this activity each get a
     * separate instance, so state held in one is not seen by the others.
     */
    public final LittleCashPriceActivity injectLittleCashPriceActivity(LittleCashPriceActivity littleCashPriceActivity) {
        // The PettyPlateAdapter is set before the presenter. It is built from appModule.context(),
        // not from the activity provider.
        LittleCashPriceActivityInjector.injectAdapter(littleCashPriceActivity, createLittleCashPriceAdapter());
        // Same factory as LittleCashWithoutPwdActivity, giving this screen its own
        // LittleCashPresenter instance.
        LittleCashPriceActivityInjector.injectPresenter(littleCashPriceActivity, createPettyPayPresenter());
        return littleCashPriceActivity;
    }

    public final PayOrderActivity injectPayOrderActivity(PayOrderActivity payOrderActivity) {
        // The injector exposes a slot named injectW; it receives a new PayOrderPresenter built
        // from repository and context.
        PayOrderActivityInjector.injectW(payOrderActivity, createPayOrderPresenter());
        return payOrderActivity;
    }

    public final PayOrderBackActivity injectPayOrderBackActivity(PayOrderBackActivity payOrderBackActivity) {
        // PayOrderBackActivity takes its PayOrderBackPresenter through a named injectPresenter
        // setter rather than a lettered slot.
        PayOrderBackActivityInjector.injectPresenter(payOrderBackActivity, createPayOrderBackPresenter());
        return payOrderBackActivity;
    }

    public final TempPayActivity injectTempPayActivity(TempPayActivity tempPayActivity) {
        // createTempPayPresenter returns a PayPresenter2, a different class from the PayPresenter
        // the card purchase screens receive.
        TempPayActivityInjector.injectE(tempPayActivity, createTempPayPresenter());
        return tempPayActivity;
    }

    public final PayOkActivity injectPayOkActivity(PayOkActivity payOkActivity) {
        // PayOkActivity gets a PayOkPresenter through injectD, built from repository and context.
        PayOkActivityInjector.injectD(payOkActivity, createPayOkPresenter());
        return payOkActivity;
    }

    public final ParkRecordActivity injectParkRecordActivity(ParkRecordActivity parkRecordActivity) {
        // ParkRecordActivity receives a CarParkingRecordPresenter, not a ParkRecordPresenter; the
        // latter goes to Frg_ParkRecordBackForScan.
        ParkRecordActivityInjector.injectD(parkRecordActivity, createCarParkingRecordPresenter());
        return parkRecordActivity;
    }

    public final ParkInfoActivity injectParkInfoActivity(ParkInfoActivity parkInfoActivity) {
        // The slot is named injectP. ParkListNewActivity also calls createParkInfoPresenter, so
        // each screen gets its own ParkInfoPresenter.
        ParkInfoActivityInjector.injectP(parkInfoActivity, createParkInfoPresenter());
        return parkInfoActivity;
    }

    public final RegisterShopActivity injectRegisterShopActivity(RegisterShopActivity registerShopActivity) {
        // Uses the same two factories as RegisterUserActivity, in the same slot order:
        // RegisterUserPresenter into injectD, then ActivityLifecyclePresenter into injectE.
        RegisterShopActivityInjector.injectD(registerShopActivity, createRegisterUserPresenter());
        RegisterShopActivityInjector.injectE(registerShopActivity, createActivityLifecyclePresenter());
        return registerShopActivity;
    }

    public final IndexActivity injectIndexActivity(IndexActivity indexActivity) {
        // ActivityTabAdapter is built from the cached activity in contextProvider rather than from
        // appModule.context().
        IndexActivityInjector.injectD(indexActivity, createIndexAdapter());
        // createIndexPresenter returns a MainPresenter built from repository and context.
        IndexActivityInjector.injectE(indexActivity, createIndexPresenter());
        // AboutUsActivity also receives an UpdateApkPresenter, but createUpdateApkPresenter builds
        // a separate one for each screen.
        IndexActivityInjector.injectF(indexActivity, createUpdateApkPresenter());
        return indexActivity;
    }

    public final HomeActivityListActivity injectHomeActivityListActivity(HomeActivityListActivity homeActivityListActivity) {
        // The presenter is set before the adapter. ActivityPresenter and ActivityAdapter both use
        // appModule.context().
        HomeActivityListActivityInjector.injectPresenter(homeActivityListActivity, createHomeActivityListPresenter());
        HomeActivityListActivityInjector.injectAdapter(homeActivityListActivity, createHomeActivityListAdapter());
        return homeActivityListActivity;
    }

    public final AcctActivity injectAcctActivity(AcctActivity acctActivity) {
        // AcctPresenter is built from context, repository and preferences, in that argument order.
        AcctActivityInjector.injectE(acctActivity, createAcctPresenter());
        return acctActivity;
    }

    public final MessageActivity injectMessageActivity(MessageActivity messageActivity) {
        // MessageListPresenter and MessageAdapter are two new objects that share only the context
        // and repository from appModule.
        MessageActivityInjector.injectPresenter(messageActivity, createMessageListPresenter());
        MessageActivityInjector.injectAdapter(messageActivity, createMessageAdapter());
        return messageActivity;
    }

    public final MessagedetailActivity injectMessagedetailActivity(MessagedetailActivity messagedetailActivity) {
        // The detail screen pairs a MessageDetailPresenter with a DetailAdapter, both created per
        // injection.
        MessagedetailActivityInjector.injectPresenter(messagedetailActivity, createMessageDetailPresenter());
        MessagedetailActivityInjector.injectAdapter(messagedetailActivity, createMessageDetailAdapter());
        return messagedetailActivity;
    }

    public final CardInfoSelectMyActivity injectCardInfoSelectMyActivity(CardInfoSelectMyActivity cardInfoSelectMyActivity) {
        // createCardInfoSelectPresenter returns a VipAreaPresenter built from repository and
        // context.
        CardInfoSelectMyActivityInjector.injectE(cardInfoSelectMyActivity, createCardInfoSelectPresenter());
        return cardInfoSelectMyActivity;
    }

    /**
     * Three independent presenters for one screen. The ActivityLifecyclePresenter here is a
     * different instance from the one used by CardBuyActivity.
     */
    public final CardBuyActivityCF injectCardBuyActivityCF(CardBuyActivityCF cardBuyActivityCF) {
        CardBuyActivityCFInjector.injectLifecyclePresenter(cardBuyActivityCF, createActivityLifecyclePresenter());
        // createCardBuyCFPresenter returns a CardPresenter, whose constructor takes context before
        // repository.
        CardBuyActivityCFInjector.injectCardBuyCFPresenter(cardBuyActivityCF, createCardBuyCFPresenter());
        // A PayPresenter built from repository and context; CardBuyActivity and
        // CardBuyActivityCFNew each get their own.
        CardBuyActivityCFInjector.injectPayPresenter(cardBuyActivityCF, createPayPresenter());
        return cardBuyActivityCF;
    }

    /**
     * Differs from CardBuyActivityCF only in its first presenter: a CardListPresenter is injected
     * in place of an ActivityLifecyclePresenter.
     */
    public final CardBuyActivityCFNew injectCardBuyActivityCFNew(CardBuyActivityCFNew cardBuyActivityCFNew) {
        // createCarListPresenter returns a CardListPresenter; CarManagerActivity receives another
        // instance from the same factory.
        CardBuyActivityCFNewInjector.injectCarListPresenter(cardBuyActivityCFNew, createCarListPresenter());
        CardBuyActivityCFNewInjector.injectCardBuyCFPresenter(cardBuyActivityCFNew, createCardBuyCFPresenter());
        CardBuyActivityCFNewInjector.injectPayPresenter(cardBuyActivityCFNew, createPayPresenter());
        return cardBuyActivityCFNew;
    }

    public final CardMineActivity injectCardMineActivity(CardMineActivity cardMineActivity) {
        // getVipCardPresenterProvider returns a new VipCardPresenter object, not a
        // javax.inject.Provider, so the activity holds a presenter directly.
        CardMineActivityInjector.injectD(cardMineActivity, getVipCardPresenterProvider());
        // VipCardAdapter3 is constructed here with no arguments, so it receives neither the
        // context nor the activity.
        CardMineActivityInjector.injectE(cardMineActivity, new VipCardAdapter3());
        return cardMineActivity;
    }

    public final AboutUsActivity injectAboutUsActivity(AboutUsActivity aboutUsActivity) {
        // AboutUsActivity gets only an UpdateApkPresenter, through injectD.
        AboutUsActivityInjector.injectD(aboutUsActivity, createUpdateApkPresenter());
        return aboutUsActivity;
    }

    public final CarManagerActivity injectCarManagerActivity(CarManagerActivity carManagerActivity) {
        // CarManagerActivity takes two presenters: a CarBindPresenter built from context,
        // repository and preferences, and a CardListPresenter.
        CarManagerActivityInjector.injectPresenter(carManagerActivity, createCarBindPresenter());
        CarManagerActivityInjector.injectCardListPresenter(carManagerActivity, createCarListPresenter());
        return carManagerActivity;
    }

    public final CarAddActivity injectCarAddActivity(CarAddActivity carAddActivity) {
        // CarAddActivity gets its own CarBindPresenter from createCarBindPresenter.
        CarAddActivityInjector.injectPresenter(carAddActivity, createCarBindPresenter());
        return carAddActivity;
    }

    public final CertificateMyActivity injectCertificateMyActivity(CertificateMyActivity certificateMyActivity) {
        // The presenter goes into the injector's injectF slot; it is a CertificatePresenter built
        // from repository and context.
        CertificateMyActivityInjector.injectF(certificateMyActivity, createCertificatePresenter());
        return certificateMyActivity;
    }

    public final CertificateInfoActivity injectCertificateInfoActivity(CertificateInfoActivity certificateInfoActivity) {
        // CertificateInfoPresenter takes context, repository and preferences, in that order.
        CertificateInfoActivityInjector.injectD(certificateInfoActivity, createCertificateInfoPresenter());
        return certificateInfoActivity;
    }

    public final ModifyLoginPsdActivity injectModifyLoginPsdActivity(ModifyLoginPsdActivity modifyLoginPsdActivity) {
        // ModifyLoginPsdActivity gets a ModifyLoginPsdPresenter built from repository and context.
        ModifyLoginPsdActivityInjector.injectPresenter(modifyLoginPsdActivity, createModifyLoginPsdPresenter());
        return modifyLoginPsdActivity;
    }

    public final ResetPayPwdActivity injectResetPayPwdActivity(ResetPayPwdActivity resetPayPwdActivity) {
        // The slot is injectG. createAccountPresenter is also used for MyInfoFragment's user
        // presenter, each call giving a new AccountPresenter.
        ResetPayPwdActivityInjector.injectG(resetPayPwdActivity, createAccountPresenter());
        return resetPayPwdActivity;
    }

    public final SetLoginPsdForOldUserActivity injectSetLoginPsdForOldUserActivity(SetLoginPsdForOldUserActivity setLoginPsdForOldUserActivity) {
        // SetLoginPsdForOldUserActivity gets a SetLoginPsdPresenter built from repository and
        // context.
        SetLoginPsdForOldUserActivityInjector.injectD(setLoginPsdForOldUserActivity, createSetLoginPsdPresenter());
        return setLoginPsdForOldUserActivity;
    }

    public final BalanceChargeActivity injectBalanceChargeActivity(BalanceChargeActivity balanceChargeActivity) {
        // The presenter goes into injectD before the ChargePriceAdapter goes into injectE; both
        // are new per injection.
        BalanceChargeActivityInjector.injectD(balanceChargeActivity, createBalanceChargePresenter());
        BalanceChargeActivityInjector.injectE(balanceChargeActivity, createChargePriceAdapter());
        return balanceChargeActivity;
    }

    public final BalanceDetialsActivity injectBalanceDetialsActivity(BalanceDetialsActivity balanceDetialsActivity) {
        // BalanceDetialsActivity gets a BalanceDetailsPresenter through injectE.
        BalanceDetialsActivityInjector.injectE(balanceDetialsActivity, createBalanceDetailsPresenter());
        return balanceDetialsActivity;
    }

    public final ShopCardActivity injectShopCardActivity(ShopCardActivity shopCardActivity) {
        // ShopCardActivity gets a ShopCardPresenter through a named injectPresenter setter.
        ShopCardActivityInjector.injectPresenter(shopCardActivity, createShopCardPresenter());
        return shopCardActivity;
    }

    public final CardBuyActivity injectCardBuyActivity(CardBuyActivity cardBuyActivity) {
        // Four lettered slots are filled in order Q, R, S, T. The first is a CarPlateAdapter from
        // createCardBuyAdapter, built from appModule.context().
        CardBuyActivityInjector.injectQ(cardBuyActivity, createCardBuyAdapter());
        // Slot R gets an ActivityLifecyclePresenter separate from the one CardBuyActivityCF
        // receives.
        CardBuyActivityInjector.injectR(cardBuyActivity, createActivityLifecyclePresenter());
        // Slot S gets a VipCardPresenter from the same factory CardMineActivity uses, as a
        // separate instance.
        CardBuyActivityInjector.injectS(cardBuyActivity, getVipCardPresenterProvider());
        // Slot T gets a new PayPresenter; the card purchase screens each receive their own.
        CardBuyActivityInjector.injectT(cardBuyActivity, createPayPresenter());
        return cardBuyActivity;
    }

    public final ExamineActivity injectExamineActivity(ExamineActivity examineActivity) {
        // createExaminePresenter returns a CarBindPresenter built exactly like
        // createCarBindPresenter, so this screen, CarManagerActivity and CarAddActivity receive
        // presenters of one class.
        ExamineActivityInjector.injectPresenter(examineActivity, createExaminePresenter());
        return examineActivity;
    }

    public final CouponPersonActivity injectCouponPersonActivity(CouponPersonActivity couponPersonActivity) {
        // createCouponPresenter returns a ParkingPayPresenter built from context, repository and
        // preferences.
        CouponPersonActivityInjector.injectD(couponPersonActivity, createCouponPresenter());
        return couponPersonActivity;
    }

    public final ShareActivity injectShareActivity(ShareActivity shareActivity) {
        // SharePresenter takes context before repository.
        ShareActivityInjector.injectPresenter(shareActivity, createSharePresenter());
        return shareActivity;
    }

    public final SuggestActivity injectSuggestActivity(SuggestActivity suggestActivity) {
        // The presenter is set before the SuggestAdapter; both are new objects for this activity.
        SuggestActivityInjector.injectPresenter(suggestActivity, createSuggestPresenter());
        SuggestActivityInjector.injectAdapter(suggestActivity, createSuggestAdapter());
        return suggestActivity;
    }

    public final SuggestMyActivity injectSuggestMyActivity(SuggestMyActivity suggestMyActivity) {
        // SuggestMyActivity gets a SuggestMyPresenter built from repository and context.
        SuggestMyActivityInjector.injectPresenter(suggestMyActivity, createSuggestMyPresenter());
        return suggestMyActivity;
    }

    /**
     * getSuggestPresenterProvider returns a SuggestPresenter of its own, not the one SuggestActivity
     * receives.
     */
    public final SuggestResponseActivity injectSuggestResponseActivity(SuggestResponseActivity suggestResponseActivity) {
        SuggestResponseActivityInjector.injectPresenter(suggestResponseActivity, getSuggestPresenterProvider());
        return suggestResponseActivity;
    }

    public final QueryMapActivity injectQueryMapActivity(QueryMapActivity queryMapActivity) {
        // QueryMapActivity gets a QueryMapPresenter, whose constructor takes context first.
        QueryMapActivityInjector.injectE(queryMapActivity, createQueryMapPresenter());
        return queryMapActivity;
    }

    public final ParkListNewActivity injectParkListNewActivity(ParkListNewActivity parkListNewActivity) {
        // Two presenters: a FreeParkingSpacePresenter from createParkListNewPresenter in injectD,
        // then a ParkInfoPresenter in a named slot.
        ParkListNewActivityInjector.injectD(parkListNewActivity, createParkListNewPresenter());
        ParkListNewActivityInjector.injectParkInfoPresenter(parkListNewActivity, createParkInfoPresenter());
        return parkListNewActivity;
    }

    public final PoiSearchActivity injectPoiSearchActivity(PoiSearchActivity poiSearchActivity) {
        // ParkingLotPresenter is the only presenter here that reads the activity; see
        // createPoiSearchPresenter.
        PoiSearchActivityInjector.injectPresenter(poiSearchActivity, createPoiSearchPresenter());
        // PoiPresenter and the next line's PoiAdapter are built inline. Each calls
        // appModule.poiDataSource() on its own and checks the result, so whether they share one
        // source depends on what ApplicationComponent returns.
        PoiSearchActivityInjector.injectPoiPresenter(poiSearchActivity, new PoiPresenter(Preconditions.checkNotNullFromComponent(appModule.poiDataSource())));
        // The adapter receives the POI source, not a context, unlike the other adapters in this
        // component.
        PoiSearchActivityInjector.injectAdapter(poiSearchActivity, new PoiAdapter(Preconditions.checkNotNullFromComponent(appModule.poiDataSource())));
        return poiSearchActivity;
    }

    public final ParkPickerActivity injectParkPickerActivity(ParkPickerActivity parkPickerActivity) {
        // ParkPickerActivity and ParkPickerActivityCF are wired the same way; each gets a separate
        // ParkPickerPresenter through injectD.
        ParkPickerActivityInjector.injectD(parkPickerActivity, createParkPickerPresenter());
        return parkPickerActivity;
    }

    public final ParkPickerActivityCF injectParkPickerActivityCF(ParkPickerActivityCF parkPickerActivityCF) {
        ParkPickerActivityCFInjector.injectD(parkPickerActivityCF, createParkPickerPresenter());
        return parkPickerActivityCF;
    }

    public final CertificateInfoChangeDetialsActivity injectCertificateInfoChangeDetialsActivity(CertificateInfoChangeDetialsActivity certificateInfoChangeDetialsActivity) {
        // createCertificateChangeDetailsPresenter returns a ScoreDetailPresenter built from
        // context, repository and preferences.
        CertificateInfoChangeDetialsActivityInjector.injectD(certificateInfoChangeDetialsActivity, createCertificateChangeDetailsPresenter());
        return certificateInfoChangeDetialsActivity;
    }

    public final CertificateChangeRecordActivity injectCertificateChangeRecordActivity(CertificateChangeRecordActivity certificateChangeRecordActivity) {
        // createCertificateChangeRecordPresenter returns a ScorePresenter built from repository
        // and context.
        CertificateChangeRecordActivityInjector.injectE(certificateChangeRecordActivity, createCertificateChangeRecordPresenter());
        return certificateChangeRecordActivity;
    }

    public final CertificateInfoListInfoActivity injectCertificateInfoListInfoActivity(CertificateInfoListInfoActivity certificateInfoListInfoActivity) {
        // createCertificateInfoListPresenter returns a CouponRulePresenter built from repository
        // and context.
        CertificateInfoListInfoActivityInjector.injectE(certificateInfoListInfoActivity, createCertificateInfoListPresenter());
        return certificateInfoListInfoActivity;
    }

    public final TicketHistoryActivity injectTicketHistoryActivity(TicketHistoryActivity ticketHistoryActivity) {
        // getInvoiceHistoryPresenterProvider builds a new InvoiceHistoryPresenter on each call,
        // taking context before repository.
        TicketHistoryActivityInjector.injectD(ticketHistoryActivity, getInvoiceHistoryPresenterProvider());
        return ticketHistoryActivity;
    }

    public final TicketHistoryDetialsActivity injectTicketHistoryDetialsActivity(TicketHistoryDetialsActivity ticketHistoryDetialsActivity) {
        // createTicketHistoryDetailsPresenter returns a ResultPresenter, with context as the first
        // argument.
        TicketHistoryDetialsActivityInjector.injectE(ticketHistoryDetialsActivity, createTicketHistoryDetailsPresenter());
        return ticketHistoryDetialsActivity;
    }

    public final ResetPayPwdCodeGetFragment injectResetPayPwdCodeGetFragment(ResetPayPwdCodeGetFragment resetPayPwdCodeGetFragment) {
        // Both pay-password fragments get a PayPwdCodePresenter from one factory, each its own
        // instance, built from repository, context and preferences.
        ResetPayPwdCodeGetFragmentInjector.injectPresenter(resetPayPwdCodeGetFragment, createPayPwdCodePresenter());
        return resetPayPwdCodeGetFragment;
    }

    public final SetPayPwdCodeGetFragment injectSetPayPwdCodeGetFragment(SetPayPwdCodeGetFragment setPayPwdCodeGetFragment) {
        SetPayPwdCodeGetFragmentInjector.injectPresenter(setPayPwdCodeGetFragment, createPayPwdCodePresenter());
        return setPayPwdCodeGetFragment;
    }

    /**
     * Two presenters are injected, MyInfoPresenter and AccountPresenter, as separate objects.
     */
    public final MyInfoFragment injectMyInfoFragment(MyInfoFragment myInfoFragment) {
        MyInfoFragmentInjector.injectPresenter(myInfoFragment, createMyInfoPresenter());
        // Same factory as ResetPayPwdActivity's injectG slot, so the fragment and that activity
        // never hold the same AccountPresenter.
        MyInfoFragmentInjector.injectUserPresenter(myInfoFragment, createAccountPresenter());
        return myInfoFragment;
    }

    public final ServiceFragment injectServiceFragment(ServiceFragment service) {
        // ServiceFragment gets a ServicePresenter built from context, repository and preferences.
        ServiceFragmentInjector.injectPresenter(service, createServicePresenter());
        return service;
    }

    public final NearByMapFragment injectNearByMapFragment(NearByMapFragment nearByMapFragment) {
        // LocationPresenter receives only the activity from contextProvider.
        NearByMapFragmentInjector.injectLocationPresenter(nearByMapFragment, createLocationPresenter());
        // LookPotPresenter is built from repository and context, independent of the location
        // presenter above.
        NearByMapFragmentInjector.injectLookPotPresenter(nearByMapFragment, createLookPotPresenter());
        return nearByMapFragment;
    }

    public final CardInfoNowFragment injectCardInfoNowFragment(CardInfoNowFragment cardInfoNowFragment) {
        // VipAreaInfoPresenter is built from repository and context.
        CardInfoNowFragmentInjector.injectPresenter(cardInfoNowFragment, createVipAreaInfoPresenter());
        // VipCardAdapter is constructed with no arguments here.
        CardInfoNowFragmentInjector.injectAdapter(cardInfoNowFragment, new VipCardAdapter());
        return cardInfoNowFragment;
    }

    public final CardInfoOldFragment injectCardInfoOldFragment(CardInfoOldFragment cardInfoOldFragment) {
        // The old-card fragment gets a VipCardListPresenter, not the VipAreaInfoPresenter the
        // current-card fragment receives.
        CardInfoOldFragmentInjector.injectPresenter(cardInfoOldFragment, createVipCardListPresenter());
        CardInfoOldFragmentInjector.injectAdapter(cardInfoOldFragment, new VipCardAdapter3());
        return cardInfoOldFragment;
    }

    public final FrgParkRecordFinish injectFrgParkRecordFinish(FrgParkRecordFinish frgParkRecordFinish) {
        // FrgParkRecordFinish gets a FinishRecordPresenter built from repository and context.
        FrgParkRecordFinishInjector.injectPresenter(frgParkRecordFinish, createFinishRecordPresenter());
        return frgParkRecordFinish;
    }

    public final FrgParkRecordParking injectFrgParkRecordParking(FrgParkRecordParking frgParkRecordParking) {
        // FrgParkRecordParking gets an OrderPayPresenter from createOrderPayPresenter.
        FrgParkRecordParkingInjector.injectPresenter(frgParkRecordParking, createOrderPayPresenter());
        return frgParkRecordParking;
    }

    public final Frg_ParkRecordParkingForScan injectParkRecordParkingForScan(Frg_ParkRecordParkingForScan frgParkRecordParkingForScan) {
        // The fully qualified presenter.ParkRecordPresenter is a class in the package presenter,
        // distinct from the app.presenter.ParkRecordPresenter imported above, so the full name is
        // required here.
        Frg_ParkRecordParkingForScanInjector.injectPresenter(frgParkRecordParkingForScan, new presenter.ParkRecordPresenter(Preconditions.checkNotNullFromComponent(appModule.dataRepository()), Preconditions.checkNotNullFromComponent(appModule.context())));
        return frgParkRecordParkingForScan;
    }

    @Override
    public void inject(FrgParkRecordBack frgParkRecordBack) {
        // Assigned straight to the fragment's field with no injector class. Since
        // FrgParkRecordBack is in another package, that field must be public for this line to
        // compile. A new ParkingRecordListPresenter is built from repository and context.
        frgParkRecordBack.presenter = new ParkingRecordListPresenter(Preconditions.checkNotNullFromComponent(appModule.dataRepository()), Preconditions.checkNotNullFromComponent(appModule.context()));
    }

    @Override
    public void inject(Frg_ParkRecordBackForScan frgParkRecordBackForScan) {
        // Also set directly on the field; the value is an app.presenter.ParkRecordPresenter from
        // createParkRecordPresenter, a new one per call.
        frgParkRecordBackForScan.presenter = createParkRecordPresenter();
    }

    public final OrderDetialsForBackActivity injectOrderDetialsForBackActivity(OrderDetialsForBackActivity orderDetialsForBackActivity) {
        // createOrderDetailsForBackPresenter returns a ParkingOrderPresenter built from repository
        // and context.
        OrderDetialsForBackActivityInjector.injectD(orderDetialsForBackActivity, createOrderDetailsForBackPresenter());
        return orderDetialsForBackActivity;
    }

    public final ParkRecordActivity2 injectParkRecordActivity2(ParkRecordActivity2 parkRecordActivity2) {
        return parkRecordActivity2;
    }

    public final IntegralDetailsPresenter createIntegralPresenter() {
        // Every factory from here down builds a new object per call and caches nothing. Each value
        // from appModule goes through checkNotNullFromComponent, which throws a
        // NullPointerException if the ApplicationComponent returns null.
        return new IntegralDetailsPresenter(Preconditions.checkNotNullFromComponent(appModule.dataRepository()), Preconditions.checkNotNullFromComponent(appModule.context()));
    }

    public final ChargePriceAdapter createChargePriceAdapter() {
        // ChargePriceAdapter takes only the context from appModule.
        return new ChargePriceAdapter(Preconditions.checkNotNullFromComponent(appModule.context()));
    }

    public final LittleCashPresenter createPettyPayPresenter() {
        // Argument order is context, repository, preferences; other presenters start with the
        // repository, so each call must follow its own constructor.
        return new LittleCashPresenter(Preconditions.checkNotNullFromComponent(appModule.context()), Preconditions.checkNotNullFromComponent(appModule.dataRepository()),
                Preconditions.checkNotNullFromComponent(appModule.preferences()));
    }

    public final SuggestMyPresenter createSuggestMyPresenter() {
        // SuggestMyPresenter takes repository then context.
        return new SuggestMyPresenter(Preconditions.checkNotNullFromComponent(appModule.dataRepository()),
                Preconditions.checkNotNullFromComponent(appModule.context()));
    }

    public final InvoiceHistoryPresenter getInvoiceHistoryPresenterProvider() {
        // The name says Provider, but the method returns a finished presenter; callers get a new
        // one each time.
        return new InvoiceHistoryPresenter(Preconditions.checkNotNullFromComponent(appModule.context()),
                Preconditions.checkNotNullFromComponent(appModule.dataRepository()));
    }

    public final VipCardPresenter getVipCardPresenterProvider() {
        // Like the method above, returns a new VipCardPresenter per call; CardMineActivity and
        // CardBuyActivity each receive their own.
        return new VipCardPresenter(Preconditions.checkNotNullFromComponent(appModule.context()), Preconditions.checkNotNullFromComponent(appModule.dataRepository()));
    }

    /**
     * Builds a SuggestPresenter. Only SuggestResponseActivity uses this method.
     */
    public final SuggestPresenter getSuggestPresenterProvider() {
        // Built exactly like createSuggestPresenter, from repository and context, yet each call
        // still returns a separate object.
        return new SuggestPresenter(Preconditions.checkNotNullFromComponent(appModule.dataRepository()), Preconditions.checkNotNullFromComponent(appModule.context()));
    }

    public final ProfilePresenter createUserInfoPresenter() {
        // Returns a ProfilePresenter; the three arguments are context, repository and preferences,
        // in that order.
        return new ProfilePresenter(Preconditions.checkNotNullFromComponent(appModule.context()), Preconditions.checkNotNullFromComponent(appModule.dataRepository()), Preconditions.checkNotNullFromComponent(appModule.preferences()));
    }

    public final ActivityLifecyclePresenter createActivityLifecyclePresenter() {
        // Called for four screens; each gets its own ActivityLifecyclePresenter built from
        // repository and context.
        return new ActivityLifecyclePresenter(Preconditions.checkNotNullFromComponent(appModule.dataRepository()), Preconditions.checkNotNullFromComponent(appModule.context()));
    }

    public final CarParkingRecordPresenter createCarParkingRecordPresenter() {
        return new CarParkingRecordPresenter(Preconditions.checkNotNullFromComponent(appModule.dataRepository()), Preconditions.checkNotNullFromComponent(appModule.context()));
    }

    public final LocationPresenter createLocationPresenter() {
        // The value comes from the DoubleCheck provider, so repeated calls on one component pass
        // the same activity object.
        return new LocationPresenter(contextProvider.get());
    }

    public final LookPotPresenter createLookPotPresenter() {
        // LookPotPresenter is built from repository and context.
        return new LookPotPresenter(Preconditions.checkNotNullFromComponent(appModule.dataRepository()), Preconditions.checkNotNullFromComponent(appModule.context()));
    }

    public final VipAreaInfoPresenter createVipAreaInfoPresenter() {
        return new VipAreaInfoPresenter(Preconditions.checkNotNullFromComponent(appModule.dataRepository()), Preconditions.checkNotNullFromComponent(appModule.context()));
    }

    public final VipCardListPresenter createVipCardListPresenter() {
        return new VipCardListPresenter(Preconditions.checkNotNullFromComponent(appModule.dataRepository()), Preconditions.checkNotNullFromComponent(appModule.context()));
    }

    public final FinishRecordPresenter createFinishRecordPresenter() {
        return new FinishRecordPresenter(Preconditions.checkNotNullFromComponent(appModule.dataRepository()), Preconditions.checkNotNullFromComponent(appModule.context()));
    }

    public final OrderPayPresenter createOrderPayPresenter() {
        return new OrderPayPresenter(Preconditions.checkNotNullFromComponent(appModule.dataRepository()), Preconditions.checkNotNullFromComponent(appModule.context()));
    }

    public final CardPresenter createCardBuyCFPresenter() {
        return new CardPresenter(Preconditions.checkNotNullFromComponent(appModule.context()), Preconditions.checkNotNullFromComponent(appModule.dataRepository()));
    }

    public final AcctPresenter createAcctPresenter() {
        return new AcctPresenter(Preconditions.checkNotNullFromComponent(appModule.context()), Preconditions.checkNotNullFromComponent(appModule.dataRepository()), Preconditions.checkNotNullFromComponent(appModule.preferences()));
    }

    public final ActivityAdapter createHomeActivityListAdapter() {
        // ActivityAdapter takes appModule.context(), not the activity that ActivityTabAdapter
        // receives.
        return new ActivityAdapter(Preconditions.checkNotNullFromComponent(appModule.context()));
    }

    public final BalanceChargePresenter createBalanceChargePresenter() {
        return new BalanceChargePresenter(Preconditions.checkNotNullFromComponent(appModule.dataRepository()), Preconditions.checkNotNullFromComponent(appModule.context()));
    }

    public final BalanceDetailsPresenter createBalanceDetailsPresenter() {
        return new BalanceDetailsPresenter(Preconditions.checkNotNullFromComponent(appModule.dataRepository()), Preconditions.checkNotNullFromComponent(appModule.context()));
    }

    public final AccountPresenter createAccountPresenter() {
        // Shared by ResetPayPwdActivity and MyInfoFragment, each time as a new AccountPresenter.
        return new AccountPresenter(Preconditions.checkNotNullFromComponent(appModule.dataRepository()), Preconditions.checkNotNullFromComponent(appModule.context()));
    }

    public final MessageAdapter createMessageAdapter() {
        return new MessageAdapter(Preconditions.checkNotNullFromComponent(appModule.context()));
    }

    public final MessageListPresenter createMessageListPresenter() {
        return new MessageListPresenter(Preconditions.checkNotNullFromComponent(appModule.dataRepository()), Preconditions.checkNotNullFromComponent(appModule.context()));
    }

    public final BindPhonePresenter createBindPhonePresenter() {
        return new BindPhonePresenter(Preconditions.checkNotNullFromComponent(appModule.dataRepository()), Preconditions.checkNotNullFromComponent(appModule.context()), Preconditions.checkNotNullFromComponent(appModule.preferences()));
    }

    public final DetailAdapter createMessageDetailAdapter() {
        return new DetailAdapter(Preconditions.checkNotNullFromComponent(appModule.context()));
    }

    public final MessageDetailPresenter createMessageDetailPresenter() {
        return new MessageDetailPresenter(Preconditions.checkNotNullFromComponent(appModule.dataRepository()), Preconditions.checkNotNullFromComponent(appModule.context()));
    }

    public final CarBindPresenter createCarBindPresenter() {
        // Identical construction to createExaminePresenter; both return CarBindPresenter from
        // context, repository and preferences.
        return new CarBindPresenter(Preconditions.checkNotNullFromComponent(appModule.context()), Preconditions.checkNotNullFromComponent(appModule.dataRepository()), Preconditions.checkNotNullFromComponent(appModule.preferences()));
    }

    public final ModifyLoginPsdPresenter createModifyLoginPsdPresenter() {
        return new ModifyLoginPsdPresenter(Preconditions.checkNotNullFromComponent(appModule.dataRepository()), Preconditions.checkNotNullFromComponent(appModule.context()));
    }

    public final CarPlateAdapter createCardBuyAdapter() {
        // Despite the Card in its name, this returns a CarPlateAdapter built from the context.
        return new CarPlateAdapter(Preconditions.checkNotNullFromComponent(appModule.context()));
    }

    public final NewsPresenter createNewsListPresenter() {
        return new NewsPresenter(Preconditions.checkNotNullFromComponent(appModule.dataRepository()), Preconditions.checkNotNullFromComponent(appModule.context()));
    }

    public final CardListPresenter createCarListPresenter() {
        // Returns a CardListPresenter built from repository and context.
        return new CardListPresenter(Preconditions.checkNotNullFromComponent(appModule.dataRepository()), Preconditions.checkNotNullFromComponent(appModule.context()));
    }

    public final ParkingOrderPresenter createOrderDetailsForBackPresenter() {
        return new ParkingOrderPresenter(Preconditions.checkNotNullFromComponent(appModule.dataRepository()), Preconditions.checkNotNullFromComponent(appModule.context()));
    }

    public final VipAreaPresenter createCardInfoSelectPresenter() {
        return new VipAreaPresenter(Preconditions.checkNotNullFromComponent(appModule.dataRepository()), Preconditions.checkNotNullFromComponent(appModule.context()));
    }

    public final LoginPresenter createLoginPresenter() {
        // Three arguments in the order repository, context, preferences.
        return new LoginPresenter(Preconditions.checkNotNullFromComponent(appModule.dataRepository()), Preconditions.checkNotNullFromComponent(appModule.context()), Preconditions.checkNotNullFromComponent(appModule.preferences()));
    }

    public final ScorePresenter createCertificateChangeRecordPresenter() {
        return new ScorePresenter(Preconditions.checkNotNullFromComponent(appModule.dataRepository()), Preconditions.checkNotNullFromComponent(appModule.context()));
    }

    public final PayOrderBackPresenter createPayOrderBackPresenter() {
        return new PayOrderBackPresenter(Preconditions.checkNotNullFromComponent(appModule.dataRepository()), Preconditions.checkNotNullFromComponent(appModule.context()));
    }

    public final CouponRulePresenter createCertificateInfoListPresenter() {
        return new CouponRulePresenter(Preconditions.checkNotNullFromComponent(appModule.dataRepository()), Preconditions.checkNotNullFromComponent(appModule.context()));
    }

    public final PayPresenter createPayPresenter() {
        // Returns a PayPresenter; PayPresenter2 comes from createTempPayPresenter instead.
        return new PayPresenter(Preconditions.checkNotNullFromComponent(appModule.dataRepository()), Preconditions.checkNotNullFromComponent(appModule.context()));
    }

    public final CertificateInfoPresenter createCertificateInfoPresenter() {
        return new CertificateInfoPresenter(Preconditions.checkNotNullFromComponent(appModule.context()), Preconditions.checkNotNullFromComponent(appModule.dataRepository()), Preconditions.checkNotNullFromComponent(appModule.preferences()));
    }

    public final PayOrderPresenter createPayOrderPresenter() {
        return new PayOrderPresenter(Preconditions.checkNotNullFromComponent(appModule.dataRepository()), Preconditions.checkNotNullFromComponent(appModule.context()));
    }

    public final ScoreDetailPresenter createCertificateChangeDetailsPresenter() {
        return new ScoreDetailPresenter(Preconditions.checkNotNullFromComponent(appModule.context()), Preconditions.checkNotNullFromComponent(appModule.dataRepository()), Preconditions.checkNotNullFromComponent(appModule.preferences()));
    }

    public final ParkPickerPresenter createParkPickerPresenter() {
        return new ParkPickerPresenter(Preconditions.checkNotNullFromComponent(appModule.dataRepository()), Preconditions.checkNotNullFromComponent(appModule.context()));
    }

    public final CertificatePresenter createCertificatePresenter() {
        return new CertificatePresenter(Preconditions.checkNotNullFromComponent(appModule.dataRepository()), Preconditions.checkNotNullFromComponent(appModule.context()));
    }

    public final PayPwdCodePresenter createPayPwdCodePresenter() {
        return new PayPwdCodePresenter(Preconditions.checkNotNullFromComponent(appModule.dataRepository()), Preconditions.checkNotNullFromComponent(appModule.context()), Preconditions.checkNotNullFromComponent(appModule.preferences()));
    }

    public final ParkingPayPresenter createCouponPresenter() {
        // Returns a ParkingPayPresenter with context first, then repository and preferences.
        return new ParkingPayPresenter(Preconditions.checkNotNullFromComponent(appModule.context()), Preconditions.checkNotNullFromComponent(appModule.dataRepository()), Preconditions.checkNotNullFromComponent(appModule.preferences()));
    }

    public final FreeParkingSpacePresenter createParkListNewPresenter() {
        return new FreeParkingSpacePresenter(Preconditions.checkNotNullFromComponent(appModule.dataRepository()), Preconditions.checkNotNullFromComponent(appModule.context()));
    }

    public final CarBindPresenter createExaminePresenter() {
        // Same class and arguments as createCarBindPresenter.
        return new CarBindPresenter(Preconditions.checkNotNullFromComponent(appModule.context()), Preconditions.checkNotNullFromComponent(appModule.dataRepository()), Preconditions.checkNotNullFromComponent(appModule.preferences()));
    }

    public final ParkRecordPresenter createParkRecordPresenter() {
        // Returns the app.presenter.ParkRecordPresenter imported at the top, not the
        // presenter.ParkRecordPresenter used by injectParkRecordParkingForScan.
        return new ParkRecordPresenter(Preconditions.checkNotNullFromComponent(appModule.dataRepository()), Preconditions.checkNotNullFromComponent(appModule.context()));
    }

    public final PayOkPresenter createPayOkPresenter() {
        return new PayOkPresenter(Preconditions.checkNotNullFromComponent(appModule.dataRepository()), Preconditions.checkNotNullFromComponent(appModule.context()));
    }

    public final ActivityTabAdapter createIndexAdapter() {
        // The only adapter built from the activity; it needs contextProvider set by initialize.
        return new ActivityTabAdapter(contextProvider.get());
    }

    public final PettyPlateAdapter createLittleCashPriceAdapter() {
        return new PettyPlateAdapter(Preconditions.checkNotNullFromComponent(appModule.context()));
    }

    public final ParkInfoPresenter createParkInfoPresenter() {
        return new ParkInfoPresenter(Preconditions.checkNotNullFromComponent(appModule.dataRepository()), Preconditions.checkNotNullFromComponent(appModule.context()));
    }

    public final MyInfoPresenter createMyInfoPresenter() {
        return new MyInfoPresenter(Preconditions.checkNotNullFromComponent(appModule.context()), Preconditions.checkNotNullFromComponent(appModule.dataRepository()), Preconditions.checkNotNullFromComponent(appModule.preferences()));
    }

    /**
     * Takes the activity from contextProvider and the POI history from appModule.
     */
    public final ParkingLotPresenter createPoiSearchPresenter() {
        // Argument order is activity, POI source, repository.
        return new ParkingLotPresenter(contextProvider.get(), Preconditions.checkNotNullFromComponent(appModule.poiDataSource()), Preconditions.checkNotNullFromComponent(appModule.dataRepository()));
    }

    public final QueryMapPresenter createQueryMapPresenter() {
        return new QueryMapPresenter(Preconditions.checkNotNullFromComponent(appModule.context()), Preconditions.checkNotNullFromComponent(appModule.dataRepository()));
    }

    public final ServicePresenter createServicePresenter() {
        return new ServicePresenter(Preconditions.checkNotNullFromComponent(appModule.context()), Preconditions.checkNotNullFromComponent(appModule.dataRepository()), Preconditions.checkNotNullFromComponent(appModule.preferences()));
    }

    public final LoginPresenter2 createQuickLoginPresenter() {
        // The middle argument is the cached activity from contextProvider, passed as is.
        // Repository and preferences come from appModule and are null-checked.
        return new LoginPresenter2(Preconditions.checkNotNullFromComponent(appModule.dataRepository()), contextProvider.get(), Preconditions.checkNotNullFromComponent(appModule.preferences()));
    }

    public final ActivityPresenter createHomeActivityListPresenter() {
        return new ActivityPresenter(Preconditions.checkNotNullFromComponent(appModule.dataRepository()), Preconditions.checkNotNullFromComponent(appModule.context()));
    }

    public final RegisterInfoPresenter createRegisterInfoPresenter() {
        return new RegisterInfoPresenter(Preconditions.checkNotNullFromComponent(appModule.dataRepository()), Preconditions.checkNotNullFromComponent(appModule.context()));
    }

    public final MainPresenter createIndexPresenter() {
        // createIndexPresenter returns a MainPresenter.
        return new MainPresenter(Preconditions.checkNotNullFromComponent(appModule.dataRepository()), Preconditions.checkNotNullFromComponent(appModule.context()));
    }

    public final RegisterPresenter createRegisterPresenter() {
        // RegisterPresenter receives preferences as a third argument.
        return new RegisterPresenter(Preconditions.checkNotNullFromComponent(appModule.dataRepository()), Preconditions.checkNotNullFromComponent(appModule.context()), Preconditions.checkNotNullFromComponent(appModule.preferences()));
    }

    public final RegisterUserPresenter createRegisterUserPresenter() {
        return new RegisterUserPresenter(Preconditions.checkNotNullFromComponent(appModule.dataRepository()), Preconditions.checkNotNullFromComponent(appModule.context()));
    }

    public final SetLoginPsdPresenter createSetLoginPsdPresenter() {
        return new SetLoginPsdPresenter(Preconditions.checkNotNullFromComponent(appModule.dataRepository()), Preconditions.checkNotNullFromComponent(appModule.context()));
    }

    public final SharePresenter createSharePresenter() {
        return new SharePresenter(Preconditions.checkNotNullFromComponent(appModule.context()), Preconditions.checkNotNullFromComponent(appModule.dataRepository()));
    }

    public final ShopCardPresenter createShopCardPresenter() {
        return new ShopCardPresenter(Preconditions.checkNotNullFromComponent(appModule.dataRepository()), Preconditions.checkNotNullFromComponent(appModule.context()));
    }

    public final SuggestPresenter createSuggestPresenter() {
        return new SuggestPresenter(Preconditions.checkNotNullFromComponent(appModule.dataRepository()), Preconditions.checkNotNullFromComponent(appModule.context()));
    }

    public final SuggestAdapter createSuggestAdapter() {
        return new SuggestAdapter(Preconditions.checkNotNullFromComponent(appModule.context()));
    }

    public final PayPresenter2 createTempPayPresenter() {
        // Returns PayPresenter2, built from repository and context.
        return new PayPresenter2(Preconditions.checkNotNullFromComponent(appModule.dataRepository()), Preconditions.checkNotNullFromComponent(appModule.context()));
    }

    public final ResultPresenter createTicketHistoryDetailsPresenter() {
        // Returns a ResultPresenter with context before repository.
        return new ResultPresenter(Preconditions.checkNotNullFromComponent(appModule.context()), Preconditions.checkNotNullFromComponent(appModule.dataRepository()));
    }

    public final UpdateApkPresenter createUpdateApkPresenter() {
        // Used by IndexActivity and AboutUsActivity, each getting its own UpdateApkPresenter.
        return new UpdateApkPresenter(Preconditions.checkNotNullFromComponent(appModule.dataRepository()), Preconditions.checkNotNullFromComponent(appModule.context()));
    }

    /**
     * Collects the two inputs for the component. Both setters pass their argument through
     * Preconditions.checkNotNull before storing it. build() then checks both fields with
     * Preconditions.checkBuilderRequirement before constructing the
     * component.
     */
    public static final class Builder {
        /**
         * Required by build; the activityModule setter rejects null, and build checks this field
         * again.
         */
        public ActivityModule activityModule;

        /**
         * Holds the ApplicationComponent; four setters below all write to this one field.
         */
        public ApplicationComponent applicationComponent;

        /**
         * Private, so a Builder can only be obtained through ActivityComponentImpl.builder().
         */
        private Builder() {
        }

        public ActivityComponent build() {
            // Checked first, so if both inputs are absent the thrown IllegalStateException names
            // ActivityModule.
            Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
            Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
            // Returns the interface type, so callers see only the inject methods of
            // ActivityComponent.
            return new ActivityComponentImpl(activityModule, applicationComponent);
        }

        public Builder activityModule(ActivityModule activityModule) {
            // checkNotNull throws a NullPointerException at once, so a null module is caught here
            // rather than at build.
            this.activityModule = Preconditions.checkNotNull(activityModule);
            return this;
        }

        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            // The other three setters below delegate here, so they share the same null check and
            // the same field.
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }

        public Builder appComponent(ApplicationComponent applicationComponent) {
            // An alias for applicationComponent. Calls stack by overwriting: appComponent(a)
            // followed by contextModule(b) leaves b stored.
            return applicationComponent(applicationComponent);
        }

        public Builder appModule(ApplicationComponent applicationComponent) {
            // Another alias that stores into applicationComponent, despite taking an
            // ApplicationComponent under the name appModule.
            return applicationComponent(applicationComponent);
        }

        public Builder contextModule(ApplicationComponent applicationComponent) {
            // A third alias for applicationComponent; whichever of these setters runs last decides
            // the stored component.
            return applicationComponent(applicationComponent);
        }

    }
}
