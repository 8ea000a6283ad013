package ne0;

import com.sdk.poibase.AddressParam;
import com.sdk.poibase.PoiSelectParam;

/** The cache key of a recommend request: page, address type, product and city. */
public class ParamUtil {

    public static String fromSolmeLioParam(PoiSelectParam param) {
        return "poi_" + param.addressType + "_" + param.productid + "_" + param.city_id;
    }

    public static String fromAddressParam(AddressParam param) {
        int cityId = param.currentAddress == null ? 0 : param.currentAddress.city_id;
        return "address_" + param.addressType + "_" + param.productid + "_" + cityId;
    }
}
