/*
 * Builds and sends the app's JSON POST calls to the backend through OkGo, with public methods that
 * each call one endpoint. Each method fills a fastjson object with its parameters and passes it to
 * getBody. getBody adds the stored token when one exists, a time stamp, a nonce, the app version
 * and a device type. Last, it adds a sign computed over all of those fields. getSign flattens the
 * fields into sorted key:value text ending in a fixed secret pair, getSortedMapByKey supplies the
 * sorted copy, and get4Random feeds the nonce. Every request carries the worker's tag and delivers
 * its parsed reply to the given OkCallBack.
 */
package com.ixravex.qiandian.net;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.ixravex.base.model.BaseModel;
import com.ixravex.base.model.LoginInfo;
import com.ixravex.base.net.MD5Utils;
import com.ixravex.qiandian.App;
import com.ixravex.qiandian.AppConfig;
import com.ixravex.qiandian.bean.ActPageSetting;
import com.ixravex.qiandian.bean.BEntry;
import com.ixravex.qiandian.bean.BList;
import com.ixravex.qiandian.bean.CollageDetail;
import com.ixravex.qiandian.bean.CollageGoods;
import com.ixravex.qiandian.bean.CollageHome;
import com.ixravex.qiandian.bean.CollageHomeShare;
import com.ixravex.qiandian.bean.CollageOrder;
import com.ixravex.qiandian.bean.CollagePaySuccess;
import com.ixravex.qiandian.bean.CollagePeople;
import com.ixravex.qiandian.bean.CollagePoster;
import com.ixravex.qiandian.bean.Coupon;
import com.ixravex.qiandian.bean.DeviceMessage;
import com.ixravex.qiandian.bean.FootMark;
import com.ixravex.qiandian.bean.HomeCoupon;
import com.ixravex.qiandian.bean.HomeCustomAct;
import com.ixravex.qiandian.bean.HomeGoodsData;
import com.ixravex.qiandian.bean.HomeTab;
import com.ixravex.qiandian.bean.Invitation;
import com.ixravex.qiandian.bean.InvitationDto;
import com.ixravex.qiandian.bean.NewcomerActivity;
import com.ixravex.qiandian.bean.OnlineSign;
import com.ixravex.qiandian.bean.OrderFreight;
import com.ixravex.qiandian.bean.OrderFreightParam;
import com.ixravex.qiandian.bean.RecordDto;
import com.ixravex.qiandian.bean.SecKillBanner;
import com.ixravex.qiandian.bean.SecKillGoods;
import com.ixravex.qiandian.bean.SecKillPeriod;
import com.ixravex.qiandian.bean.SelectTypeBean;
import com.ixravex.qiandian.bean.SettingCollageHome;
import com.ixravex.qiandian.bean.SettingCollageMore;
import com.ixravex.qiandian.bean.SettingEntry;
import com.ixravex.qiandian.bean.SettingHome;
import com.ixravex.qiandian.bean.SettingHomeTab;
import com.ixravex.qiandian.bean.SettingOrder;
import com.ixravex.qiandian.bean.SettingSystem;
import com.ixravex.qiandian.bean.SettingVoucherHome;
import com.ixravex.qiandian.bean.ShopSelectBean;
import com.ixravex.qiandian.bean.SkuList;
import com.ixravex.qiandian.bean.Stock;
import com.ixravex.qiandian.bean.SuspendBall;
import com.ixravex.qiandian.bean.TaskCard;
import com.ixravex.qiandian.bean.UniWgt;
import com.ixravex.qiandian.bean.Voucher;
import com.ixravex.qiandian.bean.WareHouseDetail;
import com.ixravex.qiandian.bean.XfConfig;
import com.ixravex.qiandian.model.Blog;
import com.ixravex.qiandian.model.GoodsRelation;
import com.ixravex.qiandian.model.GoodsService;
import com.ixravex.qiandian.model.HelpDto;
import com.ixravex.qiandian.model.ListModel;
import com.ixravex.qiandian.model.LogisticsDto;
import com.ixravex.qiandian.model.ShareAct;
import com.ixravex.qiandian.model.ShareDto;
import com.ixravex.qiandian.model.TypeModel;
import com.ixravex.qiandian.ui.client.ServiceEvaluate;
import com.ixravex.qiandian.ui.client.ServiceEvaluateDetail;
import com.ixravex.qiandian.ui.consume.ActDto;
import com.ixravex.qiandian.ui.consume.SettledDto;
import com.ixravex.qiandian.ui.consume.service.ServiceData;
import com.ixravex.qiandian.ui.consume.shop.SpecDetail;
import com.ixravex.qiandian.ui.costco.OutBand;
import com.ixravex.qiandian.ui.order.service.ServiceOrderNew;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.security.SecureRandom;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Instances hold only a tag, so all requests started by one worker share it. Each endpoint method
 * hands its request to OkGo's execute and reports the outcome through its callback rather than a
 * return value.
 */
public class JsonNetWorker {

    /**
     * Set once at construction and attached to every request this instance starts, so OkGo's
     * cancel-by-tag can drop all of them together.
     */
    private final Object tag;

    /**
     * Shared by all instances; only get4Random draws from it, one decimal digit per call to
     * nextInt.
     */
    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * Read from App on every call rather than cached, so a token stored or cleared after this
     * worker was created is used by the next request, both in the header and in the body fields
     * getBody adds.
     */
    private String getToken() {
        return App.getInstance().getToken();
    }

    /**
     * Keeps no other state, so one worker can start any number of calls, in any order.
     */
    public JsonNetWorker(Object tag) {
        this.tag = tag;
    }

    /**
     * Static shortcut equal to new JsonNetWorker(tag), so a call can be chained in one expression,
     * such as JsonNetWorker.tag(owner).signOut(callback).
     */
    public static JsonNetWorker tag(Object tag) {
        return new JsonNetWorker(tag);
    }

    /*获取物流*/
    public void queryMap(String id, OkCallBack<BaseModel<LogisticsDto>> okCallBack) {
        // Created with fastjson's ordered flag, so the body keeps the order in which keys are put.
        // getBody runs only after every parameter is in place, because a field put after it
        // returns would be neither signed nor sent.
        JSONObject json = new JSONObject(true);
        json.put("id", id);
        OkGo.<BaseModel<LogisticsDto>>post(AppConfig.getApiRoot() + "OrderMap/queryMap").upRequestBody(getBody(json)).tag(tag).headers("token", getToken()).execute(okCallBack);
    }

    /**
     * 登出
     */
    public void signOut(OkCallBack<BaseModel<Void>> okCallBack) {
        // Sends the device number and name held by App. The token goes in the header and, through
        // getBody, in the body as well.
        JSONObject json = new JSONObject(true);
        json.put("device_no", App.getInstance().getDevice_no());
        json.put("device_name", App.getInstance().getDevice_name());
        OkGo.<BaseModel<Void>>post(AppConfig.getApiRoot() + "Client/signOut").upRequestBody(getBody(json)).tag(tag).headers("token", getToken()).execute(okCallBack);
    }

    /**
     * 活动tab
     */
    public void getActivity(OkCallBack<BList<HomeTab>> okCallBack) {
        // No parameters of its own: the body carries only the fields getBody adds and the sign
        // over them.
        JSONObject json = new JSONObject(true);
        OkGo.<BList<HomeTab>>post(AppConfig.getApiRoot() + "activity/getActivity").upRequestBody(getBody(json)).tag(tag).headers("token", getToken()).execute(okCallBack);
    }

    /**
     * 获取设备列表
     */
    public void getDeviceList(OkCallBack<BList<DeviceMessage>> okCallBack) {
        // Same device number and name as signOut; the reply is a BList of DeviceMessage entries.
        JSONObject json = new JSONObject(true);
        json.put("device_no", App.getInstance().getDevice_no());
        json.put("device_name", App.getInstance().getDevice_name());
        OkGo.<BList<DeviceMessage>>post(AppConfig.getApiRoot() + "device/list").upRequestBody(getBody(json)).tag(tag).headers("token", getToken()).execute(okCallBack);
    }

    /**
     * 删除设备
     */
    public void delDevice(String id, OkCallBack<BaseModel<Void>> okCallBack) {
        // id picks the device entry to remove, while device_no and device_name describe the
        // calling device, as in getDeviceList.
        JSONObject json = new JSONObject(true);
        json.put("id", id);
        json.put("device_no", App.getInstance().getDevice_no());
        json.put("device_name", App.getInstance().getDevice_name());
        OkGo.<BaseModel<Void>>post(AppConfig.getApiRoot() + "device/del").upRequestBody(getBody(json)).tag(tag).headers("token", getToken()).execute(okCallBack);
    }

    /**
     * 微信绑定
     */
    public void appBindWX(String openid, String unionid, String nickname, String avatar, OkCallBack<BaseModel<Void>> okCallBack) {
        // The four profile fields are put in a different order from the parameters. This changes
        // only the body's key order, never the sign, because getSign sorts keys before joining
        // them.
        JSONObject json = new JSONObject(true);
        json.put("openid", openid);
        json.put("nickname", nickname);
        json.put("avatar", avatar);
        json.put("unionid", unionid);
        OkGo.<BaseModel<Void>>post(AppConfig.getApiRoot() + "appBindWX").upRequestBody(getBody(json)).tag(tag).headers("token", getToken()).execute(okCallBack);
    }

