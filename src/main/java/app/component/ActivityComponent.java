/*
 * Lists, by signature only, the screens that an implementation of this interface receives: each
 * activity or fragment class gets its own method taking that exact class. Java chooses among the
 * inject overloads by the argument's compile-time type, so a screen must pass itself typed as its
 * own class; a variable typed as a shared superclass matches no overload and does not compile. Two
 * families exist: void inject methods, and inject<Name> methods whose return type equals their
 * parameter type so the call can sit inside an expression. Several classes appear in both families
 * and a few in only one.
 */
package app.component;

import app.parking.map.MyInfoFragment;
import app.parking.map.NearByMapFragment;
import app.parking.map.ServiceFragment;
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
import com.sysavex.tianshui.ui.activity.ParkRecordActivity2;
import com.sysavex.tianshui.ui.activity.ParkRecordActivity;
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

/**
 * Adding a screen means adding a method here with that class as the parameter. Java cannot
 * overload by return type alone, so a returning method for a class that already has void inject(X)
 * must carry another name, as the inject<Name> methods do.
 */
public interface ActivityComponent {
    void inject(IntegralDetialsActivity integralDetialsActivity);

    void inject(UserInfoActivity userInfoActivity);

    void inject(NewsListActivity newsListActivity);

    /**
     * Of the login and registration screens that follow, QuickLogin, QuickLoginNext, Register and
     * RegisterInfoList are listed again in the returning family further down; LoginActivity,
     * BindPhoneActivity and RegisterUserActivity are not.
     */
    void inject(LoginActivity loginActivity);

    void inject(QuickLoginActivity quickLoginActivity);

    void inject(QuickLoginNextActivity quickLoginNextActivity);

    void inject(BindPhoneActivity bindPhoneActivity);

    void inject(RegisterInfoListActivity registerInfoListActivity);

    void inject(RegisterActivity registerActivity);

    void inject(RegisterUserActivity registerUserActivity);

    void inject(LittleCashWithoutPwdActivity littleCashWithoutPwdActivity);

    void inject(LittleCashPriceActivity littleCashPriceActivity);

    void inject(PayOrderActivity payOrderActivity);

    void inject(PayOrderBackActivity payOrderBackActivity);

    void inject(TempPayActivity tempPayActivity);

    void inject(PayOkActivity payOkActivity);

    void inject(ParkRecordActivity parkRecordActivity);

    void inject(ParkInfoActivity parkInfoActivity);

    void inject(RegisterShopActivity registerShopActivity);

    /**
     * IndexActivity has only this void form and no returning counterpart.
     */
    void inject(IndexActivity indexActivity);

    void inject(HomeActivityListActivity homeActivityListActivity);

    void inject(AcctActivity acctActivity);

    void inject(MessageActivity messageActivity);

    void inject(MessagedetailActivity messagedetailActivity);

    void inject(CardInfoSelectMyActivity cardInfoSelectMyActivity);

    void inject(CardBuyActivityCF cardBuyActivityCF);

    void inject(CardBuyActivityCFNew cardBuyActivityCFNew);

    void inject(CardMineActivity cardMineActivity);

    void inject(AboutUsActivity aboutUsActivity);

    void inject(CarManagerActivity carManagerActivity);

    void inject(CarAddActivity carAddActivity);

    void inject(CertificateMyActivity certificateMyActivity);

    void inject(CertificateInfoActivity certificateInfoActivity);

    void inject(ModifyLoginPsdActivity modifyLoginPsdActivity);

    void inject(ResetPayPwdActivity resetPayPwdActivity);

    void inject(SetLoginPsdForOldUserActivity setLoginPsdForOldUserActivity);

    void inject(BalanceChargeActivity balanceChargeActivity);

    void inject(BalanceDetialsActivity balanceDetialsActivity);

    void inject(ShopCardActivity shopCardActivity);

    void inject(CardBuyActivity cardBuyActivity);

    void inject(ExamineActivity examineActivity);

    void inject(CouponPersonActivity couponPersonActivity);

    void inject(ShareActivity shareActivity);

    void inject(SuggestActivity suggestActivity);

    void inject(SuggestMyActivity suggestMyActivity);

    void inject(SuggestResponseActivity suggestResponseActivity);

    void inject(QueryMapActivity queryMapActivity);

    void inject(ParkListNewActivity parkListNewActivity);

    void inject(PoiSearchActivity poiSearchActivity);

    void inject(ParkPickerActivity parkPickerActivity);

    void inject(ParkRecordActivity2 parkRecordActivity2);

    void inject(ParkPickerActivityCF parkPickerActivityCF);

    void inject(CertificateInfoChangeDetialsActivity certificateInfoChangeDetialsActivity);

