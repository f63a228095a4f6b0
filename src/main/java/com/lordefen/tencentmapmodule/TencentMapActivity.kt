/*
 * Shows a map screen that locates the device, centres a marker on that fix or on coordinates
 * passed in the launching intent, and lets the user either return the location as a snapshot or
 * open an external navigation app. onCreate reads the intent's "type" extra to toggle the bottom
 * panel and back button, requests permissions, builds the map in initView and records whether each
 * navigation app is installed. DemoLocationSource feeds SDK fixes to the map's my-location layer.
 * It handles the first fix according to the "flag" extra, and after every successful fix it
 * rebuilds the six launch intents that showMapDialog later fires. execute routes button clicks,
 * and MyInfoWindowAdapter draws the custom bubble for the one marker it was created for.
 */
package com.lordefen.tencentmapmodule

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.location.Location
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import app.common.BitmapUtils
import common.StoragePaths
import common.UserSession
import app.theme.ThemeHolder
import app.theme.ThemeStyles
import app.widget.LoadingDialog

import com.alibaba.android.arouter.facade.annotation.Route
import com.lordefen.commonbase.widget.IconTextView
import com.tencent.map.geolocation.TencentLocation
import com.tencent.map.geolocation.TencentLocationListener
import com.tencent.map.geolocation.TencentLocationManager
import com.tencent.map.geolocation.TencentLocationRequest
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory
import com.tencent.tencentmap.mapsdk.maps.LocationSource
import com.tencent.tencentmap.mapsdk.maps.SupportMapFragment
import com.tencent.tencentmap.mapsdk.maps.TencentMap
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.tencent.tencentmap.mapsdk.maps.model.Marker
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions

import tencentmap.LocationUtils
import tencentmap.R

/**
 * 腾讯地图界面
 */
@Route(path = "/map/content")
class TencentMapActivity : AppCompatActivity(), TencentMap.OnCameraChangeListener {


    companion object {


        /**
         * Returns an explicit intent with no extras, so callers must add "type", "flag",
         * "latitude", "longitude", "name" and "address" themselves; onCreate, initView and the
         * location callback read these.
         */
        fun newInstance(context: Context?): Intent {
            val intent = Intent(context, TencentMapActivity::class.java)
            return intent
        }
    }

    private val locationManager: TencentLocationManager? = null
    /**
     * Set true in onCreate just before initView; the location callback moves the camera and adds a
     * marker only while it is true.
     */
    private var isFirst: Boolean = false
    private var mapRight: LinearLayout? = null
    private val positions: MutableMap<String, Double> = HashMap()
    /**
     * Device fix recorded when the first fix is handled. The sendPosition branch of execute
     * dereferences it with !!, which holds because that button is made visible in the same step
     * that sets it.
     */
    private var mLocation: TencentLocation? = null
    /**
     * Holds the "type" extra; "chat" and "surrounding" are the only values this code reacts to,
     * and a missing extra matches neither.
     */
    var type: String? = null
    private var rl_bottom: RelativeLayout? = null
    private var shop_name: TextView? = null
    private var shop_address: TextView? = null
    private var mapDialog: Dialog? = null
    var backBtn: Button? = null

    /**
     * All six launch intents stay null until the first successful fix, so the dialog's click
     * handlers use ?.let and do nothing when pressed earlier.
     */
    var tencentOpenIntent: Intent? = null
    var tencentDownIntent: Intent? = null
    private var amapOpenIntent: Intent? = null
    private var amapDownIntent: Intent? = null
    private var baiduDownIntent: Intent? = null
    private var baiduOpenIntent: Intent? = null
    /**
     * Each holds "打开" (open) or "下载" (download) according to whether the matching package is
     * installed; the dialog shows this text and its click handlers compare against it to choose
     * between the open and download intents.
     */
    var str_tencent: String? = null
    var str_amap: String? = null
    var str_baidu: String? = null

    private var tencentMap: TencentMap? = null
    private var locationSource: DemoLocationSource? = null


