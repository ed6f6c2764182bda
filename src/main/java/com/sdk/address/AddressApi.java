package com.sdk.address;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.sdk.address.address.AddressException;
import com.sdk.address.city.CityParam;
import com.sdk.poibase.AddressParam;
import com.sdk.poibase.PoiSelectParam;
import com.sdk.poibase.ResultCallback;
import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.city.RpcCity;
import com.sdk.poibase.model.common.RpcCommon;
import com.sdk.poibase.model.common.RpcCommonPoi;
import com.sdk.poibase.model.recsug.RpcRecSug;

import java.util.ArrayList;

/**
 * 地址库对外接口
 */
@SuppressWarnings("unused")
public interface AddressApi {

    int NO_CODE = -1;
    /** 表示非法的返回码，可能是参数非法。 */
    int NO_RESULT_CODE = -1;
    /** 表示非法的返回码，可能是参数非法。 */
    int NO_SELECT_CODE = -1;

    /**
     * 关闭Logger
     *
     * @param context 上下文对象
     */
    void shutDownLogger(Context context);

    /**
     *  打开poi输入页
     *
     * @param activity the Activity
     * @param param    请求参数 {@link PoiSelectParam}
     * @param reqCode  请求码，对于同一个 Activity，在 callback 中如果根据请求码进一步抽象 onSelect()方法时， 需传入唯一值
     * @param isCommon 标记是否为常用地址选择，true为常用地址选择，false默认地址选择
     */
    void startPoiSearch(Activity activity, PoiSelectParam param, int reqCode, boolean isCommon) throws AddressException;

    /**
     * 打开poi输入页
     * @param fragment
     * @param param
     * @param reqCode
     * @param isCommon
     */
    void startPoiSearch(Fragment fragment,PoiSelectParam param, int reqCode, boolean isCommon) throws AddressException;

    /**
     * 打开poi输入页
     * @param activity
     * @param param
     * @param reqCode
     */
    void startPoiSearch(Activity activity,PoiSelectParam param, int reqCode) throws AddressException;

    /**
     * 直接进入搜索页面
     */
    void startPoiSearchAndSelect(Fragment fragment,PoiSelectParam param, int reqCode,boolean isCommon) throws AddressException;

    /**
     * 直接进入搜索页面
     */
    void startPoiSearchAndSelect(Activity activity,PoiSelectParam param, int reqCode,boolean isCommon) throws AddressException;

    /**
     * 打开poi输入页
     * @param fragment
     * @param param
     * @param reqCode
     */
    void startPoiSearch(Fragment fragment,PoiSelectParam param, int reqCode) throws AddressException;

    /**
     * 打开poi输入页，包含地图选点
     *
     * @param activity the Activity
     * @param param 请求参数 {@link PoiSelectParam}
     * @param reqCode 请求码，对于同一个 Activity，在 callback 中如果根据请求码进一步抽象 onSelect()方法时， 需传入唯一值
     * @param isCommon 标记是否为常用地址选择，true为常用地址选择，false默认地址选择
     */
    void startPoiSearchWithMap(Activity activity, PoiSelectParam param, int reqCode, boolean isCommon) throws AddressException;
    /**
     * 打开poi输入页，包含地图选点
     * @param activity
     * @param param 请求参数 {@link PoiSelectParam}
     * @param reqCode 请求码，对于同一个 Activity，在 callback 中如果根据请求码进一步抽象 onSelect()方法时， 需传入唯一值
     */
    void startPoiSearchWithMap(Activity activity, PoiSelectParam param, int reqCode) throws AddressException;

    /**
     * 打开poi输入页，包含地图选点
     */
    void startPoiSearchWithMap(Fragment fragment, PoiSelectParam param, int reqCode, boolean isCommon) throws AddressException;

    /**
     * 打开poi输入页，包含地图选点
     */
    void startPoiSearchWithMap(Fragment fragment, PoiSelectParam param, int reqCode) throws AddressException;

    /**
     * 打开poi输入页，包含地图选点，并携带额外数据
     */
    void startPoiSearchWithMap(Activity activity, PoiSelectParam param, int reqCode, String recommendData);


    /**
     * 关闭 poi选择的预加载
     * @param paramKey
     */
    void clearPoiCache(String paramKey);

    /**
     * 预加载poi选择
     * @param context
     * @param param
     */
    void preloadPoiSelect(Context context,PoiSelectParam param);
    /**
     * 预加载poi选择
     * @param context
     * @param param
     */
    void preloadPoiSelectNonBlock(Context context,PoiSelectParam param);



    /**
     * 打开poi输入页，无共位置
     *
     * @param activity the Activity
     * @param param    请求参数 {@link PoiSelectParam}
     * @param reqCode  请求码，对于同一个 Activity，在 callback 中如果根据请求码进一步抽象 onSelect()方法时， 需传入唯一值
     */
    void openPoiSelect(Activity activity, PoiSelectParam param, int reqCode) throws AddressException;

    /**
     * 打开poi输入页
     *
     * @param activity the Activity
     * @param param    请求参数 {@link PoiSelectParam}
     * @param reqCode  请求码，对于同一个 Activity，在 callback 中如果根据请求码进一步抽象 onSelect()方法时， 需传入唯一值
     */
    void openPoiSelect(Activity activity, PoiSelectParam param, int reqCode, boolean isCommon) throws AddressException;