    /**
     * 获取线下品牌列表
     */
    public void outletsCategory(int type, OkCallBack<BList<OutBand>> okCallBack) {
        // The int type is sent under the key id. No token header is set here, yet getBody still
        // puts the token into the body whenever one is stored.
        JSONObject json = new JSONObject(true);
        json.put("id", type);
        OkGo.<BList<OutBand>>post(AppConfig.getApiRoot() + "ShopCategory/outlets/category.json").upRequestBody(getBody(json)).tag(tag).execute(okCallBack);
    }

    /**
     * 微信登录
     */
    public void wxLogin(String code, OkCallBack<BaseModel<LoginInfo>> okCallBack) {
        // Login sends no token header. The WeChat code goes with the device number, name and brand
        // from App, and the reply carries LoginInfo.
        JSONObject json = new JSONObject(true);
        json.put("code", code);
        json.put("device_no", App.getInstance().getDevice_no());
        json.put("device_name", App.getInstance().getDevice_name());
        json.put("brand", App.getInstance().getBrand());
        OkGo.<BaseModel<LoginInfo>>post(AppConfig.getApiRoot() + "appWxLogin").upRequestBody(getBody(json)).tag(tag).execute(okCallBack);
    }

    /**
     * 小程序更新
     */
    public void upgradePack(String version, OkCallBack<BaseModel<UniWgt>> okCallBack) {
        // Country and language are fixed to CN and zh, so only the version argument varies between
        // calls.
        JSONObject json = new JSONObject(true);
        json.put("cc", "CN");
        json.put("lang", "zh");
        json.put("version", version);
        OkGo.<BaseModel<UniWgt>>post(AppConfig.getApiRoot() + "theme/uniapp/upgradePack").upRequestBody(getBody(json)).tag(tag).execute(okCallBack);
    }

    /**
     * 获取自定义设置
     */
    public void getSettings(OkCallBack<SettingEntry> okCallBack) {
        // Asks for a fixed list of nine setting names. The list is signed through its toString, so
        // the order of the names here is part of the signed text.
        JSONObject json = new JSONObject(true);
        json.put("list", Arrays.asList("isShowShareApp", "isShowContactCustomer", "carouselCpace", "turn", "defaultCity", "cityDefaultLongitude", "cityDefaultLatitude", "autoCancelOrderTime", "platformCustomerServiceTelephone"));
        OkGo.<SettingEntry>post(AppConfig.getApiRoot() + "settings/getSettings.json").upRequestBody(getBody(json)).tag(tag).headers("token", getToken()).execute(okCallBack);
    }

    /**
     * 合并取消订单
     */
    public void mergeCancel(String ids, String closeReason, OkCallBack<BaseModel<Void>> okCallBack) {
        // ids must be JSON array text, for example ["12","34"], which fastjson parses into a list
        // of strings before it goes into the body. Text that is not a JSON array makes fastjson
        // throw before any request is built.
        List<String> list = JSON.parseArray(ids, String.class);
        JSONObject json = new JSONObject(true);
        json.put("close_reason", closeReason);
        json.put("ids", list);
        OkGo.<BaseModel<Void>>post(AppConfig.getApiRoot() + "ShopOrder/mergeCancel").upRequestBody(getBody(json)).tag(tag).headers("token", getToken()).execute(okCallBack);
    }

    /**
     * 拼团获取订单信息
     */
    public void getGroupInfo(String groupMemberId, OkCallBack<BaseModel<CollageOrder>> okCallBack) {
        // Looks up one group-buy order by groupMemberId, with the token header set.
        JSONObject json = new JSONObject(true);
        json.put("groupMemberId", groupMemberId);
        OkGo.<BaseModel<CollageOrder>>post(AppConfig.getApiRoot() + "GroupBuy/groupInfo").upRequestBody(getBody(json)).tag(tag).headers("token", getToken()).execute(okCallBack);
    }

    /**
     * 微信绑定手机号
     */
    public void bindMobile(String codeId, String invitationCode, String mobile, String openid, String smsCode, OkCallBack<BaseModel<LoginInfo>> okCallBack) {
        // Carries the SMS code and its codeId with the phone number, the optional invitation code
        // and the openid, plus the same device fields as wxLogin. No token header is set, and the
        // reply is LoginInfo.
        JSONObject json = new JSONObject(true);
        json.put("codeId", codeId);
        json.put("invitationCode", invitationCode);
        json.put("mobile", mobile);
        json.put("openid", openid);
        json.put("smsCode", smsCode);
        json.put("device_no", App.getInstance().getDevice_no());
        json.put("device_name", App.getInstance().getDevice_name());
        json.put("brand", App.getInstance().getBrand());
        OkGo.<BaseModel<LoginInfo>>post(AppConfig.getApiRoot() + "bindMobile").upRequestBody(getBody(json)).tag(tag).execute(okCallBack);
    }

    /**
     * 获取线上申请协议
     */
    public void getAgreement(String type, OkCallBack<OnlineSign> okCallBack) {
        // The agreement type string goes under the key id; no token header is set.
        JSONObject json = new JSONObject(true);
        json.put("id", type);
        OkGo.<OnlineSign>post(AppConfig.getApiRoot() + "applyService/getAgreement.json").upRequestBody(getBody(json)).tag(tag).execute(okCallBack);
    }

    /**
     * 仓库详情
     */
    public void warehouseDetail(String id, OkCallBack<BEntry<WareHouseDetail>> okCallBack) {
        // Warehouse lookup by id, sent without a token header; the reply is wrapped in BEntry.
        JSONObject json = new JSONObject(true);
        json.put("id", id);
        OkGo.<BEntry<WareHouseDetail>>post(AppConfig.getApiRoot() + "warehouse/details.json").upRequestBody(getBody(json)).tag(tag).execute(okCallBack);
    }

    /**
     * 筛选条件接口
     */
    public void screenCondition(int type, OkCallBack<BEntry<ShopSelectBean>> okCallBack) {
        // Adds the latitude and longitude currently held by App next to the int type.
        JSONObject json = new JSONObject(true);
        json.put("type", type);
        json.put("lat", App.getInstance().getLat());
        json.put("lng", App.getInstance().getLng());
        OkGo.<BEntry<ShopSelectBean>>post(AppConfig.getApiRoot() + "service/screenCondition.json").upRequestBody(getBody(json)).tag(tag).execute(okCallBack);
    }

    /**
     * 获取交易记录
     */
    public void serviceOrderTransactionRecord(String page, OkCallBack<BList<RecordDto>> okCallBack) {
        // page is passed through as text, while pageSize comes from App.getSysPageSize() converted
        // to a string.
        JSONObject json = new JSONObject(true);
        json.put("page", page);
        json.put("pageSize", String.valueOf(App.getSysPageSize()));
        OkGo.<BList<RecordDto>>post(AppConfig.getApiRoot() + "ServiceOrder/serviceOrderTransactionRecord").upRequestBody(getBody(json)).tag(tag).headers("token", getToken()).execute(okCallBack);
    }

    /**
     * 获取常用地址
     */
    public void getLocationCommon(OkCallBack<BList<TypeModel>> okCallBack) {
        // Sends a fixed id of 1 with country CN and language zh; no caller value reaches the body.
        JSONObject json = new JSONObject(true);
        json.put("cc", "CN");
        json.put("id", 1);
        json.put("lang", "zh");
        OkGo.<BList<TypeModel>>post(AppConfig.getApiRoot() + "common/button/getLocationCommon.json").upRequestBody(getBody(json)).tag(tag).execute(okCallBack);
    }

    /**
     * 获取评价详情
     */
    public void serviceCommentDetail(String id, OkCallBack<ServiceEvaluateDetail> okCallBack) {
        // Only the comment id is sent; the reply is parsed straight into ServiceEvaluateDetail
        // rather than a BaseModel wrapper.
        JSONObject json = new JSONObject(true);
        json.put("id", id);
        OkGo.<ServiceEvaluateDetail>post(AppConfig.getApiRoot() + "serviceComment/detail").upRequestBody(getBody(json)).tag(tag).headers("token", getToken()).execute(okCallBack);
    }

    /**
     * 添加评价回复
     */
    public void serviceCommentReplyAdd(String id, String content, String replyCommentId, OkCallBack<BaseModel<Void>> okCallBack) {
        // The id argument travels as commentId, next to the reply text and replyCommentId.
        JSONObject json = new JSONObject(true);
        json.put("commentId", id);
        json.put("content", content);
        json.put("replyCommentId", replyCommentId);
        OkGo.<BaseModel<Void>>post(AppConfig.getApiRoot() + "serviceComment/addReply").upRequestBody(getBody(json)).tag(tag).headers("token", getToken()).execute(okCallBack);
    }

    /**
     * 删除评价
     */
    public void delServiceComment(String id, OkCallBack<BaseModel<Void>> okCallBack) {
        // Deletes a comment by id. delServiceCommentReply posts the same body shape to the reply
        // endpoint.
        JSONObject json = new JSONObject(true);
        json.put("id", id);
        OkGo.<BaseModel<Void>>post(AppConfig.getApiRoot() + "serviceComment/delComment").upRequestBody(getBody(json)).tag(tag).headers("token", getToken()).execute(okCallBack);
    }

