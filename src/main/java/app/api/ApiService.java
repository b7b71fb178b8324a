/*
 * Turns each remote call into a cold RxJava Observable that posts form fields to a named endpoint
 * and parses the JSON reply into a response class with one shared Gson. The public methods only
 * assemble name/value pairs, sometimes merged with a bean's serialized fields or a caller's map,
 * and pass them to the private post overloads; fields and postMap decide ordering and overrides.
 * Nothing is sent until a subscriber arrives. The request then runs on RxJava's io scheduler, so
 * results arrive on that thread unless the subscriber switches threads first. The only state is
 * the Context that resolves the base URL and the Gson instance, both fixed at construction.
 */
package app.api;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.sysavex.tianshui.R;
import com.sysavex.tianshui.bean.*;

import http.HttpPoster;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's data layer: each call posts its form fields to {@code <api_base_url><name>} and reads
 * the JSON reply into the bean.
 */
public class ApiService {
    /**
     * Read only by the Map form of post, which resolves R.string.api_base_url from it each time a
     * request is built; it is never replaced after construction.
     */
    public final Context context;
    /**
     * One Gson instance does three jobs: flattening beans in fields, turning list arguments into
     * JSON text for single form fields, and parsing every reply. Replies are parsed on io threads,
     * so several calls may use it at once.
     */
    public final Gson gson = new Gson();

    /**
     * Creating an instance does no I/O and starts no request; requests begin only when a returned
     * Observable is subscribed.
     */
    public ApiService(Context context) {
        this.context = context;
    }

    /**
     * The URL is built when the Observable is assembled, by plain concatenation, so api_base_url
     * must already end with the separator the endpoint path needs: a base of <base>/ with name
     * logout gives <base>/logout. fromCallable defers the blocking HttpPoster.doPost until
     * subscription, and every new subscription sends the request again, so a retry or a second
     * subscriber posts twice. A network or parse exception reaches onError. A reply that Gson
     * turns into null is also an error, because RxJava 3 does not allow null items.
     */
    private <T> Observable<T> post(String name, Class<T> type, Map<String, String> fields) {
        String url = context.getString(R.string.api_base_url) + name;
        return Observable.fromCallable(() -> gson.fromJson(HttpPoster.doPost(url, fields), type))
                .subscribeOn(Schedulers.io());
    }

    /**
     * Varargs form for calls with no bean. pairs must alternate name, value, name, value, and
     * fields(null, pairs) turns them into an ordered map: ("token", t, "orgId", o) becomes
     * {token=t, orgId=o}.
     */
    private <T> Observable<T> post(String name, Class<T> type, String... pairs) {
        return post(name, type, fields(null, pairs));
    }

    /** The bean's fields (if any) and then the name/value pairs. */
    private Map<String, String> fields(Object bean, String... pairs) {
        // LinkedHashMap keeps insertion order, so the bean's fields come first in Gson's
        // serialization order, then the pairs in argument order. A later put with a key already
        // present replaces the value but keeps the earlier position.
        Map<String, String> fields = new LinkedHashMap<>();
        // With a null bean the map holds only the pairs; every call without a bean passes null
        // here.
        if (bean != null) {
            // Gson's default tree leaves out fields whose value is null, so an unset bean field is
            // not sent at all rather than sent empty. getAsJsonObject throws IllegalStateException
            // if the bean does not serialize to a JSON object.
            for (Map.Entry<String, JsonElement> e : gson.toJsonTree(bean).getAsJsonObject().entrySet()) {
                // Primitives become their plain text and nested objects or arrays become compact
                // JSON text: a count of 3 gives "3", a flag true gives "true", and a list [a, b]
                // gives ["a","b"]. getAsString is used for primitives so that strings arrive
                // without the surrounding quotes toString would add.
                fields.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
            }
        }
        // Pairs are read two at a time, so an odd count throws ArrayIndexOutOfBoundsException on
        // pairs[i + 1] for the last name. Because pairs are put after the bean's fields, a pair
        // such as token overrides a bean field of the same name.
        for (int i = 0; i < pairs.length; i += 2) {
            fields.put(pairs[i], pairs[i + 1]);
        }
        return fields;
    }

