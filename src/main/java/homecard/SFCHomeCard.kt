package homecard

import com.didi.sdk.business.core.sfc.home.model.SFCOrderResponse

/**
 * Cards of the carpool home list.
 */
class SFCHomeCard {

    /** A card showing one carpool order. */
    class OrderCard(val order: SFCOrderResponse.Order?)
}