    /**
     * 回复删除
     */
    public void delServiceCommentReply(String id, OkCallBack<BaseModel<Void>> okCallBack) {
        // Same body as delServiceComment, sent to the reply path.
        JSONObject json = new JSONObject(true);
        json.put("id", id);
        OkGo.<BaseModel<Void>>post(AppConfig.getApiRoot() + "serviceComment/delReply").upRequestBody(getBody(json)).tag(tag).headers("token", getToken()).execute(okCallBack);
    }

    /**
     * 评价/回复点赞
     */
    public void serviceCommentLove(String id, boolean love, OkCallBack<BaseModel<Void>> okCallBack) {
        // The boolean becomes a number: true sends type 1 and false sends type 2.
        JSONObject json = new JSONObject(true);
        json.put("id", id);
        json.put("type", love ? 1 : 2);
        OkGo.<BaseModel<Void>>post(AppConfig.getApiRoot() + "serviceComment/love").upRequestBody(getBody(json)).tag(tag).headers("token", getToken()).execute(okCallBack);
    }

    /**
     * 获取订单列表
     */
    public void serviceOrderList(String page, String type, OkCallBack<BList<ServiceOrderNew>> okCallBack) {
        // A null or empty type becomes an empty keyword, so the key is always present in both the
        // body and the signed text.
        JSONObject json = new JSONObject(true);
        json.put("page", page);
        json.put("keyword", StringUtils.isEmpty(type) ? "" : type);
        json.put("pageSize", String.valueOf(App.getSysPageSize()));
        OkGo.<BList<ServiceOrderNew>>post(AppConfig.getApiRoot() + "ServiceOrder/serviceOrderList").upRequestBody(getBody(json)).tag(tag).headers("token", getToken()).execute(okCallBack);
    }


    /**
     * 取消收藏博文
     */
    public void blogCollectCancel(String id, OkCallBack<BaseModel<Void>> okCallBack) {
        // The single id is sent under the plural key ids.
        JSONObject json = new JSONObject(true);
        json.put("ids", id);
        OkGo.<BaseModel<Void>>post(AppConfig.getApiRoot() + "Topic/cancelCollect").upRequestBody(getBody(json)).tag(tag).headers("token", getToken()).execute(okCallBack);
    }

    /**
     * 收藏博文
     */
    public void blogCollect(String id, OkCallBack<BaseModel<Void>> okCallBack) {
        // Collects one post by id, the counterpart of blogCollectCancel, which uses the key ids
        // instead.
        JSONObject json = new JSONObject(true);
        json.put("id", id);
        OkGo.<BaseModel<Void>>post(AppConfig.getApiRoot() + "Topic/collect").upRequestBody(getBody(json)).tag(tag).headers("token", getToken()).execute(okCallBack);
    }

    /**
     * 收藏列表
     */
    public void collectBlogList(String page, OkCallBack<BaseModel<ListModel<Blog>>> okCallBack) {
        // Pages through collected posts. Only the page is sent, with no pageSize field.
        JSONObject json = new JSONObject(true);
        json.put("page", page);
        OkGo.<BaseModel<ListModel<Blog>>>post(AppConfig.getApiRoot() + "Topic/collect_list").upRequestBody(getBody(json)).tag(tag).headers("token", getToken()).execute(okCallBack);
    }

    /**
     * 获取讯飞key
     */
    public void getXfAuth(OkCallBack<BaseModel<XfConfig>> okCallBack) {
        // Body holds only getBody's fields, and no token header is set.
        JSONObject json = new JSONObject(true);
        OkGo.<BaseModel<XfConfig>>post(AppConfig.getApiRoot() + "xf/getAuth").upRequestBody(getBody(json)).tag(tag).execute(okCallBack);
    }

    /**
     * 添加评价
     */
    public void serviceCommentAdd(String content, String image, String level, String serviceId, String video, String videoId, String appImage, String openAnonymous, OkCallBack<BaseModel<Void>> okCallBack) {
        // content, image, level and serviceId are always put. The video fields and the cover image
        // follow only when non-empty, so a text-and-image comment leaves them out of both body and
        // sign. appImage travels under the key cover.
        JSONObject json = new JSONObject(true);
        json.put("content", content);
        json.put("image", image);
        json.put("level", level);
        json.put("serviceId", serviceId);
        if (!StringUtils.isEmpty(video))
            json.put("video", video);
        if (!StringUtils.isEmpty(videoId))
            json.put("videoId", videoId);
        if (!StringUtils.isEmpty(appImage))
            json.put("cover", appImage);
        json.put("openAnonymous", openAnonymous);
        OkGo.<BaseModel<Void>>post(AppConfig.getApiRoot() + "serviceComment/add").upRequestBody(getBody(json)).tag(tag).headers("token", getToken()).execute(okCallBack);
    }

    /**
     * 获取视频信息
     */
    public void getVideoInfo(String videoId, OkCallBack<BaseModel<Void>> okCallBack) {
        // Only the video id is sent; the reply is read as BaseModel<Void>.
        JSONObject json = new JSONObject(true);
        json.put("videoId", videoId);
        OkGo.<BaseModel<Void>>post(AppConfig.getApiRoot() + "aliVideo/getVideoInfo").upRequestBody(getBody(json)).tag(tag).headers("token", getToken()).execute(okCallBack);
    }

    /**
     * 评论列表
     */
    public void serviceCommentList(String page, String pageSize, String serviceId, String evaluate, String hasImg, OkCallBack<BList<ServiceEvaluate>> okCallBack) {
        // page, pageSize and serviceId arrive as text but are sent as numbers. Text that is not
        // numeric throws NumberFormatException before any request is made. For example, page "2"
        // becomes the number 2 and is signed as 2.
        JSONObject json = new JSONObject(true);
        json.put("page", Integer.valueOf(page));
        json.put("pageSize", Integer.valueOf(pageSize));
        json.put("serviceId", Long.valueOf(serviceId));
        // evaluate and hasImg are optional filters. Empty text leaves the key out; otherwise the
        // value is sent as an integer.
        if (!StringUtils.isEmpty(evaluate))
            json.put("evaluate", Integer.valueOf(evaluate));
        if (!StringUtils.isEmpty(hasImg))
            json.put("hasImg", Integer.valueOf(hasImg));
        OkGo.<BList<ServiceEvaluate>>post(AppConfig.getApiRoot() + "serviceComment/list").upRequestBody(getBody(json)).tag(tag).headers("token", getToken()).execute(okCallBack);
    }

    /**
     * 服务保障
     */
    public void getGoodsService(String id, OkCallBack<BList<GoodsService>> okCallBack) {
        // Service guarantees for a goods id, sent without a token header.
        JSONObject json = new JSONObject(true);
        json.put("id", id);
        OkGo.<BList<GoodsService>>post(AppConfig.getApiRoot() + "appGoodsService/list").upRequestBody(getBody(json)).tag(tag).execute(okCallBack);
    }

    /**
     * 拼团服务保障
     */
    public void getCollageService(String id, OkCallBack<BList<GoodsService>> okCallBack) {
        // Same request shape as getGoodsService, sent to the group-buy service path.
        JSONObject json = new JSONObject(true);
        json.put("id", id);
        OkGo.<BList<GoodsService>>post(AppConfig.getApiRoot() + "GroupBuy/service").upRequestBody(getBody(json)).tag(tag).execute(okCallBack);
    }

    /**
     * 拼团商品详情
     */
    public void getCollageDetail(String id, OkCallBack<BaseModel<CollageDetail>> okCallBack) {
        // Group-buy goods detail by id, with the token header.
        JSONObject json = new JSONObject(true);
        json.put("id", id);
        OkGo.<BaseModel<CollageDetail>>post(AppConfig.getApiRoot() + "GroupBuy/goodsInfo").upRequestBody(getBody(json)).tag(tag).headers("token", getToken()).execute(okCallBack);
    }

    /**
     * 拼团轮播
     */
    public void groupRotation(String id, OkCallBack<BList<CollagePeople>> okCallBack) {
        // The id argument is sent as groupGoodsId; the reply lists CollagePeople.
        JSONObject json = new JSONObject(true);
        json.put("groupGoodsId", id);
        OkGo.<BList<CollagePeople>>post(AppConfig.getApiRoot() + "GroupBuy/groupRotation").upRequestBody(getBody(json)).tag(tag).headers("token", getToken()).execute(okCallBack);
    }

    /**
     * 服务接口
     */
    public void getServiceList(String sort, String distance, String industryId, String keyword, String lat, String lng, String page, String city, String type, OkCallBack<BList<SettledDto>> okCallBack) {
        // Delegates with a null label id. The full overload treats that like an empty one and
        // leaves hotLabelId out.
        getServiceList(null, sort, distance, industryId, keyword, lat, lng, page, city, type, okCallBack);
    }