    /**
     * For calls whose fields the caller assembles in a map instead of passing them as pairs.
     */
    private <T> Observable<T> postMap(String name, Class<T> type, String token, Map<String, String> params) {
        // Copying leaves the caller's map unchanged and keeps its iteration order. A null params
        // map throws NullPointerException here, when the Observable is built rather than when it
        // is subscribed.
        Map<String, String> fields = new LinkedHashMap<>(params);
        // token is put last, so it always wins over a token key already in params; in that case
        // the key keeps its earlier position and takes the new value.
        fields.put("token", token);
        return post(name, type, fields);
    }

    /**
     * Typical shape of the calls below: a fixed endpoint name, the reply class, then name/value
     * pairs in the order they are put into the map.
     */
    public Observable<QueryActivityByOrgIdRespnse> queryActivityByOrgId(Context context, String token, String orgId) {
        return post("queryActivityByOrgId", QueryActivityByOrgIdRespnse.class, "token", token, "orgId", orgId);
    }

    /**
     * The list goes as one field holding its JSON array text, so two cars become
     * cars=[{...},{...}] and an empty list gives [].
     */
    public Observable<NormalResponse> updateCars(Context context, String token, String optType, List<CarQueryResponse.DataBean> cars) {
        return post("updateCars", NormalResponse.class, "token", token, "optType", optType, "cars", gson.toJson(cars));
    }

    /**
     * Reads the whole file into memory and Base64-encodes it inside fromCallable, so the read runs
     * on an io thread only after subscription and an IOException ends in onError. The encoded text
     * then travels through flatMap into post as an ordinary file field. java.util.Base64 and
     * Files.readAllBytes need Android API level 26 or later. An n-byte file gives 4·ceil(n/3)
     * characters, so a 3000-byte image sends 4000.
     */
    public Observable<UploadHeadBean> uploadImage(Context context, String token, File file, String type) {
        return Observable.fromCallable(() -> Base64.getEncoder().encodeToString(Files.readAllBytes(file.toPath())))
                .flatMap(data -> post("uploadImage", UploadHeadBean.class, "token", token, "type", type, "file", data))
                .subscribeOn(Schedulers.io());
    }

    public Observable<VipAreaCardByCardType> queryVipAreaCardByCardType(Context context, String token, String type) {
        return post("queryVipAreaCardByCardType", VipAreaCardByCardType.class, "token", token, "type", type);
    }

    public Observable<QueryVipAreaCardByCardNoBean> queryVipAreaCardByCardNo(Context context, String token, String cardNo) {
        return post("queryVipAreaCardByCardNo", QueryVipAreaCardByCardNoBean.class, "token", token, "cardNo", cardNo);
    }

    /**
     * Shares the createCardCoupons endpoint with the next overload, and Java picks between them by
     * argument types. This form sends the bean's fields, then token, then taskList as JSON array
     * text, and reads the reply as CreateCardCouponsCF.
     */
    public Observable<CreateCardCouponsCF> createCardCoupons(Context context, CardBuyBean bean, String token, List<String> taskList) {
        return post("createCardCoupons", CreateCardCouponsCF.class, fields(bean, "token", token, "taskList", gson.toJson(taskList)));
    }

    /**
     * Same endpoint, but sends the coupon user number and name as two plain fields and parses the
     * reply into CreateCardCoupons instead.
     */
    public Observable<CreateCardCoupons> createCardCoupons(Context context, CardBuyBean bean, String token, String couponSsoUserNum, String couponSsoUsername) {
        return post("createCardCoupons", CreateCardCoupons.class, fields(bean, "token", token, "couponSsoUserNum", couponSsoUserNum, "couponSsoUsername", couponSsoUsername));
    }

    /**
     * The bean's fields go first; a bean field named token or payType would be replaced by the
     * explicit values, as fields puts pairs last.
     */
    public Observable<CreateCardCouponsCF> submitCardOrder(Context context, CardBuyBean bean, String token, String payType) {
        return post("submitCardOrder", CreateCardCouponsCF.class, fields(bean, "token", token, "payType", payType));
    }