    /**
     * Must run after initView has assigned tencentMap, because the !! throws if the map fragment
     * was not found.
     */
    fun bindListener() {
        tencentMap!!.setOnCameraChangeListener(this)
    }

    /**
     * Dispatches a click on the clicked view's id; ids that match no branch are ignored.
     */
    fun execute(view: View) {

        when (view.id) {

            R.id.sendPosition -> {

                // Adds a marker at the recorded fix before taking the snapshot, so the pin appears
                // in the returned image.
                val latlng = LatLng(mLocation!!.latitude, mLocation!!.longitude)
                val option = MarkerOptions(latlng)
                tencentMap!!.addMarker(option).showInfoWindow()
                // The snapshot arrives asynchronously. On a non-null bitmap the image is saved and
                // the activity's own launching intent is returned with RESULT_OK plus coordinates,
                // address and file path. finish() runs in both cases, so a null snapshot closes
                // the screen without setting a result.
                tencentMap!!.snapshot(object : TencentMap.SnapshotReadyCallback {
                    override fun onSnapshotReady(snapshot: Bitmap?) {

                        if (snapshot != null) {
                            var intent = getIntent();
                            // Longitude and latitude are joined with no separator; for example,
                            // longitude 116.4 and latitude 39.9 give the file name "116.439.9.jpg"
                            // under the image directory.
                            val picAddress = "${StoragePaths.paths.getImagePath().toString()}/${mLocation!!.longitude}${mLocation!!.latitude}.jpg"
                            BitmapUtils.saveImageToLocal(picAddress, snapshot)
                            intent.putExtra("latitude", mLocation!!.latitude)
                            intent.putExtra("longitude", mLocation!!.longitude)
                            intent.putExtra("address", LocationUtils.getAddress(mLocation))
                            intent.putExtra("path", picAddress)
                            setResult(Activity.RESULT_OK, intent)
                        }

                        finish()
                    }
                }, Bitmap.Config.ARGB_8888)

            }
            R.id.back -> finish()
            R.id.map_icon_nav -> {
                // Shows the loading dialog, which showMapDialog dismisses just before showing the
                // picker.
                runOnUiThread(object : Runnable {
                    override fun run() {
                        LoadingDialog.show(this@TencentMapActivity, getString(R.string.common_text_loading_message))
                    }
                })
                showMapDialog()

            }
            R.id.myPosition -> {


            }
        }
    }


    /**
     * Returns 0 when "flag" is absent, which selects the device-fix mode in onLocationChanged; 1
     * centres on the passed coordinates, and any other value skips both first-fix branches.
     */
    fun getFlag(): Int {
        val intent = getIntent()
        val flag = intent.getIntExtra("flag", 0)
        return flag
    }