    /**
     * Builds the service page query from optional text filters: each is put only when non-empty,
     * while pageSize and type are always put. No token header is set. For the same filters the
     * signed text differs only in the keys present, since getSign sorts them.
     */
    public void getServiceList(String hotLabelId, String sort, String distance, String industryId, String keyword, String lat, String lng, String page, String city, String type, OkCallBack<BList<SettledDto>> okCallBack) {
        JSONObject json = new JSONObject(true);
        // 标签id
        if (!StringUtils.isEmpty(hotLabelId)) json.put("hotLabelId", hotLabelId);
        // 排序
        if (!StringUtils.isEmpty(sort)) json.put("sort", sort);
        // 距离
        if (!StringUtils.isEmpty(distance)) json.put("distance", distance);

        if (!StringUtils.isEmpty(industryId)) json.put("industryId", industryId);
        if (!StringUtils.isEmpty(keyword)) json.put("keyword", keyword);
        if (!StringUtils.isEmpty(lat)) json.put("lat", lat);
        if (!StringUtils.isEmpty(lng)) json.put("lng", lng);
        if (!StringUtils.isEmpty(page)) json.put("page", page);
        json.put("pageSize", String.valueOf(App.getSysPageSize()));
        // city is sent only when it is non-empty and type is not "4". For example, city "A" with
        // type "1" is sent, while with type "4" it is dropped.
        if (!StringUtils.isEmpty(city) && (!"4".equals(type)))
            json.put("city", city);
        json.put("type", type);
        OkGo.<BList<SettledDto>>post(AppConfig.getApiRoot() + "service/page.json").upRequestBody(getBody(json)).tag(tag).execute(okCallBack);
    }

    /**
     * 入驻类目选择
     */
    public void industry(OkCallBack<BList<SelectTypeBean>> okCallBack) {
        // Reads the token straight from App, the same value getToken returns.
        JSONObject json = new JSONObject(true);
        OkGo.<BList<SelectTypeBean>>post(AppConfig.getApiRoot() + "industry/list.json").upRequestBody(getBody(json)).tag(tag).headers("token", App.getInstance().getToken()).execute(okCallBack);
    }

    /**
     * 注册发放提示
     */
    public void tipsRegisterSend(OkCallBack<HomeCoupon> okCallBack) {
        // The reply is parsed directly into HomeCoupon. The tag is set before the body here, an
        // order that OkGo's builder does not care about.
        JSONObject json = new JSONObject(true);
        OkGo.<HomeCoupon>post(AppConfig.getApiRoot() + "Client/tipsRegisterSend.json").tag(tag).upRequestBody(getBody(json)).headers("token", App.getInstance().getToken()).execute(okCallBack);
    }

    /**
     * 消费热门活动列表
     */
    public void getActList(OkCallBack<BList<ActDto>> okCallBack) {
        // Same empty body and headers as getActHomeList, aimed at the full activity list.
        JSONObject json = new JSONObject(true);
        OkGo.<BList<ActDto>>post(AppConfig.getApiRoot() + "theme/acitivty/list.json").tag(tag).upRequestBody(getBody(json)).headers("token", App.getInstance().getToken()).execute(okCallBack);
    }

    /**
     * 首页热门活动
     */
    public void getActHomeList(OkCallBack<BList<ActDto>> okCallBack) {
        // Home-page variant of getActList, with the same request shape.
        JSONObject json = new JSONObject(true);
        OkGo.<BList<ActDto>>post(AppConfig.getApiRoot() + "theme/acitivty/homeList.json").tag(tag).upRequestBody(getBody(json)).headers("token", App.getInstance().getToken()).execute(okCallBack);
    }

    /**
     * 个人中心-获取优惠券列表
     */
    public void getCouponList(int page, int status, int type, OkCallBack<BList<Coupon>> okCallBack) {
        // The int arguments are sent as strings, and range is fixed to "0". userId comes from the
        // user object stored in App, so that object must be present when this is called.
        JSONObject json = new JSONObject(true);
        json.put("page", String.valueOf(page));
        json.put("pageSize", String.valueOf(App.getSysPageSize()));
        json.put("range", "0");
        json.put("status", String.valueOf(status));
        json.put("type", String.valueOf(type));
        json.put("userId", App.getInstance().getUser_2().getId());
        OkGo.<BList<Coupon>>post(AppConfig.getApiRoot() + "coupon/list.json").tag(tag).upRequestBody(getBody(json)).headers("token", getToken()).execute(okCallBack);
    }

    /**
     * 个人中心-获取可领取优惠券
     */
    public void getCouponCenterList(int page, OkCallBack<BList<Coupon>> okCallBack) {
        // Claimable coupons, paged with the shared page size and sent as strings.
        JSONObject json = new JSONObject(true);
        json.put("page", String.valueOf(page));
        json.put("pageSize", String.valueOf(App.getSysPageSize()));
        OkGo.<BList<Coupon>>post(AppConfig.getApiRoot() + "coupon/newList").tag(tag).upRequestBody(getBody(json)).headers("token", getToken()).execute(okCallBack);
    }

    /**
     * 获取商品对应的优惠券列表
     */
    public void getOrderCouponList(List<SkuList> skuList, OkCallBack<BList<Coupon>> okCallBack) {
        JSONObject json = new JSONObject(true);
        // As JSON objects, so the signed text of the list is its JSON (a bean list signs as object ids).
        json.put("skuList", JSON.toJSON(skuList));
        OkGo.<BList<Coupon>>post(AppConfig.getApiRoot() + "coupon/orderCoupon").tag(tag).upRequestBody(getBody(json)).headers("token", getToken()).execute(okCallBack);
    }

    /**
     * 优惠券列表
     */
    public void getGoodsCouponList(String id, int page, OkCallBack<BList<Coupon>> okCallBack) {
        JSONObject json = new JSONObject(true);
        // An id containing a dash is cut to the part before the first dash: "123-45" sends "123",
        // while "123" is sent unchanged.
        json.put("id", id.contains("-") ? id.split("-")[0] : id);
        json.put("page", String.valueOf(page));
        json.put("pageSize", String.valueOf(App.getSysPageSize()));
        OkGo.<BList<Coupon>>post(AppConfig.getApiRoot() + "coupon/detailReceive").tag(tag).upRequestBody(getBody(json)).headers("token", getToken()).execute(okCallBack);
    }

    /**
     * 优惠券领取
     */
    public void getCouponReceive(String couponIds, OkCallBack<BaseModel<Void>> okCallBack) {
        JSONObject json = new JSONObject(true);
        // couponIds is sent as one string under the key id, without being split.
        json.put("id", couponIds);
        OkGo.<BaseModel<Void>>post(AppConfig.getApiRoot() + "coupon/receive").tag(tag).upRequestBody(getBody(json)).headers("token", getToken()).execute(okCallBack);
    }

    /**
     * 优惠券详情
     */
    public void getCouponDetail(String couponId, String activityId, OkCallBack<BaseModel<Coupon>> okCallBack) {
        JSONObject json = new JSONObject(true);
        json.put("id", couponId);
        // activityId is sent under couponId only when non-empty, while the couponId argument
        // itself goes under id.
        if (!StringUtils.isEmpty(activityId))
            json.put("couponId", activityId);
        OkGo.<BaseModel<Coupon>>post(AppConfig.getApiRoot() + "cuCouponActivity/getCouponId").tag(tag).upRequestBody(getBody(json)).headers("token", getToken()).execute(okCallBack);
    }


    /**
     * 足迹列表
     */
    public void getFootMarkList(int page, OkCallBack<BList<FootMark>> okCallBack) {
        // clientId comes from the stored user, the same source as getCouponList's userId, so a
        // stored user is required here too.
        JSONObject json = new JSONObject(true);
        json.put("page", String.valueOf(page));
        json.put("pageSize", String.valueOf(App.getSysPageSize()));
        json.put("clientId", App.getInstance().getUser_2().getId());
        OkGo.<BList<FootMark>>post(AppConfig.getApiRoot() + "footmark/list.json").tag(tag).upRequestBody(getBody(json)).headers("token", getToken()).execute(okCallBack);
    }

    /**
     * 获取帮助手册列表
     */
    public void getHelpManual(int type, OkCallBack<BList<HelpDto>> okCallBack) {
        // The int type is sent as a string.
        JSONObject json = new JSONObject(true);
        json.put("type", String.valueOf(type));
        OkGo.<BList<HelpDto>>post(AppConfig.getApiRoot() + "HelpManual/list").tag(tag).upRequestBody(getBody(json)).headers("token", getToken()).execute(okCallBack);
    }

    /**
     * 获取帮助手册详情
     */
    public void getHelpManualDetail(String id, OkCallBack<BEntry<HelpDto>> okCallBack) {
        // Detail of one manual entry by id; the reply is wrapped in BEntry.
        JSONObject json = new JSONObject(true);
        json.put("id", id);
        OkGo.<BEntry<HelpDto>>post(AppConfig.getApiRoot() + "HelpManual/detail").tag(tag).upRequestBody(getBody(json)).headers("token", getToken()).execute(okCallBack);
    }