    /**
     * cardNoList is serialized with Gson, so two card numbers go as ["c1","c2"] in one field,
     * placed after the bean's fields.
     */
    public Observable<NormalResponse> buyCard(Context context, CardBuyBean bean, String token, String orderNo, String payType, List<String> cardNoList) {
        return post("buyCard", NormalResponse.class, fields(bean, "token", token, "orderNo", orderNo, "payType", payType, "cardNoList", gson.toJson(cardNoList)));
    }

    public Observable<AccountRechargeByParkCardResponse> accountRechargeByParkCard(Context context, String token, String cardNo) {
        return post("accountRechargeByParkCard", AccountRechargeByParkCardResponse.class, "token", token, "cardNo", cardNo);
    }

    public Observable<CertificateMyDeleteBean> deleteMyCertificate(Context context, String token, String certificateType, String certificateItemId) {
        return post("deleteMyCertificate", CertificateMyDeleteBean.class, "token", token, "certificateType", certificateType, "certificateItemId", certificateItemId);
    }

    public Observable<CertificateMyBean> queryMyCertificates(Context context, String token, String certificateType) {
        return post("queryMyCertificates", CertificateMyBean.class, "token", token, "certificateType", certificateType);
    }

    public Observable<QueryCustInvoiceHistoryListBean> queryCustInvoiceHistoryList(Context context, String token) {
        return post("queryCustInvoiceHistoryList", QueryCustInvoiceHistoryListBean.class, "token", token);
    }

    /**
     * Coordinates and city are sent as given; no conversion or formatting happens here, so the
     * caller decides their text form.
     */
    public Observable<FreeParkingSpace> queryFreeParkingSpace(Context context, String token, String plId, String rsId, String lon, String lat, String city) {
        return post("queryFreeParkingSpace", FreeParkingSpace.class, "token", token, "plId", plId, "rsId", rsId, "lon", lon, "lat", lat, "city", city);
    }

    /**
     * This overload adds orgId between carNum and carNumberColor. The shorter overload below sends
     * no orgId field at all rather than an empty one.
     */
    public Observable<ParkingRecordResponse2> queryParkingRecords(Context context, String token, String pageNum, String pageSize, String orderType, String orderState, String carNum, String orgId, String carNumberColor) {
        return post("queryParkingRecords", ParkingRecordResponse2.class, "token", token, "pageNum", pageNum, "pageSize", pageSize, "orderType", orderType, "orderState", orderState, "carNum", carNum, "orgId", orgId, "carNumberColor", carNumberColor);
    }

    /**
     * Chosen when no orgId argument is passed; same endpoint and reply class.
     */
    public Observable<ParkingRecordResponse2> queryParkingRecords(Context context, String token, String pageNum, String pageSize, String orderType, String orderState, String carNum, String carNumberColor) {
        return post("queryParkingRecords", ParkingRecordResponse2.class, "token", token, "pageNum", pageNum, "pageSize", pageSize, "orderType", orderType, "orderState", orderState, "carNum", carNum, "carNumberColor", carNumberColor);
    }

    /**
     * The caller's map supplies every field except token, which postMap appends and enforces.
     */
    public Observable<QueryToPayOrderIdByCarNumberBean> queryToPayOrderIdByCarNumber(Context context, String token, Map<String, String> params) {
        return postMap("queryToPayOrderIdByCarNumber", QueryToPayOrderIdByCarNumberBean.class, token, params);
    }

    public Observable<NoCarQRcodeInOutPark> queryNoCarQrCodeInOutPark(Context context, String token, Map<String, String> params) {
        return postMap("queryNoCarQrCodeInOutPark", NoCarQRcodeInOutPark.class, token, params);
    }

    public Observable<NormalResponse> queryUserInfo(Context context, String token) {
        return post("queryUserInfo", NormalResponse.class, "token", token);
    }

    public Observable<NormalResponse> uploadAlias(Context context, String token, String alias) {
        return post("uploadAlias", NormalResponse.class, "token", token, "alias", alias);
    }

