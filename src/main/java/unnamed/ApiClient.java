package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.util.Base64;
import android.util.Log;

import cn.zhui.client3440073.BaseActivity;
import cn.zhui.client3440073.R;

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
     * Page `page` of a content page (also a weibo or person page): the query is the action's
     * actionParam; noOptimize asks for the original layout, width is the width pictures get.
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

    /** Page `page` of one of a weibo's lists (listId names it). */
    public static WeiboDetail getWeiboDetail(Context context, String listId, int page, boolean noCache) throws Exception
    {
        return new WeiboDetail(HttpClient.request(context, ApiUrls.getBaseUrl(context, "") + "/weibo/List."
                + ApiUrls.extension + "?ListID=" + URLEncoder.encode(listId) + "&page=" + page
                + ApiUrls.getCommonParams(context), noCache ? -1 : 0, true, false));
    }

    /** Page `page` of the friend dynamics, `size` entries a page. */
    public static DynamicList loadFriendDynamics(Context context, int page, int size) throws Exception
    {
        return new DynamicList(HttpClient.request(context, ApiUrls.getBaseUrl(context, "") + "/dynamic/List."
                + ApiUrls.extension + "?page=" + page + "&size=" + size + ApiUrls.getCommonParams(context), 0, true, false));
    }

    /** The page that shows a picture (sourceId names it) in the image viewer. */
    public static ShareInfo loadPicture(Context context, String sourceId) throws Exception
    {
        return new ShareInfo(HttpClient.request(context, ApiUrls.getBaseUrl(context, "") + "/picture/Page."
                + ApiUrls.extension + "?SourceID=" + URLEncoder.encode(sourceId) + ApiUrls.getCommonParams(context), 0, true, false));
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

    /** One page of nearby shops in an area (0 for all) whose name has the keyword. */
    public static ShopSearchResult getShopList(Context context, int areaId, String keyword, int page, int size) throws Exception
    {
        return new ShopSearchResult(HttpClient.request(context, ApiUrls.getBaseUrl(context, "") + "/weshop/shoploc/WsLocList."
                + ApiUrls.extension + "?areaId=" + areaId + "&keywords=" + URLEncoder.encode(keyword, "UTF-8") + "&CurrentPage="
                + page + "&PageSize=" + size + ApiUrls.getCommonParams(context), 0, true, false));
    }

    /** Renames the logged-in user; the password confirms it. */
    public static LoadResult changeUsername(Context context, String name, String password) throws Exception
    {
        return new LoadResult(HttpClient.request(context, ApiUrls.getBaseUrl(context, "") + "/passport/UserNameEdit."
                + ApiUrls.extension + "?UserName=" + URLEncoder.encode(name, "UTF-8") + "&PassWord="
                + URLEncoder.encode(password, "UTF-8") + ApiUrls.getCommonParams(context), 0, false, true).getObject("StatusInfo"));
    }

    /** The logged-in user's profile. */
    public static LoginResponse loadProfile(Context context) throws Exception
    {
        return new LoginResponse(HttpClient.request(context, ApiUrls.getBaseUrl(context, "") + "/passport/UserInfo."
                + ApiUrls.extension + "?" + ApiUrls.getCommonParams(context), 0, true, false));
    }

    /** Content newer than lastId, for the background check. */
    public static NotifyInfo checkNew(Context context, long lastId) throws Exception
    {
        return new NotifyInfo(HttpClient.request(context, ApiUrls.getBaseUrl(context, "") + "/utility/CheckNew."
                + ApiUrls.extension + "?LastID=" + lastId + ApiUrls.getCommonParams(context), 0, true, false));
    }

    /** A page of size coupons; the query is the coupon list's actionParam. */
    public static CouponResult getCoupons(Context context, String query, int page, int size) throws Exception
    {
        return new CouponResult(HttpClient.request(context, ApiUrls.getBaseUrl(context, "") + "/list/Coupons."
                + ApiUrls.extension + "?" + query + "&Page=" + page + "&PageSize=" + size
                + ApiUrls.getCommonParams(context), 0, true, false));
    }

    /**
     * A page of a list screen: the request's actionParam names the list (and its category), its
     * filterId narrows it to a picture's items; extra is more parameters starting with "&".
     */
    public static GalleryData loadPage(Context context, ActionItem request, String sourceId, int page, int noOptimize,
            String extra) throws Exception
    {
        return new GalleryData(HttpClient.request(context, ApiUrls.getBaseUrl(context, request.baseUrl) + "/list/Page."
                + ApiUrls.extension + "?" + request.actionParam + (request.filterId.equals("") ? "" : "&FilterID="
                + request.filterId) + "&Page=" + page + "&SourceID=" + sourceId + "&NoOptimize=" + noOptimize + extra
                + ApiUrls.getCommonParams(context), 0, true, false));
    }

    /** What a shake wins: the first feed item; the request's actionParam names the game. */
    public static GalleryData shake(Context context, ActionItem request) throws Exception
    {
        return new GalleryData(HttpClient.request(context, ApiUrls.getBaseUrl(context, request.baseUrl) + "/list/Shake."
                + ApiUrls.extension + "?" + request.actionParam + ApiUrls.getCommonParams(context), 0, true, false));
    }

    /** Removes the item of this id from the list the request names. */
    public static LoadResult removeItem(Context context, ActionItem request, String id) throws Exception
    {
        return new LoadResult(HttpClient.request(context, ApiUrls.getBaseUrl(context, request.baseUrl) + "/list/Remove."
                + ApiUrls.extension + "?" + request.actionParam + "&ItemID=" + id + ApiUrls.getCommonParams(context),
                0, true, false).getObject("StatusInfo"));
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
     * Reads a link of a page: "action:N" is the page's action N, "actiongroup:N" its action group
     * N, "reload:NavID" loads the page again; web addresses open in the WebView. "actionitems:N",
     * which the web clients ask for a group, shows action group N of the page in front at once.
     */
    public static UrlAction parseUrl(Context context, String url)
    {
        UrlAction action = new UrlAction();
        if (url.startsWith("action:"))
        {
            action.type = UrlActionType.ACTION;
            action.value = url.substring(7);
        }
        else if (url.startsWith("reload:"))
        {
            action.reload = true;
            action.navId = url.substring(7);
        }
        else if (url.startsWith("actiongroup:"))
        {
            action.type = UrlActionType.ACTIONGROUP;
            action.value = url.substring(12);
        }
        else if (url.startsWith("actionitems:"))
        {
            showGroup(context, url.substring(12));
        }
        else
        {
            action.openInWebView = url.startsWith("http:") || url.startsWith("https:");
        }
        return action;
    }

    /** Shows the items of action group `index` of the page in front, to choose one to open. */
    private static void showGroup(Context context, String index)
    {
        PageData page = context instanceof BaseActivity ? ((BaseActivity) context).pageData : null;
        if (page == null || !index.matches("\\d+") || Integer.parseInt(index) >= page.getGroups().size())
            return;
        ActionGroup group = page.getGroups().get(Integer.parseInt(index));
        LoadResult choices = new LoadResult();
        choices.actions = group.items;
        ActionDispatcher.showAlertDialog((Activity) context, group.title, choices);
    }

    /** A reply of the shop's API: path such as "/weshop/order/WsMyOrders", query without "?". */
    private static JsonNode get(Context context, String path, String query) throws Exception
    {
        return HttpClient.request(context, ApiUrls.getBaseUrl(context, "") + path + "." + ApiUrls.extension + "?"
                + query + ApiUrls.getCommonParams(context), 0, true, false);
    }

    /** The shop user's personal center, opened by actionParam; its entries by page. */
    public static HomePageData getHomePage(Context context, String actionParam, int page, int pageSize) throws Exception
    {
        return new HomePageData(get(context, "/weshop/user/WsPersonalCenter", actionParam + "&CurrentPage=" + page
                + "&PageSize=" + pageSize));
    }

    /** The personal center of the user again. */
    public static ApiResponse fetchUserInfo(Context context, String userId) throws Exception
    {
        return new ApiResponse(get(context, "/weshop/user/WsPersonalCenter", "UserID=" + userId));
    }

    public static UserInfo loadUserInfo(Context context) throws Exception
    {
        return new UserInfo(get(context, "/weshop/user/WsUserInfo", ""));
    }

    /** The user's orders; actionParam "FilterType=N" picks a status. */
    public static MyOrderResult getMyOrders(Context context, String actionParam, int pageSize, int page) throws Exception
    {
        return new MyOrderResult(get(context, "/weshop/order/WsMyOrders", actionParam + "&PageSize=" + pageSize
                + "&CurrentPage=" + page));
    }

    /** An order's detail; actionParam "OrderID=N", with "&Operate=" what is done with the order first. */
    public static OrderDetailModel getOrderDetail(Context context, String actionParam) throws Exception
    {
        return new OrderDetailModel(get(context, "/weshop/order/WsOrderDetail", actionParam));
    }

    public static OrderDetailModel fetchOrderDetail(Context context, String orderId) throws Exception
    {
        return getOrderDetail(context, "OrderID=" + orderId);
    }

    /** The tracking of an order's parcel; actionParam "OrderID=N&Parcel=M". */
    public static LogisticResult getLogistic(Context context, String actionParam) throws Exception
    {
        return new LogisticResult(get(context, "/weshop/order/WsLogistic", actionParam));
    }

    public static ShopCartResult getShopCart(Context context) throws Exception
    {
        return new ShopCartResult(get(context, "/weshop/cart/WsShopCart", ""));
    }

    /** An order confirmation priced again; query "TID=&Quantity=&CouponID=&UsePoints=". */
    public static OrderSubmitResult priceOrder(Context context, String query) throws Exception
    {
        return new OrderSubmitResult(get(context, "/weshop/order/WsOrderCalculate", query));
    }

    /** The areas of addresses from the given level down (1: provinces, their cities, their districts). */
    public static CityListResult getCityList(Context context, int level) throws Exception
    {
        return new CityListResult(get(context, "/weshop/user/WsAreaList", "Level=" + level));
    }

    /** Saves a changed receiver address, making it the default one when it says so. */
    public static LoadResult updateReceiverAddress(Context context, ReceiverAddress address) throws Exception
    {
        return new LoadResult(get(context, "/weshop/user/WsReceiverUpdate", "AddressID=" + address.id + "&Province="
                + address.provinceId + "&City=" + address.cityId + "&District=" + address.districtId + "&postCode="
                + URLEncoder.encode(address.postCode, "UTF-8") + "&address=" + URLEncoder.encode(address.address, "UTF-8")
                + "&receiverName=" + URLEncoder.encode(address.receiverName, "UTF-8") + "&mobileNumber="
                + URLEncoder.encode(address.mobileNumber, "UTF-8") + "&IsDefault=" + address.isDefault).getObject("StatusInfo"));
    }

    public static void showAlert(Activity activity, String title, String message, int icon)
    {
        new AlertDialog.Builder(activity).setIcon(icon).setTitle(title).setMessage(message)
                .setPositiveButton(R.string.confirm, null).show();
    }

    public static ProgressDialog showProgress(Context context, CharSequence title, CharSequence message, boolean cancelable)
    {
        return ProgressDialog.show(context, title, message, true, cancelable);
    }

    /** A shop goods page by the query of the item that opens it. */
    public static GoodsDetail loadGoodsDetail(Context context, String query) throws Exception
    {
        return new GoodsDetail(get(context, "/weshop/goods/WsGoodsDetail", query));
    }

    /** Deletes one of the user's comments. */
    public static LoadResult deleteComment(Context context, long commentId) throws Exception
    {
        return new LoadResult(get(context, "/weshop/shop/WsCommentDelete", "CommentID=" + commentId).getObject("StatusInfo"));
    }

    /** The item categories of a shop: actionId is the category's id, title its name. */
    public static ArrayList<ActionItem> loadShopCategories(Context context, String query) throws Exception
    {
        return ActionItem.listFrom(get(context, "/weshop/shop/WsCategories", query).optJSONArray("categories"));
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
        return new CommentSendResult(get(context, "/weshop/shop/WsCommentSend", "ShopID=" + shopId + "&ThematicID=" + thematicId
                + "&ReplyCommentID=" + replyCommentId + "&ReplyUserID=" + replyUserId + "&Content=" + URLEncoder.encode(text)
                + "&PicIds=" + URLEncoder.encode(picIds) + extraParams));
    }

    /** Uploads a picture; the reply names it as stored. */
    public static EvaluationGroup uploadPicture(Context context, byte[] picture) throws Exception
    {
        return new EvaluationGroup(HttpClient.post(context, ApiUrls.getBaseUrl(context, "") + "/weshop/upload/WsPicUpload."
                + ApiUrls.extension + "?" + ApiUrls.getCommonParams(context), "Picture="
                + URLEncoder.encode(Base64.encodeToString(picture, Base64.NO_WRAP))));
    }
}
