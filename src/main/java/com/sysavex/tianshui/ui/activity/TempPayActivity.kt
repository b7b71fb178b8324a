/*
 * Lets the user enter a licence plate on a custom plate keyboard, or pick a bound car or a recent
 * plate, then asks the pay presenter for that plate's unpaid parking records and opens a list or
 * payment screen. Text slots in the binding act as the plate buffer: fillPlateChar fills the first
 * empty slot, deleteLastPlateChar clears the last filled one, and submitPlate joins them and
 * checks the length against the new-energy flag. startCarPayQuery records the plate and whether to
 * remember it, and the presenter answers through showRecords, showMessage or showCarOptions.
 * Searched plates are stored as a JSON list in shared preferences, deduplicated and capped, and
 * reloaded into the history list on every resume.
 */
package com.sysavex.tianshui.ui.activity

import app.adapter.CarManagerAdapter
import app.adapter.HistoryAdapter
import app.adapter.ListDataAdapter
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.widget.CompoundButton
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.sysavex.tianshui.R
import com.sysavex.tianshui.base.BaseActivity
import com.sysavex.tianshui.bean.CarQueryResponse
import com.sysavex.tianshui.bean.ParkingRecordResponse
import app.component.ActivityComponentImpl
import ui.binding.ActivityTempPayBinding
import javax.inject.Inject
import com.sysavex.tianshui.app.module.ActivityModule
import app.presenter.PayPresenter2
import app.utils.DurationFormatter
import util.PlateInputPresenter
import com.sysavex.tianshui.util.SharedPreferencesUtil
import util.SpaceItemDecoration
import app.view.ParkingRecordView

/**
 * Acts as the plate keyboard's view, so key presses arrive in onPlateInput, and as the presenter's
 * ParkingRecordView, so query results arrive in showRecords and showCarOptions.
 */
class TempPayActivity : BaseActivity(), PlateInputPresenter.PlateInputView, ParkingRecordView {



    private lateinit var binding: ActivityTempPayBinding


    /**
     * Filled by the inject call in setupActivityComponent; setupListeners, onResume and onDestroy
     * all use it, so injection has to happen before any of them run.
     */
    @Inject
    lateinit  var  payPresenter : PayPresenter2

    /**
     * Stays null until setupPlatePresenter runs, and onResume replaces it with a new instance; the
     * !! uses in onKeyDown and the click handlers throw if they are reached before the first
     * setup.
     */
    private var  plateInputPresenter :  PlateInputPresenter? =  null

    /**
     * Mirrors the new-energy check box; when true the sixth number slot takes input, and a valid
     * plate is 8 characters instead of 7.
     */
    private var newEnergy: Boolean = false

    /**
     * Created in setupListeners; showCarOptions dereferences it with !!, so car results must not
     * arrive before setupListeners has run.
     */
    var  carManagerAdapter: CarManagerAdapter? =  null

    override fun onCreate(savedInstanceState: Bundle?){
        super.onCreate(savedInstanceState)
        // The binding is inflated before setupListeners because every listener and adapter there
        // reads views from it.
        binding =  ActivityTempPayBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupListeners()
    }
    override fun onDestroy() {
        super.onDestroy()
        // Releases the view that setupListeners attached to the presenter.
        payPresenter.detachView()
    }

    override fun setupActivityComponent() {
        ActivityComponentImpl.builder().applicationComponent(getApplicationComponent())
            .activityModule(ActivityModule(this)).build().inject(this)
    }

    override fun initUiAndListener() {

    }

    /**
     * Replaced with a new helper on each saveHistory and setupHistoryGrid call.
     */
    private var sharedPrefs: SharedPreferencesUtil? = null

    /**
     * 判断是否登录
     * @return 已登录 true，否则 false
     */
    private fun isLoggedIn(): Boolean = SharedPreferencesUtil.getLoginFlag(this)

    /**
     * Reads the stored JSON list, puts the plate at the front, then dedupes and caps it. Example:
     * stored ["A","B","C","D"] and plate "C" give ["C","A","B","C","D"], then ["C","A","B","D"],
     * so a repeat plate moves to the front instead of appearing twice.
     */
    private fun saveHistory(plate: String) {
        sharedPrefs = SharedPreferencesUtil(this)
        val jsonString = sharedPrefs!!.getString("KEY_TEMP_PAY_HISTORY")
        val gson = Gson()

        val list: ArrayList<String> = if (TextUtils.isEmpty(jsonString)) {
            ArrayList()
        } else {
            // This parse is outside the try, so malformed stored JSON is not caught here.
            gson.fromJson(jsonString, object : TypeToken<ArrayList<String>>() {}.type)
        }

        list.add(0, plate) // 加到最前面
        // Any exception from deduping or writing is caught and ignored, so the record navigation
        // in showRecords still runs.
        try {
            val limitedList = dedupeHistory(list)
            sharedPrefs!!.putString("KEY_TEMP_PAY_HISTORY", gson.toJson(limitedList))
        } catch (e: Exception) {
        }

    }