    public Observable<UserPersoGetCouponAndOpenBean> getCouponAndOpen(Context context, String token, String id) {
        return post("getCouponAndOpen", UserPersoGetCouponAndOpenBean.class, "token", token, "id", id);
    }

    /**
     * The int page number is converted with String.valueOf, so 2 is sent as "2" and a negative
     * value passes through unchanged.
     */
    public Observable<MessageDetialsListResponse> queryMessageDetails(Context context, String token, String msgType, int pageNum) {
        return post("queryMessageDetails", MessageDetialsListResponse.class, "token", token, "msgType", msgType, "pageNum", String.valueOf(pageNum));
    }

    public Observable<DeleteMessageResponse> deleteMessages(Context context, String token, String msgType) {
        return post("deleteMessages", DeleteMessageResponse.class, "token", token, "msgType", msgType);
    }

    public Observable<MessageListResponse> queryMessageList(Context context, String token) {
        return post("queryMessageList", MessageListResponse.class, "token", token);
    }

    /**
     * Shares the ParkingRecordResponse2 reply class with queryParkingRecords and the other record
     * queries, so a change to that class affects all of them.
     */
    public Observable<ParkingRecordResponse2> queryToPayRecords(Context context, String token, String pageNum, String pageSize, String orderType, String orderState, String carNum) {
        return post("queryToPayRecords", ParkingRecordResponse2.class, "token", token, "pageNum", pageNum, "pageSize", pageSize, "orderType", orderType, "orderState", orderState, "carNum", carNum);
    }

    public Observable<NormalResponse> payOrder(Context context, String token, String orderId, String couponPersonId, String payOrderType) {
        return post("payOrder", NormalResponse.class, "token", token, "orderId", orderId, "couponPersonId", couponPersonId, "payOrderType", payOrderType);
    }

    public Observable<QueryOrderParkMsgByOrderIdBean> queryOrderParkMsgByOrderId(Context context, String token, String orderId) {
        return post("queryOrderParkMsgByOrderId", QueryOrderParkMsgByOrderIdBean.class, "token", token, "orderId", orderId);
    }

    public Observable<CertificateMyBean> payParking(Context context, String token, String plNo, String parkingDura, String parkingFee, String carNumber, String carType, String payType) {
        return post("payParking", CertificateMyBean.class, "token", token, "plNo", plNo, "parkingDura", parkingDura, "parkingFee", parkingFee, "carNumber", carNumber, "carType", carType, "payType", payType);
    }

    public Observable<NormalResponse> updateUserInfo(Context context, String token, String realName, String nickName, String identityType, String identityNo) {
        return post("updateUserInfo", NormalResponse.class, "token", token, "realName", realName, "nickName", nickName, "identityType", identityType, "identityNo", identityNo);
    }

    public Observable<QueryVipAreaCardByOrgIdBean> queryVipAreaCardByOrgId(Context context, String token) {
        return post("queryVipAreaCardByOrgId", QueryVipAreaCardByOrgIdBean.class, "token", token);
    }

    /**
     * One of the few calls that sends no token field, only parkName.
     */
    public Observable<QueryParkingLotsByParkNameResponse> queryParkingLotsByParkName(Context context, String parkName) {
        return post("queryParkingLotsByParkName", QueryParkingLotsByParkNameResponse.class, "parkName", parkName);
    }

    /**
     * orderIds is passed as one ready-made string, unlike addCustInvoice where a list is turned
     * into JSON here, so callers must format it as the endpoint expects.
     */
    public Observable<QueryArrearageStaBean> queryArrearageSta(Context context, String token, String payType, String orderIds) {
        return post("queryArrearageSta", QueryArrearageStaBean.class, "token", token, "payType", payType, "orderIds", orderIds);
    }

    public Observable<ParkingRecordResponse2> queryParkingRecordsByPage(Context context, String token, String pageNum, String pageSize) {
        return post("queryParkingRecordsByPage", ParkingRecordResponse2.class, "token", token, "pageNum", pageNum, "pageSize", pageSize);
    }

