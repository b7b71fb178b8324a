/*
 * Runs the form for registering a user with a car plate and four photos, then submits it through
 * the injected presenters. Tapping one of the four image slots records the slot in photoIndex and
 * opens a dialog to take or pick a photo. The camera (request 1001) or gallery (request 100)
 * result is turned into a path in onActivityResult and uploaded. The presenter later calls
 * showPayResult, which stores the returned string in the slot named by photoIndex. The car list is
 * re-queried on every onResume and feeds the plate picker, and submitRegister checks every field
 * before calling registerUser.
 */
package com.sysavex.tianshui.ui.activity

import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import androidx.core.content.ContextCompat

import butterknife.OnClick

import com.bumptech.glide.Glide
import com.tbruyelle.rxpermissions3.RxPermissions
import com.sysavex.tianshui.R
import com.sysavex.tianshui.base.BaseActivity
import com.sysavex.tianshui.bean.CarQueryResponse
import com.sysavex.tianshui.bean.QueryActivityByOrgIdRespnse
import com.sysavex.tianshui.bean.QueryTdCCustBusinessMsgBean
import com.sysavex.tianshui.bean.RegisterSopPicBean
import com.sysavex.tianshui.ui.dialog.Dialog_Car_Select
import com.sysavex.tianshui.ui.dialog.PhotoDialog

import java.io.File
import java.util.ArrayList
import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_register_user.*

import app.component.ActivityComponentImpl
import com.sysavex.tianshui.app.module.ActivityModule

import com.bumptech.glide.request.RequestOptions as ImageRequestOptions

import app.view.CarListView
import app.view.PaymentResultView

import app.presenter.ActivityLifecyclePresenter
import app.presenter.RegisterUserPresenter

import util.AllCapsTransformation
import util.PictureUtil
import com.sysavex.tianshui.util.SharedPreferencesUtil

class RegisterUserActivity : BaseActivity(), PaymentResultView, CarListView {

    /**
     * Does image upload and the final registration; its results come back through the
     * PaymentResultView callbacks showPayResult and onPayRetry.
     */
    @Inject
    lateinit var registerPresenter: RegisterUserPresenter

    /**
     * Loads the user's cars, which arrive through showCarList.
     */
    @Inject
    lateinit var cardPresenter: ActivityLifecyclePresenter

    /**
     * These four hold the strings handed back by showPayResult after upload, not local file paths;
     * submitRegister refuses to send until all four are non-empty.
     */
    var frontIdPath = ""
    var backIdPath = ""
    var licensePath = ""
    var propertyPath = ""

    /**
     * Replaced whole on each showCarList call; while it is empty, tapping the plate field sends
     * the user to CarAddActivity instead of the picker.
     */
    var carList: List<CarQueryResponse.DataBean> = ArrayList()