    /**
     * 删除足迹
     */
    public void delFootMarkList(String ids, OkCallBack<BaseModel<Void>> okCallBack) {
        // ids is passed through as one string, as in blogCollectCancel.
        JSONObject json = new JSONObject(true);
        json.put("ids", ids);
        OkGo.<BaseModel<Void>>post(AppConfig.getApiRoot() + "footmark/del.json").tag(tag).upRequestBody(getBody(json)).headers("token", getToken()).execute(okCallBack);
    }

    /**
     * 秒杀首页广告位
     */
    public void secKillAdvert(OkCallBack<BList<SecKillBanner>> okCallBack) {
        JSONObject json = new JSONObject(true);
        // Sends a fixed location value of 88 and takes no caller input.
        json.put("location", 88);
        OkGo.<BList<SecKillBanner>>post(AppConfig.getApiRoot() + "secondKillGoods/secKillAdvert").tag(tag).upRequestBody(getBody(json)).headers("token", getToken()).execute(okCallBack);
    }

    /**
     * 秒杀场次
     */
    public void secKillPeriod(OkCallBack<BList<SecKillPeriod>> okCallBack) {
        // Session list from a body holding only getBody's fields.
        JSONObject json = new JSONObject(true);
        OkGo.<BList<SecKillPeriod>>post(AppConfig.getApiRoot() + "secondKillGoods/secKillPeriod").tag(tag).upRequestBody(getBody(json)).headers("token", getToken()).execute(okCallBack);
    }

    /**
     * 秒杀商品
     */
    public void secKillGoodsList(int page, String time, OkCallBack<BList<SecKillGoods>> okCallBack) {
        // time is sent as startTime, alongside the usual page and pageSize strings.
        JSONObject json = new JSONObject(true);
        json.put("page", String.valueOf(page));
        json.put("pageSize", String.valueOf(App.getSysPageSize()));
        json.put("startTime", time);
        OkGo.<BList<SecKillGoods>>post(AppConfig.getApiRoot() + "secondKillGoods/secKillGoodsList").tag(tag).upRequestBody(getBody(json)).headers("token", getToken()).execute(okCallBack);
    }

    /**
     * Home-page seckill goods, posted from a body holding only the common fields, with the token
     * header set.
     */
    public void getHomeSkillGoods(OkCallBack<BaseModel<HomeGoodsData>> okCallBack) {
        JSONObject json = new JSONObject(true);
        OkGo.<BaseModel<HomeGoodsData>>post(AppConfig.getApiRoot() + "secondKillGoods/secKillHomePageList").tag(tag).upRequestBody(getBody(json)).headers("token", getToken()).execute(okCallBack);
    }

    /**
     * 推荐接口
     */
    public void recommendService(String serviceId, String page, OkCallBack<BList<SettledDto>> okCallBack) {
        // Recommendations for serviceId, paged with the shared page size and sent without a token
        // header.
        JSONObject json = new JSONObject(true);
        json.put("serviceId", serviceId);
        json.put("page", page);
        json.put("pageSize", String.valueOf(App.getSysPageSize()));
        OkGo.<BList<SettledDto>>post(AppConfig.getApiRoot() + "service/recommendService.json").upRequestBody(getBody(json)).tag(tag).execute(okCallBack);
    }

    /**
     * 点赞
     */
    public void productCommentLove(String id, OkCallBack<BaseModel<Void>> okCallBack) {
        // Likes a product comment by id. It takes no like or unlike flag, whereas
        // serviceCommentLove does.
        JSONObject json = new JSONObject(true);
        json.put("id", id);
        OkGo.<BaseModel<Void>>post(AppConfig.getApiRoot() + "ProductComment/love").upRequestBody(getBody(json)).tag(tag).headers("token", getToken()).execute(okCallBack);
    }

    /**
     * 获取邀请规则
     */
    public void getInvitationRuleNew(OkCallBack<BaseModel<OnlineSign>> okCallBack) {
        JSONObject json = new JSONObject(true);
        // The rule article is fetched by a fixed id, sent as the string "5".
        json.put("id", "5");
        OkGo.<BaseModel<OnlineSign>>post(AppConfig.getApiRoot() + "article/getId").upRequestBody(getBody(json)).tag(tag).headers("token", getToken()).execute(okCallBack);
    }

    /**
     * 好友邀请奖励——点击分享获取分享信息
     */
    public void getInvitationShare(OkCallBack<BaseModel<ShareDto>> okCallBack) {
        JSONObject json = new JSONObject(true);
        // Share data for invitations, requested from a body with only the common fields.
        OkGo.<BaseModel<ShareDto>>post(AppConfig.getApiRoot() + "Client/shareInvitation").upRequestBody(getBody(json)).tag(tag).headers("token", getToken()).execute(okCallBack);
    }

    /**
     * 好友邀请奖励——查询好友邀请奖励(赠劵)的奖励规则
     */
    public void getInvitation(OkCallBack<BaseModel<Invitation>> okCallBack) {
        JSONObject json = new JSONObject(true);
        // Reward rules, requested from a body with only the common fields.
        OkGo.<BaseModel<Invitation>>post(AppConfig.getApiRoot() + "Client/goodsInvitation").upRequestBody(getBody(json)).tag(tag).headers("token", getToken()).execute(okCallBack);
    }

    /**
     * 好友邀请奖励——查询好友邀请记录列表（显示赠劵的邀请好友记录）
     */
    public void getInvitationVoucherList(String page, OkCallBack<BList<InvitationDto>> okCallBack) {
        JSONObject json = new JSONObject(true);
        // Voucher-type invitation records, paged with the shared page size.
        json.put("page", page);
        json.put("pageSize", String.valueOf(App.getSysPageSize()));
        OkGo.<BList<InvitationDto>>post(AppConfig.getApiRoot() + "Client/goodsInvitationList").upRequestBody(getBody(json)).tag(tag).headers("token", getToken()).execute(okCallBack);
    }

    /**
     * 好友邀请奖励——查询好友邀请记录列表（显示红包的邀请好友记录）
     */
    public void getInvitationRedList(String page, OkCallBack<BList<InvitationDto>> okCallBack) {
        JSONObject json = new JSONObject(true);
        // Same paging body as getInvitationVoucherList, sent to the red-packet record path.
        json.put("page", page);
        json.put("pageSize", String.valueOf(App.getSysPageSize()));
        OkGo.<BList<InvitationDto>>post(AppConfig.getApiRoot() + "Client/invitationSettledList").upRequestBody(getBody(json)).tag(tag).headers("token", getToken()).execute(okCallBack);
    }

    /**
     * 获取入账记录
     */
    public void getRedRecord(String page, OkCallBack<BList<InvitationDto>> okCallBack) {
        JSONObject json = new JSONObject(true);
        // Wallet income entries. The paging body is the same as the invitation lists, and items
        // are parsed as InvitationDto.
        json.put("page", page);
        json.put("pageSize", String.valueOf(App.getSysPageSize()));
        OkGo.<BList<InvitationDto>>post(AppConfig.getApiRoot() + "wallet/redEnvelopesDetails").upRequestBody(getBody(json)).tag(tag).headers("token", getToken()).execute(okCallBack);
    }

    /**
     * 获取提现记录
     */
    public void getWithdrawalRecord(String page, OkCallBack<BList<InvitationDto>> okCallBack) {
        JSONObject json = new JSONObject(true);
        // Withdrawal entries, same body shape as getRedRecord.
        json.put("page", page);
        json.put("pageSize", String.valueOf(App.getSysPageSize()));
        OkGo.<BList<InvitationDto>>post(AppConfig.getApiRoot() + "wallet/withdrawalDetails").upRequestBody(getBody(json)).tag(tag).headers("token", getToken()).execute(okCallBack);
    }

    /**
     * 供应商结算申请
     */
    public void supplySettleAdd(String amount, String type, String account, String realName, String openid, String platformIncome, String totalAmount, String bankName, OkCallBack<BaseModel<Void>> okCallBack) {
        JSONObject json = new JSONObject(true);
        // The token is put first as an ordinary field. getBody then puts the same stored token
        // again when it is non-empty, and a key that is put twice keeps its first position in the
        // ordered body.
        json.put("token", App.getInstance().getToken());
        json.put("amount", amount);
        json.put("type", type);
        json.put("account", account);
        // realName goes out as realname, and the camelCase income, total and bank arguments go out
        // as snake_case keys.
        json.put("realname", realName);
        json.put("openid", openid);
        json.put("platform_income", platformIncome);
        json.put("total_amount", totalAmount);
        json.put("bank_name", bankName);
        OkGo.<BaseModel<Void>>post(AppConfig.getApiRoot() + "ClientSupplier/addSettlement").upRequestBody(getBody(json)).tag(tag).headers("token", getToken()).execute(okCallBack);
    }