    public Observable<NormalResponse> submitRequest(Context context, String token, String opinionId) {
        return post("submitRequest", NormalResponse.class, "token", token, "opinionId", opinionId);
    }

    public Observable<ShareInfoResponse> queryShareInfo(Context context, String token) {
        return post("queryShareInfo", ShareInfoResponse.class, "token", token);
    }

    /**
     * Sends only type, with no token.
     */
    public Observable<UpdateApkResponse> queryUpdateApk(Context context, String type) {
        return post("queryUpdateApk", UpdateApkResponse.class, "type", type);
    }

    public Observable<QueryVipCardMsgByCardNo> queryVipCardMsgByCardNo(Context context, String token, String cardNum) {
        return post("queryVipCardMsgByCardNo", QueryVipCardMsgByCardNo.class, "token", token, "cardNum", cardNum);
    }

    public Observable<QueryUserVipCardsResponse> queryUserVipCards(Context context, String token) {
        return post("queryUserVipCards", QueryUserVipCardsResponse.class, "token", token);
    }

    public Observable<AccountBalanceResponse> queryAccountBalance(Context context, String token) {
        return post("queryAccountBalance", AccountBalanceResponse.class, "token", token);
    }

    /**
     * Paging here uses the field names page and rows, while queryParkingRecords uses pageNum and
     * pageSize.
     */
    public Observable<AccountDetailResponse> queryAccountDetail(Context context, String token, String page, String rows) {
        return post("queryAccountDetail", AccountDetailResponse.class, "token", token, "page", page, "rows", rows);
    }

    public Observable<AcctNoSecretBean> queryAcctNoSecret(Context context, String token) {
        return post("queryAcctNoSecret", AcctNoSecretBean.class, "token", token);
    }

    public Observable<ActivityListByJumpType> queryActivityListByJumpType(Context context, String token, String jumpType) {
        return post("queryActivityListByJumpType", ActivityListByJumpType.class, "token", token, "jumpType", jumpType);
    }

    public Observable<AliPayOrderResponse> createRechargeOrder(Context context, String token, String type, String acctBalance, String rechargeCode, String money, String payType) {
        return post("createRechargeOrder", AliPayOrderResponse.class, "token", token, "type", type, "acctBalance", acctBalance, "rechargeCode", rechargeCode, "money", money, "payType", payType);
    }

    public Observable<AliPayOrderResponse> getAliPayOrder(Context context, String token, String orderId, String businessType, String extra, String appId) {
        return post("getAliPayOrder", AliPayOrderResponse.class, "token", token, "orderId", orderId, "businessType", businessType, "extra", extra, "appId", appId);
    }

    public Observable<AppNewsForPageResponse> queryAppNewsForPage(Context context, String token, String page) {
        return post("queryAppNewsForPage", AppNewsForPageResponse.class, "token", token, "page", page);
    }

    public Observable<BalanceChargeResponse> queryBalanceChargePrice(Context context, String token) {
        return post("queryBalanceChargePrice", BalanceChargeResponse.class, "token", token);
    }

    public Observable<BillQueryResponse> queryBill(Context context, String token, String orderId) {
        return post("queryBill", BillQueryResponse.class, "token", token, "orderId", orderId);
    }

    public Observable<CCustSuggestDetail> queryCustSuggestDetail(Context context, String token, String suggestId) {
        return post("queryCustSuggestDetail", CCustSuggestDetail.class, "token", token, "suggestId", suggestId);
    }

    /**
     * All nine fields, including the discount fields couponType and disValue, are put into the map
     * in this order, with token first.
     */
    public Observable<CarFee> queryParkCarFee(Context context, String token, String parkCode, String carNum, String orderId, String cardNo, String couponType, String disValue, String payType) {
        return post("queryParkCarFee", CarFee.class, "token", token, "parkCode", parkCode, "carNum", carNum, "orderId", orderId, "cardNo", cardNo, "couponType", couponType, "disValue", disValue, "payType", payType);
    }