    void inject(CertificateChangeRecordActivity certificateChangeRecordActivity);

    void inject(CertificateInfoListInfoActivity certificateInfoListInfoActivity);

    void inject(TicketHistoryActivity ticketHistoryActivity);

    void inject(TicketHistoryDetialsActivity ticketHistoryDetialsActivity);

    /**
     * Fragments use the same overload scheme as activities; both code-get fragments here also have
     * returning forms further down.
     */
    void inject(ResetPayPwdCodeGetFragment resetPayPwdCodeGetFragment);

    void inject(SetPayPwdCodeGetFragment setPayPwdCodeGetFragment);

    /**
     * These three fragment types are imported from app.parking.map, while every other parameter
     * type comes from the com.sysavex.tianshui.ui packages.
     */
    void inject(MyInfoFragment myInfoFragment);

    void inject(ServiceFragment service);

    void inject(NearByMapFragment nearByMapFragment);

    void inject(CardInfoNowFragment cardInfoNowFragment);

    void inject(CardInfoOldFragment cardInfoOldFragment);

    void inject(FrgParkRecordFinish frgParkRecordFinish);

    void inject(FrgParkRecordParking frgParkRecordParking);

    void inject(FrgParkRecordBack frgParkRecordBack);

    /**
     * Frg_ParkRecordBackForScan has only this void overload. The parameter name drops the
     * underscore, which has no effect on which overload is chosen.
     */
    void inject(Frg_ParkRecordBackForScan frgParkRecordBackForScan);

    /**
     * Start of the returning family. Each method is declared to return the type it takes, so a
     * caller can write CardMineActivity a = component.injectCardMineActivity(this).
     * CardInfoSelectMyActivity also has a void inject above, so both calls compile for it, and
     * which one runs depends only on which the screen calls.
     */
    CardInfoSelectMyActivity injectCardInfoSelectMyActivity(CardInfoSelectMyActivity cardInfoSelectMyActivity);

    CardMineActivity injectCardMineActivity(CardMineActivity cardMineActivity);

    ModifyLoginPsdActivity injectModifyLoginPsdActivity(ModifyLoginPsdActivity modifyLoginPsdActivity);

    /**
     * OrderDetialsForBackActivity has no void inject overload, so this is the only method that
     * accepts it.
     */
    OrderDetialsForBackActivity injectOrderDetialsForBackActivity(OrderDetialsForBackActivity orderDetialsForBackActivity);

    /**
     * ParkPickerActivityCF, like ParkRecordActivity, ParkRecordActivity2 and PayOkActivity below,
     * also has a void inject form above.
     */
    ParkPickerActivityCF injectParkPickerActivityCF(ParkPickerActivityCF parkPickerActivityCF);

    ParkRecordActivity injectParkRecordActivity(ParkRecordActivity parkRecordActivity);

    ParkRecordActivity2 injectParkRecordActivity2(ParkRecordActivity2 parkRecordActivity2);

    PayOkActivity injectPayOkActivity(PayOkActivity payOkActivity);

    QuickLoginActivity injectQuickLoginActivity(QuickLoginActivity quickLoginActivity);

    QuickLoginNextActivity injectQuickLoginNextActivity(QuickLoginNextActivity quickLoginNextActivity);

    RegisterActivity injectRegisterActivity(RegisterActivity registerActivity);

    RegisterInfoListActivity injectRegisterInfoListActivity(RegisterInfoListActivity registerInfoListActivity);

    ShopCardActivity injectShopCardActivity(ShopCardActivity shopCardActivity);

    SuggestActivity injectSuggestActivity(SuggestActivity suggestActivity);

    SuggestMyActivity injectSuggestMyActivity(SuggestMyActivity suggestMyActivity);

    SuggestResponseActivity injectSuggestResponseActivity(SuggestResponseActivity suggestResponseActivity);

    TicketHistoryDetialsActivity injectTicketHistoryDetialsActivity(TicketHistoryDetialsActivity ticketHistoryDetialsActivity);

    /**
     * Both code-get fragments appear in both families.
     */
    ResetPayPwdCodeGetFragment injectResetPayPwdCodeGetFragment(ResetPayPwdCodeGetFragment resetPayPwdCodeGetFragment);

    SetPayPwdCodeGetFragment injectSetPayPwdCodeGetFragment(SetPayPwdCodeGetFragment setPayPwdCodeGetFragment);

    /**
     * Frg_ParkRecordParkingForScan has only this returning method, and its name drops the Frg_
     * prefix, so a search for inject plus the class name will not find it. The back-for-scan
     * fragment, by contrast, has only a void inject overload.
     */
    Frg_ParkRecordParkingForScan injectParkRecordParkingForScan(Frg_ParkRecordParkingForScan frgParkRecordParkingForScan);
}
