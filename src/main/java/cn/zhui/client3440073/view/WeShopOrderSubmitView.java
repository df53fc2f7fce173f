package cn.zhui.client3440073.view;

/**
 * Placeholder (the order group owns this type): named by AmountInfo's constructor, which coupons
 * use for their amounts.
 */
public class WeShopOrderSubmitView
{
}