    /**
     * If the plate keyboard is showing, the back key only hides it; otherwise the screen finishes.
     * Returning true keeps the system from handling the key as well, and every other key goes to
     * super.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (plateInputPresenter!!.isShow()) {
                plateInputPresenter!!.hideKeyboard()
            } else {
                finish()
            }
            return true
        } else{
            return super.onKeyDown(keyCode, event)
        }

    }

    /**
     * When logged in, the bound-car query runs and its answer comes back through showCarOptions;
     * otherwise a login prompt replaces the car list. The keyboard and history are rebuilt on each
     * resume, so a plate saved during the previous query is listed on return.
     */
    override fun onResume() {
        if (isLoggedIn()) {
            binding.imgAd.visibility = View.GONE
            payPresenter.queryCarList()
            binding.carList.visibility = View.VISIBLE
        } else {
            binding.imgAd.visibility = View.VISIBLE
            binding.carList.visibility = View.GONE

            binding.tvOne.text = "登录将享受更多优惠"
            binding.tvTwo.text = "去登录"
        }

        setupPlatePresenter()

        setupHistoryGrid()

        super.onResume()
    }

    /**
     * Slots fill in the order province, province type, num1 to num5, then num6 only in new-energy
     * mode; once all are full, further input is dropped. Filling the province switches the
     * keyboard to letter mode. Example: with all slots empty, "甘" goes to tvProvince and switches
     * the keyboard, then "E" goes to tvProvinceType.
     */
    private fun fillPlateChar(plate: String) {
        if (TextUtils.isEmpty(binding.tvProvince.text.toString())) {
            binding.tvProvince.text = plate
            plateInputPresenter!!.isLetterMode =  true
            plateInputPresenter!!.changeKeyboard()
        } else if (TextUtils.isEmpty(binding.tvProvinceType.text.toString())) {
            binding.tvProvinceType.text =  plate
        } else if (TextUtils.isEmpty(binding.tvNum1.text.toString())) {
            binding.tvNum1.text =  plate
        } else if (TextUtils.isEmpty(binding.tvNum2.text.toString())) {
            binding.tvNum2.text =  plate
        } else if (TextUtils.isEmpty(binding.tvNum3.text.toString())) {
            binding.tvNum3.text =  plate
        } else if (TextUtils.isEmpty(binding.tvNum4.text.toString())) {
            binding.tvNum4.text =  plate
        } else if (TextUtils.isEmpty(binding.tvNum5.text.toString())) {
            binding.tvNum5.text =  plate
        } else if (newEnergy) {
            if (TextUtils.isEmpty(binding.tvNum6.text.toString())) {
                binding.tvNum6.text =  plate
            }
        }
    }

    /**
     * Empties all eight slots, including the hidden num6, and puts the keyboard back into
     * non-letter mode for province entry; both presenter result callbacks call this, so each query
     * ends with an empty input.
     */
    private fun clearPlateInput() {
        binding.tvProvince.text = ""
        binding.tvProvinceType.text = ""
        binding.tvNum1.text = ""
        binding.tvNum2.text = ""
        binding.tvNum3.text = ""
        binding.tvNum4.text = ""
        binding.tvNum5.text = ""
        binding.tvNum6.text = ""

        plateInputPresenter!!.isLetterMode =  false
        plateInputPresenter!!.changeKeyboard()
    }

    /**
     * The check-box listener calls this to get the activity's binding as a local value.
     */
    private fun getBinding() =  binding

    /**
     * Joins the slots and checks their length. Example: "甘" + "E" + five characters gives 7, which
     * is valid only in normal mode; new-energy mode adds num6 and needs 8. clearAfter is true, so
     * a plate that finds records is saved to history. The plateNumber field is overwritten even
     * when the length check fails.
     */
    private fun submitPlate() {
        val province = binding.tvProvince.text.toString()
        val provinceType = binding.tvProvinceType.text.toString()
        val num1 = binding.tvNum1.text.toString()
        val num2 = binding.tvNum2.text.toString()
        val num3 = binding.tvNum3.text.toString()
        val num4 = binding.tvNum4.text.toString()
        val num5 = binding.tvNum5.text.toString()
        var num6 = ""
        plateNumber =
            province + provinceType + num1 + num2 + num3 + num4 + num5
        if (newEnergy) {
            num6 = binding.tvNum6.text.toString()
            plateNumber += num6
        }
        if (newEnergy && plateNumber.length == 8) {
            startCarPayQuery(plateNumber, true, "")
        } else if (!newEnergy && plateNumber.length == 7) {
            startCarPayQuery(plateNumber, true, "")
        } else {
            showToast("请输入正确的车牌号码")
        }
    }

