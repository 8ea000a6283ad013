/*
 * String constants for analytics tracking: EventId holds event names and EventKey holds the keys
 * for their parameters. OmegaUtils.trackOrderEvent sends an event name with a map built from these
 * keys, and fills in the business, order, order-status, car-level and source keys itself. Changing
 * a value changes the name passed to Omega.trackEvent.
 */
package com.kf.universal.base.omega;

public class OmegaConstant {

    /**
     * Following the paired Chinese comments, names ending in _sw mark an exposure and names ending
     * in _ck mark a click. Values are case-sensitive, so kf_pay_payWay_ck keeps its capital W.
     */
    public static class EventId {
        // 账单曝光
        public static final String kfPayBillSw = "kf_pay_bill_sw";
        // 账单页点击
        public static final String kfPayPageBillCk = "kf_pay_page_bill_ck";
        // 账单页退款记录按钮点击
        public static final String kfPayPageBillRefundCk = "kf_pay_page_bill_refund_ck";

        // 支付方式点击
        public static final String kfPayPayWayCk = "kf_pay_payWay_ck";
        // 支付方式弹窗曝光
        public static final String kfBubblePayWaySw = "kf_bubble_payWay_sw";
        // 支付方式弹窗点击支付方式item
        public static final String kfBubblePayWayItemCk = "kf_bubble_payWay_item_ck";
        // 支付方式弹窗点击确定
        public static final String kfBubblePayWayOkCk = "kf_bubble_payWay_ok_ck";

        // 价格解释弹窗曝光
        public static final String kfEndPriceExplainSw = "kf_end_price_explain_sw";
        // 价格解释弹窗点击
        public static final String kfEndPriceExplainCk = "kf_end_price_explain_ck";
        // 价格有疑问 弹窗曝光
        public static final String kfEndPriceQuestionsSw = "kf_end_price_questions_sw";
        // 价格有疑问 弹窗点击
        public static final String kfEndPriceQuestionsCk = "kf_end_price_questions_ck";


        // 代付成功曝光
        public static final String kfPayPayItSuccessSw = "kf_pay_payIt_success_sw";
        // 代付按钮点击
        public static final String kfPayPayItCk = "kf_pay_payIt_ck";

        // 预付费弹窗曝光
        public static final String kfBubblePrePaySw = "kf_bubble_prePay_sw";
        // 预付费弹窗月度支付曝光
        public static final String kfBubblePrePayMonthPaySw = "kf_bubble_prePay_monthPay_sw";
        // 预付费弹窗点击确定
        public static final String kfBubblePrePayOkCk = "kf_bubble_prePay_ok_ck";
        // 预付费弹窗 选择item
        public static final String kfBubblePrePayItemCk = "kf_bubble_prePay_item_ck";
        // 预付费弹窗 选择协议
        public static final String kfBubblePrePayAgreeCk = "kf_bubble_prePay_agree_ck";

        // 经济卡
        public static final String kfPayEconomicCardSw = "kf_pay_economic_card_sw";
        /**
         * Click event that pairs with kfPayEconomicCardSw above; it shares that constant's
         * comment.
         */
        public static final String kfPayEconomicCardButtonCk = "kf_pay_economic_card_button_ck";

        /**
         * These two have no comment; by the suffix rule the first is a click and the second an
         * exposure.
         */
        public static final String kfPayGoodsIconCk = "kf_pay_goods_icon_ck";
        public static final String kfPayGoodsTagSw = "kf_pay_goods_tag_sw";

        /**
         * Unlike the constants around it, this name ends in neither _sw nor _ck.
         */
        public static final String kfPayDefaultChannel = "kf_pay_default_channel";

        // 费用提示
        public static final String kfPayFeewarningCk = "kf_pay_feewarning_ck";
        /**
         * Exposure event that pairs with the fee-warning click above.
         */
        public static final String kfPayFeewarningSw = "kf_pay_feewarning_sw";

        // 先享后付收银台及协议
        public static final String finPayXzyfCashierSw = "fin_pay_xzyf_cashier_sw";
        /**
         * These belong with the cashier exposure above and also use the fin_ prefix instead of the
         * kf_ prefix used elsewhere.
         */
        public static final String finPayXzyfCashierPolicySelectboxCk = "fin_pay_xzyf_cashier_policy_selectbox_ck";
        public static final String finPayXzyfCashierContractCk = "fin_pay_xzyf_cashier_contract_ck";
        public static final String finPayXzyfCashierContractSw = "fin_pay_xzyf_cashier_contract_sw";
    }

    /**
     * Keys for the parameter map sent with an event.
     */
    public static class EventKey {
        public static final String realnameStatus = "realname_status";
        public static final String authorizationStatus = "authorization_status";
        public static final String carLevel = "carlevel";
        /**
         * trackOrderEvent overwrites these five keys whenever pay params exist, so any value a
         * caller sets for them is lost. source becomes 1 for prepay orders.
         */
        public static final String businessId = "business_id";
        public static final String orderId = "order_id";
        public static final String orderStatus = "order_status";
        public static final String billStatus = "bill_status";
        public static final String source = "source";
        public static final String type = "type";
        public static final String payType = "pay_type"; // 支付渠道名称
        public static final String scene = "scene"; // 场景
        public static final String defaultCheckbox = "default_checkbox"; // 默认勾选状态
        public static final String detailId = "detail_id"; // 详情
        public static final String cashShowStatus = "cash_show_status"; // 现金展示状态
        public static final String payModel = "pay_model"; // 支付方式
        public static final String isFullScreen = "is_full_screen"; // 是否为全面屏
        public static final String payChannel = "pay_channel"; // 支付渠道
        public static final String title = "title";
        public static final String skuId = "sku_id";
        public static final String skuType = "sku_type";

        /**
         * Like every key other than the five that trackOrderEvent fills, these are set only by the
         * caller.
         */
        public static final String feeTipType = "fee_tip_type";
        public static final String contractName = "contract_name";//协议名称
        public static final String realnameName = "realname_name";
        public static final String status = "status";
    }


}
