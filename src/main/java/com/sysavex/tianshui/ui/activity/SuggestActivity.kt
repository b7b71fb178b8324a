/*
 * Feedback form: the user checks a suggestion type in a two-column grid, writes a description of
 * at most 300 characters, attaches up to three photos, and submits everything through the
 * presenter. Types come from presenter.loadTypes and arrive in showSuggestions. Photos are taken
 * or picked through PhotoDialog, resolved to a file path in onActivityResult, uploaded by the
 * presenter and returned to showSuggestResult. Two parallel lists share that state: photos holds
 * the value returned for each upload, photoFiles holds the paths shown by the adapter. Both use a
 * "plus" entry as the add-button placeholder, and on submit the first entries of photos become
 * path1 to path3.
 */
package com.sysavex.tianshui.ui.activity

import android.Manifest
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.tbruyelle.rxpermissions3.RxPermissions
import androidx.recyclerview.widget.GridLayoutManager
import com.sysavex.tianshui.R
import app.adapter.PhotoSuggestAdapter
import app.adapter.SuggestAdapter
import app.component.ActivityComponentImpl as DaggerActivityComponentImpl
import com.sysavex.tianshui.app.module.ActivityModule
import app.presenter.SuggestPresenter
import app.view.SuggestSearchView
import com.sysavex.tianshui.base.BaseActivity
import com.sysavex.tianshui.bean.SuggestModel
import com.sysavex.tianshui.bean.SuggestResponse
import ui.binding.SuggestBinding
import com.sysavex.tianshui.ui.dialog.PhotoDialog
import com.sysavex.tianshui.util.FullyGridLayoutManager
import decoration.GridSpacingItemDecoration
import util.PictureUtil
import util.SuggestModelUtil
import java.io.File
import javax.inject.Inject

class SuggestActivity : BaseActivity(), SuggestSearchView, SuggestAdapter.OnSuggestClickListener {

    @Inject
    @JvmField
    var typeAdapter: SuggestAdapter? = null

    @Inject
    @JvmField
    var presenter: SuggestPresenter? = null

    var photoAdapter: PhotoSuggestAdapter? = null

    /**
     * Tracks the checked type; selectedCode is what submit sends, and it stays null until
     * showSuggestions or a click sets it.
     */
    private var selectedModel: SuggestModel? = null
    private var selectedCode: String? = null

    var layoutRoot: SuggestBinding? = null

    /**
     * Target file for the camera capture; it is set just before the camera launches and uploaded
     * once the camera returns RESULT_OK.
     */
    var photoPath: String? = null

    /**
     * Requested once in onCreate; openPhotoDialog re-checks each permission before every camera or
     * gallery action.
     */
    private var permissions = arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    /**
     * Both lists are kept at the same length and order, newest photo first, with "plus" at the end
     * while fewer than three real photos exist.
     */
    var photos = ArrayList<String>()
    var photoFiles = ArrayList<String>()

    override fun setupActivityComponent() {
        DaggerActivityComponentImpl
                .builder()
                .appComponent(applicationComponent)
                .activityModule(ActivityModule(this))
                .build()
                .injectSuggestActivity(this)
    }

    override fun initUiAndListener() {
    }

    override fun getLayout(): Int = R.layout.activity_suggest

    /**
     * The first returned type becomes the checked and selected one by default.
     */
    override fun showSuggestions(response: SuggestResponse) {
        val suggestResponseList = SuggestModelUtil.toSuggestModels(response.data)
        selectedModel = suggestResponseList[0]
        suggestResponseList[0].isChecked = true
        typeAdapter!!.setSuggestions(suggestResponseList)
        selectedCode = suggestResponseList[0].code
    }

    override fun showMessage(error: String) {
        showToast(error)
    }

    /**
     * Matching is by name, so every entry with the clicked entry's name is checked and all others
     * are unchecked; the code sent on submit then comes from the clicked model.
     */
    override fun onSuggestClicked(suggestModel: SuggestModel) {
        selectedModel = suggestModel
        val suggestions = typeAdapter!!.suggestions
        for (sug in suggestions) {
            if (sug.name == suggestModel.name) {
                sug.isChecked = true
            } else {
                sug.isChecked = false
            }
        }
        typeAdapter!!.notifyDataSetChanged()
        selectedCode = selectedModel!!.code
    }