    /**
     * Clears the last filled slot, searching from the end; num6 is checked only in new-energy
     * mode. Clearing the province resets the keyboard to non-letter mode, and with every slot
     * empty nothing happens.
     */
    private fun deleteLastPlateChar() {
        if (newEnergy &&
            !TextUtils.isEmpty(binding.tvNum6.text.toString())
        ) {
            binding.tvNum6.text = null
        } else if (!TextUtils.isEmpty(binding.tvNum5.text.toString())) {
            binding.tvNum5.text = null
        } else if (!TextUtils.isEmpty(binding.tvNum4.text.toString())) {
            binding.tvNum4.text = null
        } else if (!TextUtils.isEmpty(binding.tvNum3.text.toString())) {
            binding.tvNum3.text = null
        } else if (!TextUtils.isEmpty(binding.tvNum2.text.toString())) {
            binding.tvNum2.text = null
        } else if (!TextUtils.isEmpty(binding.tvNum1.text.toString())) {
            binding.tvNum1.text = null
        } else if (!TextUtils.isEmpty(binding.tvProvinceType.text.toString())) {
            binding.tvProvinceType.text = null
        } else if (!TextUtils.isEmpty(binding.tvProvince.text.toString())) {
            binding.tvProvince.text = null
            plateInputPresenter!!.isLetterMode = false
            plateInputPresenter!!.changeKeyboard()
        }
    }


    override fun onPlateInput(isDelete: Boolean, plate: String) {
        if (isDelete) {
            deleteLastPlateChar()
        } else {
            // 过滤掉I和O
            if (!"I".equals(plate, true)
                && !"O".equals(plate, true)
            ) {
                fillPlateChar(plate)
            }
        }
    }

    override fun getLayout(): Int {
        return R.layout.activity_temp_pay
    }

    /**
     * Last plate queried; showRecords reads it for the not-found toast and for history, so
     * startCarPayQuery must set it before the presenter answers.
     */
    private  var plateNumber: String = ""


    /** 最多保留的历史条数 */
    private val maxHistory = 4

    /**
     * 对历史记录列表进行去重并限制长度。
     *
     * - 去重：重复出项第一次出现时保留，后续重复项忽略
     * - 限制：只保留前 [maxHistory] 项
     *
     * @param list 原始历史记录列表（已包含最新的置）
     * @return 处理后的新列表
     */
    private fun dedupeHistory(list: ArrayList<String>): ArrayList<String> {
        val unique = ArrayList<String>()
        for (item in list) {
            // Membership is tested on the growing result, so the earliest copy wins and keeps its
            // position.
            if (!unique.contains(item)) {
                unique.add(item)
            }
        }
        // take returns a List, which is wrapped in a new ArrayList to match the return type.
        // Example: 6 unique plates keep the first 4.
        return if (unique.size > maxHistory) {
            ArrayList(unique.take(maxHistory))
        } else {
            unique
        }
    }

    /**
     * Builds a new adapter on every call. Tapping an entry queries with clearAfter true, so a
     * found plate is saved again and moves to the front.
     */
    private fun setupHistoryGrid() {
        val historyAdapter: ListDataAdapter<String> = HistoryAdapter(this, object : HistoryAdapter.OnHistoryClickListener {
            override fun onHistoryClick(item: String) {
                startCarPayQuery(item, true, "")
            }
        })
        binding.mRecycle.adapter = historyAdapter

        sharedPrefs = SharedPreferencesUtil(this)
        val jsonString = sharedPrefs!!.getString("KEY_TEMP_PAY_HISTORY")
        // With nothing stored, the whole history section is hidden instead of showing an empty
        // list.
        if (!TextUtils.isEmpty(jsonString)) {
            binding.llHistory.visibility = View.VISIBLE
            val gson = Gson()
            val list = gson.fromJson<ArrayList<String>>(
                jsonString, object : TypeToken<ArrayList<String>>() {}.type
            )
            historyAdapter.setItems(list)
        } else {
            binding.llHistory.visibility = View.GONE
        }
    }