    public Observable<CarQueryResponse> queryCarList(Context context, String token) {
        return post("queryCarList", CarQueryResponse.class, "token", token);
    }

    public Observable<CheckPhoneResponse> checkPhone(Context context, String token, String phone) {
        return post("checkPhone", CheckPhoneResponse.class, "token", token, "phone", phone);
    }

    public Observable<CustPersonBaseInfo> queryCustPersonBaseInfo(Context context, String token) {
        return post("queryCustPersonBaseInfo", CustPersonBaseInfo.class, "token", token);
    }

    public Observable<CustSuggestForAPP> queryCustSuggestForApp(Context context, String token) {
        return post("queryCustSuggestForApp", CustSuggestForAPP.class, "token", token);
    }

    public Observable<GetCouponByScoreDetailResponseBean> getCouponByScoreDetail(Context context, String token, String scoreDetailId) {
        return post("getCouponByScoreDetail", GetCouponByScoreDetailResponseBean.class, "token", token, "scoreDetailId", scoreDetailId);
    }

    public Observable<GetTicketResponse> queryHomeActivity(Context context, String token) {
        return post("queryHomeActivity", GetTicketResponse.class, "token", token);
    }

    /**
     * orderIds becomes JSON array text; a null list is serialized by Gson as the text null.
     */
    public Observable<NormalResponse> addCustInvoice(Context context, String token, String invoiceType, String name, String taxid, String email, String money, List<String> orderIds) {
        return post("addCustInvoice", NormalResponse.class, "token", token, "invoiceType", invoiceType, "name", name, "taxid", taxid, "email", email, "money", money, "orderIds", gson.toJson(orderIds));
    }

    /**
     * Each RegisterSopPicBean is serialized by Gson's reflection into the pics JSON array, so
     * renaming its fields changes what is sent.
     */
    public Observable<NormalResponse> addTdCCustBusiness(Context context, String token, String businessType, String name, String shopName, String shopType, String licenseNo, String phone, String address, String carNumber, List<RegisterSopPicBean> pics) {
        return post("addTdCCustBusiness", NormalResponse.class, "token", token, "businessType", businessType, "name", name, "shopName", shopName, "shopType", shopType, "licenseNo", licenseNo, "phone", phone, "address", address, "carNumber", carNumber, "pics", gson.toJson(pics));
    }

    public Observable<NormalResponse> checkPayPassword(Context context, String token, String password) {
        return post("checkPayPassword", NormalResponse.class, "token", token, "password", password);
    }

    public Observable<NormalResponse> deleteRecords(Context context, String token, String orderIds, String type) {
        return post("deleteRecords", NormalResponse.class, "token", token, "orderIds", orderIds, "type", type);
    }

    public Observable<NormalResponse> logout(Context context, String token) {
        return post("logout", NormalResponse.class, "token", token);
    }

    public Observable<NormalResponse> modifyLoginPassword(Context context, String token, String oldPassword, String newPassword) {
        return post("modifyLoginPassword", NormalResponse.class, "token", token, "oldPassword", oldPassword, "newPassword", newPassword);
    }

    public Observable<NormalResponse> payCardOrder(Context context, String token, String payType, String orderId, String amount, String businessType, String extra, String orgId) {
        return post("payCardOrder", NormalResponse.class, "token", token, "payType", payType, "orderId", orderId, "amount", amount, "businessType", businessType, "extra", extra, "orgId", orgId);
    }

    public Observable<NormalResponse> resetLoginPassword(Context context, String token, String phone, String password, String code) {
        return post("resetLoginPassword", NormalResponse.class, "token", token, "phone", phone, "password", password, "code", code);
    }

    public Observable<NormalResponse> sendSmsCode(Context context, String token, String phone, String type) {
        return post("sendSmsCode", NormalResponse.class, "token", token, "phone", phone, "type", type);
    }

    public Observable<NormalResponse> setLoginPassword(Context context, String token, String password) {
        return post("setLoginPassword", NormalResponse.class, "token", token, "password", password);
    }

    public Observable<NormalResponse> setPayPassword(Context context, String token, String password) {
        return post("setPayPassword", NormalResponse.class, "token", token, "password", password);
    }