    /**
     * 打开poi输入页，无共位置
     *
     * @param fragment              the Fragment
     * @param param    请求参数 {@link PoiSelectParam}
     * @param reqCode  请求码，对于同一个 Activity，在 callback 中如果根据请求码进一步抽象 onSelect()方法时， 需传入唯一值
     */
    void openPoiSelect(Fragment fragment, PoiSelectParam param, int reqCode) throws AddressException;

    /**
     * 打开poi输入页
     *
     * @param fragment                  fragment
     * @param param    请求参数 {@link PoiSelectParam}
     * @param reqCode  请求码，对于同一个 Activity，在 callback 中如果根据请求码进一步抽象 onSelect()方法时， 需传入唯一值
     */
    void openPoiSelect(Fragment fragment, PoiSelectParam param, int reqCode, boolean isCommon) throws AddressException;

    /**
     * 选地址（携带有推荐数据）
     */
    void openPoiSelect(Activity activity, PoiSelectParam param, int resultCode, String recommendData);

    /**
     * 选地址（携带有推荐数据）
     *
     * @param activity
     * @param param             请求参数
     * @param resultCode        请求码 ，onActivityResult处返回
     * @param salesFieldType 页面渠道id
     * @param dropInfo          兜底导流信息，其内容是地址率需要的透传字段。
     */
    void openPoiSelect(Activity activity, PoiSelectParam param, int resultCode, String salesFieldType, String dropInfo);


    /**
     * 打开新版的地址编辑
     *
     * @param activity the Activity
     * @param param    请求参数 {@link AddressParam}
     * @param reqCode  请求码，对于同一个 Activity，在 callback 中如果根据请求码进一步抽象 onSelect()方法时， 需传入唯一值
     */
    void startAddressEdit(Activity activity, AddressParam param, int reqCode) throws AddressException;

    /**
     * 打开新版的地址编辑
     *
     * @param fragment the Fragment
     * @param param    请求参数 {@link AddressParam}
     * @param reqCode  请求码，对于同一个 Activity，在 callback 中如果根据请求码进一步抽象 onSelect()方法时， 需传入唯一值
     */
    void startAddressEdit(Fragment fragment, AddressParam param, int reqCode) throws AddressException;

    void openAddressEdit(Activity activity, AddressParam param, int reqCode) throws AddressException;

    void openAddressEdit(Activity activity, AddressParam param, int reqCode, boolean isCommon) throws AddressException;

    void openAddressEdit(Fragment fragment, AddressParam param, int reqCode) throws AddressException;

    void openAddressEdit(Fragment fragment, AddressParam param, int reqCode, boolean isCommon) throws AddressException;

    /**
     * 打开地址编辑页面
     *
     * @param fragment
     * @param param
     * @param reqCode
     * @param isCommon
     * @throws AddressException
     */
    void startAddressEdit(Fragment fragment, AddressParam param, int reqCode,boolean isCommon) throws AddressException;

    /**
     * 打开地址编辑页面
     *
     * @param activity
     * @param param
     * @param reqCode
     * @param isCommon
     * @throws AddressException
     */
    void startAddressEdit(Activity activity, AddressParam param, int reqCode,boolean isCommon) throws AddressException;

    /**
     * 打开地址编辑页面，携带推荐数据
     */
    void startAddressEdit(Activity activity, AddressParam param, int reqCode, RpcRecSug recSug) throws AddressException;

    void startAddressEdit(Activity activity, AddressParam param, int reqCode, boolean isCommon, RpcRecSug recSug) throws AddressException;

    void startAddressEdit(Fragment fragment, AddressParam param, int reqCode, RpcRecSug recSug) throws AddressException;

    void startAddressEdit(Fragment fragment, AddressParam param, int reqCode, boolean isCommon, RpcRecSug recSug) throws AddressException;



    /**
     * 加载常用地址
     *
     * @param context
     * @param param
     * @param listenr
     */
    void loadCommonPois(Context context, AddressParam param, ResultCallback<ArrayList<RpcCommonPoi>> listenr) throws AddressException;

    /**
     * 保存常用地址
     *
     * @param context
     * @param param
     * @param listenr
     */
    void saveCommonPoi(Context context, AddressParam param, String types, ResultCallback<RpcCommon> listenr) throws AddressException;

    /**
     * 保存常用地址
     *
     * @param context
     * @param param
     * @param poi
     * @param listenr
     * @throws AddressException
     */
    void saveCommonPoi(Context context, AddressParam param, RpcPoi poi, ResultCallback<RpcCommon> listenr) throws AddressException;

    /**
     * 打开城市选择页
     */
    void startCitySelect(Activity activity, CityParam param, int reqCode);

    void startCitySelect(Activity activity, CityParam param, int reqCode, boolean isCommon);

    void startCitySelect(Fragment fragment, CityParam param, int reqCode);

    void startCitySelect(Fragment fragment, CityParam param, int reqCode, boolean isCommon);

    /**
     * 加载城市列表
     */
    void loadCityList(Context context, int productId, boolean showHistory, boolean showAll, ResultCallback<ArrayList<RpcCity>> listenr);
}