    private val perm = arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)

    private val businessMsgData = QueryTdCCustBusinessMsgBean.DataBean()

    override fun getLayout(): Int {
        return R.layout.activity_register_user
    }

    override fun initUiAndListener() {
        registerPresenter.attachView(this)
        cardPresenter.attachView(this)

        // The grant result is not used here; the photo dialog checks each permission again before
        // it starts the camera or gallery.
        val rxPermissions = RxPermissions(this)
        rxPermissions.request(*perm).subscribe()
        edt_car_nbr.transformationMethod = AllCapsTransformation()
        tv_phone.setText(SharedPreferencesUtil.getUserPhone(this))
    }

    override fun setupActivityComponent() {
        ActivityComponentImpl
                .builder()
                .applicationComponent(applicationComponent)
                .activityModule(ActivityModule(this))
                .build()
                .inject(this)
    }

    /**
     * ButterKnife binds this one handler to all eight views; the branch is chosen by view id.
     */
    @OnClick(R.id.edt_car_nbr, R.id.btn_submit, R.id.iv_one, R.id.iv_two, R.id.iv_three, R.id.iv_four, R.id.back_layout, R.id.tv_rule)
    fun onClick(view: View) {
        when (view.id) {
            // The plate field works as a picker: the text is filled from the chosen car rather
            // than typed.
            R.id.edt_car_nbr -> {
                if (carList.isEmpty()) {
                    showToast("请先绑定车牌")
                    startActivityForResult(Intent(this, CarAddActivity::class.java), 291)
                } else {
                    Dialog_Car_Select(this, carList,
                            object : Dialog_Car_Select.CarSelectListener {
                                override fun onCarSelected(bean: CarQueryResponse.DataBean) {
                                    edt_car_nbr.setText(bean.getCarNumber())
                                }
                            }).show()
                }
            }
            R.id.btn_submit -> {
                submitRegister()
            }
            // photoIndex is read only when the upload result arrives, so the slot tapped last
            // before that callback is the one that gets the image.
            R.id.iv_one -> {
                photoIndex = 1
                showPhotoDialog()
            }
            R.id.iv_two -> {
                photoIndex = 2
                showPhotoDialog()
            }
            R.id.iv_three -> {
                photoIndex = 3
                showPhotoDialog()
            }
            R.id.iv_four -> {
                photoIndex = 4
                showPhotoDialog()
            }
            R.id.back_layout -> {
                onBackPressed()
            }
            R.id.tv_rule -> {
                //跳转优惠卡购买协议
                val intent = Intent(this, WebViewActivityWithTitle::class.java)
                intent.putExtra("path", "https://www.parking.example/app/specialcardprotocol.html")
                startActivity(intent)

            }
        }
    }

    /**
     * Checks run in a fixed order (name, address, phone, plate, the four photos, then the
     * agreement box), and the first failure shows its toast and stops, so at most one message
     * appears per tap.
     */
    fun submitRegister() {
        val name = edt_name_com.text.toString().trim()
        if (TextUtils.isEmpty(name)) {
            showToast("请输入业主名称")
            return
        }

        val address = edt_address.text.toString().trim()
        if (TextUtils.isEmpty(address)) {
            showToast("请输入家庭地址")
            return
        }

        val phone = tv_phone.text.toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入联系方式")
            return
        }


        val carNo = edt_car_nbr.text.toString().trim()
        if (TextUtils.isEmpty(carNo)) {
            showToast("请输入车牌号码")
            return
        }


        if (TextUtils.isEmpty(frontIdPath)) {
            showToast("请上传身份证正面")
            return
        }

        if (TextUtils.isEmpty(backIdPath)) {
            showToast("请上传身份证反面")
            return
        }
        if (TextUtils.isEmpty(licensePath)) {
            showToast("请上传车辆行驶证")
            return
        }
        if (TextUtils.isEmpty(propertyPath)) {
            showToast("请上传房产证/租赁合同")
            return
        }
        // The pictures are sent in slot order: ID front, ID back, vehicle licence, then property
        // deed or lease.
        val pics = ArrayList<RegisterSopPicBean>()
        pics.add(RegisterSopPicBean(frontIdPath))
        pics.add(RegisterSopPicBean(backIdPath))
        pics.add(RegisterSopPicBean(licensePath))
        pics.add(RegisterSopPicBean(propertyPath))


        // The agreement box is checked only after every other field has passed.
        val checkBox = findViewById<CheckBox>(R.id.cb_admin)
        if (!checkBox.isChecked) {
            showToast("优惠卡购买协议")
            return
        }

        registerPresenter.registerUser("3", name, "", "", "", phone, address, carNo, pics)

    }

    /**
     * Tries the URI's own path as a file first, then looks up the MediaStore DATA column for that
     * URI. If neither file exists, it returns the last candidate it found, or null when there is
     * no intent. For example, a gallery URI whose path part is /external/images/media/42 is not a
     * real file, so the cursor lookup supplies the path instead.
     */
    fun getPathFromIntent(data: Intent?): String? {
        var path: String? = null
        if (data != null) {
            val uri = data.data
            if (uri != null) {
                path = uri.path
                if (File(path!!).exists()) {
                    return path
                }
            }
            val pro = arrayOf(MediaStore.Images.Media.DATA)
            val cursor = managedQuery(uri, pro, null, null, null)
            if (cursor != null) {
                val index_data = cursor
                        .getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                if (cursor.moveToFirst()) {
                    path = cursor.getString(index_data)
                    if (File(path!!).exists()) {
                        return path
                    }
                }
            }
        }
        return path
    }

    /**
     * Set just before the camera starts and read back when request 1001 returns, so it must
     * survive until onActivityResult.
     */
    private var photoPath: String? = null

    fun getPhotoPath(): String? {
        return photoPath
    }

    fun setPhotoPath(path: String?) {
        photoPath = path
    }

    fun showPhotoDialog() {
        PhotoDialog(this, object : PhotoDialog.PhotoDialogListener {
            override fun onTakePhoto() {
                // 拍照
                if (ContextCompat
                                .checkSelfPermission(this@RegisterUserActivity,
                                        android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    showToast("没有相机权限，请手动添加")
                    return
                }
                if (ContextCompat
                                .checkSelfPermission(this@RegisterUserActivity,
                                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    showToast("没有内存卡权限，请手动添加")
                    return
                }
                val state = Environment.getExternalStorageState()
                if (state == Environment.MEDIA_MOUNTED) {
                    val getImage = Intent(
                            MediaStore.ACTION_IMAGE_CAPTURE)
                    // The file is named <album dir>/<current millis>_pic.jpg, so each capture gets
                    // a new name.
                    setPhotoPath(PictureUtil.getAlbumDir(this@RegisterUserActivity).getAbsolutePath()
                            + File.separator + System.currentTimeMillis() + "_pic.jpg")
                    val file = File(getPhotoPath())
                    // Below API 24 a plain file URI is passed to the camera. From API 24 on, a
                    // MediaStore row whose DATA points at the same file is created, and its
                    // content URI is passed with read permission granted.
                    if (Build.VERSION.SDK_INT < 24) {
                        getImage.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file))
                        startActivityForResult(getImage, 1001)
                    } else {
                        val filePathUri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues(1).apply {
                            this.put(MediaStore.Images.Media.DATA, file.absolutePath)
                        })
                        getImage.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        getImage.putExtra(MediaStore.EXTRA_OUTPUT, filePathUri)
                        startActivityForResult(getImage, 1001)
                    }
                } else {
                    showToast("内存卡不存在")
                }

            }

            override fun onPickPhoto() {
                // 从相册中取
                if (ContextCompat.checkSelfPermission(this@RegisterUserActivity, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    showToast("没有内存卡权限，请手动添加")
                    return
                }

                // The request for 100 is handled by getPathFromIntent in onActivityResult.
                val getImage = Intent(
                        Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                getImage.setDataAndType(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        "image/*")
                startActivityForResult(getImage, 100)
            }
        }, R.style.BottomDialog).show()
    }


    var photoIndex = 1
    fun uploadPickedImage(path: String?) {
        registerPresenter.uploadImage(path)
    }

    /**
     * Cancelled results and other request codes fall through to super only. A picked photo whose
     * path cannot be found shows a toast and is not uploaded.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            val path = getPathFromIntent(data)
            if (TextUtils.isEmpty(path)) {
                showToast("照片选择失败，请重新选择")
                return
            }
            uploadPickedImage(path!!)
        } else if (resultCode == Activity.RESULT_OK && requestCode == 1001) {
            uploadPickedImage(photoPath)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun showEmpty() {

    }

    override fun hideEmpty() {
    }

    override fun showCarEmpty() {
    }

    override fun hideCarEmpty() {
    }

    /**
     * The data string from the upload becomes the stored value for the slot and is also loaded
     * into that slot's image view. A photoIndex outside 1 to 4 is ignored.
     */
    override fun showPayResult(data: String, file: String) {
        when (photoIndex) {
            1 -> {
                frontIdPath = data
                Glide.with(this).load(data).apply(ImageRequestOptions().placeholder(R.mipmap.icon_add_photo_register_shop)).into(iv_one)
            }
            2 -> {
                backIdPath = data
                Glide.with(this).load(data).apply(ImageRequestOptions().placeholder(R.mipmap.icon_add_photo_register_shop)).into(iv_two)
            }
            3 -> {
                licensePath = data
                Glide.with(this).load(data).apply(ImageRequestOptions().placeholder(R.mipmap.icon_add_photo_register_shop)).into(iv_three)
            }
            4 -> {
                propertyPath = data
                Glide.with(this).load(data).apply(ImageRequestOptions().placeholder(R.mipmap.icon_add_photo_register_shop)).into(iv_four)
            }
        }
    }

    /**
     * Ends the screen with RESULT_OK so the caller can tell that registration went through.
     */
    override fun onPayRetry() {
        setResult(Activity.RESULT_OK)
        showToast("提交成功!")
        finish()
    }

    override fun showMessage(message: String) {
    }

    /**
     * Stores the list for the plate picker; nothing is redrawn here.
     */
    override fun showCarList(cars: List<CarQueryResponse.DataBean>) {
        carList = cars
    }

    override fun showActivityOptions(actList: ArrayList<QueryActivityByOrgIdRespnse.DataBean>) {
    }

    /**
     * The loading callbacks drive the base class's spot dialog.
     */
    override fun showLoading() {
        showSpotDialog()
    }

    override fun hideLoading() {
        dismissSpotDialog()
    }

    override fun clearList() {
    }

    /**
     * Re-querying here refreshes carList after returning from CarAddActivity.
     */
    override fun onResume() {
        super.onResume()
        cardPresenter.queryCarList()
    }

    companion object
}