    public Observable<NormalResponse> setPettyPay(Context context, String token, String state, String amount) {
        return post("setPettyPay", NormalResponse.class, "token", token, "state", state, "amount", amount);
    }

    /**
     * path1 to path3 are separate fields, always put in that order after content.
     */
    public Observable<NormalResponse> submitSuggest(Context context, String token, String code, String content, String path1, String path2, String path3) {
        return post("submitSuggest", NormalResponse.class, "token", token, "code", code, "content", content, "path1", path1, "path2", path2, "path3", path3);
    }

    public Observable<NormalResponse> submitSuggestReply(Context context, String token, String feedbackCode, String suggestId, String content) {
        return post("submitSuggestReply", NormalResponse.class, "token", token, "feedbackCode", feedbackCode, "suggestId", suggestId, "content", content);
    }

    public Observable<NormalResponse> updateAcctNoSecret(Context context, String token, String acctType, String isOpen) {
        return post("updateAcctNoSecret", NormalResponse.class, "token", token, "acctType", acctType, "isOpen", isOpen);
    }

    public Observable<NormalResponse> useParkCardByParkCardT(Context context, String token, String cardNo) {
        return post("useParkCardByParkCardT", NormalResponse.class, "token", token, "cardNo", cardNo);
    }

    public Observable<NormalResponse> verifySmsCode(Context context, String token, String phone, String code, String type) {
        return post("verifySmsCode", NormalResponse.class, "token", token, "phone", phone, "code", code, "type", type);
    }

    public Observable<ParkCardByParkCardTResponse> queryParkCardByParkCardT(Context context, String token, String cardNo) {
        return post("queryParkCardByParkCardT", ParkCardByParkCardTResponse.class, "token", token, "cardNo", cardNo);
    }

    public Observable<ParkInfoResponse> queryParkInfo(Context context, String token, String parkCode, String lat, String lng) {
        return post("queryParkInfo", ParkInfoResponse.class, "token", token, "parkCode", parkCode, "lat", lat, "lng", lng);
    }

    public Observable<ParkListForVipCardBean> queryParkListForVipCard(Context context, String token, String areaCardType, String cardNo, String keyword) {
        return post("queryParkListForVipCard", ParkListForVipCardBean.class, "token", token, "areaCardType", areaCardType, "cardNo", cardNo, "keyword", keyword);
    }

    /**
     * Uses page and rows rather than pageNum and pageSize, like queryAccountDetail.
     */
    public Observable<ParkingRecordResponse2> queryFinishRecords(Context context, String token, String page, String rows) {
        return post("queryFinishRecords", ParkingRecordResponse2.class, "token", token, "page", page, "rows", rows);
    }

    public Observable<PettyPayAmountAndDescResponse> queryPettyPayAmountAndDesc(Context context, String token) {
        return post("queryPettyPayAmountAndDesc", PettyPayAmountAndDescResponse.class, "token", token);
    }

    public Observable<Pot> queryNearbyPots(Context context, String token, String lat, String lng, String type) {
        return post("queryNearbyPots", Pot.class, "token", token, "lat", lat, "lng", lng, "type", type);
    }

    public Observable<QueryArrearageIsExistBean> queryArrearageIsExist(Context context, String token) {
        return post("queryArrearageIsExist", QueryArrearageIsExistBean.class, "token", token);
    }

    public Observable<QueryCouponRuleListResponseBean> queryCouponRuleList(Context context, String token, String page, String type) {
        return post("queryCouponRuleList", QueryCouponRuleListResponseBean.class, "token", token, "page", page, "type", type);
    }

    public Observable<QueryCustInvoiceInfoListBean> queryCustInvoiceInfoList(Context context, String token) {
        return post("queryCustInvoiceInfoList", QueryCustInvoiceInfoListBean.class, "token", token);
    }

    public Observable<QueryCustScoreDetailResponse> queryCustScoreDetail(Context context, String token, String page, String type, String time) {
        return post("queryCustScoreDetail", QueryCustScoreDetailResponse.class, "token", token, "page", page, "type", type, "time", time);
    }

