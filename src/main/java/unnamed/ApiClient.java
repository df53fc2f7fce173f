package unnamed;

import android.content.Context;
import android.util.Base64;
import android.util.Log;

import java.net.URLEncoder;
import java.util.ArrayList;

/**
 * The calls the app makes to the platform's API server, and its helpers for image and page URLs.
 */
public final class ApiClient
{
    public static void logDebug(String tag, String message)
    {
        Log.d(tag, message);
    }

    public static void logError(String tag, String message, Throwable error)
    {
        Log.e(tag, message, error);
    }

    /** A module page: the query is the page's actionParam, the server "" for the configured one. */
    public static ModulePage fetch(Context context, String server, String query) throws Exception
    {
        return new ModulePage(HttpClient.request(context, ApiUrls.getBaseUrl(context, server)
                + "/module/Page." + ApiUrls.extension + "?" + query + ApiUrls.getCommonParams(context), 0, true, false));
    }

    /** Reloads a module page by the query and server it was opened with. */
    public static ModulePage loadPage(Context context, String pageId, String server) throws Exception
    {
        return fetch(context, server, pageId);
    }

    /**
     * Placeholder (the content group owns it): page `page` of a content page; the query is the
     * action's actionParam.
     */
    public static ShareInfo loadPage(Context context, int zid, int actionId, String sourceId, String actionParam,
            int page, int noOptimize, String navId, String refresh, int width, ActionItem item, boolean noCache)
            throws Exception
    {
        return new ShareInfo(HttpClient.request(context, ApiUrls.getBaseUrl(context, item.baseUrl) + "/content/Page."
                + ApiUrls.extension + "?" + actionParam + "&ZID=" + zid + "&ActionID=" + actionId + "&SourceID="
                + URLEncoder.encode(sourceId) + "&page=" + page + "&NoOptimize=" + noOptimize + "&NavID="
                + URLEncoder.encode(navId) + "&Refresh=" + refresh + "&width=" + width
                + ApiUrls.getCommonParams(context), noCache ? -1 : 0, true, false));
    }

    /** The app's start data: home tabs and menu items. */
    public static StartData loadStart(Context context) throws Exception
    {
        return new StartData(HttpClient.request(context, ApiUrls.getBaseUrl(context, "") + "/app/Start."
                + ApiUrls.extension + "?" + ApiUrls.getCommonParams(context), 0, true, false));
    }

    /** Follows the app; the reply's message tells how it went. */
    public static LoadResult follow(Context context) throws Exception
    {
        return new LoadResult(HttpClient.request(context, ApiUrls.getBaseUrl(context, "") + "/app/Follow."
                + ApiUrls.extension + "?" + ApiUrls.getCommonParams(context), 0, true, false).getObject("StatusInfo"));
    }

    /** A shop goods page by the query of the item that opens it. */
    public static GoodsDetail loadGoodsDetail(Context context, String query) throws Exception
    {
        return new GoodsDetail(HttpClient.request(context, ApiUrls.getBaseUrl(context, "") + "/weshop/goods/WsGoodsDetail."
                + ApiUrls.extension + "?" + query + ApiUrls.getCommonParams(context), 0, true, false));
    }

    /** Deletes one of the user's comments. */
    public static LoadResult deleteComment(Context context, long commentId) throws Exception
    {
        return new LoadResult(HttpClient.request(context, ApiUrls.getBaseUrl(context, "") + "/weshop/shop/WsCommentDelete."
                + ApiUrls.extension + "?CommentID=" + commentId + ApiUrls.getCommonParams(context), 0, true, false)
                .getObject("StatusInfo"));
    }

    /** The item categories of a shop: actionId is the category's id, title its name. */
    public static ArrayList<ActionItem> loadShopCategories(Context context, String query) throws Exception
    {
        return ActionItem.listFrom(HttpClient.request(context, ApiUrls.getBaseUrl(context, "") + "/weshop/shop/WsCategories."
                + ApiUrls.extension + "?" + query + ApiUrls.getCommonParams(context), 0, true, false).optJSONArray("categories"));
    }

    /** A page of the comments at this list address. */
    public static ShopCommentPage loadComments(Context context, String url, int page, int size) throws Exception
    {
        return new ShopCommentPage(HttpClient.request(context, url + "&CurrentPage=" + page + "&PageSize=" + size
                + ApiUrls.getCommonParams(context), 0, true, false));
    }

    /**
     * Sends a comment on a shop's subject, a reply when the comment and user replied to are not 0,
     * with the ids of uploaded pictures ("1,2,"); extraParams may name the shop and subject instead.
     */
    public static CommentSendResult sendComment(Context context, long shopId, String text, long replyCommentId,
            long replyUserId, long thematicId, String picIds, String extraParams) throws Exception
    {
        return new CommentSendResult(HttpClient.request(context, ApiUrls.getBaseUrl(context, "") + "/weshop/shop/WsCommentSend."
                + ApiUrls.extension + "?ShopID=" + shopId + "&ThematicID=" + thematicId + "&ReplyCommentID=" + replyCommentId
                + "&ReplyUserID=" + replyUserId + "&Content=" + URLEncoder.encode(text) + "&PicIds=" + URLEncoder.encode(picIds)
                + extraParams + ApiUrls.getCommonParams(context), 0, true, false));
    }

    /** Uploads a picture; the reply names it as stored. */
    public static EvaluationGroup uploadPicture(Context context, byte[] picture) throws Exception
    {
        return new EvaluationGroup(HttpClient.post(context, ApiUrls.getBaseUrl(context, "") + "/weshop/upload/WsPicUpload."
                + ApiUrls.extension + "?" + ApiUrls.getCommonParams(context), "Picture="
                + URLEncoder.encode(Base64.encodeToString(picture, Base64.NO_WRAP))));
    }

    /** The URL of a picture resized by the server to w x h; 0 leaves a side free. */
    public static String getImageUrl(Context context, String url, int w, int h)
    {
        if (url == null || url.equals(""))
            return "";
        String full = url.startsWith("http") ? url : ApiUrls.getBaseUrl(context, "") + url;
        return full + (full.contains("?") ? "&" : "?") + "w=" + w + "&h=" + h;
    }

    public static String getScaledImageUrl(Context context, String url, int w)
    {
        return getImageUrl(context, url, w, 0);
    }

    /**
     * Reads a link of a page: "action:N" is the page's action N, "actionitems:N" its action group
     * N; web addresses open in the WebView.
     */
    public static UrlAction parseUrl(Context context, String url)
    {
        UrlAction action = new UrlAction();
        if (url.startsWith("action:"))
        {
            action.type = UrlActionType.ACTION;
            action.value = url.substring(7);
        }
        else if (url.startsWith("actionitems:"))
        {
            action.type = UrlActionType.ACTIONGROUP;
            action.value = url.substring(12);
        }
        else
        {
            action.openInWebView = url.startsWith("http:") || url.startsWith("https:");
        }
        return action;
    }
}