    /**
     * New results go in at index 0 so "plus" stays last; a fourth entry is dropped. Example: [a,
     * b, plus] plus c gives [c, a, b, plus], then [c, a, b], which hides the add button after the
     * third photo.
     */
    override fun showSuggestResult(data: String, file: String) {
        photoFiles.add(0, file)
        photos.add(0, data)
        if (photos.size == 4) {
            photos.removeAt(3)
        }
        if (photoFiles.size == 4) {
            photoFiles.removeAt(3)
        }
        photoAdapter!!.setPhotos(photoFiles)
        updatePhotoCount()
    }

    override fun clearSuggest() {
        showToast("提交成功")
        finish()
    }

    override fun hideLoading() {
        dismissSpotDialog()
    }

    override fun showLoading() {
        showSpotDialog()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layoutRoot = SuggestBinding.inflate(layoutInflater)
        setContentView(layoutRoot!!.root)

        presenter!!.attachView(this)

        // 初始化类型列表
        val layoutManager = GridLayoutManager(this, 2)
        layoutRoot!!.rvType.layoutManager =  layoutManager
        layoutRoot!!.rvType.adapter = typeAdapter
        typeAdapter!!.setListener(this)
        presenter!!.loadTypes()

        // 初始化图片列表
        val photoLayoutManager = FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false)
        layoutRoot!!.rvPhoto.addItemDecoration(GridSpacingItemDecoration(3, 25, true))
        layoutRoot!!.rvPhoto.layoutManager = photoLayoutManager
        photoAdapter = PhotoSuggestAdapter(this, object : PhotoSuggestAdapter.PhotoSuggestCallback {
            override fun onAddClick() {
                openPhotoDialog()
            }

            // Removes the same index from both lists, then re-adds "plus" at the end if it is
            // gone. Example: [c, a, b] with position 1 gives [c, b, plus].
            override fun onPhotoClick(position: Int) {
                photoFiles.removeAt(position)
                photos.removeAt(position)
                if (!photos.contains("plus")) {
                    photos.add("plus")
                }
                if (!photoFiles.contains("plus")) {
                    photoFiles.add("plus")
                }
                photoAdapter!!.setPhotos(photoFiles)
                updatePhotoCount()
            }

        })
        layoutRoot!!.rvPhoto.adapter = photoAdapter
        // Starts both lists with only the placeholder, so the grid first shows just the add
        // button.
        photos.add("plus")
        photoFiles.add("plus")
        photoAdapter!!.setPhotos(photos)
        layoutRoot!!.tvCountPhoto.text = "(0 / 3)"