    /**
     * 服务商入驻
     */
    public void serviceSettled(String contacts, String type_name, String type_id, String name, String logo, ArrayList<String> images, String province, String city, String district, String address, String lat, String lng, String phone, OkCallBack<BaseModel<Void>> okCallBack) {
        JSONObject json = new JSONObject(true);
        json.put("contacts", contacts);
        json.put("type_name", type_name);
        // type_id, lat and lng are parsed from text, so non-numeric input throws
        // NumberFormatException before sending. The parsed numbers are signed in their toString
        // form: lat "30.50" is signed as 30.5.
        json.put("type_id", Integer.valueOf(type_id));
        json.put("token", App.getInstance().getToken());
        json.put("name", name);
        json.put("logo", logo);
        json.put("image_urls", images);
        json.put("province", province);
        json.put("city", city);
        json.put("district", district);
        json.put("address", address);
        json.put("lat", Double.valueOf(lat));
        json.put("lng", Double.valueOf(lng));
        json.put("phone", phone);
        OkGo.<BaseModel<Void>>post(AppConfig.getApiRoot() + "newService/settled").upRequestBody(getBody(json)).tag(tag).headers("token", getToken()).execute(okCallBack);
    }

    /**
     * 服务商入驻——更新
     */
    public void serviceUpdate(String isBase, String contacts, String type_name, String type_id, String name, String logo, ArrayList<String> images, String province, String city, String district, String address, String lat, String lng, String phone, String id, ArrayList<String> id_imgurl, ArrayList<String> id_card, String business_imgurl, OkCallBack<BaseModel<Void>> okCallBack) {
        JSONObject json = new JSONObject(true);
        // Unlike serviceSettled, type_id, lat and lng stay as the given strings here, so no number
        // parsing can fail.
        json.put("isBase", isBase);
        json.put("contacts", contacts);
        json.put("type_name", type_name);
        json.put("type_id", type_id);
        json.put("token", App.getInstance().getToken());
        json.put("name", name);
        json.put("logo", logo);
        json.put("image_urls", images);
        json.put("province", province);
        json.put("city", city);
        json.put("district", district);
        json.put("address", address);
        json.put("lat", lat);
        json.put("lng", lng);
        json.put("phone", phone);
        json.put("id", id);
        // The three document fields are put only when non-null, so an update without them leaves
        // those keys out of both body and sign.
        if (id_imgurl != null)
            json.put("id_imgurl", id_imgurl);
        if (id_card != null)
            json.put("id_card", id_card);
        if (business_imgurl != null)
            json.put("business_imgurl", business_imgurl);
        OkGo.<BaseModel<Void>>post(AppConfig.getApiRoot() + "newService/update").upRequestBody(getBody(json)).tag(tag).headers("token", getToken()).execute(okCallBack);
    }

    /**
     * 供应商更新
     */
    public void supplierUpdate(String isBase, String id, String name, String contact, String phone, String content, String company_name, String business_goods, String province, String city, String district, String address, ArrayList<String> id_imgurl, String imgurl_urls, ArrayList<String> id_card, OkCallBack<BaseModel<Void>> okCallBack) {
        JSONObject json = new JSONObject(true);
        json.put("isBase", isBase);
        json.put("id", id);
        json.put("name", name);
        json.put("contact", contact);
        json.put("phone", phone);
        // content and business_goods are skipped when empty, and id_imgurl and imgurl_urls when
        // null; id_card is put whatever its value.
        if (!StringUtils.isEmpty(content))
            json.put("content", content);
        json.put("company_name", company_name);
        if (!StringUtils.isEmpty(business_goods))
            json.put("business_goods", business_goods);
        json.put("province", province);
        json.put("city", city);
        json.put("district", district);
        json.put("address", address);
        if (id_imgurl != null)
            json.put("id_imgurl", id_imgurl);
        if (imgurl_urls != null)
            json.put("imgurl_urls", imgurl_urls);
        json.put("id_card", id_card);
        OkGo.<BaseModel<Void>>post(AppConfig.getApiRoot() + "newSupplier/update").upRequestBody(getBody(json)).tag(tag).headers("token", getToken()).execute(okCallBack);
    }

    /**
     * 供应商入驻
     */
    public void supplierSettled(String name, String contact, String phone, String company_name, String province, String city, String district, String address, String[] id_card, OkCallBack<BaseModel<Void>> okCallBack) {
        JSONObject json = new JSONObject(true);
        // Keys are put in a different order from the parameters. Body order has no effect on the
        // sign, because getSign sorts keys.
        json.put("address", address);
        json.put("city", city);
        json.put("contact", contact);
        json.put("district", district);
        // Stored as a list, so that the sign reads the pictures as the body carries them.
        json.put("id_card", Arrays.asList(id_card));
        json.put("name", name);
        json.put("phone", phone);
        json.put("province", province);
        json.put("company_name", company_name);
        OkGo.<BaseModel<Void>>post(AppConfig.getApiRoot() + "newSupplier/settled").upRequestBody(getBody(json)).tag(tag).headers("token", getToken()).execute(okCallBack);
    }

    /**
     * 获取服务商信息
     */
    public void getServiceAdmin(OkCallBack<BaseModel<ServiceData>> okCallBack) {
        // The provider profile is chosen by the token alone; the body holds only the common
        // fields.
        JSONObject json = new JSONObject(true);
        OkGo.<BaseModel<ServiceData>>post(AppConfig.getApiRoot() + "newService/admin").upRequestBody(getBody(json)).tag(tag).headers("token", getToken()).execute(okCallBack);
    }

    /**
     * 新人专享
     */
    public void getNewcomerActivity(OkCallBack<BaseModel<NewcomerActivity>> okCallBack) {
        // Newcomer activity, requested from a body with only the common fields.
        JSONObject json = new JSONObject(true);
        OkGo.<BaseModel<NewcomerActivity>>post(AppConfig.getApiRoot() + "appNewcomerActivity/getNewcomerActivity").upRequestBody(getBody(json)).tag(tag).headers("token", getToken()).execute(okCallBack);
    }

    /**
     * 新人活动内容
     */
    public void getNewcomerActivityContent(OkCallBack<BaseModel<NewcomerActivity>> okCallBack) {
        // Same request shape as getNewcomerActivity, sent to the content path.
        JSONObject json = new JSONObject(true);
        OkGo.<BaseModel<NewcomerActivity>>post(AppConfig.getApiRoot() + "appNewcomerActivityContent/getNewcomerActivityContent").upRequestBody(getBody(json)).tag(tag).headers("token", getToken()).execute(okCallBack);
    }

    /**
     * 派代金券兑换码-查询
     */
    public void getVoucher(String id, OkCallBack<BaseModel<Voucher>> okCallBack) {
        // Looks up a voucher code by id, with the token header.
        JSONObject json = new JSONObject(true);
        json.put("id", id);
        OkGo.<BaseModel<Voucher>>post(AppConfig.getApiRoot() + "Client/getVoucher").upRequestBody(getBody(json)).tag(tag).headers("token", getToken()).execute(okCallBack);
    }

    /**
     * 派代金券兑换码-领取
     */
    public void receiveVoucher(String voucher, int type, String id, OkCallBack<BaseModel<Void>> okCallBack) {
        JSONObject json = new JSONObject(true);
        // The code, its id and the int type, which is sent as a number, are posted together.
        json.put("voucher", voucher);
        json.put("id", id);
        json.put("type", type);
        OkGo.<BaseModel<Void>>post(AppConfig.getApiRoot() + "Client/receiveVoucher").upRequestBody(getBody(json)).tag(tag).headers("token", getToken()).execute(okCallBack);
    }

    /**
     * 获取运费模板
     */
    public void getGoodsFreight(OrderFreightParam param, OkCallBack<BList<OrderFreight>> okCallBack) {
        // fastjson turns the parameter object into the body itself, so its properties become
        // top-level keys and getBody adds the common fields beside them. The cast needs param to
        // serialize to a JSON object. This object is not built with the ordered flag, so its key
        // order is left to fastjson, which does not affect the sorted sign.
        JSONObject json = (JSONObject) JSON.toJSON(param);
        OkGo.<BList<OrderFreight>>post(AppConfig.getApiRoot() + "cuFreightTemplate/getGoodsFreight").upRequestBody(getBody(json)).tag(tag).headers("token", getToken()).execute(okCallBack);
    }

    /**
     * 获取活动页设置
     */
    public void getActivitySettings(String id, OkCallBack<BaseModel<ActPageSetting>> okCallBack) {
        JSONObject json = new JSONObject(true);
        // Settings for one activity page by id, with the token header.
        json.put("id", id);
        OkGo.<BaseModel<ActPageSetting>>post(AppConfig.getApiRoot() + "activitySettings/getActivitySettings").upRequestBody(getBody(json)).tag(tag).headers("token", getToken()).execute(okCallBack);
    }

    /**
     * 首页插屏广告
     */
    public void getHomeCustomAct(OkCallBack<BList<HomeCustomAct>> okCallBack) {
        // Interstitial adverts, requested without a token header.
        JSONObject json = new JSONObject(true);
        OkGo.<BList<HomeCustomAct>>post(AppConfig.getApiRoot() + "cuHomeBouncedAdvert/list").upRequestBody(getBody(json)).tag(tag).execute(okCallBack);
    }

    /**
     * 获取任务卡
     */
    public void getTaskCard(OkCallBack<BaseModel<TaskCard>> okCallBack) {
        JSONObject json = new JSONObject(true);
        // Task card for the user identified by the token.
        OkGo.<BaseModel<TaskCard>>post(AppConfig.getApiRoot() + "voucherTask/taskCard").upRequestBody(getBody(json)).tag(tag).headers("token", getToken()).execute(okCallBack);
    }

