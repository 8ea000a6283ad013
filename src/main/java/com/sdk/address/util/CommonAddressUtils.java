/*
 * Converts the home and company POIs of a rec/sug response into the common-address model, and
 * converts a common POI back into a plain RpcPoi. Both build methods pass home_poi and company_poi
 * through toRpcCommonPoi, give each non-null result a localized name and the response's search_id,
 * and add it to an RpcCommon whose errno is 0. toRpcPoi and toRpcCommonPoi copy the same twelve
 * fields in opposite directions, so a field added to one must also be added to the other to
 * survive a round trip.
 */
package com.sdk.address.util;

import android.content.Context;

import com.sdk.address.R;
import com.sdk.address.fastframe.FrameContext;
import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.RpcPoiBaseInfo;
import com.sdk.poibase.model.common.RpcCommon;
import com.sdk.poibase.model.common.RpcCommonPoi;
import com.sdk.poibase.model.recsug.RpcRecSug;

import java.util.ArrayList;

public class CommonAddressUtils {

    /**
     * The result holds zero, one or two entries, with home before company. A home or company POI
     * that is null or has no base_info is skipped rather than stored as null, and sug itself must
     * not be null.
     */
    public static RpcCommon buildCommonAddresses(Context context, RpcRecSug sug) {
        RpcCommon commonAddressInfo = new RpcCommon();
        // errno 0 marks the result as successful even when the list ends up empty.
        commonAddressInfo.errno = 0;
        commonAddressInfo.commonAddresses = new ArrayList<>();

        //home
        RpcCommonPoi commonHomeAddress = toRpcCommonPoi(sug.home_poi);
        if (commonHomeAddress != null) {
            commonHomeAddress.name = context.getString(R.string.poi_one_address_home_param);
            commonHomeAddress.searchId = sug.search_id;
            commonAddressInfo.commonAddresses.add(commonHomeAddress);
        }

        //company
        RpcCommonPoi commonCompanyAddress = toRpcCommonPoi(sug.company_poi);
        if (commonCompanyAddress != null) {
            commonCompanyAddress.name = context.getString(R.string.poi_one_address_company_param);
            commonCompanyAddress.searchId = sug.search_id;
            commonAddressInfo.commonAddresses.add(commonCompanyAddress);
        }

        return commonAddressInfo;
    }

    /**
     * Returns null for null input; otherwise it returns a new RpcPoi whose base_info is always
     * set. The common POI's name and type are not copied across.
     */
    public static RpcPoi toRpcPoi(RpcCommonPoi rpcCommonPoi) {
        if (rpcCommonPoi == null) {
            return null;
        }

        RpcPoi poi = new RpcPoi();
        RpcPoiBaseInfo baseInfo = new RpcPoiBaseInfo();
        poi.base_info = baseInfo;
        baseInfo.displayname = rpcCommonPoi.displayName;
        baseInfo.address = rpcCommonPoi.address;
        baseInfo.addressAll = rpcCommonPoi.addressDetail;
        baseInfo.lat = rpcCommonPoi.latitude;
        baseInfo.lng = rpcCommonPoi.longitude;
        baseInfo.city_name = rpcCommonPoi.cityName;
        baseInfo.city_id = rpcCommonPoi.cityId;
        baseInfo.poi_id = rpcCommonPoi.poi_id;
        baseInfo.countryId = rpcCommonPoi.countryID;
        baseInfo.countryCode = rpcCommonPoi.countryCode;
        poi.searchId = rpcCommonPoi.searchId;
        baseInfo.srctag = rpcCommonPoi.srcTag;
        return poi;
    }

    /**
     * Same steps as buildCommonAddresses, but the strings come from a FrameContext and each entry
     * also gets a type: 3 for home, 4 for company.
     */
    public static RpcCommon buildCommonAddressesWithType(FrameContext context, RpcRecSug sug) {
        RpcCommon commonAddressInfo = new RpcCommon();
        commonAddressInfo.errno = 0;
        commonAddressInfo.commonAddresses = new ArrayList<>();

        //home
        RpcCommonPoi commonHomeAddress = toRpcCommonPoi(sug.home_poi);
        if (commonHomeAddress != null) {
            commonHomeAddress.name = context.getString(R.string.poi_one_address_home_param);
            commonHomeAddress.type = 3;
            commonHomeAddress.searchId = sug.search_id;
            commonAddressInfo.commonAddresses.add(commonHomeAddress);
        }

        //company
        RpcCommonPoi commonCompanyAddress = toRpcCommonPoi(sug.company_poi);
        if (commonCompanyAddress != null) {
            commonCompanyAddress.name = context.getString(R.string.poi_one_address_company_param);
            commonCompanyAddress.type = 4;
            commonCompanyAddress.searchId = sug.search_id;
            commonAddressInfo.commonAddresses.add(commonCompanyAddress);
        }

        return commonAddressInfo;
    }

    /**
     * Returns null when poi or its base_info is null, and that null is what makes the build
     * methods skip a missing home or company. name and type stay unset for the caller to fill in.
     */
    public static RpcCommonPoi toRpcCommonPoi(RpcPoi poi) {
        if (poi == null || poi.base_info == null) {
            return null;
        }

        RpcCommonPoi rpcCommonPoi = new RpcCommonPoi();
        rpcCommonPoi.displayName = poi.base_info.displayname;
        rpcCommonPoi.address = poi.base_info.address;
        rpcCommonPoi.addressDetail = poi.base_info.addressAll;
        rpcCommonPoi.latitude = poi.base_info.lat;
        rpcCommonPoi.longitude = poi.base_info.lng;
        rpcCommonPoi.cityId = poi.base_info.city_id;
        rpcCommonPoi.cityName = poi.base_info.city_name;
        rpcCommonPoi.poi_id = poi.base_info.poi_id;
        rpcCommonPoi.countryID = poi.base_info.countryId;
        rpcCommonPoi.countryCode = poi.base_info.countryCode;
        rpcCommonPoi.searchId = poi.searchId;
        rpcCommonPoi.srcTag = poi.base_info.srctag;
        return rpcCommonPoi;
    }

}