    public Observable<QueryCustScoreDetailResponseBean> queryCustScoreRecords(Context context, String token, String period) {
        return post("queryCustScoreRecords", QueryCustScoreDetailResponseBean.class, "token", token, "period", period);
    }

    public Observable<QueryMapResponse> queryNearbyPlaces(Context context, String token, String keyword, String lat, String lng) {
        return post("queryNearbyPlaces", QueryMapResponse.class, "token", token, "keyword", keyword, "lat", lat, "lng", lng);
    }

    public Observable<QueryRntPayOrderForInvoiceBean> queryRntPayOrderForInvoice(Context context, String token) {
        return post("queryRntPayOrderForInvoice", QueryRntPayOrderForInvoiceBean.class, "token", token);
    }

    public Observable<QueryTdCCustBusinessForPage> queryTdCCustBusinessForPage(Context context, String token, String page) {
        return post("queryTdCCustBusinessForPage", QueryTdCCustBusinessForPage.class, "token", token, "page", page);
    }

    public Observable<QueryVipAreaCardInfoBean> queryVipAreaCardInfo(Context context, String token) {
        return post("queryVipAreaCardInfo", QueryVipAreaCardInfoBean.class, "token", token);
    }

    /**
     * The login and registration calls also take and send a token, like the other calls that carry
     * one.
     */
    public Observable<QuickLoginResponse> bindPhone(Context context, String token, String openid, String bindingType, String phone, String code) {
        return post("bindPhone", QuickLoginResponse.class, "token", token, "openid", openid, "bindingType", bindingType, "phone", phone, "code", code);
    }

    public Observable<QuickLoginResponse> loginByCode(Context context, String token, String phone, String code) {
        return post("loginByCode", QuickLoginResponse.class, "token", token, "phone", phone, "code", code);
    }

    public Observable<QuickLoginResponse> loginByPassword(Context context, String token, String phone, String password) {
        return post("loginByPassword", QuickLoginResponse.class, "token", token, "phone", phone, "password", password);
    }

    public Observable<QuickLoginResponse> register(Context context, String token, String phone, String password, String code) {
        return post("register", QuickLoginResponse.class, "token", token, "phone", phone, "password", password, "code", code);
    }

    public Observable<SuggestResponse> querySuggestType(Context context, String token) {
        return post("querySuggestType", SuggestResponse.class, "token", token);
    }

    public Observable<TradeIntegral4CouponResponseBean> tradeIntegral4Coupon(Context context, String token, String cardNo, String count) {
        return post("tradeIntegral4Coupon", TradeIntegral4CouponResponseBean.class, "token", token, "cardNo", cardNo, "count", count);
    }

    public Observable<UserInfoNowResponse> queryUserInfoNow(Context context, String token) {
        return post("queryUserInfoNow", UserInfoNowResponse.class, "token", token);
    }

    public Observable<VipCardInfoByPlNoBean> queryVipCardInfoByPlNo(Context context, String token, String parkNo, String orgId) {
        return post("queryVipCardInfoByPlNo", VipCardInfoByPlNoBean.class, "token", token, "parkNo", parkNo, "orgId", orgId);
    }

    /**
     * Mirrors getAliPayOrder field for field but parses the reply into WeChatPay.
     */
    public Observable<WeChatPay> getWeChatPayOrder(Context context, String token, String orderId, String businessType, String extra, String appId) {
        return post("getWeChatPayOrder", WeChatPay.class, "token", token, "orderId", orderId, "businessType", businessType, "extra", extra, "appId", appId);
    }

    /**
     * Same fields as createRechargeOrder; only the endpoint name and the reply class differ.
     */
    public Observable<WeChatPayResponse> createWeChatRechargeOrder(Context context, String token, String type, String acctBalance, String rechargeCode, String money, String payType) {
        return post("createWeChatRechargeOrder", WeChatPayResponse.class, "token", token, "type", type, "acctBalance", acctBalance, "rechargeCode", rechargeCode, "money", money, "payType", payType);
    }
}