    /**
     * 获取悬浮球
     */
    public void getSuspendBall(OkCallBack<BaseModel<SuspendBall>> okCallBack) {
        JSONObject json = new JSONObject(true);
        // Sends a fixed position of 1.
        json.put("position", 1);
        OkGo.<BaseModel<SuspendBall>>post(AppConfig.getApiRoot() + "suspendedBall/get").upRequestBody(getBody(json)).tag(tag).headers("token", getToken()).execute(okCallBack);
    }

    /**
     * 获取退款原因
     */
    public void getRefundReasons(int type, OkCallBack<BList<String>> okCallBack) {
        JSONObject json = new JSONObject(true);
        // The int type is sent as a number.
        json.put("type", type);
        OkGo.<BList<String>>post(AppConfig.getApiRoot() + "refundReason/list").upRequestBody(getBody(json)).tag(tag).headers("token", getToken()).execute(okCallBack);
    }

    /**
     * 获取个性化设置
     */
    public void getCustomStyle(OkCallBack<BaseModel<SettingSystem>> okCallBack) {
        JSONObject json = new JSONObject(true);
        // Personalisation settings, requested without a token header.
        OkGo.<BaseModel<SettingSystem>>post(AppConfig.getApiRoot() + "individualization/get").upRequestBody(getBody(json)).tag(tag).execute(okCallBack);
    }

    /**
     * 获取订单设置
     */
    public void getOrderSetting(OkCallBack<BaseModel<SettingOrder>> okCallBack) {
        JSONObject json = new JSONObject(true);
        // Order settings, requested without a token header.
        OkGo.<BaseModel<SettingOrder>>post(AppConfig.getApiRoot() + "orderSettings/get").upRequestBody(getBody(json)).tag(tag).execute(okCallBack);
    }

    /**
     * 商品列表设置获取
     */
    public void getGoodsListSetting(String uuid, OkCallBack<BaseModel<SettingVoucherHome>> okCallBack) {
        JSONObject json = new JSONObject(true);
        // The uuid argument is sent under the key type.
        json.put("type", uuid);
        OkGo.<BaseModel<SettingVoucherHome>>post(AppConfig.getApiRoot() + "goodsListSettings/get").upRequestBody(getBody(json)).tag(tag).execute(okCallBack);
    }

    /**
     * 获取分类
     */
    public void getCuMannersCategory(OkCallBack<BList<TypeModel>> okCallBack) {
        JSONObject json = new JSONObject(true);
        // Category list from a body with only the common fields, without a token header.
        OkGo.<BList<TypeModel>>post(AppConfig.getApiRoot() + "cuMannersCategory/getList").upRequestBody(getBody(json)).tag(tag).execute(okCallBack);
    }

    /**
     * 获取拼团分类
     */
    public void getCollageCategory(OkCallBack<BList<TypeModel>> okCallBack) {
        JSONObject json = new JSONObject(true);
        // Same shape as getCuMannersCategory, sent to the group-buy category path.
        OkGo.<BList<TypeModel>>post(AppConfig.getApiRoot() + "GroupBuy/getCategory").upRequestBody(getBody(json)).tag(tag).execute(okCallBack);
    }

    /**
     * 拼团首页分享信息
     */
    public void getCollageHomeShare(OkCallBack<BaseModel<CollageHomeShare>> okCallBack) {
        // Share data for the group-buy home page. The overload that takes an id and memberId asks
        // for one goods item instead.
        JSONObject json = new JSONObject(true);
        OkGo.<BaseModel<CollageHomeShare>>post(AppConfig.getApiRoot() + "GroupBuy/shareUniGroup").upRequestBody(getBody(json)).tag(tag).execute(okCallBack);
    }

    /**
     * 拼团首页设置
     */
    public void getCollageSetting(OkCallBack<BaseModel<SettingCollageHome>> okCallBack) {
        // Group-buy home settings, requested without a token header.
        JSONObject json = new JSONObject(true);
        OkGo.<BaseModel<SettingCollageHome>>post(AppConfig.getApiRoot() + "GroupBuy/getSettings").upRequestBody(getBody(json)).tag(tag).execute(okCallBack);
    }

    /**
     * 拼团首页拓展拼团样式
     */
    public void getCollageMoreSetting(String ids, OkCallBack<BaseModel<SettingCollageMore>> okCallBack) {
        JSONObject json = new JSONObject(true);
        // ids is sent as one string under the key id.
        json.put("id", ids);
        OkGo.<BaseModel<SettingCollageMore>>post(AppConfig.getApiRoot() + "GroupBuy/groupStyle").upRequestBody(getBody(json)).tag(tag).execute(okCallBack);
    }

    /**
     * 拼团商品规格
     */
    public void getCollageSpec(String groupGoodsId, OkCallBack<BaseModel<SpecDetail>> okCallBack) {
        JSONObject json = new JSONObject(true);
        // groupGoodsId is sent under the key id, with the token header.
        json.put("id", groupGoodsId);
        OkGo.<BaseModel<SpecDetail>>post(AppConfig.getApiRoot() + "GroupBuy/skuInfo").upRequestBody(getBody(json)).tag(tag).headers("token", getToken()).execute(okCallBack);
    }

    /**
     * 拼团一级列表商品
     */
    public void getCollageList(String id, String page, OkCallBack<BList<CollageGoods>> okCallBack) {
        // Two-argument overload: first-level goods for the given id, paged with the shared page
        // size and sent without a token header.
        JSONObject json = new JSONObject(true);
        json.put("page", page);
        json.put("id", id);
        json.put("pageSize", String.valueOf(App.getSysPageSize()));
        OkGo.<BList<CollageGoods>>post(AppConfig.getApiRoot() + "GroupBuy/goodsList").upRequestBody(getBody(json)).tag(tag).execute(okCallBack);
    }

    /**
     * 拼团二级列表商品
     */
    public void getCollageGoodsList(String id, String page, OkCallBack<BList<CollageGoods>> okCallBack) {
        // Same body as the other id-and-page call, sent to the second-level goods path.
        JSONObject json = new JSONObject(true);
        json.put("page", page);
        json.put("id", id);
        json.put("pageSize", String.valueOf(App.getSysPageSize()));
        OkGo.<BList<CollageGoods>>post(AppConfig.getApiRoot() + "GroupBuy/groupGoodsList").upRequestBody(getBody(json)).tag(tag).execute(okCallBack);
    }

    /**
     * 拼团首页列表
     */
    public void getCollageList(String page, OkCallBack<BList<CollageGoods>> okCallBack) {
        // Page-only overload: asks for the hot list and sends no id.
        JSONObject json = new JSONObject(true);
        json.put("page", page);
        json.put("pageSize", String.valueOf(App.getSysPageSize()));
        OkGo.<BList<CollageGoods>>post(AppConfig.getApiRoot() + "GroupBuy/hotList").upRequestBody(getBody(json)).tag(tag).execute(okCallBack);
    }

    /**
     * 拼团商品分享信息
     */
    public void getCollageHomeShare(String id, String memberId, OkCallBack<BaseModel<CollageHomeShare>> okCallBack) {
        // memberId is optional and left out of body and sign when empty.
        JSONObject json = new JSONObject(true);
        json.put("groupGoodsId", id);
        if (!StringUtils.isEmpty(memberId))
            json.put("memberId", memberId);
        OkGo.<BaseModel<CollageHomeShare>>post(AppConfig.getApiRoot() + "GroupBuy/shareUniGoods").upRequestBody(getBody(json)).tag(tag).headers("token", getToken()).execute(okCallBack);
    }

    /**
     * 拼团海报
     */
    public void getCollagePoster(String id, String memberId, OkCallBack<BaseModel<CollagePoster>> okCallBack) {
        // Same body rules as the goods share call: groupGoodsId always, memberId only when
        // non-empty.
        JSONObject json = new JSONObject(true);
        json.put("groupGoodsId", id);
        if (!StringUtils.isEmpty(memberId))
            json.put("memberId", memberId);
        OkGo.<BaseModel<CollagePoster>>post(AppConfig.getApiRoot() + "GroupBuy/shareGroupPoster").upRequestBody(getBody(json)).tag(tag).headers("token", getToken()).execute(okCallBack);
    }

    /**
     * 地区列表
     */
    public void getAreaList(String id, OkCallBack<BList<TypeModel>> okCallBack) {
        // Child regions of the given id, requested without a token header.
        JSONObject json = new JSONObject(true);
        json.put("id", id);
        OkGo.<BList<TypeModel>>post(AppConfig.getApiRoot() + "region/list").upRequestBody(getBody(json)).tag(tag).execute(okCallBack);
    }

    /**
     * 保存地址
     */
    public void savaAddressOnline(String province, String city, String distict, String name, String address, OkCallBack<BaseModel<Void>> okCallBack) {
        // The name argument is sent as street, and distict as district.
        JSONObject json = new JSONObject(true);
        json.put("province", province);
        json.put("city", city);
        json.put("district", distict);
        json.put("street", name);
        json.put("address", address);
        OkGo.<BaseModel<Void>>post(AppConfig.getApiRoot() + "sysClientDeviceLogin/add").upRequestBody(getBody(json)).tag(tag).execute(okCallBack);
    }

