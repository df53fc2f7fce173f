/*
 * Applies a submit result to the owner's submit view. On failure it shows the status message in
 * the view's error dialog. On success it shows the result, then updates the coupon row and the
 * points row when each has a value. Each update resets the row, stores the parsed amount,
 * refreshes the row and rewrites the total text.
 */
package unnamed;

import cn.zhui.client3440073.view.WeShopOrderSubmitView;

final class OrderSubmitUpdateTask implements Runnable
{
	private OrderPriceRunnable	outer;
	private OrderSubmitResult	result;
	
	OrderSubmitUpdateTask(OrderPriceRunnable outer, OrderSubmitResult result)
	{
		this.outer = outer;
		this.result = result;
	}
	
	@Override
	public final void run()
	{
		if (result.status.success)
		{
			WeShopOrderSubmitView.showResult(outer.owner.view, result);
			
			// The coupon needs a positive count and a non-empty value. The value must parse as a
			// double, for example "5.00" gives 5.0; otherwise NumberFormatException leaves run.
			if ((result.summary.count > 0) && (result.summary.coupon != null) && (result.summary.coupon.value != null)
					&& !result.summary.coupon.value.equals(""))
			{
				WeShopOrderSubmitView.resetRow(outer.owner.view, WeShopOrderSubmitView.couponRow(outer.owner.view));
				
				WeShopOrderSubmitView.setCouponAmount(outer.owner.view, Double.parseDouble(result.summary.coupon.value));
				
				WeShopOrderSubmitView.refreshRow(outer.owner.view, WeShopOrderSubmitView.couponRow(outer.owner.view));
				
				// Prefix plus the total to two decimals, for example 25.5 gives the prefix
				// followed by "25.50".
				WeShopOrderSubmitView.totalView(outer.owner.view).setText(
						WeShopOrderSubmitView.totalPrefix(outer.owner.view)
								+ String.format("%.2f", WeShopOrderSubmitView.totalAmount(outer.owner.view)));
			}
			
			// amount.value is compared without a null check, so it must be non-null whenever
			// amount is set.
			if ((result.points != null) && (result.points.amount != null) && !result.points.amount.value.equals(""))
			{
				WeShopOrderSubmitView.resetRow(outer.owner.view, WeShopOrderSubmitView.pointsRow(outer.owner.view));
				
				WeShopOrderSubmitView.setPointsAmount(outer.owner.view, Double.parseDouble(result.points.amount.value));
				
				WeShopOrderSubmitView.refreshRow(outer.owner.view, WeShopOrderSubmitView.pointsRow(outer.owner.view));
				
				// The total is rewritten after each update, so when both apply, the text last
				// written comes after the points update.
				WeShopOrderSubmitView.totalView(outer.owner.view).setText(
						WeShopOrderSubmitView.totalPrefix(outer.owner.view)
								+ String.format("%.2f", WeShopOrderSubmitView.totalAmount(outer.owner.view)));
			}
		}
		else
		{
			WeShopOrderSubmitView.showError(outer.owner.view, WeShopOrderSubmitView.getErrorDialog(outer.owner.view),
					result.status.message);
		}
	}
}