        // The grant result is not observed here; the checks in openPhotoDialog decide what each
        // action does.
        RxPermissions(this).request(*permissions)
        setupListeners()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter!!.detachView()
    }

    /**
     * First tries the Uri's path as a direct file path; if no file exists there, it reads the DATA
     * column of the first MediaStore row. It returns the first path whose file exists, otherwise
     * the last candidate found, or null when the intent or its data is null.
     */
    private fun resolveImagePath(intentData: Intent?): String? {
        var picturePath: String? = null

        intentData?.let {
            val selectedImage = it.data
            selectedImage?.let { uri ->
                picturePath = uri.path
                if (File(picturePath).exists()) {
                    return picturePath
                }
            }

            val filePathColumn = arrayOf(MediaStore.Images.Media.DATA)
            val cursor = managedQuery(selectedImage, filePathColumn, null, null, null)
            cursor?.let { curs ->
                val columnIndex = curs.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                if (curs.moveToFirst()) {
                    picturePath = curs.getString(columnIndex)
                    if (File(picturePath).exists()) {
                        return picturePath
                    }
                }
            }
        }
        return picturePath
    }

    /**
     * Example: [c, a, plus] shows 2, and [c, a, b] shows 3.
     */
    private fun updatePhotoCount() {
        // "plus" 为添加图片的占位项，不计入数量
        val count = if (photos.contains("plus")) (photos.size - 1) else photos.size
        layoutRoot!!.tvCountPhoto!!.text = "($count / 3)"
    }

    private fun setupListeners() {
        layoutRoot!!.btnSubmit.setOnClickListener {
            var path1 = ""
            var path2 = ""
            var path3 = ""
            // A size of 2 means one photo plus "plus". A size of 3 is either two photos plus
            // "plus", or three photos. Only "plus" (size 1) sends three empty strings.
            if (photos.size == 2) {
                path1 = photos[0]
            }
            if (photos.size == 3) {
                if ("plus" == photos[2]) {
                    path1 = photos[0]
                    path2 = photos[1]
                } else {
                    path1 = photos[0]
                    path2 = photos[1]
                    path3 = photos[2]
                }
            }

            // An empty description only shows a toast, and over 300 characters blocks the submit;
            // otherwise the presenter gets the selected code, the text and the three paths.
            val etDesc = layoutRoot!!.suggestedt!!.text.toString()
            if ("" != etDesc) {
                if (etDesc.length > 300) {
                    showToast("字数不能超过300`")
                    return@setOnClickListener
                } else {
                    presenter!!.submitSuggest(
                            selectedCode,
                            layoutRoot!!.suggestedt!!.text.toString(),
                            path1,
                            path2,
                            path3
                    )
                }
            } else {
                showToast("内容不能为空")
            }
        }

        layoutRoot!!.tvTitle.setOnClickListener {
            onBackPressed()
        }

        layoutRoot!!.tvMyQuestion.setOnClickListener {
            startActivity(Intent(this, SuggestMyActivity::class.java))
        }
    }

    /**
     * Each action checks its runtime permissions when tapped and shows a toast instead of
     * launching if any is missing.
     */
    private fun openPhotoDialog() {
        val dialog = PhotoDialog(this, object : PhotoDialog.PhotoDialogListener {
            override fun takePhoto() {
                if (ContextCompat.checkSelfPermission(this@SuggestActivity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    showToast("没有相机权限，请手动添加")
                    return
                }

                if (ContextCompat.checkSelfPermission(this@SuggestActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    showToast("没有内存卡权限，请手动添加")
                    return
                }

                if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                    val tempIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    val mCurrentPhotoFile = PictureUtil.getAlbumDir(this@SuggestActivity)
                    // The file name is the current time in milliseconds plus "_pic.jpg", placed in
                    // the album directory given by PictureUtil.
                    photoPath = mCurrentPhotoFile.absolutePath + File.separator + System.currentTimeMillis() + "_pic.jpg"
                    val mCurrentPhotoPath = File(photoPath)

                    if (Build.VERSION.SDK_INT < 24) {
                        tempIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mCurrentPhotoPath))
                        startActivityForResult(tempIntent, TAKE_PHOTO_CODE)
                    } else {
                        val contentValues = ContentValues(1)
                        contentValues.put(MediaStore.Images.Media.DATA, mCurrentPhotoPath.absolutePath)
                        val picureUriNew = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
                        tempIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        tempIntent.putExtra(MediaStore.EXTRA_OUTPUT, picureUriNew)
                        startActivityForResult(tempIntent, TAKE_PHOTO_CODE)
                    }
                } else {
                    showToast("内存卡不存在")
                }
            }

            override fun pickPhoto() {
                if (ContextCompat.checkSelfPermission(this@SuggestActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    showToast("没有内存卡权限，请手动添加")
                    return
                }
                val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                val mimeTypes = arrayOf("image/*")
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, mimeTypes[0])
                startActivityForResult(intent, PICK_PHOTO_CODE)
            }
        }, R.style.BottomDialog)

        dialog.show()
    }

    private fun uploadPhoto(realFilePath: String?) {
        presenter!!.uploadPhoto(realFilePath)
    }

    /**
     * Only RESULT_OK is handled. A gallery pick is resolved to a path first, while a camera
     * capture uploads the photoPath set before launching; cancelled results reach only super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == RESULT_OK && requestCode == PICK_PHOTO_CODE) {
            val picPath = resolveImagePath(data)
            if (TextUtils.isEmpty(picPath)) {
                showToast("照片选择失败，请重新选择")
                return
            }
            uploadPhoto(picPath)
        } else if (resultCode == RESULT_OK && requestCode == TAKE_PHOTO_CODE) {
            uploadPhoto(photoPath)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    companion object {

        /**
         * Request codes that tell camera results from gallery results in onActivityResult.
         */
        private const val TAKE_PHOTO_CODE = 1001
        private const val PICK_PHOTO_CODE = 100
    }
}