    /**
     * 地图设置
     */
    public void getMapSetting(OkCallBack<BaseModel<TypeModel>> okCallBack) {
        // Map settings, from a body with only the common fields and without a token header.
        JSONObject json = new JSONObject(true);
        OkGo.<BaseModel<TypeModel>>post(AppConfig.getApiRoot() + "mapSettings/get").upRequestBody(getBody(json)).tag(tag).execute(okCallBack);
    }

    /**
     * 活动分享信息
     */
    public void activityShare(String id, OkCallBack<BaseModel<ShareAct>> okCallBack) {
        // Share data for one activity id, requested without a token header.
        JSONObject json = new JSONObject(true);
        json.put("id", id);
        OkGo.<BaseModel<ShareAct>>post(AppConfig.getApiRoot() + "activitySettings/activityShare").upRequestBody(getBody(json)).tag(tag).execute(okCallBack);
    }

    /**
     * Home-page settings from a body with only the common fields, sent without a token header.
     */
    public void getHomePageSettings(OkCallBack<BaseModel<SettingHome>> okCallBack) {
        JSONObject json = new JSONObject(true);
        OkGo.<BaseModel<SettingHome>>post(AppConfig.getApiRoot() + "homePageSettings/getHomePageSettings").upRequestBody(getBody(json)).tag(tag).execute(okCallBack);
    }

    /**
     * 拼团下单，校验拼团商品库存
     */
    public void checkCollageStock(String groupGoodsSkuId, String hasoption, String buyNum, OkCallBack<BaseModel<Stock>> okCallBack) {
        // The SKU id goes under group_goods_sku_id, beside hasoption and the requested count, all
        // passed through as given text.
        JSONObject json = new JSONObject(true);
        json.put("group_goods_sku_id", groupGoodsSkuId);
        json.put("hasoption", hasoption);
        json.put("buyNum", buyNum);
        OkGo.<BaseModel<Stock>>post(AppConfig.getApiRoot() + "GroupBuy/getStock").upRequestBody(getBody(json)).tag(tag).headers("token", getToken()).execute(okCallBack);
    }

    /**
     * Bottom navigation settings. device_type is put as 1 here, but getBody later puts "2" under
     * the same key, so both the body and the sign carry "2", in the key's first position.
     */
    public void getHomeTabSetting(OkCallBack<BaseModel<SettingHomeTab>> okCallBack) {
        JSONObject json = new JSONObject(true);
        json.put("device_type", 1);
        OkGo.<BaseModel<SettingHomeTab>>post(AppConfig.getApiRoot() + "cuBottomNavigation/getBottomNavigation").upRequestBody(getBody(json)).tag(tag).execute(okCallBack);
    }

    /**
     * Product suggestions by name, paged. An empty or null name becomes an empty goodsName, and
     * the reply is parsed straight into a ListModel.
     */
    public void getShopRelation(String page, String name, OkCallBack<ListModel<GoodsRelation>> okCallBack) {
        JSONObject json = new JSONObject(true);
        json.put("goodsName", StringUtils.isEmpty(name) ? "" : name);
        json.put("page", page);
        OkGo.<ListModel<GoodsRelation>>post(AppConfig.getApiRoot() + "Product/publishRecommend").upRequestBody(getBody(json)).tag(tag).headers("token", getToken()).execute(okCallBack);
    }

    /**
     * Same body as getShopRelation, sent to the project page path.
     */
    public void getServiceRelation(String page, String name, OkCallBack<ListModel<GoodsRelation>> okCallBack) {
        JSONObject json = new JSONObject(true);
        json.put("goodsName", StringUtils.isEmpty(name) ? "" : name);
        json.put("page", page);
        OkGo.<ListModel<GoodsRelation>>post(AppConfig.getApiRoot() + "Project/page").upRequestBody(getBody(json)).tag(tag).headers("token", getToken()).execute(okCallBack);
    }

    /**
     * Sends the type with the token header; the reply's data is read as a Boolean.
     */
    public void validateVouchers(String type, OkCallBack<BaseModel<Boolean>> okCallBack) {
        JSONObject json = new JSONObject(true);
        json.put("type", type);
        OkGo.<BaseModel<Boolean>>post(AppConfig.getApiRoot() + "givingActivity/validateVouchers").upRequestBody(getBody(json)).tag(tag).headers("token", getToken()).execute(okCallBack);
    }

    /**
     * 拼团支付成功记录
     */
    public void groupPay(String out_trade_no, OkCallBack<BaseModel<CollagePaySuccess>> okCallBack) {
        // The trade number is sent under the key number.
        JSONObject json = new JSONObject(true);
        json.put("number", out_trade_no);
        OkGo.<BaseModel<CollagePaySuccess>>post(AppConfig.getApiRoot() + "ShopOrder/groupPay").upRequestBody(getBody(json)).tag(tag).headers("token", getToken()).execute(okCallBack);
    }

    /**
     * 博文详情
     */
    public void getBlogDetail(String id, OkCallBack<BaseModel<Blog>> okCallBack) {
        JSONObject json = new JSONObject(true);
        // Post detail by id, with the token header.
        json.put("id", id);
        OkGo.<BaseModel<Blog>>post(AppConfig.getApiRoot() + "Topic/detils").upRequestBody(getBody(json)).tag(tag).headers("token", getToken()).execute(okCallBack);
    }

    /**
     * 获取拼团列表
     */
    public void getCollageHome(OkCallBack<ListModel<CollageHome>> okCallBack) {
        JSONObject json = new JSONObject(true);
        // Group-buy home list from a body with only the common fields, parsed into a ListModel.
        OkGo.<ListModel<CollageHome>>post(AppConfig.getApiRoot() + "GroupBuy/groupHomeList").upRequestBody(getBody(json)).tag(tag).headers("token", getToken()).execute(okCallBack);
    }

    /**
     * Finishes the caller's object in place and turns it into the HTTP body. Each common field
     * overwrites any same-named field the caller set. The sign has to come last: it covers every
     * field put before it, including the token, and is added after getSign so it never covers
     * itself.
     */
    private RequestBody getBody(JSONObject json) {
        if (!StringUtils.isEmpty(getToken()))
            json.put("token", getToken());
        // Current time as formatted text from TimeUtils, signed like any other field.
        json.put("time", TimeUtils.getNowString());
        // The nonce text is the current milliseconds followed by four random digits, then passed
        // through MD5Utils.encode. For example, millis 1234567 with digits 0427 gives 12345670427
        // before encoding.
        json.put("nonce", MD5Utils.encode(TimeUtils.getNowMills() + get4Random()));
        json.put("app_ver", AppUtils.getAppVersionName());
        // Fixed value that replaces any device_type a caller put, as getHomeTabSetting does.
        json.put("device_type", "2"); // Android
        // Encoded form of getSign's joined text. It is put after all other fields, so the sign key
        // is absent from the text it covers.
        json.put("sign", MD5Utils.encode(getSign(json)));
        // The JSON text comes from the object's toString, which keeps insertion order for ordered
        // objects, and is sent with a UTF-8 JSON media type.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(json));
    }

    /**
     * 按key排序拼接参数并附加密钥，用于生成签名
     */
    private String getSign(JSONObject json) {
        // Entries are joined as key:value with commas and no spaces. For example, fields time=t,
        // id=5 and nonce=n become id:5,nonce:n,time:t, followed by the secret pair.
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, String> param : getSortedMapByKey(json).entrySet()) {
            // The builder is empty only before the first entry, so that entry gets no leading
            // comma and every later entry is prefixed with one.
            if (StringUtils.isEmpty(builder)) {
                builder.append(param.getKey()).append(":").append(param.getValue());
            } else {
                builder.append(",").append(param.getKey()).append(":").append(param.getValue());
            }
        }
        // The secret pair always comes last, after the sorted fields, whatever its key would sort
        // to. It appears only in the signed text and never in the body.
        builder.append(",").append("secret").append(":").append("YOUR_SIGN_SECRET");
        return builder.toString();
    }


    /**
     * Returns exactly four characters, each a decimal digit drawn separately, so leading zeros are
     * kept: 10,000 possible values, such as 0427.
     */
    private String get4Random() {
        StringBuilder builder = new StringBuilder();
        for (int index = 0; index < 4; index++) {
            builder.append(RANDOM.nextInt(10));
        }
        return builder.toString();
    }

    /**
     * Copies the fields into a TreeMap ordered by String.compareTo, which compares UTF-16 code
     * units. So page sorts before pageSize, and an uppercase letter sorts before an underscore at
     * the same position: groupGoodsId comes before group_goods_sku_id.
     */
    private Map<String, String> getSortedMapByKey(JSONObject json) {
        Comparator<String> comparator = String::compareTo;
        Map<String, String> treeMap = new TreeMap<>(comparator);
        for (Map.Entry<String, Object> item : json.entrySet()) {
            // Each value is turned into text with toString: strings stay as they are, numbers
            // become their decimal text, and lists give their own toString form. A null value
            // throws NullPointerException here, so every field that reaches the sign must be
            // non-null.
            treeMap.put(item.getKey(), item.getValue().toString());
        }
        return treeMap;
    }
}