    /**
     * Creates a new keyboard presenter, hides the system soft input, shows the plate keyboard and
     * registers this activity for key presses; if the keyboard still reports hidden, the
     * hide-and-show pair is repeated once.
     */
    private fun setupPlatePresenter() {
        plateInputPresenter = PlateInputPresenter(this)
        plateInputPresenter!!.hideSoftInput()
        plateInputPresenter!!.showKeyboard()
        plateInputPresenter!!.setOnKeyListener(this)
        if (!plateInputPresenter!!.isShow()) {
            plateInputPresenter!!.hideSoftInput()
            plateInputPresenter!!.showKeyboard()
        }
    }

    /**
     * Wires all the click handlers, attaches this view to the presenter and sets up the bound-car
     * list; it runs once from onCreate.
     */
    private fun setupListeners() {
        findViewById<View>(R.id.img_back).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // The image back button behaves like the back key, except that it calls
                // onBackPressed instead of finish.
                val imm = plateInputPresenter
                if (imm!!.isShow()) {
                    imm.hideKeyboard()
                } else {
                    onBackPressed()
                }
            }
        })
        payPresenter.attachView(this)
        // Switching plate type toggles the sixth slot. Unchecking also clears tvNum6, so a
        // leftover character cannot reach the 7-character plate built in submitPlate.
        binding.cbNewEnergy.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(
                buttonView: CompoundButton,
                isChecked: Boolean
            ) {
                setNewEnergy(isChecked)
                if (isChecked) {
                    val binding = getBinding()
                    binding.cbNewEnergy.text = "切换普通车牌"
                    binding.tvNum6.visibility = View.VISIBLE
                    binding.lineNum6.visibility = View.VISIBLE
                } else {
                    val binding = getBinding()
                    binding.cbNewEnergy.text = "切换新能源车牌"
                    binding.tvNum6.visibility = View.GONE
                    binding.lineNum6.visibility = View.GONE
                    binding.tvNum6.text = null
                }
            }
        })
        val layoutManager =  LinearLayoutManager(this)
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL)
        binding.rvCar.layoutManager = layoutManager
        binding.rvCar.addItemDecoration(
            SpaceItemDecoration(
                resources.getDimensionPixelSize(
                    R.dimen.space_cycleview
                )
            )
        )
        // Nested scrolling is turned off on the car list.
        binding.rvCar.isNestedScrollingEnabled =  false

        carManagerAdapter = CarManagerAdapter(
            this,
            object : CarManagerAdapter.CarManagerCallback {
                override fun onAddCarClick() {
                    startActivity(Intent(this@TempPayActivity, CarAddActivity::class.java))
                }

                // Bound cars query with clearAfter false, so they are not added to history, and
                // they pass their colour where typed plates pass "".
                override fun onCarClick(carNbr: String, carNumberColor: String) {
                    startCarPayQuery(carNbr, false, carNumberColor)
                }
            })

        binding.rvCar.adapter =  carManagerAdapter

        binding.btnCloseKeyboard.setOnClickListener {
            plateInputPresenter!!.hideKeyboard()
        }
        binding.llPlateInput.setOnClickListener {
            plateInputPresenter!!.showKeyboard()
        }
        binding.btnSearch.setOnClickListener {
            submitPlate()
        }
        // The image opens the add-car screen for a logged-in user and the login screen otherwise.
        binding.imgAd.setOnClickListener {
            if (isLoggedIn()) {
                startActivity(Intent(this, CarAddActivity::class.java))
                return@setOnClickListener
            }
            startActivity(Intent(this, LoginActivity::class.java))
        }

        setupPlatePresenter()

        val handler: Handler = getHandler()
        // 延迟300ms后默认填入“甘E”
        handler.postDelayed({
            fillPlateChar("甘")
            fillPlateChar("E")
        }, 300)
    }

    /**
     * True for typed and history plates and false for bound cars; showRecords saves history only
     * when it is true.
     */
    private var payAfterQuery: Boolean = false

     /**
      * Both fields are stored before the presenter call because showRecords reads them when the
      * answer arrives. The organisation id comes from preferences, and the third argument is
      * passed to the presenter as its park type.
      */
     private fun startCarPayQuery(plateNumber: String, clearAfter: Boolean, parkType: String) {
         this.payAfterQuery = clearAfter
         this.plateNumber = plateNumber
         val orgId = SharedPreferencesUtil.getOrgId(this)
        payPresenter.queryParkingRecords(this.plateNumber, orgId, parkType)
    }

    private fun setNewEnergy(isNewEnergy: Boolean) {
        this.newEnergy = isNewEnergy
    }

    /**
     * An empty result shows the bind-a-plate prompt in place of the list; otherwise the cars go
     * into the adapter and the adapter is set on the list again.
     */
    override fun showCarOptions(carNum: ArrayList<CarQueryResponse.DataBean>) {
        if (carNum.size == 0) {
            binding.imgAd.visibility = View.VISIBLE
            binding.carList.visibility = View.GONE
            binding.tvOne.text = "绑定车牌号享受更多优惠"
            binding.tvTwo.text = "去绑定车牌"
            return
        }
        binding.imgAd.visibility = View.GONE
        binding.carList.visibility = View.VISIBLE
        carManagerAdapter!!.setCars(carNum)
        binding.rvCar.adapter = carManagerAdapter
    }

    /**
     * Errors also clear the plate input, so the user starts a new entry after a failed query.
     */
    override fun showMessage(error: String) {
        clearPlateInput()
        showToast(error)
    }

    /**
     * The input is cleared first for every result. No records gives a not-found toast and saves
     * nothing. Several records open the list screen with index 0 if any record has order state
     * "2", otherwise 1. Example: states ["3","2"] give index 0. A single record with source type
     * "5" opens nothing.
     */
    override fun showRecords(
        carNumberColor: String,
        records: List<ParkingRecordResponse.DataEntity>,
        orgId: String
    ) {
        clearPlateInput()
        if (records.isEmpty() || records.size == 0) {
            showToast("亲！未找到" + this.plateNumber + "的停车场待支付订单")
            return
        }
        if (payAfterQuery) saveHistory(this.plateNumber)
        var isHasRecord = true
        if (records.size > 1) {
            for (i in records.indices) {
                if ("2" == records[i].getOrderState()) {
                    isHasRecord = false
                }
            }
            val intent = Intent(this, ParkRecordForScanActivity::class.java)
            intent.putExtra("carNum", plateNumber)
            intent.putExtra("orgId", orgId)
            intent.putExtra("carNumberColor", carNumberColor)
            intent.putExtra("index", if (isHasRecord) 1 else 0)
            startActivity(intent)
            return
        }
        val dataEntity = records[0]
        if ("5".equals(dataEntity.getOrderSourceType(), true)) {
            return
        }
        // State "2" opens payment with source type "101". State "5" opens it with the unpaid fee,
        // source type "103" and isBack. Any other state opens no screen.
        if ("2" == dataEntity.getOrderState()) {
            val intent = Intent(this, PayOrderActivity::class.java)
            intent.putExtra("from", "order")
            intent.putExtra("isParkPay", "yes")
            intent.putExtra("parkCode", dataEntity.getParkCode())
            intent.putExtra("carNum", dataEntity.getCarNumber())
            intent.putExtra("parkName", dataEntity.getParkName())
            intent.putExtra("inTime", dataEntity.getParkInTime())
            intent.putExtra("orderId", dataEntity.getOrderId())
            intent.putExtra("paySrcType", "101")
            intent.putExtra(
                "stay",
                DurationFormatter.formatDuration(dataEntity.getParkDuration())
            )
            intent.putExtra("orgId", dataEntity.getOrgId())
            startActivity(intent)
        } else if ("5" == dataEntity.getOrderState()) {
            val intent = Intent(this, PayOrderActivity::class.java)
            intent.putExtra("from", "order")
            intent.putExtra("isParkPay", "yes")
            intent.putExtra("parkCode", dataEntity.getParkCode())
            intent.putExtra("carNum", dataEntity.getCarNumber())
            intent.putExtra("parkName", dataEntity.getParkName())
            intent.putExtra("inTime", dataEntity.getParkInTime())
            intent.putExtra("unPayFee", dataEntity.getUnPayFee())
            intent.putExtra("orderId", dataEntity.getOrderId())
            intent.putExtra("paySrcType", "103")
            intent.putExtra("isBack", true)
            intent.putExtra(
                "stay",
                DurationFormatter.formatDuration(dataEntity.getParkDuration())
            )
            intent.putExtra("orgId", dataEntity.getOrgId())
            startActivity(intent)
        }
    }

    /**
     * Required by the view interface; this screen keeps no list to clear.
     */
    override fun clearList() {

    }

    /**
     * The presenter's empty and not-empty signals are mapped to showing and dismissing the spot
     * dialog.
     */
    override fun showEmpty() {
        showSpotDialog()
    }

    override fun hideEmpty() {
        dismissSpotDialog()
    }

    companion object
}
