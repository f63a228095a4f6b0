package tencentmap;

import android.app.Activity;
import android.content.Context;
import android.view.WindowManager;

import common.StoragePaths;

import kotlin.jvm.internal.Intrinsics;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.UiSettings;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import snapshot.SnapshotListener;

import ui.DensityUtil;

import kotlin.Metadata;

/**
 * 腾讯地图实现类
 */

@Metadata(bv = {1, 0, 3}, d1 = {"\0.\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0006\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\b\u0007\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\u0012\u0010\u0003\u001a\u00020\u00042\b\u0010\u0005\u001a\u0004\u0018\u00010\u0006H\u0016J(\u0010\u0007\u001a\u00020\u00042\u0006\u0010\b\u001a\u00020\t2\u0006\u0010\n\u001a\u00020\u000b2\u0006\u0010\f\u001a\u00020\u000b2\u0006\u0010\r\u001a\u00020\u000eH\u0016\u00a8\u0006\u000f"}, d2 = {"Lcom/lordefen/tencentmapmodule/MapService;", "Lcom/lordefen/maproute/service/MapService;", "()V", "init", "", "context", "Landroid/content/Context;", "snapshotLocation", "activity", "Landroid/app/Activity;", "longitude", "", "latitude", "callback", "Lcom/lordefen/maproute/service/OnSnapshotCallback;", "tencentmapmodule_release"}, k = 1, mv = {1, 1, 15})
@Route(path = "/map/service")
public final class MapService implements com.lordefen.maproute.service.MapService {
    @Override
    public void init(@Nullable Context context) {
    }

    @Override
    public void snapshotLocation(@NotNull Activity activity, double longitude, double latitude, @NotNull SnapshotListener callback) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        Intrinsics.checkParameterIsNotNull(callback, "callback");

        try {
            LatLng latLng = new LatLng();
            latLng.latitude = latitude;
            latLng.longitude = longitude;
            String fileName = StoragePaths.paths.getImagePath() + '/' + latLng + ".jpg";
            MapView mapView = new MapView(activity);
            TencentMap tencentMap = mapView.getMap();
            Intrinsics.checkExpressionValueIsNotNull(tencentMap, "tencentMap");
            UiSettings uiSetting = tencentMap.getUiSettings();
            // 设置水印位置
            uiSetting.setLogoPosition(0);
            // 设置水印大小
            uiSetting.setLogoSize(DensityUtil.dp2px(4));
            // 设置地图室内开启
            tencentMap.setIndoorEnabled(true);

            //设置中心点，放大缩小，带覆盖物marker
            CameraPosition cameraPosition = new CameraPosition(latLng, 17f, 0f, 0f);
            tencentMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
            //添加一个覆盖物，然后显示弹窗
            Marker marker = tencentMap.addMarker(new MarkerOptions(latLng));
            marker.showInfoWindow();
            //设置显示弹窗
            Intrinsics.checkExpressionValueIsNotNull(marker, "marker");
            marker.setInfoWindowEnable(true);

            //add到WindowManager中，设置mapView全透明且不接收触摸
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
            layoutParams.alpha = 0.0F;
            WindowManager windowManager = activity.getWindowManager();
            windowManager.addView(mapView, layoutParams);

            try {
                mapView.onResume();

                tencentMap.snapshot(new SnapshotCallback(bitmap -> {
                    windowManager.removeView(mapView);
                    mapView.onPause();
                    mapView.onDestroy();
                    callback.onSnapshot(bitmap);
                }));
            }
            catch (Exception e) {
                windowManager.removeView(mapView);
                mapView.onPause();
                mapView.onDestroy();
                throw e;
            }
        }
        catch (Exception e) {
            callback.onSnapshot(null);
        }
    }


}