    /**
     * Must run after setContentView and after onCreate has assigned backBtn and type, because it
     * styles backBtn and reads type.
     */
    fun initView() {

        var nav_iconText = findViewById<IconTextView>(R.id.map_icon_nav)
        var position_btn = findViewById<Button>(R.id.myPosition)
        ThemeStyles.roundBtn(25, ThemeHolder.getLordefenTheme().littleBtnNormalColor, nav_iconText)
        ThemeStyles.roundBtn(25, ThemeHolder.getLordefenTheme().themeColor, position_btn)
        ThemeStyles.roundBtn(25, ThemeHolder.getLordefenTheme().themeColor, backBtn)
        mapRight = findViewById<LinearLayout>(R.id.mapRight)
        //实例化地图对象
        tencentMap = (supportFragmentManager.findFragmentById(R.id.map_frag) as SupportMapFragment?)?.map
        tencentMap?.mapType = -1
        tencentMap?.uiSettings?.isZoomControlsEnabled = false
        tencentMap?.uiSettings?.setLogoSize(100)
        // With this source installed, enabling the my-location layer lets the map activate it,
        // which starts location updates.
        locationSource = DemoLocationSource(this)
        tencentMap?.setLocationSource(locationSource)
        tencentMap?.isMyLocationEnabled = true

        shop_address = findViewById<TextView>(R.id.map_shop_address)
        shop_name = findViewById<TextView>(R.id.map_shop_name)
        // String?.equals returns false for a null receiver, so a missing "type" extra simply skips
        // filling the shop labels.
        if (type.equals("surrounding")) {
            shop_name!!.setText(getIntent().getStringExtra("name"))
            shop_address!!.setText(getIntent().getStringExtra("address"))

        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.tencentmap_activity)
        rl_bottom = findViewById<RelativeLayout>(R.id.rl_map_bottom)
        type = getIntent().getStringExtra("type")
        // A "chat" type hides the bottom shop panel and shows the back button; any other type,
        // including a missing one, does the reverse.
        rl_bottom!!.setVisibility(if (type.equals("chat")) View.GONE else View.VISIBLE)
        backBtn = findViewById<Button>(R.id.back)
        backBtn!!.setVisibility(if (type.equals("chat")) View.VISIBLE else View.GONE)
        // Only coarse location is checked, but when it is missing all three permissions are
        // requested together. The result isn't awaited, so map setup continues immediately.
        if (Build.VERSION.SDK_INT >= 23) {
            var ss = arrayOf<String>(Manifest.permission.ACCESS_COARSE_LOCATION
                    , Manifest.permission.READ_PHONE_STATE
                    , Manifest.permission.WRITE_EXTERNAL_STORAGE)
            if (checkSelfPermission(ss[0]) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(ss, 0)
            }
        }

        // Set before initView, since enabling the location layer can start fixes that read it.
        isFirst = true
        // 初始化View
        initView()

        // 为地图绑定监听器
        bindListener()

        // Installation is checked once at creation, so an app installed while this screen is open
        // still shows "下载" until the activity is recreated.
        str_tencent = if (UserSession.isAvilible(this, getString(R.string.tencent_pkg))) "打开" else "下载"
        str_amap = if (UserSession.isAvilible(this, getString(R.string.amap_pkg))) "打开" else "下载"
        str_baidu = if (UserSession.isAvilible(this, getString(R.string.baidu_pkg))) "打开" else "下载"


    }

    override fun onDestroy() {
        super.onDestroy()
        // 取消初始化时开启的定位
        if (tencentMap!!.isMyLocationEnabled) tencentMap!!.isMyLocationEnabled = false
    }

    /**
     * Clearing isFirst once a fix has been handled means a resumed activity keeps the current
     * camera and markers.
     */
    override fun onPause() {
        super.onPause()
        if (mLocation != null) isFirst = false
        locationSource!!.onActivityPause()
    }

    override fun onResume() {
        super.onResume()
        // Re-requests updates on every resume, even after the callback removed them following the
        // first fix; locationManager must still be non-null, so this throws after deactivate has
        // cleared it.
        locationSource!!.onActivityResume()
    }

    override fun onCameraChange(cameraPosition: CameraPosition) {


    }

    override fun onCameraChangeFinished(cameraPosition: CameraPosition) {


    }


