/*
 * Shows a Baidu map of nearby parking lots with a detail card for the chosen lot, fed by two
 * injected presenters: LocationPresenter delivers fixes to onLocated, and LookPotPresenter answers
 * through the view callbacks with lots, markers, orders, arrears and banner data. Camera handling
 * runs on one-shot flags (cameraFromSearch, suppressMoveHandling, markerTapped,
 * parkRefreshPending, pendingLocate). A locate, a POI search result or a marker tap sets them, and
 * the next map-status callback consumes them to decide whether to run a nearby search. A WebSocket
 * client subscribes to live free-space counts for the selected lot and redraws the markers when a
 * count changes. onViewCreated sets up the map and attaches the presenters before it asks for
 * location; onResume reconnects the socket, reloads data and registers the orientation sensor;
 * onStop and onDestroy undo that work.
 */
package app.parking.map

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.location.LocationManager
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ZoomControls

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat

import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.MapPoi
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.Marker
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.map.MyLocationConfiguration
import com.baidu.mapapi.map.MyLocationData
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.search.weather.OnGetWeatherResultListener
import com.baidu.mapapi.search.weather.WeatherResult
import com.baidu.mapapi.utils.DistanceUtil
import com.google.gson.Gson
import com.tbruyelle.rxpermissions3.RxPermissions
import com.yzq.zxinglibrary.android.CaptureActivity
import com.sysavex.tianshui.R
import com.sysavex.tianshui.bean.EventHomeBean
import com.sysavex.tianshui.bean.GetTicketResponse
import com.sysavex.tianshui.bean.Location
import com.sysavex.tianshui.bean.NearByMapFragmentNewEvent
import com.sysavex.tianshui.bean.ParkingRecordResponse
import com.sysavex.tianshui.bean.ParkingRecordResponse2
import com.sysavex.tianshui.bean.PoiBean
import com.sysavex.tianshui.bean.PotInfo
import com.sysavex.tianshui.bean.QueryArrearageIsExistBean
import com.sysavex.tianshui.bean.ShowDialogCallBack2
import com.sysavex.tianshui.bean.SocketResponseBean
import com.sysavex.tianshui.ui.activity.CarManagerActivity
import com.sysavex.tianshui.ui.activity.HomeActivityListActivity
import com.sysavex.tianshui.ui.activity.ParkInfoActivity
import com.sysavex.tianshui.ui.activity.ParkListNewActivity
import com.sysavex.tianshui.ui.activity.ParkRecordActivity2
import com.sysavex.tianshui.ui.activity.PoiSearchActivity
import com.sysavex.tianshui.ui.dialog.DialogChargeNearByNotice
import com.sysavex.tianshui.ui.dialog.MapSelectDialog
import com.sysavex.tianshui.ui.dialog.SelectParkForNaviDialog

import com.sysavex.tianshui.base.BaseFragment
import app.compat.PermissionHelper
import app.component.ActivityComponentImpl as AppComponent
import com.sysavex.tianshui.app.module.ActivityModule
import app.presenter.LocationPresenter
import app.presenter.LookPotPresenter
import com.sysavex.tianshui.util.SharedPreferencesUtil
import app.util.TimeFormatter
import utils.VibratorUtil as VibrateUtils
import app.view.LocationView
import app.view.ParkingOrderView
import com.github.florent37.viewanimator.ViewAnimator as ViewAnimation
import org.java_websocket.handshake.ServerHandshake as Handshake
import org.java_websocket.drafts.Draft_6455 as ProtocolDraft
import org.java_websocket.client.WebSocketClient as SocketClient
import ui.binding.NearByMapBinding

import java.net.URI
import java.net.URISyntaxException
import java.text.DecimalFormat
import java.util.ArrayList

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 附近停车场地图页
 */
