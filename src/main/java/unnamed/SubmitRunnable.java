/*
 * Sends an evaluation from a worker thread and reports back by posting runnables to the evaluation
 * view's UI handler. In comment mode it calls the comment API; otherwise it builds a request to
 * the order-finish endpoint and reads the StatusInfo from the response. Success posts
 * SubmitFinishRunnable or SubmitDoneRunnable, failure posts the matching message runnable, and any
 * exception posts ShowErrorRunnable.
 */
package unnamed;

import cn.zhui.client3440073.BaseActivity;
import cn.zhui.client3440073.R;
import cn.zhui.client3440073.view.WeShopEvaluationView;

import java.net.URLEncoder;

final class SubmitRunnable implements Runnable {
    private String picIds;
    final SubmitClickListener owner;

    SubmitRunnable(SubmitClickListener submitClickListener, String picIds) {
        this.owner = submitClickListener;
        this.picIds = picIds;
    }

    @Override
    public final void run() {
        try {
            String text = WeShopEvaluationView.getInputEdit(this.owner.evalView).getText().toString();
            // When there are pictures but no text, the share_pictures string is sent as the text;
            // empty text with no pictures is sent as it is.
            if (text.equals("") && !this.picIds.equals("")) {
                text = WeShopEvaluationView.getActivity(this.owner.evalView).getString(R.string.share_pictures);
            }
            if (this.owner.actionItem.commentMode) {
                CommentSendResult result = ApiClient.sendComment(WeShopEvaluationView.getActivity(this.owner.evalView), 0, text, 0, 0, 0, this.picIds, WeShopEvaluationView.getOrderParams(this.owner.evalView));
                if (result.status.success) {
                    WeShopEvaluationView.getUiHandler(this.owner.evalView).post(new SubmitFinishRunnable(this));
                    return;
                } else {
                    WeShopEvaluationView.getUiHandler(this.owner.evalView).post(new ShowResultMessageRunnable(this, result));
                    return;
                }
            }
            BaseActivity activity = WeShopEvaluationView.getActivity(this.owner.evalView);
            String orderParams = WeShopEvaluationView.getOrderParams(this.owner.evalView);
            // The text and the picture ids are URL-encoded with the one-argument encode, which
            // uses the platform default charset. orderParams and the common params are appended
            // without encoding, so they must already be in query form.
            String url = ApiUrls.getBaseUrl(activity, "") + "/weshop/order/WsOrderFinish." + ApiUrls.extension + "?" + orderParams + "&msg=" + URLEncoder.encode(text) + "&PicIds=" + URLEncoder.encode(picIds) + ApiUrls.getCommonParams(activity);
            LoadResult loadResult = new LoadResult(HttpClient.request(activity, url, 0, true, false).getObject("StatusInfo"));
            if (loadResult.success) {
                WeShopEvaluationView.getUiHandler(this.owner.evalView).post(new SubmitDoneRunnable(this));
            } else {
                WeShopEvaluationView.getUiHandler(this.owner.evalView).post(new ShowStatusRunnable(this, loadResult));
            }
        } catch (Exception e) {
            // Any exception from reading the input, from the request or from parsing ends up here,
            // and its message is shown through the UI handler.
            WeShopEvaluationView.getUiHandler(this.owner.evalView).post(new ShowErrorRunnable(this, e));
        }
    }
}