    /**
     * 我的位置图层定位类
     */
    internal inner class DemoLocationSource(ctx: Context?) : LocationSource, TencentLocationListener {
        /**
         * Set by activate and cleared by deactivate; onLocationChanged forwards fixes only while
         * it is non-null.
         */
        var listener: LocationSource.OnLocationChangedListener? = null
        var locationManager: TencentLocationManager? = null
        var locationRequest: TencentLocationRequest? = null
        var infoWindowAdapter: MyInfoWindowAdapter? = null
        var context: Context? = null

        init {
            context = ctx
            locationManager = TencentLocationManager.getInstance(ctx)
            // 创建定位请求

            locationRequest = TencentLocationRequest.create()
            // Asks for a fix every 5000 ms at administrative-area detail level.
            locationRequest!!.setInterval(5000)
                    .setRequestLevel(TencentLocationRequest.REQUEST_LEVEL_ADMIN_AREA)
        }

        override fun activate(arg0: LocationSource.OnLocationChangedListener) {

            listener = arg0
            // Return codes 1 to 3 replace the outer activity's title with an error text; for
            // example, err = 2 shows the key message, while any other code leaves the title
            // unchanged.
            val err = locationManager!!.requestLocationUpdates(locationRequest, this)
            Log.e("map", "err = $err")
            when (err) {
                1 -> { // 设备缺少使用腾讯定位服务需要的基本条件
                    title = "设备缺少使用腾讯定位服务需要的基本条件"
                }
                2 -> { // manifest 中配置的 key 不正确
                    title = "manifest 中配置的 key 不正确"
                }
                3 -> { // 自动加载libtencentloc.so失败

                    title = "自动加载libtencentloc.so失败"

                }
            }
        }

        /**
         * Clears the manager and request, so onActivityPause and onActivityResume throw through
         * their !! if called afterwards.
         */
        override fun deactivate() {
            locationManager!!.removeUpdates(this)
            context = null
            locationManager = null
            locationRequest = null
            listener = null

        }

        /**
         * Stops updates on pause, but the source stays active with the map, so onActivityResume
         * can restart them.
         */
        fun onActivityPause() {
            locationManager!!.removeUpdates(this)
        }

        fun onActivityResume() {
            locationManager!!.requestLocationUpdates(locationRequest, this)
        }

        override fun onLocationChanged(arg0: TencentLocation, arg1: Int, arg2: String) {
            // Failed fixes and fixes arriving with no active listener are dropped entirely, and
            // the launch intents are not rebuilt for them.
            if (arg1 == TencentLocation.ERROR_OK && listener != null) {
                // Converts the SDK fix into an android Location carrying provider, latitude,
                // longitude and accuracy, which is the form the my-location layer accepts.
                var bundle: Location = Location(arg0.getProvider())
                bundle.setLatitude(arg0.getLatitude())
                bundle.setLongitude(arg0.getLongitude())
                bundle.setAccuracy(arg0.getAccuracy());
                listener!!.onLocationChanged(bundle)

                var Latitude: Double = arg0.getLatitude()
                var Longitude: Double = arg0.getLongitude()

                // With flag 0, the first fix puts the camera at zoom 17 on the device and adds a
                // marker titled by LocationUtils.getPosition.
                when (getFlag()) {
                    0 -> {
                        // isFirst is true only from onCreate until the first onPause after a
                        // handled fix, so this block runs at most once per creation. After a pause
                        // and resume, fixes no
                        // longer move the camera or add markers.
                        if (isFirst) {
                            // This is the only place the send button is revealed, which is why
                            // execute can rely on mLocation being set.
                            var myButton: Button = findViewById(R.id.sendPosition)
                            myButton.setVisibility(View.VISIBLE);

                            ThemeStyles.roundBtn(25, ThemeHolder.getLordefenTheme().themeColor, myButton)
                            mLocation = arg0

                            var latlng = LatLng(Latitude, Longitude);

                            var cameraPosition = CameraPosition(latlng, 17.0f, 0.0f, 0.0f)
                            var update = CameraUpdateFactory.newCameraPosition(cameraPosition)
                            positions.put("latitude", Latitude)

                            positions.put("longitude", Longitude)

                            tencentMap!!.moveCamera(update)

                            val marker: Marker = tencentMap!!.addMarker(MarkerOptions().position(latlng).title(LocationUtils.getPosition(arg0)))
                            infoWindowAdapter = MyInfoWindowAdapter(marker)
                            marker.showInfoWindow()
                            tencentMap!!.setInfoWindowAdapter(infoWindowAdapter)
                            // Stops updates after the first handled fix, so the my-location dot
                            // stops moving until onActivityResume requests updates again.
                            locationManager!!.removeUpdates(this)

                        }
                    }
                    // With flag 1, mLocation is still the device fix and serves as the route
                    // origin. The camera and marker go to the intent's coordinates, which default
                    // to 0.0, 0.0 when absent.
                    1 -> {
                        if (isFirst) {

                            mLocation = arg0

                            var pos_lati: Double = getIntent().getDoubleExtra("latitude", 0.0);
                            var pos_long: Double = getIntent().getDoubleExtra("longitude", 0.0);
                            var latlng = LatLng(pos_lati, pos_long);

                            var cameraPosition = CameraPosition(latlng, 17.0f, 0.0f, 0.0f)
                            var update = CameraUpdateFactory.newCameraPosition(cameraPosition)
                            positions.put("latitude", pos_lati)

                            positions.put("longitude", pos_long)

                            tencentMap!!.moveCamera(update)

                            // The marker's title is the intent's "address" extra, which the info
                            // window adapter later displays.
                            val marker: Marker = tencentMap!!.addMarker(MarkerOptions().position(latlng).title(getIntent().getStringExtra("address")).snippet(""))
                            infoWindowAdapter = MyInfoWindowAdapter(marker)
                            marker.showInfoWindow()
                            tencentMap!!.setInfoWindowAdapter(infoWindowAdapter)
                            locationManager!!.removeUpdates(this)

                        }

                    }
                }

                // The route origin is the device fix. If the flag is neither 0 nor 1, mLocation
                // stays null and the origin coordinates fall back to 0.0. Names are URI-encoded so
                // they can sit inside query strings.
                var yourPosition = Uri.encode(LocationUtils.getPosition(mLocation))

                var yourLatitude: Double = mLocation?.latitude ?: 0.0

                var yourLongitude: Double = mLocation?.longitude ?: 0.0
                var yourDestination: String = Uri.encode(this@TencentMapActivity.getIntent().getStringExtra("name") ?: "")
                // The destination always comes from the intent extras, so with flag 0 and no
                // coordinates passed, each app is asked to route to 0.0, 0.0.
                val shopLongitude: Double = getIntent().getDoubleExtra("longitude", 0.0)
                val shopLatitude: Double = getIntent().getDoubleExtra("latitude", 0.0)

                // qqmap URI
                var map_tencent = "qqmap://map/routeplan?type=drive&from=${yourPosition}&fromcoord=${yourLatitude},${yourLongitude}&to=${yourDestination}&tocoord=${shopLatitude},${shopLongitude}"

                // Each app has a deep-link URI carrying the same origin and destination names and
                // coordinates in that app's own parameter format, paired with a web download page.
                var map_tencent_out = "http://map.qq.com/mobile/downloadinstall.html"
                var map_amap = "androidamap://route?sourceApplication=示例应用&sname=${yourPosition.toString()}&slat=${yourLatitude.toString()}&slon=${yourLongitude.toString()}&dlat=${shopLatitude.toString()}&dlon=${shopLongitude.toString()}&dname=${yourDestination.toString()}&dev=0&t=0&showType=1"
                var map_amap_out = "https://mobile.amap.com/download.html"
                var map_baidu = "baidumap://map/direction?origin=name:${yourPosition}|latlng:${yourLatitude},${yourLongitude}&destination=name:${yourDestination}|latlng:${shopLatitude},${shopLongitude}&mode=driving"
                var map_baidu_out = "http://map.baidu.com/zt/client/index/"

                // setPackage limits each ACTION_VIEW open intent to the package name in resources;
                // the download intents carry no package, so the system picks whatever handles the
                // web link.
                tencentOpenIntent = Intent(Intent.ACTION_VIEW, Uri.parse(map_tencent))
                tencentOpenIntent!!.setPackage(getString(R.string.tencent_pkg))
                tencentDownIntent = Intent(Intent.ACTION_VIEW, Uri.parse(map_tencent_out))
                amapOpenIntent = Intent(Intent.ACTION_VIEW, Uri.parse(map_amap))
                amapOpenIntent!!.setPackage(getString(R.string.amap_pkg))
                amapDownIntent = Intent(Intent.ACTION_VIEW, Uri.parse(map_amap_out))
                baiduOpenIntent = Intent(Intent.ACTION_VIEW, Uri.parse(map_baidu))
                baiduOpenIntent!!.setPackage(getString(R.string.baidu_pkg))
                baiduDownIntent = Intent(Intent.ACTION_VIEW, Uri.parse(map_baidu_out))


            }
        }

        /**
         * Status updates are ignored; only fixes drive this screen.
         */
        override fun onStatusUpdate(arg0: String, arg1: Int, arg2: String) {

        }
    }