class NearByMapFragment : BaseFragment,
        LocationView, ParkingOrderView, BaiduMap.OnMapLoadedCallback, BaiduMap.OnMapStatusChangeListener, BaiduMap.OnMapClickListener,
        BaiduMap.OnMarkerClickListener, OnGetWeatherResultListener, SensorEventListener {

    /**
     * Builds the fragment through the one-argument constructor, so the dialog callback is set
     * before the fragment is attached.
     */
    companion object Factory {
        private val LOG_TAG = "JavaWebSocket"

        fun create(showAbductionDialogCallBack: ShowDialogCallBack2): NearByMapFragment {
            return NearByMapFragment(showAbductionDialogCallBack)
        }

    }

    /**
     * Client for live free-space pushes; a new one is made on each connect, and the field is set
     * to null only after close() returns without throwing.
     */
    private var socket: SocketClient? = null
    private var socketUri: URI? = null
    /**
     * Lot shown in the detail card, and the lot whose code the socket sends on open; while it is
     * null, incoming pushes are ignored and no subscription is sent.
     */
    private var selectedPot: PotInfo? = null
    /**
     * One-shot flag set before a programmatic camera move (marker tap or POI result), so the next
     * onMapStatusChangeStart keeps the selection; that handler resets it every time.
     */
    private var suppressMoveHandling = false
    private var parkInfoLocked = false
    /**
     * Set when the navigation button starts a locate; onLocated consumes it to query lots around
     * the fix instead of recentring, and showPlate clears it when that query fails.
     */
    private var pendingLocate = false
    /**
     * Limits the activity-icon pulse to one run while the banner stays enabled; it is reset when
     * the banner is turned off.
     */
    private var activityAnimPlayed = false
    private var binding: NearByMapBinding? = null

    /**
     * Previous raw heading from the orientation sensor; onSensorChanged compares against it to
     * skip redraws for changes of 1 degree or less.
     */
    private var lastAzimuth: Double = 0.toDouble()
    private var sensorManager: SensorManager? = null

    /**
     * Heading in whole degrees, applied to the location dot both by onSensorChanged and by
     * onLocated.
     */
    private var azimuth: Int = 0
    private var locationAccuracy: Float = 0.toFloat()

    /**
     * The latest fix is also kept as plain doubles, so sensor updates can rebuild MyLocationData
     * without a Location object.
     */
    private var myLocationData: MyLocationData? = null
    private var myLat = 0.0
    private var myLng = 0.0
    private var baiduMap: BaiduMap? = null
    @Inject
    @JvmField
    var locationPresenter: LocationPresenter? = null
    @Inject
    @JvmField
    var lookPotPresenter: LookPotPresenter? = null
    /**
     * Index of the selected marker in the marker lists and in the presenter's lot list; the socket
     * handler also writes the live count at this index.
     */
    private var currentItem = 0
    /**
     * User position; until the first onLocated it holds the same fixed starting coordinate as
     * searchAnchor, cameraTarget and searchLatLng, so early distance math and the first zoom use
     * that point.
     */
    private var myLatLng = LatLng(31.502507, 120.36597)
    /**
     * Zoom used when the map loads and after every fix that recentres the camera.
     */
    private val defaultZoom = 15.3f
    /**
     * Camera target recorded at the start of a move while parkRefreshPending is set;
     * onMapStatusChangeFinish searches again when the camera ends more than 1500 m from it.
     */
    private var searchAnchor = LatLng(31.502507, 120.36597)
    /**
     * Map centre after the last finished move; it is passed to the lot list screen as its search
     * point.
     */
    private var cameraTarget = LatLng(31.502507, 120.36597)
    /**
     * markers and markerOptionsList are filled in parallel by showMarkers2, so index i in either
     * list matches the index stored in marker i's extra info.
     */
    private val markers = ArrayList<Marker>()
    /**
     * One-shot flag that makes the next finished camera move run a nearby search whatever the
     * distance; it is set after a fix and after a POI result.
     */
    private var cameraFromSearch = false
    /**
     * One-shot flag: after a POI search, the next marker redraw fills the detail card with the lot
     * at currentItem.
     */
    private var needFirstPotInfo = false
    private var searchPoi: PoiBean? = null
    /**
     * Set by every map status start and finish; the delayed search posted after a POI result reads
     * it.
     */
    private var mapMoved: Boolean = false
    /**
     * Address of the latest POI result, used to drop delayed searches that were posted for an
     * earlier result.
     */
    private var lastPoiAddress = ""

    /**
     * Requested all together through RxPermissions before the scanner opens.
     */
    private val cameraPermissions = arrayOf(
            // 这些权限从清单文件中获取，必须是危险权限，才会弹出系统授权对话框提示用户
            Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE
    )

    /**
     * Only the permission-denied dialog asks for this wider set; the plain request codes ask for
     * fine location alone.
     */
    private val locationPermissions = arrayOf(
            // 这些权限从清单文件中获取，必须是危险权限，才会弹出系统授权对话框提示用户
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE, Manifest.permission.RECORD_AUDIO
    )
    /**
     * Coordinates of the last POI result; a new result at the same point shows the selected lot
     * again.
     */
    private var searchLatLng = LatLng(31.502507, 120.36597)

    private var markerOptionsList = ArrayList<MarkerOptions>()
    private var orderList: List<ParkingRecordResponse.DataEntity>? = ArrayList()

    /**
     * lateinit: the one-argument constructor or onAttach sets it, and reading it before either has
     * done so throws UninitializedPropertyAccessException.
     */
    lateinit var abductionCallBack: ShowDialogCallBack2
    private var currentLocation: Location? = null
    /**
     * Set by the locate button and by every finished move that triggers a search; the next move
     * start consumes it to reset searchAnchor.
     */
    private var parkRefreshPending = true
    /**
     * Nullable but read with !!, so after setTrafficEnabled(null) the next toggle or
     * updateTrafficView throws.
     */
    private var trafficEnabled: Boolean? = false
    /**
     * Set by a marker tap, so the pan it causes is not treated as a user drag in
     * onMapStatusChangeFinish; it is cleared at the end of every finish.
     */
    private var markerTapped = false

    /**
     * The no-arg constructor does not set abductionCallBack; a fragment the system makes again
     * through it takes the callback from its host in onAttach.
     */
    constructor() : super()

    @SuppressLint("ValidFragment")
    constructor(showAbductionDialogCallBack: ShowDialogCallBack2) : super() {
        abductionCallBack = showAbductionDialogCallBack
    }

    /**
     * 显示选中的停车场并刷新实时车位推送
     */
    override fun showPotDetail(potinfo: PotInfo) {

        // Stored before the socket restart, so refreshRealtimeStatus sees the new lot and onOpen
        // subscribes with its code.
        selectedPot = potinfo
        showPotInfo(potinfo)
        refreshRealtimeStatus()

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Keeps a callback already given through the constructor; otherwise takes the host when it
        // implements ShowDialogCallBack2, and leaves the field unset when it does not.
        if (!::abductionCallBack.isInitialized && context is ShowDialogCallBack2) abductionCallBack = context
    }

    override fun injectDependencies() {
        // Builds the component around this fragment's activity and fills both presenter fields;
        // this must run before anything reads them.
        AppComponent.builder()
                .appComponent(getAppComponent())
                .activityModule(ActivityModule(requireActivity() as AppCompatActivity))
                .build()
                .inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Injection runs here, so the presenters exist by the time onViewCreated attaches them.
        injectDependencies()
        parseArguments(arguments)
        binding = NearByMapBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    /**
     * 获取停车场信息失败
     */
    override fun showPlate(message: String) {

        // Failure path of a lot lookup: it clears the selection and hides the card, and the toast
        // appears only when the lookup came from the navigation button.
        this.selectedPot = null
        binding!!.cvDetials.visibility = View.GONE
        if (pendingLocate) {
            setLocatingRequested(false)
            showToast("附近暂无车场")
        }
        dismissLoadingDialog()
    }


    /**
     * 重置地图旋转和俯视角度
     */
    fun resetMapRotation() {
        try {
            // Animates rotation and overlook back to 0; if baiduMap is still null, the !! throws
            // and the catch swallows it.
            baiduMap!!.animateMapStatus(
                    MapStatusUpdateFactory.newMapStatus(MapStatus.Builder().rotate(0f).overlook(0f).build())
            )
        } catch (e: Exception) {

        }

    }

    fun loadParkByType() {
        // Asks the presenter for lots of type "5"; onViewCreated calls this once as its last step.
        lookPotPresenter!!.queryPotByType("5")
    }

    /**
     * 获取已选中的停车场信息
     */
    fun getSelectedPot(): PotInfo? {
        return selectedPot
    }

    /**
     * 显示停车场列表
     */
    override fun showPotList(potInfosForPark: ArrayList<PotInfo>) {

        // An empty result only shows a toast; no dialog opens.
        if (potInfosForPark.size <= 0) {
            showToast("暂无推荐车场")
            return
        }

        val metreFormat: DecimalFormat
        val kilometreFormat: DecimalFormat

        // DistanceUtil returns metres: 850.37 m is below 1 km and prints as "850.4m", while 2345.6
        // m becomes 2.3456 and prints as "2.35km".
        kilometreFormat = DecimalFormat("0.00")

        metreFormat = DecimalFormat("0.0")

        for (i in potInfosForPark.indices) {
            if (DistanceUtil.getDistance(myLatLng, LatLng(potInfosForPark[i].lat, potInfosForPark[i].lng)) / 1000.0 < 1)
            //当距离小于1000米的时候，按照以“米”为单位的长度显示
                potInfosForPark[i].distanceMsg = metreFormat.format(DistanceUtil.getDistance(myLatLng, LatLng(potInfosForPark[i].lat, potInfosForPark[i].lng))) + "m"
            else
            //当距离大于1000米的时候，按照以“公里”为单位的长度显示
                potInfosForPark[i].distanceMsg = kilometreFormat.format(DistanceUtil.getDistance(myLatLng, LatLng(potInfosForPark[i].lat, potInfosForPark[i].lng)) / 1000.0) + "km"

            // The raw distance in metres is also stored on each lot as text.
            potInfosForPark[i].distance = DistanceUtil.getDistance(myLatLng, LatLng(potInfosForPark[i].lat, potInfosForPark[i].lng)).toString() + ""
        }

        val pattern = longArrayOf(0, 140, 200)

        VibrateUtils.vibrate(requireActivity(), pattern)
        var potList = potInfosForPark
        if (potInfosForPark.size > 3) {
            val subList = potInfosForPark.subList(0, 2)
            potList = ArrayList(subList)
        }
        val dialog = SelectParkForNaviDialog(requireActivity(),
                myLatLng.latitude,
                myLatLng.longitude,
                potList)
        dialog.show()


    }

    /**
     * 隐藏车辆列表入口
     */
    override fun onNoOrder() {

        try {
            // binding!! throws once the view is gone; the catch keeps a late presenter callback
            // from crashing.
            binding!!.llCarList.visibility = View.GONE
        } catch (e: Exception) {

        }

    }

    fun getSocket(): SocketClient? {
        return socket
    }

    fun getLocationPermissions(): Array<String> {
        return locationPermissions
    }


    fun getCameraPermissions(): Array<String> {
        return cameraPermissions
    }

    fun getTrafficEnabled(): Boolean? {
        return trafficEnabled
    }

    /**
     * 跳转停车场详情
     */
    fun openParkInfo() {
        val intent = Intent(requireActivity(), ParkInfoActivity::class.java)
        // selectedPot!! throws when no lot is selected; the detail button is the only caller here.
        intent.putExtra("potInfo", selectedPot!!)
        intent.putExtra("parkCode", selectedPot!!.potCode)
        intent.putExtra("locLat", myLatLng.latitude)
        intent.putExtra("locLng", myLatLng.longitude)
        // isMyPark is false only for type "3", compared ignoring case; every other type opens with
        // true.
        if ("3".equals(selectedPot!!.type, true)) {
            intent.putExtra("isMyPark", false)
        } else {
            intent.putExtra("isMyPark", true)
        }
        startActivity(intent)
    }

    fun initMap() {
        // Fetched on every call; onResume and onStop use it to add and remove the orientation
        // listener, so initMap must run before them.
        sensorManager = requireActivity().getSystemService(Context.SENSOR_SERVICE) as SensorManager
        // Setup runs once per map instance: a view made again brings a new map, which gets the
        // listeners and location settings; a repeated call for the same map registers nothing again.
        if (baiduMap != binding!!.mapMain.map) {
            baiduMap = binding!!.mapMain.map
            baiduMap!!.uiSettings.setCompassEnabled(false)

            baiduMap!!.uiSettings.isRotateGesturesEnabled = true
            // Rotation gestures stay on while tilt gestures are off; resetMapRotation removes any
            // rotation after a fix.
            baiduMap!!.uiSettings.isOverlookingGesturesEnabled = false
            binding!!.mapMain.showZoomControls(false)
            baiduMap!!.setOnMapStatusChangeListener(this)
            baiduMap!!.setOnMarkerClickListener(this)
            baiduMap!!.setOnMapLoadedCallback(this)
            baiduMap!!.setOnMapClickListener(this)

            baiduMap!!.isMyLocationEnabled = true
            // Location dot in NORMAL mode with direction enabled and the default icon; the heading
            // comes from the MyLocationData set later.
            val configuration = MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, null)
            baiduMap!!.setMyLocationConfiguration(configuration)

            // 隐藏地图自带的缩放控件
            val child = binding!!.mapMain.getChildAt(1)
            // The child at index 1 is hidden only when it is an ImageView or ZoomControls; any
            // other child there is left visible.
            if (child != null && (child is ImageView || child is ZoomControls)) {
                child.visibility = View.INVISIBLE
            }
        }
    }

    private fun updateTrafficView() {
        // Icon and map traffic layer switch together, so the icon always matches the layer.
        if (trafficEnabled!!) {
            binding!!.ivTraffic.setImageResource(R.mipmap.li_condition_open_new)
            baiduMap!!.isTrafficEnabled = true
        } else {
            binding!!.ivTraffic.setImageResource(R.mipmap.li_condition_close_new)
            baiduMap!!.isTrafficEnabled = false
        }
    }

    /**
     * 连接实时车位推送
     */
    fun connectWebSocket() {
        try {
            // The address is rebuilt on every call; when an existing client is still open, the
            // call returns without making a new connection.
            socketUri = URI("ws://parking.example/websocke")
        } catch (e: URISyntaxException) {
            e.printStackTrace()
        }

        if (socket != null) {
            if (socket!!.isOpen()) return
        }
        // Uses the RFC 6455 draft, no extra HTTP headers and a 10000 ms connect timeout.
        socket = object : SocketClient(socketUri!!, ProtocolDraft(), null, 10000) {

            override fun onClose(code: Int, reason: String, remote: Boolean) {

            }


            override fun onMessage(message: String) {
                // Library callbacks arrive on the socket's own thread, so parsing and view updates
                // are moved to the UI thread.
                this@NearByMapFragment.requireActivity().runOnUiThread {
                    var socketResponseBean: SocketResponseBean? = null
                    try {
                        socketResponseBean = Gson().fromJson<SocketResponseBean>(message, SocketResponseBean::class.java)
                        // Pushes are dropped while no lot is selected.
                        if (selectedPot == null) return@runOnUiThread


                        // Work happens only for a push whose plNo matches the selected lot's code
                        // (ignoring case) and whose free count differs; for example, left "12" and
                        // a push of "11" update the lot, the presenter's carport entry and the
                        // markers.
                        if (socketResponseBean.plNo.equals(selectedPot!!.potCode, true)) {
                            if (!selectedPot!!.left.equals(socketResponseBean.freeParkingSpace, true)) {
                                selectedPot!!.left = socketResponseBean.freeParkingSpace
                                if (isPoiPinned) {
                                    showPotInfo(selectedPot!!)
                                }
                                // A non-numeric count throws here, and the catch below drops the
                                // rest of that push after the lot's left text has already changed.
                                lookPotPresenter!!.carportArray[currentItem].setKCW(Integer.parseInt(socketResponseBean.freeParkingSpace))

                                // Options are rebuilt for currentItem and drawn with findNearest
                                // true, so currentItem keeps its value.
                                val markerOptions = lookPotPresenter!!.showMarkers(currentItem)
                                showMarkers2(markerOptions, true)
                            }
                        }


                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
            }

            override fun onError(ex: Exception) {

            }


            override fun onOpen(serverHandshake: Handshake) {
                if (selectedPot == null) return
                // The lot code is the only message sent; a lot chosen after the socket opened is
                // picked up because refreshRealtimeStatus reconnects.
                this@NearByMapFragment.socket!!.send(selectedPot!!.potCode)
            }

        }
        socket!!.connect()
    }

    val isPoiPinned: Boolean
        get() = parkInfoLocked

    /**
     * 初始化监听
     */
    fun setupClickListeners() {
        /**
         * @SelectP 切换车场类型
         */
        binding!!.ivParkType.setOnClickListener { view ->
            binding!!.ivParkType.setImageResource(R.mipmap.icon_park_normal)
            // The tap clears every overlay and hides the card at once, but the new nearby search
            // waits until the notice dialog is dismissed.
            binding!!.tvParkType.text = "停车场"
            baiduMap!!.clear()
            binding!!.cvDetials.visibility = View.GONE

            val dialog = DialogChargeNearByNotice(this@NearByMapFragment.requireActivity())
            dialog.setOnDismissListener {
                binding!!.ivParkType.setImageResource(R.mipmap.icon_park_charge)
                binding!!.tvParkType.text = "充电桩"
                lookPotPresenter!!.searchNearbyPots(baiduMap, myLatLng, searchPoi)


            }
            dialog.show()

        }

        /**
         * 跳转车辆管理
         */

        binding!!.llCarList.setOnClickListener { v ->  startActivity(Intent(this@NearByMapFragment.requireActivity(), CarManagerActivity::class.java)) }
        /**
         * @SelectP 点击扫一扫按钮，开启扫一扫界面
         */
        binding!!.btnScan.setOnClickListener {
            // Every camera and storage permission must be granted before the scanner opens.
            val rxPermissions = RxPermissions(this@NearByMapFragment)
            rxPermissions.request(*getCameraPermissions())
                    .subscribe {
                        if (it) {
                            val intent = Intent(this@NearByMapFragment.requireActivity(), CaptureActivity::class.java)
                            // Started from the activity, so the scan result goes to the host
                            // activity's onActivityResult under 0x1234, not to this fragment.
                            this@NearByMapFragment.requireActivity().startActivityForResult(intent, 0x1234)
                        }
                    }
        }

        /**
         * @SelectP 跳转到停车中订单
         */
        binding!!.llOrder.setOnClickListener { v ->
            val intent = Intent(this@NearByMapFragment.requireActivity(), ParkRecordActivity2::class.java)
            intent.putExtra("index", 0)
            startActivity(intent)
        }
        /**
         * @SelectP 跳转到缴费订单
         */
        binding!!.llPayBack.setOnClickListener { v ->
            val intent = Intent(this@NearByMapFragment.requireActivity(), ParkRecordActivity2::class.java)
            intent.putExtra("index", 1)
            startActivity(intent)
        }

        /**
         * @SelectP 地图路况切换
         */
        binding!!.ivTrafficToggle.setOnClickListener {
            // Flips the stored flag first, then applies it to the icon and the map.
            setTrafficEnabled(!getTrafficEnabled()!!)
            updateTrafficView()
        }

        /**
         * @SelectP 进入poi搜索页面
         */
        binding!!.tvSearch.setOnClickListener { v ->
            val intent = Intent(this@NearByMapFragment.requireActivity(), PoiSearchActivity::class.java)
            // Passes the city from the last fix, or an empty string before any fix; the result
            // comes back to onActivityResult with request code 0.
            intent.putExtra("city", if (currentLocation == null) "" else currentLocation!!.city)
            startActivityForResult(intent, 0)
        }

        binding!!.btnParkList.setOnClickListener { v ->
            val intent = Intent(this@NearByMapFragment.requireActivity(), ParkListNewActivity::class.java)
            // The list screen gets the map centre as its search point and the user position as
            // separate extras.
            intent.putExtra("latitude", cameraTarget.latitude)
            intent.putExtra("longitude", cameraTarget.longitude)
            intent.putExtra("locLatitude", myLatLng.latitude)
            intent.putExtra("locLongitude", myLatLng.longitude)
            startActivity(intent)
        }

        binding!!.btnNavi.setOnClickListener { v ->
            if (!TimeFormatter.isFastClick()) {
                val locationManager = requireActivity().getSystemService(Context.LOCATION_SERVICE) as LocationManager
                // Without a GPS provider, a dialog offers the location settings screen and no
                // locate starts.
                if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    try {
                        val builder = AlertDialog.Builder(requireActivity()).setTitle("提示")
                                .setMessage(
                                        "发现暂未开启GPS定位，请到设置中打开GPS来提高定位精度!")
                                .setPositiveButton("知道了") { _, _ -> }
                                .setNegativeButton("前往设置") { dialog, which ->  val intent = Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                                    startActivity(intent) }
                        builder.create().show()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                } else {
                    // From API 23, fine location is a runtime permission; when it is missing, it
                    // is requested under 0x1235, whose result handler sets pendingLocate before
                    // locating.
                    if (Build.VERSION.SDK_INT > 22) {
                        val connectivityManager = requireActivity().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                        val info = connectivityManager.activeNetworkInfo
                        if (info != null && info.isAvailable) {
                            if (PermissionHelper.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                                requestPermissions(
                                        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                                        0x1235)
                            } else {
                                // pendingLocate makes onLocated query lots around the fix instead
                                // of moving the map.
                                setLocatingRequested(true)
                                locationPresenter!!.startLocation()
                            }
                        } else {
                            showMessage("网络繁忙，请稍后再试")
                        }
                    } else {
                        val connectivityManager = requireActivity().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                        val info = connectivityManager.activeNetworkInfo
                        if (info != null && info.isAvailable) {
                            // Only this pre-23 path shows a loading dialog; onLocated and
                            // onLocateError dismiss it.
                            showLoadingDialog()
                            setLocatingRequested(true)
                            locationPresenter!!.startLocation()
                        } else {
                            showMessage("网络繁忙，请稍后再试")
                        }
                    }
                }
            }
        }
        binding!!.llActivity.setOnClickListener { v -> startActivity(Intent(this@NearByMapFragment.requireActivity(), HomeActivityListActivity::class.java)) }

        binding!!.btnLocate.setOnClickListener { v ->
            val locationManager = requireActivity().getSystemService(Context.LOCATION_SERVICE) as LocationManager
            if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                try {
                    val builder = AlertDialog.Builder(requireActivity())
                            .setTitle("提示")
                            .setMessage("发现暂未开启GPS定位，请到设置中打开GPS来提高定位精度!")
                            .setPositiveButton("知道了") { _, _ -> }
                            .setNegativeButton("前往设置") { dialog, which ->  val intent = Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                                startActivity(intent) }
                    builder.create().show()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            } else {
                // Clears pendingLocate so this fix recentres the map, and sets parkRefreshPending
                // so the recentring move re-anchors the 1500 m check.
                setLocatingRequested(false)
                parkRefreshPending = true
                if (Build.VERSION.SDK_INT > 22) {
                    if (PermissionHelper.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        // Requested under 0x1234, whose handler starts location without setting
                        // pendingLocate.
                        requestPermissions(
                                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                                0x1234)
                    } else {
                        locationPresenter!!.startLocation()
                    }
                } else {
                    showLoadingDialog()
                    locationPresenter!!.startLocation()
                }
            }
        }

        binding!!.btnAbduction.setOnClickListener { view ->
            if (TimeFormatter.hasMapApp(requireActivity())) {
                // When TimeFormatter.hasMapApp returns true, the map choice dialog comes first and
                // the callback runs from its onSelected; otherwise the callback gets the user
                // position and the selected lot at once.
                val mapSelectDialog = MapSelectDialog(requireActivity(), getSelectedPot(), object : MapSelectDialog.MapSelectCallback {
                    override fun onSelected() {
                        if (abductionCallBack != null)
                            abductionCallBack.showAbduction(myLatLng, getSelectedPot())
                    }
                })

                mapSelectDialog.show()
            } else {
                if (abductionCallBack != null)
                    abductionCallBack.showAbduction(myLatLng, getSelectedPot())
            }
        }

        binding!!.btnDetail.setOnClickListener { v -> openParkInfo() }
    }

    fun reloadNearbyParks() {
        try {
            // Reloads parking orders through the presenter; any exception is printed and dropped.
            lookPotPresenter!!.loadParkingOrders()
        } catch (e: Exception) {

            e.printStackTrace()
        }

    }

    fun setLocatingRequested(requested: Boolean) {
        pendingLocate = requested
    }


    fun onLocationUpdated(location: Location) {

    }


    fun hideDetailPanel() {


    }

    fun clearPotSelection() {
    }

    private fun showPotInfo(info: PotInfo) {
        selectedPot = info
        // Fills the card from the stored lot: type "3" shows the total with the 泊位总数 label, and
        // other types show left/total, so left "12" and total "80" give "12/80" with 剩余.
        binding!!.tvParkName.text = selectedPot!!.potName
        binding!!.tvParkDis.text = selectedPot!!.distanceMsg
        binding!!.tvParkAdd.text = selectedPot!!.address
        if ("3" == info.type) {
            binding!!.tvParkLeft.text = selectedPot!!.total
            binding!!.tvParkLeft2.text = "泊位总数"
        } else {
            val parkLeft = selectedPot!!.left
            binding!!.tvParkLeft.text = "$parkLeft/${selectedPot!!.total}"
            binding!!.tvParkLeft2.text = "剩余"
        }

    }

    fun animateZoomTo(zoom: Float) {
        // A zoom of 0 or below is ignored; the camera always centres on myLatLng.
        if (zoom > 0) {
            baiduMap!!.animateMapStatus(MapStatusUpdateFactory.newMapStatus(MapStatus.Builder()
                    .target(LatLng(myLatLng.latitude, myLatLng.longitude)).zoom(zoom).build()))
        }
    }

    override fun showMessage(str: String) {
        showToast(str)
    }

    fun setTrafficEnabled(enabled: Boolean?) {
        trafficEnabled = enabled
    }

    /**
     * 重新连接websocket
     */
    fun refreshRealtimeStatus() {

        // Tears down first, so a new selection never keeps the old subscription; a socket reopens
        // only when a lot is selected and its type is not "3".
        disconnectWebSocket()
        if (selectedPot != null) {
            if (!"3".equals(selectedPot!!.type, true)) {
                connectWebSocket()
            }
        }


    }

    fun disconnectWebSocket() {

        try {
            // With no socket, the !! throws, the catch prints it and socket stays null; socket
            // becomes null here only after a close that did not throw.
            socket!!.close()
            socket = null
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * 隐藏加载动画
     */
    override fun hideLoading() {
        dismissLoadingDialog()
    }

    override fun showParkingOrders(data: ParkingRecordResponse2.DataEntity) {

        orderList = data.dataList
        // A non-empty list shows the order entry with its count and posts EventHomeBean(true); a
        // null or empty list hides it and posts false.
        if (orderList != null && orderList!!.size > 0) {
            binding!!.llOrder.visibility = View.VISIBLE
            EventBus.getDefault().post(EventHomeBean(true))

            binding!!.countOrder.text = orderList!!.size.toString() + ""
        } else {
            binding!!.llOrder.visibility = View.GONE
            EventBus.getDefault().post(EventHomeBean(false))
            hideOrderCard("")
        }

    }

    override fun hideOrderCard(keyServerbusy: String) {
        try {
            binding!!.llOrder.visibility = View.GONE
            EventBus.getDefault().post(EventHomeBean(false))
        } catch (e: Exception) {

        }

    }

    /**
     * 显示车辆列表入口
     */
    override fun showCarList() {
        try {
            binding!!.llCarList.visibility = View.VISIBLE
        } catch (e: Exception) {

        }

    }

    //显示欠费订单提示
    override fun showArrearage(data: QueryArrearageIsExistBean.DataBean) {
        // isLogin 0 hides the arrears entry whatever the count.
        if (data.isLogin == 0) {
            binding!!.llPayBack.visibility = View.GONE
            return
        }


        if (data.arrearageNum > 0) {
            // Counts above 99 show "...": 120 gives "...", 5 gives "5", and 0 hides the entry.
            if (data.arrearageNum > 99) {
                binding!!.tvNotice.text = "..."
            } else {
                binding!!.tvNotice.text = data.arrearageNum.toString() + ""
            }
            binding!!.llPayBack.visibility = View.VISIBLE
        } else {
            binding!!.llPayBack.visibility = View.GONE
        }
    }

    override fun showLoading() {
        // The dialog appears only while userVisibleHint is true, so a page the user cannot see
        // shows no spinner.
        if (userVisibleHint) showLoadingDialog()
    }

    override fun showPHomeActivity(data: GetTicketResponse.DataBean) {
        // The phone number is saved before the banner check; isOpenActivity is compared as text,
        // so only a value that prints as "1" shows the banner.
        SharedPreferencesUtil.setPhone(requireActivity(), data.phone)
        //判断是否开启活动浮层
        if ("1" == "" + data.isOpenActivity.toString()) {
            binding!!.llActivity.visibility = View.VISIBLE

            // Two chained pulses of 2000 ms each run once each time the banner turns on.
            if (!activityAnimPlayed) {

                //活动图标缩放动画
                ViewAnimation
                        .animate(binding!!.ivActivity)
                        .scale(1f, 0.8f, 1f, 0.8f, 1f, 0.8f, 1f)
                        .duration(2000)
                        .thenAnimate(binding!!.ivActivity)
                        .scale(1f, 0.8f, 1f, 0.8f, 1f, 0.8f, 1f)
                        .duration(2000)
                        .start()

                activityAnimPlayed = true
            }
        } else {
            //不显示活动
            activityAnimPlayed = false
            binding!!.llActivity.visibility = View.GONE
        }
    }

    override fun onLocated(location: Location) {
        // Every fix closes the loading dialog first, then stores the position both as LatLng and
        // as the plain doubles that onSensorChanged uses.
        dismissLoadingDialog()
        onLocationUpdated(location)
        // lat and lng are read with !!, so a fix without coordinates throws here.
        myLatLng = LatLng(location.lat!!, location.lng!!)
        myLat = location.lat
        myLng = location.lng
        // A fix requested by the navigation button is consumed once and queries lots around it;
        // the map does not move in that case.
        if (pendingLocate) {
            pendingLocate = false
            this.lookPotPresenter!!.queryNearbyPotsForPark(myLatLng)
        } else {
            // Otherwise the location dot gets the fix radius as accuracy and the last sensor
            // heading, and the camera moves to the fix at zoom 15.3.
            myLocationData = MyLocationData.Builder()
                    .accuracy(location.radius.toFloat())
                    .direction(azimuth.toFloat())
                    .latitude(location.lat)
                    .longitude(location.lng)
                    .build()

            baiduMap!!.setMyLocationData(myLocationData)

            baiduMap!!.animateMapStatus(MapStatusUpdateFactory
                    .newMapStatus(MapStatus.Builder().zoom(defaultZoom)
                            .target(LatLng(location.lat, location.lng))
                            .build()))
            resetMapRotation()
        }
        currentLocation = location
        binding!!.tvSearch.text = "搜索停车场"
        // Set on both paths, so the next finished camera move runs a nearby search.
        cameraFromSearch = true
    }

    override fun onLocateError(error: String) {
        dismissLoadingDialog()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request code 0 is the POI search started from tvSearch; a result with no data is
        // ignored.
        if (requestCode == 0 && data != null) {
            val poi = data.getParcelableExtra<PoiBean>("poi")
            searchPoi = poi
            binding!!.tvSearch.text = poi?.poi
            cameraFromSearch = true
            needFirstPotInfo = true
            // The coming camera move is programmatic, so the selection is kept, and the finish
            // handler searches because cameraFromSearch is set.
            suppressMoveHandling = true
            baiduMap!!.animateMapStatus(MapStatusUpdateFactory.newMapStatus(MapStatus.Builder().zoom(18f)
                    .target(LatLng(poi!!.lat!!, poi.lng!!)).build()))
            // Picking the same coordinates as the last search shows the selected lot again when
            // one exists.
            if (searchLatLng.latitude == poi.lat && searchLatLng.longitude == poi.lng) {
                if (selectedPot != null && !parkInfoLocked) {
                    showPotInfo(selectedPot!!)
                }
            }
            searchLatLng = LatLng(poi.lat!!, poi.lng!!)
            // Runs 300 ms later on the main thread. lastPoiAddress is set just below, before this
            // runs, so the address check fails only when a newer result has replaced it in the
            // meantime, and the older search is then skipped.
            Handler().postDelayed({
                if (!TextUtils.isEmpty(lastPoiAddress)) {
                    if (lastPoiAddress != searchPoi!!.poiaddress) return@postDelayed
                }
                if (!mapMoved) {
                    mapMoved = false
                    lookPotPresenter!!.searchNearbyPots(baiduMap, myLatLng, searchPoi)
                }
            }, 300L)
            lastPoiAddress = searchPoi!!.poiaddress
        }
    }

    override fun onDestroy() {
        // Closes the socket, destroys the map view and detaches the presenters that onViewCreated
        // attached.
        disconnectWebSocket()
        try {
            binding!!.mapMain.onDestroy()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        locationPresenter!!.detachView()
        lookPotPresenter!!.detachView()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the register call in onViewCreated, so events arrive only while the view
        // exists.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: NearByMapFragmentNewEvent) {
        // Waits 2000 ms, then reloads parking orders through reloadNearbyParks.
        Handler().postDelayed(Runnable { this@NearByMapFragment.reloadNearbyParks() }, 2000)

    }

    override fun layoutId(): Int {
        return R.layout.fragment_near_by_map_new
    }


    override fun onGetWeatherResultListener(result: WeatherResult?) {
        if (result == null) {
            return
        }
        val realTimeWeather = result.getRealTimeWeather()
        if (realTimeWeather != null) {
            val weather = realTimeWeather.getPhenomenon()
        }
    }

    override fun onInitViews(view: View) {

    }


    override fun onMapClick(latLng: LatLng) {
        clearPotSelection()
        hideDetailPanel()
    }

    override fun onMapLoaded() {
        // Once the map has loaded, this reuses the locate button's path with its GPS and
        // permission checks, then zooms to 15.3 around myLatLng, which may still be the starting
        // coordinate.
        binding!!.btnLocate.performClick()
        animateZoomTo(defaultZoom)//初始化地图缩放
    }

    override fun onMapPoiClick(mapPoi: MapPoi?) {

    }

    override fun onMapStatusChange(mapStatus: MapStatus?) {

    }

    override fun onMapStatusChangeFinish(mapStatus: MapStatus) {
        // After a fix or a POI result, a search always runs. Otherwise a move searches only when
        // the centre lands more than 1500 m from searchAnchor and no marker tap caused it: a 1200
        // m drag does nothing, while 1800 m searches and sets parkRefreshPending so the next move
        // re-anchors.
        cameraTarget = mapStatus.target
        if (cameraFromSearch) {
            cameraFromSearch = false
            parkRefreshPending = true
            lookPotPresenter!!.searchNearbyPots(baiduMap, myLatLng, searchPoi)
        } else {
            // A plain move resets the search box text.
            binding!!.tvSearch.text = "搜索停车场"
            if (DistanceUtil.getDistance(cameraTarget, searchAnchor) > 1500 && !markerTapped) {
                parkRefreshPending = true
                cameraFromSearch = false
                this.lookPotPresenter!!.searchNearbyPots(baiduMap, myLatLng, searchPoi)
            }
        }
        // Cleared every time, so a marker tap affects only the one move it caused.
        markerTapped = false
        mapMoved = true
    }

    override fun onMapStatusChangeStart(mapStatus: MapStatus?, i: Int) {

    }

    override fun onMapStatusChangeStart(status: MapStatus) {
        // The selection is hidden and cleared only on moves that were not flagged; the suppress
        // flag lasts for a single move start.
        if (!suppressMoveHandling) {
            hideDetailPanel()
            clearPotSelection()
        }
        suppressMoveHandling = false


        // searchAnchor changes only when a refresh is pending, so the 1500 m check measures from
        // the start of the first move after the last search or locate.
        if (parkRefreshPending) {
            parkRefreshPending = false
            searchAnchor = status.target
        }

        status.target
        mapMoved = true
    }

    override fun onMarkerClick(marker: Marker): Boolean {
        // Marks the coming pan as programmatic, so it neither clears the selection nor triggers
        // the distance search.
        binding!!.tvSearch.text = "搜索停车场"
        suppressMoveHandling = true
        markerTapped = true

        var i: Int = 0
        val extraInfo: Bundle = marker.getExtraInfo()
        // Index written by showMarkers2; a marker without it falls back to 0.
        i = extraInfo.getInt("index", 0)

        currentItem = i

        // The position is read from markerOptionsList, which must still match the marker set that
        // produced this index.
        baiduMap!!.animateMapStatus(
                MapStatusUpdateFactory.newMapStatus(MapStatus.Builder().target(LatLng(markerOptionsList[i].position.latitude, markerOptionsList[i].position.longitude)).build())
        )
        resetMarkerState()

        lookPotPresenter!!.selectMarker(i)
        // The presenter rebuilds the options for the new selection, and they are drawn with
        // findNearest true, keeping currentItem.
        val markerOptions = lookPotPresenter!!.showMarkers(i)

        showMarkers2(markerOptions, true)

        if (i != 10000) {
            binding!!.cvDetials.visibility = View.VISIBLE
            this.showPotInfo(lookPotPresenter!!.getmPotInfos()[i])
        }

        return true

    }

    fun resetMarkerState() {}

    override fun onPause() {
        super.onPause()
        try {
            // The map view is paused here and resumed in onResume, following the fragment.
            binding!!.mapMain.onPause()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // 0x1234 comes from the locate button and from onViewCreated, 0x1235 from the navigation
        // button; both ask only for fine location, so grantResults holds one entry.
        when (requestCode) {
            0x1234 -> {
                var j: Int = 0
                while (j < grantResults.size) {
                    var grantResult = grantResults[j]
                    // A grant starts a fix without setting pendingLocate, so the map recentres.
                    if (grantResult == PackageManager.PERMISSION_GRANTED) {
                        //这边是权限被用户成功授权
                        locationPresenter!!.startLocation()
                    } else {
                        //这边是权限被用户拒绝授权
                        if (!ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
                            // The explanation dialog appears only when the system will not show
                            // its own rationale; its button opens app settings if that is still
                            // so, and otherwise requests the wider location set through
                            // RxPermissions.
                            val builderWay = AlertDialog.Builder(requireActivity())
                                    .setTitle("提示")
                                    .setMessage("该功能需要获取您手机的定位权限，请先授权开启定位权限！")
                                    .setPositiveButton("立马开启") { dialog, which ->    //此时需要用户，开启权限
                                        //如果用户选择不再提示，那么拒绝的话，便不会再触发这个回调，而是触发另，应该在这里写启动权限设置页面的Intent
                                        if (!ActivityCompat
                                                .shouldShowRequestPermissionRationale(requireActivity(),
                                                        Manifest.permission.ACCESS_FINE_LOCATION)) {
                                            TimeFormatter.openAppSettings(requireActivity())
                                        } else {
                                            val rxPermissions = RxPermissions(this)
                                            rxPermissions.request(*getLocationPermissions())
                                                    .subscribe {
                                                        if (it) {
                                                            locationPresenter!!.startLocation()
                                                        }
                                                    }
                                        }
                                    }
                                    .setNegativeButton("取消") { _, _ -> }
                            builderWay.create().show()
                        }
                    }
                    j++
                }
            }
            0x1235 -> {
                var j: Int = 0
                while (j < grantResults.size) {
                    var grantResult = grantResults[j]
                    // Same handling as 0x1234, except that pendingLocate is set so the fix feeds
                    // the lot query for navigation.
                    if (grantResult == PackageManager.PERMISSION_GRANTED) {
                        //这边是权限被用户成功授权
                        setLocatingRequested(true)
                        locationPresenter!!.startLocation()
                    } else {
                        //这边是权限被用户拒绝授权
                        if (!ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
                            val builderWay = AlertDialog.Builder(requireActivity())
                                    .setTitle("提示")
                                    .setMessage("该功能需要获取您手机的定位权限，请先授权开启定位权限！")
                                    .setPositiveButton("立马开启") { dialog, which ->    //此时需要用户，开启权限
                                        //如果用户选择不再提示，那么拒绝的话，便不会再触发这个回调，而是触发另，应该在这里写启动权限设置页面的Intent
                                        if (!ActivityCompat
                                                .shouldShowRequestPermissionRationale(requireActivity(),
                                                        Manifest.permission.ACCESS_FINE_LOCATION)) {
                                            TimeFormatter.openAppSettings(requireActivity())
                                        } else {
                                            val rxPermissions = RxPermissions(this)
                                            rxPermissions.request(*getLocationPermissions())
                                                    .subscribe {
                                                        if (it) {
                                                            setLocatingRequested(true)
                                                            locationPresenter!!.startLocation()
                                                        }
                                                    }
                                        }
                                    }
                                    .setNegativeButton("取消") { _, _ -> }
                            builderWay.create().show()
                        }
                    }
                    j++
                }
            }
            123 -> if (grantResults != null && grantResults.size > 0) {
                for (i in grantResults.indices) {
                    //如果有某个权限被拒绝
                    if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                        var permission = permissions[i]
                    } else {
                        locationPresenter!!.startLocation()
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reconnects the socket for the selected lot each time the page comes back.
        refreshRealtimeStatus()
        try {
            if (requireActivity() != null) {
                // Each presenter load sits in its own try, so a failure in one does not stop the
                // loads after it.
                lookPotPresenter!!.loadParkingOrders()
                binding!!.mapMain.onResume()
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            if (requireActivity() != null) {
                lookPotPresenter!!.loadArrearage()
                binding!!.mapMain.onResume()
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            if (requireActivity() != null) {
                lookPotPresenter!!.loadHomeActivity()
                binding!!.mapMain.onResume()
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            if (requireActivity() != null) {
                lookPotPresenter!!.loadCarList()
                binding!!.mapMain.onResume()
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            if (requireActivity() != null) {

                binding!!.mapMain.onResume()
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            if (requireActivity() != null) {

                // TYPE_ORIENTATION reports heading in values[0]; SENSOR_DELAY_UI limits the rate,
                // and onStop removes the listener.
                sensorManager!!.registerListener(this, sensorManager!!.getDefaultSensor(Sensor.TYPE_ORIENTATION),
                        SensorManager.SENSOR_DELAY_UI)

            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The map view's state is saved together with the fragment's state.
        binding!!.mapMain.onSaveInstanceState(outState)
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {

    }

    override fun onSensorChanged(event: SensorEvent) {

        // DATA_X is index 0, the heading in degrees.
        var x = event.values[SensorManager.DATA_X].toDouble()

        // Only a change above 1 degree from the previous reading redraws the dot, and lastAzimuth
        // updates on every event: readings 10.0, 10.6, 11.8 redraw only at 11.8, with azimuth
        // truncated to 11.
        if (Math.abs(x - lastAzimuth) > 1.0) {
            azimuth = x.toInt()
            myLocationData = MyLocationData.Builder()
                    .accuracy(locationAccuracy)
                    .direction(azimuth.toFloat())
                    .latitude(myLat)
                    .longitude(myLng)
                    .build()

            baiduMap!!.setMyLocationData(myLocationData)
        }
        lastAzimuth = x

    }

    override fun onStop() {
        try {
            // Any exception here, such as a still-null sensorManager, is swallowed.
            sensorManager!!.unregisterListener(this)
        } catch (e: Exception) {

        }

        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Map setup and listeners come first, and the presenters are attached before any
        // startLocation call so their callbacks find the view.
        this.initMap()
        this.setupClickListeners()
        val sharedPreferencesUtil = SharedPreferencesUtil(requireActivity())

        locationPresenter!!.attachView(this)
        lookPotPresenter!!.attachView(this)

        locationPresenter!!.startLocation()

        binding!!.ivTraffic.setBackgroundResource(R.mipmap.li_condition_close_new)
        // On API 23 and above, fine location is checked first and requested under 0x1234 when
        // missing.
        if (Build.VERSION.SDK_INT > 22) {
            if (PermissionHelper.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(
                        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                        0x1234)
            } else {
                locationPresenter!!.startLocation()
            }
        } else {
            locationPresenter!!.startLocation()
        }
        val assetManager = requireActivity().getAssets()
        // Custom font from assets for the free-space number on the card.
        val face = Typeface.createFromAsset(assetManager, "fonts/BebasNeue.ttf")
        binding!!.tvParkLeft.setTypeface(face)
        // Registered here and unregistered in onDestroyView.
        EventBus.getDefault().register(this)

        loadParkByType()
    }

    override fun showMarkers2(markerOptionses: List<MarkerOptions>, findNearest: Boolean) {
        dismissLoadingDialog()

        // Old markers are removed one by one; a removal that throws is ignored so the rest are
        // still removed.
        for (marker in markers) {
            try {
                marker.remove()
            } catch (e: Exception) {

            }

        }
        markers.clear()
        markerOptionsList.clear()
        var i = 0
        for (markerOptions in markerOptionses) {
            val marker = baiduMap!!.addOverlay(markerOptions) as Marker
            var bundle = Bundle()
            // Each marker carries its list position under "index", which onMarkerClick reads back.
            bundle.putInt("index", i++)
            marker.setExtraInfo(bundle)
            markers.add(marker)
            markerOptionsList.add(markerOptions)
        }

        // A draw with findNearest false resets the selection to the first lot.
        if (!findNearest) {
            this.currentItem = 0
        }
        // After a POI search, the card is filled once from the presenter's lot at currentItem.
        if (needFirstPotInfo) {
            needFirstPotInfo = false
            showPotInfo(lookPotPresenter!!.getmPotInfos()[currentItem])
        }
        // The card is shown after every draw, and the presenter is told which marker is selected.
        binding!!.cvDetials.visibility = View.VISIBLE
        lookPotPresenter!!.selectMarker(currentItem)
    }

    override fun parseArguments(arguments: Bundle?) {

    }


}
