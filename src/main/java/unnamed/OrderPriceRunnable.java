/*
 * Runs off the main thread, started by OrderChoiceListener, to price the order confirmation again
 * and post the reply to the activity's handler for display.
 */
package unnamed;

import cn.zhui.client3440073.view.WeShopOrderSubmitView;

/**
 * Asks the server to price the order confirmation as chosen, then shows the answer.
 */
final class OrderPriceRunnable implements Runnable
{
    final OrderChoiceListener owner;

    OrderPriceRunnable(OrderChoiceListener owner)
    {
        this.owner = owner;
    }

    public void run()
    {
        try
        {
            OrderSubmitResult result = ApiClient.priceOrder(WeShopOrderSubmitView.getActivity(owner.view),
                    WeShopOrderSubmitView.getQuery(owner.view));
            WeShopOrderSubmitView.getActivity(owner.view).handler.post(new OrderSubmitUpdateTask(this, result));
        }
        catch (Exception e)
        {
            // A failure is only logged and nothing is posted, so the screen keeps its previous
            // prices.
            e.printStackTrace();
        }
    }
}