    /**
     * Returns the custom bubble only for the marker it was built for, and null for any other
     * marker, which leaves that marker to the map's default handling.
     */
    internal inner class MyInfoWindowAdapter(protected val mMarker: Marker) : TencentMap.InfoWindowAdapter {
        protected var locationText: TextView? = null

        override fun getInfoWindow(marker: Marker): View? {
            if (mMarker == marker) {
                val mLayout = View.inflate(this@TencentMapActivity
                        , R.layout.tencent_location_show_in_map, null) as LinearLayout

                locationText = mLayout.findViewById<TextView>(R.id.location_in_map)
                ThemeStyles.mapMarketIcon(locationText!!, 10)
                // Shows the marker's title: the position string under flag 0, or the "address"
                // extra under flag 1.
                locationText!!.setText(marker.getTitle())
                return mLayout
            }
            return null
        }

        override fun getInfoContents(marker: Marker): View? {
            return null
        }

    }

    /**
     * Builds a fresh dialog on each call and replaces mapDialog. It dismisses the loading dialog
     * that execute showed, then labels each row with the open or download text computed in
     * onCreate.
     */
    fun showMapDialog() {
        mapDialog = Dialog(this, R.style.gender_dialog)
        mapDialog!!.setContentView(R.layout.map_dialog_layout)
        mapDialog!!.setCanceledOnTouchOutside(true)
        mapDialog!!.setCancelable(true)
        var state_tencent: TextView = mapDialog!!.findViewById(R.id.state_tencent)
        var state_amap: TextView = mapDialog!!.findViewById(R.id.state_amap)
        var state_baidu: TextView = mapDialog!!.findViewById(R.id.state_baidu)
        state_tencent.setText(str_tencent)
        state_amap.setText(str_amap)
        state_baidu.setText(str_baidu)
        state_tencent.setBackgroundColor(ThemeHolder.getLordefenTheme().littleBtnNormalColor)
        state_amap.setBackgroundColor(ThemeHolder.getLordefenTheme().littleBtnNormalColor)
        state_baidu.setBackgroundColor(ThemeHolder.getLordefenTheme().littleBtnNormalColor)
        LoadingDialog.dismiss(this@TencentMapActivity)
        mapDialog!!.show()

        state_tencent.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {

                // This branches on the displayed label, so the literal here must match the one
                // assigned in onCreate, or every tap falls through to the download intent.
                if (state_tencent.getText().toString() == "打开") {
                    tencentOpenIntent?.let { this@TencentMapActivity.startActivity(it) }
                } else {
                    tencentDownIntent?.let { this@TencentMapActivity.startActivity(it) }
                }

                // Closes the picker after launching, whether an intent was started or the intents
                // were still null.
                if (mapDialog != null && mapDialog!!.isShowing())
                    mapDialog!!.dismiss()
            }
        })
        state_amap.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {

                // Uses the same label test as the Tencent row, so the same literal must stay in
                // step with onCreate.
                if (state_amap.getText().toString().equals("打开")) {
                    amapOpenIntent?.let { this@TencentMapActivity.startActivity(it) }
                } else {
                    amapDownIntent?.let { this@TencentMapActivity.startActivity(it) }
                }

                if (mapDialog != null && mapDialog!!.isShowing())
                    mapDialog!!.dismiss()
            }
        })
        state_baidu.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {

                // Uses the same label test again; with no fix yet, both intents are null and the
                // tap only closes the dialog.
                if (state_baidu.getText().toString().equals("打开")) {
                    baiduOpenIntent?.let { this@TencentMapActivity.startActivity(it) }
                } else {
                    baiduDownIntent?.let { this@TencentMapActivity.startActivity(it) }
                }

                if (mapDialog != null && mapDialog!!.isShowing())
                    mapDialog!!.dismiss()
            }
        })

    }

}
