/*
 * Wraps the backend HTTP API with one method per endpoint. Each method builds a map of string form
 * parameters, posts it through OkGo to AppConfig.getApiRoot() plus a fixed endpoint path, and
 * passes the asynchronous result to the caller's JsonCallback typed as a BaseModel of the expected
 * payload. A NetWorker keeps only the tag it was built with and attaches it to every request, so
 * all requests made through one instance can be cancelled together by that tag in OkGo. Most
 * methods read the session token from the App singleton at call time, while public endpoints post
 * an empty token or no parameters. Nothing is returned and no mutable state is shared, so the
 * methods can be called in any order and from any number of instances.
 */
package com.ixravex.qiandian.net;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.StringUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.ixravex.base.model.BaseModel;
import com.ixravex.base.model.LoginInfo;
import com.ixravex.base.model.User;
import com.ixravex.base.net.JsonCallback;
import com.ixravex.qiandian.App;
import com.ixravex.qiandian.AppConfig;
import com.ixravex.qiandian.bean.CartCount;
import com.ixravex.qiandian.bean.CartData;
import com.ixravex.qiandian.bean.CouponInstructions;
import com.ixravex.qiandian.bean.HomeGoodsData;
import com.ixravex.qiandian.bean.OrderInvitation;
import com.ixravex.qiandian.bean.OrderInvitationShare;
import com.ixravex.qiandian.bean.OrderRefund;
import com.ixravex.qiandian.bean.RecordDto;
import com.ixravex.qiandian.bean.RecordVoucher;
import com.ixravex.qiandian.bean.RedEnvelopeDto;
import com.ixravex.qiandian.bean.SettingEntry;
import com.ixravex.qiandian.bean.SupplyHome;
import com.ixravex.qiandian.bean.WalletDto;
import com.ixravex.qiandian.model.Blog;
import com.ixravex.qiandian.model.CityListModel;
import com.ixravex.qiandian.model.Comment;
import com.ixravex.qiandian.model.GiftBean;
import com.ixravex.qiandian.model.GiftReward;
import com.ixravex.qiandian.model.ImageUploadAuth;
import com.ixravex.qiandian.model.InviteDto;
import com.ixravex.qiandian.model.ListModel;
import com.ixravex.qiandian.model.LocDto;
import com.ixravex.qiandian.model.MediaDto;
import com.ixravex.qiandian.model.Music;
import com.ixravex.qiandian.model.PayResultDto;
import com.ixravex.qiandian.model.PlaySts;
import com.ixravex.qiandian.model.Reply;
import com.ixravex.qiandian.model.ShareDto;
import com.ixravex.qiandian.model.ShareMin;
import com.ixravex.qiandian.model.ShortVideo;
import com.ixravex.qiandian.model.SysInfo;
import com.ixravex.qiandian.model.TopicMsg;
import com.ixravex.qiandian.model.TypeModel;
import com.ixravex.qiandian.model.VerifyCode;
import com.ixravex.qiandian.model.VideoUploadAuth;
import com.ixravex.qiandian.model.WebDto;
import com.ixravex.qiandian.ui.client.ClientDto;
import com.ixravex.qiandian.ui.consume.BannerDto;
import com.ixravex.qiandian.ui.consume.CommentModel;
import com.ixravex.qiandian.ui.consume.FirstSort;
import com.ixravex.qiandian.ui.consume.HomeInfo;
import com.ixravex.qiandian.ui.consume.SettledDto;
import com.ixravex.qiandian.ui.consume.SkuDto;
import com.ixravex.qiandian.ui.consume.service.ProjectDetail;
import com.ixravex.qiandian.ui.consume.service.Service;
import com.ixravex.qiandian.ui.consume.service.ServiceProject;
import com.ixravex.qiandian.ui.consume.shop.GoodsDetail;
import com.ixravex.qiandian.ui.consume.shop.OrderMerge;
import com.ixravex.qiandian.ui.consume.shop.Shop;
import com.ixravex.qiandian.ui.consume.shop.ShopGoods;
import com.ixravex.qiandian.ui.consume.shop.ShopOrderConfirmDto;
import com.ixravex.qiandian.ui.consume.shop.SpecDetail;
import com.ixravex.qiandian.ui.costco.IncomeDto;
import com.ixravex.qiandian.ui.costco.OutBand;
import com.ixravex.qiandian.ui.costco.service.ProjectInfo;
import com.ixravex.qiandian.ui.costco.service.QrInfo;
import com.ixravex.qiandian.ui.order.RefundInfo;
import com.ixravex.qiandian.ui.order.service.ServiceOrder;
import com.ixravex.qiandian.ui.order.shop.OrderGoods;
import com.ixravex.qiandian.ui.order.shop.ShopOrder;
import com.ixravex.qiandian.ui.personal.AddressDto;
import com.ixravex.qiandian.ui.personal.CardInfo;
import com.ixravex.qiandian.ui.personal.CollectConsume;
import com.ixravex.qiandian.ui.personal.CommentListDto;
import com.ixravex.qiandian.ui.personal.FocusDto;
import com.ixravex.qiandian.ui.personal.FriendDto;
import com.ixravex.qiandian.ui.personal.GiftRecord;
import com.ixravex.qiandian.ui.personal.MsgDto;
import com.ixravex.qiandian.ui.personal.TopDto;
import com.ixravex.qiandian.ui.personal.WalletInfo;
import com.ixravex.qiandian.ui.personal.v104.AgentInfo;
import com.ixravex.qiandian.ui.personal.v104.IdentityInfo;
import com.ixravex.qiandian.ui.personal.v104.InviteInfo;
import com.ixravex.qiandian.ui.personal.v104.TeamInfo;
import com.ixravex.qiandian.ui.search.HotTip;
import com.ixravex.qiandian.ui.supplier.SupplierDto;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Instances hold no cache, so creating a new NetWorker for each call site behaves the same as
 * reusing one, as long as both use the same tag.
 */
public class NetWorker {
    /**
     * Passed unchanged to OkGo's tag() by every request method. It is fixed at construction, so
     * all requests from one instance share it.
     */
    private final Object tag;

    private String getToken() {
        // Reads the token from the App singleton on every call instead of storing it, so a login
        // or logout between two requests is seen by the next one. No login check is made here;
        // whatever App currently holds is posted.
        return App.getInstance().getToken();
    }

    public NetWorker(Object tag) {
        // Stores the tag exactly as given; no copy or validation is made.
        this.tag = tag;
    }

    public static NetWorker tag(Object tag) {
        // Static shorthand for the constructor, so a call can be chained in one expression, for
        // example NetWorker.tag(owner).myInfoGet(cb).
        return new NetWorker(tag);
    }

    /**
     * 获取系统配置参数
     */
    public void init(JsonCallback<BaseModel<SysInfo>> callback) {
        // The token is added only when App reports a logged-in session, so system parameters can
        // be fetched before login. A guest posts an empty map, and a logged-in user posts just the
        // token.
        Map<String, String> params = new HashMap<>();
        if (App.getInstance().checkLogin()) {
            params.put("token", getToken());
        }
        OkGo.<BaseModel<SysInfo>>post(AppConfig.getApiRoot() + "Sys/parameter")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 视频播放安全令牌
     */
    public void playStsGet(JsonCallback<BaseModel<PlaySts>> callback) {
        Map<String, String> params = new HashMap<>();
        // The token key is present but always empty, so this request carries no user identity,
        // whatever the login state.
        params.put("token", "");
        OkGo.<BaseModel<PlaySts>>post(AppConfig.getApiRoot() + "Sys/stsPlayToken")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 获取用户信息
     */
    public void myInfoGet(JsonCallback<BaseModel<User>> callback) {
        Map<String, String> params = new HashMap<>();
        // Unlike init, this adds the token without checking App.checkLogin(), so the server sees
        // whatever token App holds, even when no session exists.
        params.put("token", getToken());
        OkGo.<BaseModel<User>>post(AppConfig.getApiRoot() + "Client/get")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 用户服务协议
     */
    public void agreementGet(JsonCallback<BaseModel<WebDto>> callback) {
        Map<String, String> params = new HashMap<>();
        // Public document fetch: only an empty token is posted, and the reply is parsed as WebDto.
        // privacyGet and rechargeAgreementGet follow the same pattern and differ only in path.
        params.put("token", "");
        OkGo.<BaseModel<WebDto>>post(AppConfig.getApiRoot() + "Sys/agreement")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 隐私政策
     */
    public void privacyGet(JsonCallback<BaseModel<WebDto>> callback) {
        Map<String, String> params = new HashMap<>();
        // Same empty-token request shape as agreementGet, sent to the privacy path.
        params.put("token", "");
        OkGo.<BaseModel<WebDto>>post(AppConfig.getApiRoot() + "Sys/privacy")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 充值协议
     */
    public void rechargeAgreementGet(JsonCallback<BaseModel<WebDto>> callback) {
        Map<String, String> params = new HashMap<>();
        // Same empty-token request shape as agreementGet, sent to the recharge protocol path.
        params.put("token", "");
        OkGo.<BaseModel<WebDto>>post(AppConfig.getApiRoot() + "Sys/rechargeprotocol")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 获取推荐短视频列表
     */
    public void shortVideoRecList(String page, JsonCallback<BaseModel<ListModel<ShortVideo>>> callback) {
        // page is passed through as a string exactly as the caller formatted it. No range or
        // emptiness check is done here, so paging rules are up to the caller and the server.
        Map<String, String> params = new HashMap<>();
        params.put("token", getToken());
        params.put("page", page);
        OkGo.<BaseModel<ListModel<ShortVideo>>>post(AppConfig.getApiRoot() + "ShortVideo/rec_list")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     *获取品牌
     */
    public void outletsBrand(JsonCallback<BaseModel<ArrayList<OutBand>>> callback) {
        // Builds no parameter map at all, not even a token, so the brand list is fetched
        // anonymously. The path ends in .json, like a few other map-less endpoints here.
        OkGo.<BaseModel<ArrayList<OutBand>>>post(AppConfig.getApiRoot() + "ShopCategory/outlets/brand.json")
                .tag(tag)
                .execute(callback);
    }

    /**
     * 极便宜：获取商品列表
     */
    public void goodsCheapList(String page, JsonCallback<BaseModel<ListModel<ShopGoods>>> callback) {
        // The session token and the caller's page string are the only parameters. The reply uses
        // the same ListModel of ShopGoods as the other product list calls.
        Map<String, String> params = new HashMap<>();
        params.put("token", getToken());
        params.put("page", page);
        OkGo.<BaseModel<ListModel<ShopGoods>>>post(AppConfig.getApiRoot() + "Product/special_list")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 首页商城：首页精选推荐商品
     */
    public void selectedRecommend(String page, JsonCallback<BaseModel<ListModel<ShopGoods>>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", getToken());
        params.put("page", page);
        // selectedRecommend and getCartGoods post to the same Product/selectedRecommend path. This
        // fixed type value is the only request difference between them, but this method parses the
        // reply as ShopGoods while getCartGoods parses it as SkuDto.
        params.put("type", "1");//type 1精选推荐   2喜爱购物车
        OkGo.<BaseModel<ListModel<ShopGoods>>>post(AppConfig.getApiRoot() + "Product/selectedRecommend")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 获取喜爱购物车商品
     */
    public void getCartGoods(String page, JsonCallback<BaseModel<ListModel<SkuDto>>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", getToken());
        params.put("page", page);
        // Fixed to type 2 against the same endpoint as selectedRecommend. Because the reply type
        // here is SkuDto, changing this value without changing the generic type would feed a
        // differently shaped list into the callback.
        params.put("type", "2");//type 1精选推荐   2喜爱购物车
        OkGo.<BaseModel<ListModel<SkuDto>>>post(AppConfig.getApiRoot() + "Product/selectedRecommend")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /***
     * 首页商城：猜你喜欢
     */

    public void goodsMayLikeList(String page, JsonCallback<BaseModel<ListModel<ShopGoods>>> callback) {
        // Plain paged request with token and page. No type key is sent, unlike the two
        // selectedRecommend variants above.
        Map<String, String> params = new HashMap<>();
        params.put("token", getToken());
        params.put("page", page);
        OkGo.<BaseModel<ListModel<ShopGoods>>>post(AppConfig.getApiRoot() + "Product/likeList")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 用户登录
     */
    public void login(String username, String password, JsonCallback<BaseModel<LoginInfo>> callback) {
        // No token is posted because none exists before login. Device number, device name and
        // brand are read from the App singleton and sent with the credentials. deviceSave and ruin
        // send the same device number and name, so all three calls describe the device the same
        // way.
        Map<String, String> params = new HashMap<>();
        params.put("username", username);
        params.put("password", password);
        params.put("device_no", App.getInstance().getDevice_no());
        params.put("device_name", App.getInstance().getDevice_name());
        params.put("brand", App.getInstance().getBrand());
        OkGo.<BaseModel<LoginInfo>>post(AppConfig.getApiRoot() + "Client/login")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 获取注册验证码
     */
    public void codeRegisterGet(String username, JsonCallback<BaseModel<VerifyCode>> callback) {
        // The verification code requests (register, login, bind, bind for the external account,
        // forget) each post only the username and differ only in endpoint path. Each reply is
        // parsed as VerifyCode. Later calls such as register, checkCode and passwordReset take a
        // code plus a separate codeId.
        Map<String, String> params = new HashMap<>();
        params.put("username", username);
        OkGo.<BaseModel<VerifyCode>>post(AppConfig.getApiRoot() + "Code/send_register")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 登录安全验证验证码
     */
    public void sendLogin(String username, JsonCallback<BaseModel<VerifyCode>> callback) {
        // Same single-username request as codeRegisterGet, sent to the login verification path.
        Map<String, String> params = new HashMap<>();
        params.put("username", username);
        OkGo.<BaseModel<VerifyCode>>post(AppConfig.getApiRoot() + "Code/send_login")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 获取绑定手机验证码验证码
     */
    public void sendBind(String username, JsonCallback<BaseModel<VerifyCode>> callback) {
        // Same single-username request, sent to the phone binding path.
        Map<String, String> params = new HashMap<>();
        params.put("username", username);
        OkGo.<BaseModel<VerifyCode>>post(AppConfig.getApiRoot() + "Code/send_bind")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 获取微信绑定验证码
     */
    public void sendWXBind(String username, JsonCallback<BaseModel<VerifyCode>> callback) {
        // Same single-username request, sent to the wx_send_bind path. The account to bind is
        // identified only by the username given.
        Map<String, String> params = new HashMap<>();
        params.put("username", username);
        OkGo.<BaseModel<VerifyCode>>post(AppConfig.getApiRoot() + "Code/wx_send_bind")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 注册
     */
    public void register(String username, String password, String code, String codeId, String invitationCode, JsonCallback<BaseModel<Void>> callback) {
        // Sent without a token because the account is being created. The code and codeId values
        // are posted as code and code_id, the same pair of keys used by checkCode, codeVerify and
        // passwordReset. invitationCode is put unconditionally, so an empty invitation is posted
        // as an empty value rather than left out.
        Map<String, String> params = new HashMap<>();
        params.put("username", username);
        params.put("password", password);
        params.put("code", code);
        params.put("code_id", codeId);
        params.put("invitation_code", invitationCode);
        OkGo.<BaseModel<Void>>post(AppConfig.getApiRoot() + "Client/register")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 设置登录密码
     */
    public void newModifyPassword(String username, String newPassword, String code, String codeId, JsonCallback<BaseModel<Void>> callback) {
        // Unlike passwordReset, this variant also posts the session token and the username, and
        // names the new value new_password instead of password.
        Map<String, String> params = new HashMap<>();
        params.put("username", username);
        params.put("new_password", newPassword);
        params.put("code", code);
        params.put("code_id", codeId);
        params.put("token", getToken());
        OkGo.<BaseModel<Void>>post(AppConfig.getApiRoot() + "Client/new_modify_password")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 校验验证码
     */
    public void checkCode(String code, String codeId, JsonCallback<BaseModel<Void>> callback) {
        // Posts the code pair with the session token and expects no payload. Success or failure
        // arrives only through the callback's BaseModel.
        Map<String, String> params = new HashMap<>();
        params.put("code", code);
        params.put("code_id", codeId);
        params.put("token", getToken());
        OkGo.<BaseModel<Void>>post(AppConfig.getApiRoot() + "Client/check_code")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 修改登录用户名
     */
    public void modifyUsername(String code, String codeId, String newUsername, JsonCallback<BaseModel<Void>> callback) {
        // The new username travels with the verification pair and the token in one request, so the
        // server can check the code and apply the change together.
        Map<String, String> params = new HashMap<>();
        params.put("code", code);
        params.put("code_id", codeId);
        params.put("new_username", newUsername);
        params.put("token", getToken());
        OkGo.<BaseModel<Void>>post(AppConfig.getApiRoot() + "Client/modify_username")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 获取密码重置验证码
     */
    public void codePwdGet(String username, JsonCallback<BaseModel<VerifyCode>> callback) {
        // Forget-password code request: only the username is posted, without a token, so it works
        // while logged out.
        Map<String, String> params = new HashMap<>();
        params.put("username", username);
        OkGo.<BaseModel<VerifyCode>>post(AppConfig.getApiRoot() + "Code/send_forget")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 验证验证码是否有效
     */
    public void codeVerify(String username, String code, String codeId, JsonCallback<BaseModel<Void>> callback) {
        // Checks a forget-password code against Code/verify_forget without changing anything.
        // passwordReset later posts the same code and codeId together with the new password.
        Map<String, String> params = new HashMap<>();
        params.put("username", username);
        params.put("code", code);
        params.put("code_id", codeId);
        OkGo.<BaseModel<Void>>post(AppConfig.getApiRoot() + "Code/verify_forget")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 密码重置
     */
    public void passwordReset(String password, String code, String codeId, JsonCallback<BaseModel<Void>> callback) {
        // Neither token nor username is posted here. The account is identified only through the
        // code and code_id pair obtained from codePwdGet and checked by codeVerify.
        Map<String, String> params = new HashMap<>();
        params.put("password", password);
        params.put("code", code);
        params.put("code_id", codeId);
        OkGo.<BaseModel<Void>>post(AppConfig.getApiRoot() + "Client/reset_password")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 短视频分类
     */
    public void shortVideoType(JsonCallback<BaseModel<ArrayList<TypeModel>>> callback) {
        Map<String, String> params = new HashMap<>();
        // Category list for short videos: only an empty token is sent, so categories load the same
        // for guests and logged-in users.
        params.put("token", "");
        OkGo.<BaseModel<ArrayList<TypeModel>>>post(AppConfig.getApiRoot() + "ShortVideo/type")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 获取短视频推荐分类
     */
    public void shortVideoRecommendType(JsonCallback<BaseModel<ArrayList<TypeModel>>> callback) {
        Map<String, String> params = new HashMap<>();
        // Same empty-token request as shortVideoType, sent to the recommended category path.
        params.put("token", "");
        OkGo.<BaseModel<ArrayList<TypeModel>>>post(AppConfig.getApiRoot() + "ShortVideo/recommendType")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 获取短视频列表
     */
    public void shortVideoList(String typeId, String musicId, String keyword, String city, String page, JsonCallback<BaseModel<ListModel<ShortVideo>>> callback) {
        // All six keys are always put, even when a filter argument is empty, so the server
        // receives every key on each call. The overload below differs only by an optional
        // hotLabelId.
        Map<String, String> params = new HashMap<>();
        params.put("token", getToken());
        params.put("type_id", typeId);
        params.put("music_id", musicId);
        params.put("keyword", keyword);
        params.put("city", city);
        params.put("page", page);
        OkGo.<BaseModel<ListModel<ShortVideo>>>post(AppConfig.getApiRoot() + "ShortVideo/list")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    //热门标签搜索短视频列表
    public void shortVideoList(String typeId, String musicId, String keyword,String hotLabelId,String city, String page, JsonCallback<BaseModel<ListModel<ShortVideo>>> callback) {
        // Builds the same map as the six-filter overload, plus the hot label id when one is given.
        // Because both overloads end at ShortVideo/list, the reply shape is the same.
        Map<String, String> params = new HashMap<>();
        params.put("token", getToken());
        params.put("type_id", typeId);
        params.put("music_id", musicId);
        params.put("keyword", keyword);
        //热门标签id
        if(!StringUtils.isEmpty(hotLabelId)) {
            params.put("hotLabelId", hotLabelId);
        }
        params.put("city", city);
        params.put("page", page);
        OkGo.<BaseModel<ListModel<ShortVideo>>>post(AppConfig.getApiRoot() + "ShortVideo/list")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 他人的短视频列表
     */
    public void clientVideoList(String clientId, String page, JsonCallback<BaseModel<ListModel<ShortVideo>>> callback) {
        // The other user is chosen by client_id. The caller's own token is also posted, so the
        // server knows who is viewing.
        Map<String, String> params = new HashMap<>();
        params.put("token", getToken());
        params.put("client_id", clientId);
        params.put("page", page);
        OkGo.<BaseModel<ListModel<ShortVideo>>>post(AppConfig.getApiRoot() + "ShortVideo/otherlist")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 我喜爱的短视频列表
     */
    public void myLoveVideoList(String page, JsonCallback<BaseModel<ListModel<ShortVideo>>> callback) {
        // Lists only the caller's liked videos. The caller is identified solely by the token, so
        // no client id is sent.
        Map<String, String> params = new HashMap<>();
        params.put("token", getToken());
        params.put("page", page);
        OkGo.<BaseModel<ListModel<ShortVideo>>>post(AppConfig.getApiRoot() + "ShortVideo/love_list")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 我的短视频列表
     */
    public void myShortVideoList(String page, JsonCallback<BaseModel<ListModel<ShortVideo>>> callback) {
        // Own-video list: posts the token and page, with no type or client filter.
        Map<String, String> params = new HashMap<>();
        params.put("token", getToken());
        params.put("page", page);
        OkGo.<BaseModel<ListModel<ShortVideo>>>post(AppConfig.getApiRoot() + "ShortVideo/mylist")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 短视频详情
     */
    public void getVideoList(String id, JsonCallback<BaseModel<ListModel<ShortVideo>>> callback) {
        // Posts only the id, with no token, so this detail request works without login. The reply
        // is still parsed as a ListModel of ShortVideo, not as a single object.
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        OkGo.<BaseModel<ListModel<ShortVideo>>>post(AppConfig.getApiRoot() + "ShortVideo/getInfo")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 本地精选视频分类
     */
    public void mediaType(JsonCallback<BaseModel<ArrayList<TypeModel>>> callback) {
        Map<String, String> params = new HashMap<>();
        // Empty-token category request for the local curated video section, parsed as a TypeModel
        // list.
        params.put("token", "");
        OkGo.<BaseModel<ArrayList<TypeModel>>>post(AppConfig.getApiRoot() + "Video/type")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 最新活动推荐
     */
    public void mediaRecList(String page, JsonCallback<BaseModel<ListModel<MediaDto>>> callback) {
        // Paged recommendation request: token and page only, with the reply parsed as MediaDto
        // items.
        Map<String, String> params = new HashMap<>();
        params.put("token", getToken());
        params.put("page", page);
        OkGo.<BaseModel<ListModel<MediaDto>>>post(AppConfig.getApiRoot() + "Video/rec_list")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 本地精选视频列表
     */
    public void mediaList(String typeId, String keyword, String page, JsonCallback<BaseModel<ListModel<MediaDto>>> callback) {
        // typeId, keyword and page are all put unconditionally. An empty keyword is posted as an
        // empty value rather than being left out.
        Map<String, String> params = new HashMap<>();
        params.put("token", getToken());

        params.put("type_id", typeId);
        params.put("keyword", keyword);
        params.put("page", page);
        OkGo.<BaseModel<ListModel<MediaDto>>>post(AppConfig.getApiRoot() + "Video/list")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 获取话题分类
     *
     * @param type 1 媒体 2消费 3 生活 4 科技
     */
    public void blogType(String type, JsonCallback<BaseModel<ArrayList<TypeModel>>> callback) {
        Map<String, String> params = new HashMap<>();
        // The type argument selects the category family described in the Javadoc and is sent as
        // given. The token is empty, so the request is the same for every user.
        params.put("token", "");
        params.put("type", type);
        OkGo.<BaseModel<ArrayList<TypeModel>>>post(AppConfig.getApiRoot() + "Topic/type")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 获取话题Banner推荐
     * 固定type 2
     */
    public void blogTypeRecommend(JsonCallback<BaseModel<ArrayList<TypeModel>>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", "");
        // Hard-codes the same type key that blogType takes as an argument, so only the one
        // category family named in the Javadoc is requested from the recommendType path.
        params.put("type", "2");
        OkGo.<BaseModel<ArrayList<TypeModel>>>post(AppConfig.getApiRoot() + "Topic/recommendType")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 获取话题列表
     */
    public void blogList(String typeId, String city, String page, String keyword,String hotLabelId, JsonCallback<BaseModel<ListModel<Blog>>> callback) {
        // Every filter, including page, is optional here. A null or empty value leaves the key out
        // entirely, so a call with all filters empty posts only the token. For example,
        // blogList("3", "", "1", null, "", cb) posts token, type_id=3 and keyword=1, and nothing
        // else.
        Map<String, String> params = new HashMap<>();
        params.put("token", getToken());
        if (!StringUtils.isEmpty(typeId)) {
            params.put("type_id", typeId);
        }
        if (!StringUtils.isEmpty(city)) {
            params.put("city", city);
        }
        if (!StringUtils.isEmpty(keyword)) {
            params.put("keyword", keyword);
        }
        //热门标签
        if (!StringUtils.isEmpty(hotLabelId)) {
            params.put("hotLabelId", hotLabelId);
        }
        if (!StringUtils.isEmpty(page)) {
            params.put("page", page);
        }

        OkGo.<BaseModel<ListModel<Blog>>>post(AppConfig.getApiRoot() + "Topic/list")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 按当前位置获取话题列表
     */
    public void blogList(String typeId, String page, String keyword, String hotLabelId, JsonCallback<BaseModel<ListModel<Blog>>> callback) {
        // Position-based variant: instead of a city it posts lat and lng read from the App
        // singleton, to Topic/topicList rather than Topic/list. The optional filters follow the
        // same omit-when-empty rule as the city overload.
        Map<String, String> params = new HashMap<>();
        params.put("token", getToken());
        if (!StringUtils.isEmpty(typeId)) {
            params.put("type_id", typeId);
        }

        if (!StringUtils.isEmpty(keyword)) {
            params.put("keyword", keyword);
        }

        //热门标签
        if (!StringUtils.isEmpty(hotLabelId)) {
            params.put("hotLabelId", hotLabelId);
        }

        if (!StringUtils.isEmpty(page)) {
            params.put("page", page);
        }
        // Location comes from App at call time, not from the caller, so results follow whatever
        // position App currently reports. These two keys are put even when App's values are empty.
        params.put("lat", App.getInstance().getLat());
        params.put("lng", App.getInstance().getLng());

        OkGo.<BaseModel<ListModel<Blog>>>post(AppConfig.getApiRoot() + "Topic/topicList")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 是否有话题新消息
     */
    public void haveNews(JsonCallback<BaseModel<TopicMsg>> callback) {
        Map<String, String> params = new HashMap<>();
        // Polls for new topic messages. Only the token is sent, and the reply is parsed as
        // TopicMsg.
        params.put("token", getToken());
        OkGo.<BaseModel<TopicMsg>>post(AppConfig.getApiRoot() + "Topic/haveNews")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 点击未读消息
     */
    public void clickMsg(JsonCallback<BaseModel<TopicMsg>> callback) {
        Map<String, String> params = new HashMap<>();
        // Same token-only request and TopicMsg reply as haveNews, sent to clickMsg. The two calls
        // are told apart only by their endpoint path.
        params.put("token", getToken());
        OkGo.<BaseModel<TopicMsg>>post(AppConfig.getApiRoot() + "Topic/clickMsg")
                .tag(tag)
                .params(params)
                .execute(callback);
    }


    /**
     * 添加客户关注
     */
    public void clientFocusAdd(String id, JsonCallback<BaseModel<Void>> callback) {
        Map<String, String> params = new HashMap<>();
        // Follow and unfollow of a user post the same token-plus-id body and differ only in path:
        // focus versus focusRemove.
        params.put("token", getToken());
        params.put("id", id);
        OkGo.<BaseModel<Void>>post(AppConfig.getApiRoot() + "Client/focus")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 取消客户关注
     */
    public void clientFocusRemove(String id, JsonCallback<BaseModel<Void>> callback) {
        Map<String, String> params = new HashMap<>();
        // Counterpart of clientFocusAdd: an identical body sent to Client/focusRemove.
        params.put("token", getToken());
        params.put("id", id);
        OkGo.<BaseModel<Void>>post(AppConfig.getApiRoot() + "Client/focusRemove")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 获取话题评论
     */
    public void blogCommentList(String topicId, String page, JsonCallback<BaseModel<ListModel<Comment>>> callback) {
        Map<String, String> params = new HashMap<>();
        // Comments are paged by topic_id. Their replies are fetched separately through
        // blogReplyList with a comment id.
        params.put("token", getToken());
        params.put("topic_id", topicId);
        params.put("page", page);
        OkGo.<BaseModel<ListModel<Comment>>>post(AppConfig.getApiRoot() + "TopicComment/list")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 获取话题评论的回复
     */
    public void blogReplyList(String commentId, String page, JsonCallback<BaseModel<ListModel<Reply>>> callback) {
        Map<String, String> params = new HashMap<>();
        // Second level of the comment tree: replies for one comment, paged independently of the
        // comment list.
        params.put("token", getToken());
        params.put("comment_id", commentId);
        params.put("page", page);
        OkGo.<BaseModel<ListModel<Reply>>>post(AppConfig.getApiRoot() + "TopicReply/list")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 给用户评论点赞
     */
    public void blogCommentGoodAdd(String commentId, JsonCallback<BaseModel<Void>> callback) {
        Map<String, String> params = new HashMap<>();
        // Like and unlike of a topic comment send the same body. Only the path suffix top or
        // topRemove decides the action.
        params.put("token", getToken());
        params.put("comment_id", commentId);
        OkGo.<BaseModel<Void>>post(AppConfig.getApiRoot() + "TopicComment/top")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 给用户评论取消点赞
     */
    public void blogCommentGoodRemove(String commentId, JsonCallback<BaseModel<Void>> callback) {
        Map<String, String> params = new HashMap<>();
        // Same body as blogCommentGoodAdd, sent to topRemove.
        params.put("token", getToken());
        params.put("comment_id", commentId);
        OkGo.<BaseModel<Void>>post(AppConfig.getApiRoot() + "TopicComment/topRemove")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 删除话题评论
     */
    public void blogCommentRemove(String commentId, JsonCallback<BaseModel<Comment>> callback) {
        Map<String, String> params = new HashMap<>();
        // The delete reply is parsed as a Comment rather than Void, so the callback receives
        // whatever comment data the server returns on deletion.
        params.put("token", getToken());
        params.put("comment_id", commentId);
        OkGo.<BaseModel<Comment>>post(AppConfig.getApiRoot() + "TopicComment/delete")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 添加话题点赞
     */
    public void blogLoveAdd(String id, JsonCallback<BaseModel<Void>> callback) {
        Map<String, String> params = new HashMap<>();
        // Single-topic like, keyed by id. Removing a like goes through blogLoveRemove, which takes
        // a comma-joined ids string instead.
        params.put("token", getToken());
        params.put("id", id);
        OkGo.<BaseModel<Void>>post(AppConfig.getApiRoot() + "Topic/love")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 取消话题点赞（可批量）
     * @param ids 话题ID 多个话题用“，”隔开
     */
    public void blogLoveRemove(String ids, JsonCallback<BaseModel<Void>> callback) {
        Map<String, String> params = new HashMap<>();
        // ids is posted as one comma-joined string, so unliking several topics takes one request
        // rather than one per topic.
        params.put("token", getToken());
        params.put("ids", ids);
        OkGo.<BaseModel<Void>>post(AppConfig.getApiRoot() + "Topic/loveRemove")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 删除话题评论回复
     */
    public void blogReplyRemove(String replyId, JsonCallback<BaseModel<Comment>> callback) {
        Map<String, String> params = new HashMap<>();
        // Reply deletion, parsed as Comment like blogCommentRemove, but keyed by reply_id instead
        // of comment_id.
        params.put("token", getToken());
        params.put("reply_id", replyId);
        OkGo.<BaseModel<Comment>>post(AppConfig.getApiRoot() + "TopicReply/delete")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 给用户评论回复点赞
     */
    public void blogReplyGoodAdd(String replyId, JsonCallback<BaseModel<Void>> callback) {
        Map<String, String> params = new HashMap<>();
        // Reply like and unlike mirror the comment versions but post reply_id to the TopicReply
        // paths.
        params.put("token", getToken());
        params.put("reply_id", replyId);
        OkGo.<BaseModel<Void>>post(AppConfig.getApiRoot() + "TopicReply/top")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 给用户评论回复取消点赞
     */
    public void blogReplyGoodRemove(String replyId, JsonCallback<BaseModel<Void>> callback) {
        Map<String, String> params = new HashMap<>();
        // Same body as blogReplyGoodAdd, sent to topRemove.
        params.put("token", getToken());
        params.put("reply_id", replyId);
        OkGo.<BaseModel<Void>>post(AppConfig.getApiRoot() + "TopicReply/topRemove")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 添加话题评论
     */
    public void blogCommentAdd(String topicId, String content, JsonCallback<BaseModel<Comment>> callback) {
        Map<String, String> params = new HashMap<>();
        // The reply is parsed as a Comment, so the caller gets the created comment back instead of
        // only a status.
        params.put("token", getToken());
        params.put("topic_id", topicId);
        params.put("content", content);
        OkGo.<BaseModel<Comment>>post(AppConfig.getApiRoot() + "TopicComment/add")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 添加话题评论回复
     * @param commentId 评论ID
     * @param content 回复内容
     * @param atClientId 被@用户ID
     * @param replyId 回复ID
     */
    public void blogReplyAdd(String commentId, String content, String atClientId, String replyId, JsonCallback<BaseModel<Comment>> callback) {
        Map<String, String> params = new HashMap<>();
        // All four reply fields are put unconditionally. When no one is @-mentioned or the reply
        // answers a comment directly, the caller's empty values are posted as they are.
        params.put("token", getToken());
        params.put("comment_id", commentId);
        params.put("content", content);
        params.put("at_client_id", atClientId);
        params.put("reply_id", replyId);
        OkGo.<BaseModel<Comment>>post(AppConfig.getApiRoot() + "TopicReply/add")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 获取消息设置开关状态
     */
    public void openMessage(JsonCallback<BaseModel<SettingEntry>> callback) {
        Map<String, String> params = new HashMap<>();
        // When App reports no login, the method returns before any request is built, so the
        // callback receives neither a success nor an error in that case. The empty map created
        // above is simply discarded.
        if(!App.getInstance().checkLogin()){
            return;
        }
        params.put("token", getToken());
        OkGo.<BaseModel<SettingEntry>>post(AppConfig.getApiRoot() + "Client/openMessage")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 消息接收开关
     */
    public void updateOpenMessage(boolean open, JsonCallback<BaseModel<Void>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", getToken());
        // Encodes the switch as "1" for on and "2" for off rather than 0 and 1, so a true argument
        // posts openMessage=1.
        params.put("openMessage", open ? "1" : "2");
        OkGo.<BaseModel<Void>>post(AppConfig.getApiRoot() + "Client/updateOpenMessage")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 更新个人信息
     */
    public void myInfoEdit(String avatar, String selfSign, String nickname, String sex, String birthday, String constellation, String city, String isAgreeSign, JsonCallback<BaseModel<Void>> callback) {
        // Every profile field is posted on each call, with no omission of empty or unchanged
        // values. An edit screen therefore has to pass current values for the fields it does not
        // change.
        Map<String, String> params = new HashMap<>();
        params.put("token", getToken());
        params.put("avatar", avatar);
        params.put("self_sign", selfSign);
        params.put("nickname", nickname);
        params.put("sex", sex);
        params.put("birthday", birthday);
        params.put("constellation", constellation);
        params.put("city", city);
        params.put("is_agree_sign", isAgreeSign);
        OkGo.<BaseModel<Void>>post(AppConfig.getApiRoot() + "Client/update")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 获取上传图片授权信息
     *
     * @param fileName 文件名称
     */
    public void imageUploadAuthGet(String fileName, JsonCallback<BaseModel<ImageUploadAuth>> callback) {
        Map<String, String> params = new HashMap<>();
        // Requests upload authorization for one file name and parses it as ImageUploadAuth. The
        // method only asks for the authorization and uploads nothing itself.
        params.put("token", getToken());
        params.put("file_name", fileName);
        OkGo.<BaseModel<ImageUploadAuth>>post(AppConfig.getApiRoot() + "AliUpload/image_auth")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 全国地区列表
     */
    public void cityList(JsonCallback<BaseModel<CityListModel>> callback) {
        Map<String, String> params = new HashMap<>();
        // Empty-token request: the whole region list comes back in one CityListModel, with no
        // paging.
        params.put("token", "");
        OkGo.<BaseModel<CityListModel>>post(AppConfig.getApiRoot() + "Sys/city_list")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 关于我们
     */
    public void aboutUs(JsonCallback<BaseModel<WebDto>> callback) {
        Map<String, String> params = new HashMap<>();
        // Same empty-token WebDto pattern as the agreement calls, sent to the introduction path.
        params.put("token", "");
        OkGo.<BaseModel<WebDto>>post(AppConfig.getApiRoot() + "Sys/introduction")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 联系我们
     */
    public void contactUs(JsonCallback<BaseModel<WebDto>> callback) {
        Map<String, String> params = new HashMap<>();
        // Same empty-token WebDto pattern, sent to the contactUs path.
        params.put("token", "");
        OkGo.<BaseModel<WebDto>>post(AppConfig.getApiRoot() + "Sys/contactUs")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 添加意见反馈
     */
    public void adviceAdd(String content, JsonCallback<BaseModel<Void>> callback) {
        Map<String, String> params = new HashMap<>();
        // Feedback text is posted as given together with the token. No length or emptiness check
        // is made here.
        params.put("token", getToken());
        params.put("content", content);
        OkGo.<BaseModel<Void>>post(AppConfig.getApiRoot() + "ClientFeedback/add")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 获取本地精选视频评论
     */
    public void mediaCommentList(String videoId, String page, JsonCallback<BaseModel<ListModel<Comment>>> callback) {
        Map<String, String> params = new HashMap<>();
        // Media comments are keyed by video_id, while short video comments use short_video_id.
        // Otherwise the two list calls are built the same way.
        params.put("token", getToken());
        params.put("video_id", videoId);
        params.put("page", page);
        OkGo.<BaseModel<ListModel<Comment>>>post(AppConfig.getApiRoot() + "VideoComment/list")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 获取本地精选视频评论的回复
     */
    public void mediaReplyList(String commentId, String page, JsonCallback<BaseModel<ListModel<Reply>>> callback) {
        Map<String, String> params = new HashMap<>();
        // Replies under one media comment, paged by comment_id.
        params.put("token", getToken());
        params.put("comment_id", commentId);
        params.put("page", page);
        OkGo.<BaseModel<ListModel<Reply>>>post(AppConfig.getApiRoot() + "VideoReply/list")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 添加本地精选视频点赞
     */
    public void mediaLoveAdd(String id, JsonCallback<BaseModel<Void>> callback) {
        Map<String, String> params = new HashMap<>();
        // Single-video like keyed by id, paired with mediaLoveRemove, which takes comma-joined
        // ids.
        params.put("token", getToken());
        params.put("id", id);
        OkGo.<BaseModel<Void>>post(AppConfig.getApiRoot() + "Video/love")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 取消本地精选视频点赞（可批量）
     */
    public void mediaLoveRemove(String ids, JsonCallback<BaseModel<Void>> callback) {
        Map<String, String> params = new HashMap<>();
        // Batch unlike: several video ids joined in one ids string are posted in a single request.
        params.put("token", getToken());
        params.put("ids", ids);
        OkGo.<BaseModel<Void>>post(AppConfig.getApiRoot() + "Video/loveRemove")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 本地精选视频播放数增加
     */
    public void mediaCount(String id, JsonCallback<BaseModel<Void>> callback) {
        Map<String, String> params = new HashMap<>();
        // Posts no token, only the video id, so a play is counted whether or not a user is logged
        // in.
        params.put("id", id);
        OkGo.<BaseModel<Void>>post(AppConfig.getApiRoot() + "Video/play_count")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 给用户评论点赞
     */
    public void mediaCommentGoodAdd(String commentId, JsonCallback<BaseModel<Void>> callback) {
        Map<String, String> params = new HashMap<>();
        // Like on a media comment. Same body shape as the topic version, sent to the
        // VideoComment/top path.
        params.put("token", getToken());
        params.put("comment_id", commentId);
        OkGo.<BaseModel<Void>>post(AppConfig.getApiRoot() + "VideoComment/top")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 给用户评论取消点赞
     */
    public void mediaCommentGoodRemove(String commentId, JsonCallback<BaseModel<Void>> callback) {
        Map<String, String> params = new HashMap<>();
        // Same body as mediaCommentGoodAdd, sent to topRemove.
        params.put("token", getToken());
        params.put("comment_id", commentId);
        OkGo.<BaseModel<Void>>post(AppConfig.getApiRoot() + "VideoComment/topRemove")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 删除本地精选视频评论
     */
    public void mediaCommentRemove(String commentId, JsonCallback<BaseModel<Void>> callback) {
        Map<String, String> params = new HashMap<>();
        // Unlike the topic version, the delete reply here is parsed as Void, so no comment data
        // reaches the callback.
        params.put("token", getToken());
        params.put("comment_id", commentId);
        OkGo.<BaseModel<Void>>post(AppConfig.getApiRoot() + "VideoComment/delete")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 添加本地精选视频评论
     */
    public void mediaCommentAdd(String videoId, String content, JsonCallback<BaseModel<Void>> callback) {
        Map<String, String> params = new HashMap<>();
        // Adding a media comment returns Void, unlike blogCommentAdd, so the caller has to reload
        // the list to show the new comment with server data.
        params.put("token", getToken());
        params.put("video_id", videoId);
        params.put("content", content);
        OkGo.<BaseModel<Void>>post(AppConfig.getApiRoot() + "VideoComment/add")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 添加本地精选视频评论的回复
     */
    public void mediaReplyAdd(String commentId, String content, String atClientId, String replyId, JsonCallback<BaseModel<Void>> callback) {
        Map<String, String> params = new HashMap<>();
        // Same four reply fields as the topic version, with every key put even when empty. The
        // reply is parsed as Void.
        params.put("token", getToken());
        params.put("comment_id", commentId);
        params.put("content", content);
        params.put("at_client_id", atClientId);
        params.put("reply_id", replyId);
        OkGo.<BaseModel<Void>>post(AppConfig.getApiRoot() + "VideoReply/add")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 删除本地精选视频评论回复
     */
    public void mediaReplyRemove(String replyId, JsonCallback<BaseModel<Void>> callback) {
        Map<String, String> params = new HashMap<>();
        // Deletes one media reply by reply_id. The reply is parsed as Void.
        params.put("token", getToken());
        params.put("reply_id", replyId);
        OkGo.<BaseModel<Void>>post(AppConfig.getApiRoot() + "VideoReply/delete")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 给用户评论回复点赞
     */
    public void mediaReplyGoodAdd(String replyId, JsonCallback<BaseModel<Void>> callback) {
        Map<String, String> params = new HashMap<>();
        // Reply like on the VideoReply paths. Add and remove differ only in the top or topRemove
        // suffix.
        params.put("token", getToken());
        params.put("reply_id", replyId);
        OkGo.<BaseModel<Void>>post(AppConfig.getApiRoot() + "VideoReply/top")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 给用户评论回复取消点赞
     */
    public void mediaReplyGoodRemove(String replyId, JsonCallback<BaseModel<Void>> callback) {
        Map<String, String> params = new HashMap<>();
        // Same body as mediaReplyGoodAdd, sent to topRemove.
        params.put("token", getToken());
        params.put("reply_id", replyId);
        OkGo.<BaseModel<Void>>post(AppConfig.getApiRoot() + "VideoReply/topRemove")
                .tag(tag)
                .params(params)
                .execute(callback);
    }


    /**
     * 获取短视频评论
     */
    public void videoCommentList(String shortVideoId, String page, JsonCallback<BaseModel<ListModel<Comment>>> callback) {
        Map<String, String> params = new HashMap<>();
        // Short video comments are keyed by short_video_id. The ShortVideoComment and
        // ShortVideoReply paths mirror the topic and media ones.
        params.put("token", getToken());
        params.put("short_video_id", shortVideoId);
        params.put("page", page);
        OkGo.<BaseModel<ListModel<Comment>>>post(AppConfig.getApiRoot() + "ShortVideoComment/list")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 获取短视频评论的回复
     */
    public void videoReplyList(String commentId, String page, JsonCallback<BaseModel<ListModel<Reply>>> callback) {
        Map<String, String> params = new HashMap<>();
        // Replies under one short video comment, paged by comment_id.
        params.put("token", getToken());
        params.put("comment_id", commentId);
        params.put("page", page);
        OkGo.<BaseModel<ListModel<Reply>>>post(AppConfig.getApiRoot() + "ShortVideoReply/list")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 添加短视频评论
     */
    public void videoCommentAdd(String shortVideoId, String content, JsonCallback<BaseModel<Void>> callback) {
        Map<String, String> params = new HashMap<>();
        // Adds a comment to the short video named by short_video_id. The reply is parsed as Void.
        params.put("token", getToken());
        params.put("short_video_id", shortVideoId);
        params.put("content", content);
        OkGo.<BaseModel<Void>>post(AppConfig.getApiRoot() + "ShortVideoComment/add")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 添加短视频评论的回复
     */
    public void videoReplyAdd(String commentId, String content, String atClientId, String replyId, JsonCallback<BaseModel<Void>> callback) {
        Map<String, String> params = new HashMap<>();
        // Posts all four reply keys, including empty at_client_id or reply_id values.
        params.put("token", getToken());
        params.put("comment_id", commentId);
        params.put("content", content);
        params.put("at_client_id", atClientId);
        params.put("reply_id", replyId);
        OkGo.<BaseModel<Void>>post(AppConfig.getApiRoot() + "ShortVideoReply/add")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 删除短视频评论
     */
    public void videoCommentRemove(String commentId, JsonCallback<BaseModel<Void>> callback) {
        Map<String, String> params = new HashMap<>();
        // Deletion keyed by comment_id. The reply is parsed as Void, as in the media variant.
        params.put("token", getToken());
        params.put("comment_id", commentId);
        OkGo.<BaseModel<Void>>post(AppConfig.getApiRoot() + "ShortVideoComment/delete")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 给用户评论点赞
     */
    public void videoCommentGoodAdd(String commentId, JsonCallback<BaseModel<Void>> callback) {
        Map<String, String> params = new HashMap<>();
        // Like on a short video comment. Add and remove share one body shape.
        params.put("token", getToken());
        params.put("comment_id", commentId);
        OkGo.<BaseModel<Void>>post(AppConfig.getApiRoot() + "ShortVideoComment/top")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 给用户评论取消点赞
     */
    public void videoCommentGoodRemove(String commentId, JsonCallback<BaseModel<Void>> callback) {
        Map<String, String> params = new HashMap<>();
        // Same body as videoCommentGoodAdd, sent to topRemove.
        params.put("token", getToken());
        params.put("comment_id", commentId);
        OkGo.<BaseModel<Void>>post(AppConfig.getApiRoot() + "ShortVideoComment/topRemove")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 给用户评论回复点赞
     */
    public void videoReplyGoodAdd(String replyId, JsonCallback<BaseModel<Void>> callback) {
        Map<String, String> params = new HashMap<>();
        // Reply like on the ShortVideoReply paths.
        params.put("token", getToken());
        params.put("reply_id", replyId);
        OkGo.<BaseModel<Void>>post(AppConfig.getApiRoot() + "ShortVideoReply/top")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 给用户评论回复取消点赞
     */
    public void videoReplyGoodRemove(String replyId, JsonCallback<BaseModel<Void>> callback) {
        Map<String, String> params = new HashMap<>();
        // Same body as videoReplyGoodAdd, sent to topRemove.
        params.put("token", getToken());
        params.put("reply_id", replyId);
        OkGo.<BaseModel<Void>>post(AppConfig.getApiRoot() + "ShortVideoReply/topRemove")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 删除短视频评论回复
     */
    public void videoReplyRemove(String replyId, JsonCallback<BaseModel<Void>> callback) {
        Map<String, String> params = new HashMap<>();
        // Deletes one short video reply by reply_id.
        params.put("token", getToken());
        params.put("reply_id", replyId);
        OkGo.<BaseModel<Void>>post(AppConfig.getApiRoot() + "ShortVideoReply/delete")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 获取他人用户信息
     */
    public void clientGet(String id, JsonCallback<BaseModel<ClientDto>> callback) {
        Map<String, String> params = new HashMap<>();
        // Fetches another user's profile by id. The caller's token is also posted, so the server
        // can relate the two users in the ClientDto.
        params.put("token", getToken());
        params.put("id", id);
        OkGo.<BaseModel<ClientDto>>post(AppConfig.getApiRoot() + "Client/other")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 获取他人的话题列表
     */
    public void clientBlogList(String clientId, String page, JsonCallback<BaseModel<ListModel<Blog>>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", getToken());
        // type_id is fixed to "0" here, as in myBlogList, so the request is not narrowed to one
        // topic category.
        params.put("type_id", "0");
        params.put("client_id", clientId);
        params.put("page", page);
        OkGo.<BaseModel<ListModel<Blog>>>post(AppConfig.getApiRoot() + "Topic/otherlist")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 获取店铺信息
     */
    public void shopGet(String id, JsonCallback<BaseModel<Shop>> callback) {
        Map<String, String> params = new HashMap<>();
        // Shop details by id, with the viewer's token attached.
        params.put("token", getToken());
        params.put("id", id);
        OkGo.<BaseModel<Shop>>post(AppConfig.getApiRoot() + "Shop/info")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 获取店铺商品列表
     *
     * @param shopId       商铺ID
     * @param isRecommend  推荐 1推荐 0不推荐 -1默认
     * @param isNew        最新 1最新 0不最新 -1默认
     * @param orderSell    销量 1销量升序 2销量降序 -1默认
     * @param orderPrice   价格 1价格升序 2价格降序 -1默认
     * @param page         当前页码
     * @param callback
     */
    public void shopGoodsList(String shopId, String isRecommend, String isNew, String orderSell, String orderPrice, String page, JsonCallback<BaseModel<ListModel<ShopGoods>>> callback) {
        // All four flag arguments are always posted. Per the Javadoc, "-1" is the neutral value,
        // so callers pass "-1" to leave a flag unset rather than leaving the key out.
        Map<String, String> params = new HashMap<>();
        params.put("token", getToken());
        params.put("shop_id", shopId);
        params.put("is_recommend", isRecommend);
        params.put("is_new", isNew);
        params.put("order_sell", orderSell);
        params.put("order_price", orderPrice);
        params.put("page", page);
        OkGo.<BaseModel<ListModel<ShopGoods>>>post(AppConfig.getApiRoot() + "Shop/product_list")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 添加店铺关注
     */
    public void shopFocusAdd(String id, JsonCallback<BaseModel<Void>> callback) {
        Map<String, String> params = new HashMap<>();
        // Shop and service-merchant follows use the same body, differing only in the Shop or
        // Service path prefix.
        params.put("token", getToken());
        params.put("id", id);
        OkGo.<BaseModel<Void>>post(AppConfig.getApiRoot() + "Shop/focus")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 服务商户关注
     */
    public void serviceFocusAdd(String id, JsonCallback<BaseModel<Void>> callback) {
        Map<String, String> params = new HashMap<>();
        // Service merchant follow, keyed by id like shopFocusAdd.
        params.put("token", getToken());
        params.put("id", id);
        OkGo.<BaseModel<Void>>post(AppConfig.getApiRoot() + "Service/focus")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 取消店铺关注
     */
    public void shopFocusRemove(String id, JsonCallback<BaseModel<Void>> callback) {
        Map<String, String> params = new HashMap<>();
        // Reverse of shopFocusAdd on the Shop/focusRemove path.
        params.put("token", getToken());
        params.put("id", id);
        OkGo.<BaseModel<Void>>post(AppConfig.getApiRoot() + "Shop/focusRemove")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 取消商家关注
     */
    public void serviceFocusRemove(String id, JsonCallback<BaseModel<Void>> callback) {
        Map<String, String> params = new HashMap<>();
        // Reverse of serviceFocusAdd on the Service/focusRemove path.
        params.put("token", getToken());
        params.put("id", id);
        OkGo.<BaseModel<Void>>post(AppConfig.getApiRoot() + "Service/focusRemove")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 分享店铺小程序
     */
    public void shareShop(String id, JsonCallback<BaseModel<ShareMin>> callback) {
        Map<String, String> params = new HashMap<>();
        // Despite the name, this posts to the Service path, and the share data comes back as
        // ShareMin.
        params.put("token", getToken());
        params.put("id", id);
        OkGo.<BaseModel<ShareMin>>post(AppConfig.getApiRoot() + "Service/shareShop")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 服务商详情
     */
    public void serviceGet(String id, JsonCallback<BaseModel<Service>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", getToken());
        params.put("id", id);
        // Location comes from the App singleton, so any distance data in the Service reply is
        // measured from the position App currently holds.
        params.put("lng", App.getInstance().getLng());
        params.put("lat", App.getInstance().getLat());
        OkGo.<BaseModel<Service>>post(AppConfig.getApiRoot() + "Service/info")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 推荐服务项目列表
     */
    public void recommendProject(String serviceId, JsonCallback<BaseModel<ListModel<ServiceProject>>> callback) {
        Map<String, String> params = new HashMap<>();
        // Only service_id is posted, with no token, so recommended projects load the same for
        // every viewer.
        params.put("service_id", serviceId);
        OkGo.<BaseModel<ListModel<ServiceProject>>>post(AppConfig.getApiRoot() + "Service/recommend_project")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 获取商家服务项目列表
     *
     * @param serviceId    商家ID
     * @param isRecommend  推荐 1推荐 0不推荐 -1默认
     * @param isNew        最新 1最新 0不最新 -1默认
     * @param orderSell    销量 1销量升序 2销量降序 -1默认
     * @param orderPrice   价格 1价格升序 2价格降序 -1默认
     * @param page         当前页码
     * @param callback
     */
    public void serviceProjectList(String serviceId, String isRecommend, String isNew, String orderSell, String orderPrice, String page, String firstCategoryId, String secondCategoryId, JsonCallback<BaseModel<ListModel<ServiceProject>>> callback) {
        // The sort and filter flags follow the same "-1" convention as shopGoodsList and are
        // always posted. The two category ids below are the only optional keys.
        Map<String, String> params = new HashMap<>();
        params.put("token", getToken());
        params.put("service_id", serviceId);
        params.put("is_recommend", isRecommend);
        params.put("is_new", isNew);
        params.put("order_sell", orderSell);
        params.put("order_price", orderPrice);
        params.put("page", page);
        // Both category filters are left out when null or empty, so passing only a first level id
        // filters by that level alone.
        if (!StringUtils.isEmpty(firstCategoryId)) {
            params.put("first_category_id", firstCategoryId);
        }
        if (!StringUtils.isEmpty(secondCategoryId)) {
            params.put("second_category_id", secondCategoryId);
        }
        OkGo.<BaseModel<ListModel<ServiceProject>>>post(AppConfig.getApiRoot() + "Service/project_list")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 获取商品分类
     */
    public void goodsSortGet(JsonCallback<BaseModel<ListModel<FirstSort>>> callback) {
        // Builds no parameter map and no token, so the full category tree is requested
        // anonymously.
        OkGo.<BaseModel<ListModel<FirstSort>>>post(AppConfig.getApiRoot() + "ShopCategory/list")
                .tag(tag)
                .execute(callback);
    }

    /**
     * 获取商品分类
     */
    public void goodsSortGet(String id, JsonCallback<BaseModel<ListModel<FirstSort>>> callback) {
        Map<String, String> params = new HashMap<>();
        // Same path as the no-argument overload, but posts an id, so a single branch can be
        // requested.
        params.put("id", id);
        OkGo.<BaseModel<ListModel<FirstSort>>>post(AppConfig.getApiRoot() + "ShopCategory/list")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 获取服务项目分类
     */
    public void projectSortGet(JsonCallback<BaseModel<ListModel<FirstSort>>> callback) {
        // Service category list: no parameters and no token, like the first goodsSortGet.
        OkGo.<BaseModel<ListModel<FirstSort>>>post(AppConfig.getApiRoot() + "ServiceCategory/list")
                .tag(tag)
                .execute(callback);
    }


    /**
     * 获取一级分类
     *
     * @param callback
     */

    public void getFirstCategory(JsonCallback<BaseModel<ListModel<TypeModel>>> callback) {
        Map<String, String> params = new HashMap<>();
        // First level of the three-level service category chain. Its ids feed getSecondCategory,
        // whose ids feed getThirdCategory.
        params.put("token", getToken());
        OkGo.<BaseModel<ListModel<TypeModel>>>post(AppConfig.getApiRoot() + "ServiceCategory/first")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /***
     * 二级分类
     *
     * @param id
     * @param callback
     */

    public void getSecondCategory(String id, JsonCallback<BaseModel<ListModel<TypeModel>>> callback) {
        Map<String, String> params = new HashMap<>();
        // Children of the first-level category whose id is given.
        params.put("token", getToken());
        params.put("id", id);
        OkGo.<BaseModel<ListModel<TypeModel>>>post(AppConfig.getApiRoot() + "ServiceCategory/second")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /***
     * 三级分类
     *
     * @param id
     * @param callback
     */

    public void getThirdCategory(String id, JsonCallback<BaseModel<ListModel<TypeModel>>> callback) {
        Map<String, String> params = new HashMap<>();
        // Children of the second-level category whose id is given.
        params.put("token", getToken());
        params.put("id", id);
        OkGo.<BaseModel<ListModel<TypeModel>>>post(AppConfig.getApiRoot() + "ServiceCategory/third")
                .tag(tag)
                .params(params)
                .execute(callback);
    }


    /**
     * 选择家政分类
     */

    public void ServiceCategory(int id, JsonCallback<BaseModel<ListModel<FirstSort>>> callback) {
        Map<String, String> params = new HashMap<>();
        // The int id is converted with String.valueOf, so 0 posts "0". No token is sent.
        params.put("id", String.valueOf(id));
        OkGo.<BaseModel<ListModel<FirstSort>>>post(AppConfig.getApiRoot() + "ServiceCategory/newList")
                .tag(tag)
                .params(params)
                .execute(callback);
    }


    /**
     * 通过活动标签获取商品列表
     * @param city 城市（可空）
     * @param id 活动id（id='100' 新品首发， id =101抢不停id =102已降价 id =104高品质
     * @param page 页码
     * @param orderBy 1 默认 （数量降）  2升数量 3降数量
     * @param callback 响应结果
     */
    public void getActivityGoods(String city, String id, String page, String orderBy, JsonCallback<BaseModel<ListModel<ShopGoods>>> callback) {
        // Delegates with a null categoryId. Since the full overload leaves out empty values, the
        // category_id key is never sent from this entry point.
        getActivityGoods(city, id, null, page, orderBy, callback);
    }

    /**
     * 通过活动标签获取商品列表
     * @param city 城市（可空）
     * @param id 活动id（id='100' 新品首发， id =101抢不停id =102已降价 id =104高品质
     * @param categoryId 分类id
     * @param page 页码
     * @param orderBy 1 默认 （数量降）  2升数量 3降数量
     * @param callback 响应结果
     */
    public void getActivityGoods(String city, String id, String categoryId, String page, String orderBy, JsonCallback<BaseModel<ListModel<ShopGoods>>> callback) {
        // city and categoryId are optional, while id, page and orderBy are always posted. For
        // example, getActivityGoods("", "101", "5", "1", "1", cb) posts token, id=101,
        // category_id=5, page=1 and order_by=1, with no city key.
        Map<String, String> params = new HashMap<>();
        params.put("token", getToken());
        if (!StringUtils.isEmpty(city)) {
            params.put("city", city);
        }
        params.put("id", id);
        if (!StringUtils.isEmpty(categoryId)) {
            params.put("category_id", categoryId);
        }
        params.put("page", page);
        params.put("order_by", orderBy);
        OkGo.<BaseModel<ListModel<ShopGoods>>>post(AppConfig.getApiRoot() + "Product/getActivityGoods")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 获取服务项目列表
     */
    public void projectNormalList(String lng, String lat, String city, String categoryId, String page, JsonCallback<BaseModel<ListModel<ServiceProject>>> callback) {
        // No token is sent. Position, city and category come only from the arguments, not from
        // App, and all five keys are always posted.
        Map<String, String> params = new HashMap<>();
        params.put("lng", lng);
        params.put("lat", lat);
        params.put("city", city);
        params.put("category_id", categoryId);
        params.put("page", page);
        OkGo.<BaseModel<ListModel<ServiceProject>>>post(AppConfig.getApiRoot() + "Project/list")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 店铺（商家）列表
     */
    public void shopList(String keyword, String page, JsonCallback<BaseModel<ListModel<SettledDto>>> callback) {
        // Posts keyword and page without a token. An empty keyword is still posted, as an empty
        // value.
        Map<String, String> params = new HashMap<>();
        params.put("keyword", keyword);
        params.put("page", page);
        OkGo.<BaseModel<ListModel<SettledDto>>>post(AppConfig.getApiRoot() + "Shop/list")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 获取商品SKU信息
     */
    public void specDetailGet(String id, JsonCallback<BaseModel<SpecDetail>> callback) {
        Map<String, String> params = new HashMap<>();
        // SKU information for one item id, used before choosing a specification. The reply is
        // parsed as SpecDetail.
        params.put("token", getToken());
        params.put("id", id);
        OkGo.<BaseModel<SpecDetail>>post(AppConfig.getApiRoot() + "Product/skuInfo")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 获取商品信息
     */
    public void goodsDetailNewGet(String id, JsonCallback<BaseModel<GoodsDetail>> callback) {
        Map<String, String> params = new HashMap<>();
        // Item details keyed by id, with the viewer's token, parsed as GoodsDetail.
        params.put("token", getToken());
        params.put("id", id);
        OkGo.<BaseModel<GoodsDetail>>post(AppConfig.getApiRoot() + "Product/goodsInfo")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 添加用户商品喜爱
     *
     * @param id 商品ID
     */
    public void goodsCollect(String id, JsonCallback<BaseModel<Void>> callback) {
        // Only the part before the first dash is posted, matching the id-and-price form described
        // for goodsCartUpdate. For example, "15-23.00" becomes "15", while "15" has no dash and
        // stays "15". A null or empty id skips the split and is posted as given.
        String goodsId = id;
        if (!StringUtils.isEmpty(id)) {
            goodsId = id.split("-")[0];
        }
        Map<String, String> params = new HashMap<>();
        params.put("token", getToken());
        params.put("id", goodsId);
        OkGo.<BaseModel<Void>>post(AppConfig.getApiRoot() + "Product/love")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 取消添加用户商品喜爱
     *
     * @param ids 商品ID ids 多个商品id以逗号分隔
     */
    public void productLoveRemove(String ids, JsonCallback<BaseModel<Void>> callback) {
        Map<String, String> params = new HashMap<>();
        // Batch removal of liked items: ids is one comma-joined string, posted as is. No dash
        // trimming is applied here, unlike goodsCollect.
        params.put("token", getToken());
        params.put("ids", ids);
        OkGo.<BaseModel<Void>>post(AppConfig.getApiRoot() + "Product/loveRemove")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 获取商品评论列表
     *
     * @param skuId
     * @param type  所有 0 好评 1 差评 2 有图 3
     * @param page
     * @param callback
     */
    public void goodsCommentList(String skuId, String type, String page, JsonCallback<BaseModel<CommentModel>> callback) {
        // The type argument selects the review filter listed in the Javadoc. The token is sent
        // twice: as a form parameter and, through headers(), as a request header.
        Map<String, String> params = new HashMap<>();
        params.put("sku_id", skuId);
        params.put("type", type);
        params.put("page", page);
        params.put("token", getToken());
        OkGo.<BaseModel<CommentModel>>post(AppConfig.getApiRoot() + "ProductComment/list")
                .tag(tag)
                .params(params)
                .headers("token", getToken())
                .execute(callback);
    }

    /**
     * 获取服务项目评论列表
     *
     * @param skuId
     * @param type
     * @param page
     * @param callback
     */
    public void projectCommentList(String skuId, String type, String page, JsonCallback<BaseModel<CommentModel>> callback) {
        // Same keys as goodsCommentList, but with no token in either the parameters or the
        // headers.
        Map<String, String> params = new HashMap<>();
        params.put("sku_id", skuId);
        params.put("type", type);
        params.put("page", page);
        OkGo.<BaseModel<CommentModel>>post(AppConfig.getApiRoot() + "ProjectComment/list")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 添加商品到购物车
     *
     * @param skuIds
     * @param buyNums
     * @param callback
     */
    public void goodsAddCart(String skuIds, String buyNums, JsonCallback<BaseModel<Void>> callback) {
        // sku_ids and buy_nums are parallel strings, so entry n of one belongs to entry n of the
        // other. This endpoint returns no payload.
        Map<String, String> params = new HashMap<>();
        params.put("token", getToken());
        params.put("sku_ids", skuIds);
        params.put("buy_nums", buyNums);
        OkGo.<BaseModel<Void>>post(AppConfig.getApiRoot() + "ShopCart/add")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 添加至购物车
     *
     * @param skuIds
     * @param buyNums
     * @param callback
     */
    public void goodsAddCartNew(String skuIds, String buyNums, JsonCallback<BaseModel<CartCount>> callback) {
        // Same request as goodsAddCart on ShopCart/addCart, but the reply is parsed as CartCount,
        // so the caller gets the updated cart count.
        Map<String, String> params = new HashMap<>();
        params.put("token", getToken());
        params.put("sku_ids", skuIds);
        params.put("buy_nums", buyNums);
        OkGo.<BaseModel<CartCount>>post(AppConfig.getApiRoot() + "ShopCart/addCart")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 库存校验
     *
     * @param skuIds
     * @param buyNums
     * @param callback
     */
    public void checkStock(String skuIds, String buyNums, JsonCallback<BaseModel<Void>> callback) {
        // Stock check with the same parallel sku_ids and buy_nums pair, posted to the order path
        // before placing an order. It returns no payload, only success or failure.
        Map<String, String> params = new HashMap<>();
        params.put("token", getToken());
        params.put("sku_ids", skuIds);
        params.put("buy_nums", buyNums);
        OkGo.<BaseModel<Void>>post(AppConfig.getApiRoot() + "ShopOrder/checkStock")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 验证是否可以参与拼团
     */
    public void validateJoinGroup(String groupMemberId, JsonCallback<BaseModel<Boolean>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", getToken());
        // The key is camelCase here (groupMemberId), unlike the snake_case keys used by most
        // endpoints. Renaming it to match the others would change what the server receives.
        params.put("groupMemberId", groupMemberId);

        OkGo.<BaseModel<Boolean>>post(AppConfig.getApiRoot() + "ShopOrder/validateJoinGroup")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 修改购物车商品
     * 注：
     * old_sku_id:由sku商品id+'-'+sku商品价格组成
     * new_sku_id:由sku商品id+'-'+sku商品价格+'-'+商品数量 用逗号隔开。例如：1-23.00-2，1-23.00-3   其中2和3是购物车原数量或新加商品数量,本数量会覆盖原购物车数量。
     *
     * @param oldSkuId
     * @param newSkuId
     * @param callback
     */
    public void goodsCartUpdate(String oldSkuId, String newSkuId, JsonCallback<BaseModel<Void>> callback) {
        // Both strings are posted exactly as built by the caller in the formats described above.
        // This method does no splitting or checking of counts.
        Map<String, String> params = new HashMap<>();
        params.put("token", getToken());
        params.put("old_sku_id", oldSkuId);
        params.put("new_sku_id", newSkuId);
        OkGo.<BaseModel<Void>>post(AppConfig.getApiRoot() + "ShopCart/update")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 删除购物车商品
     *
     * @param skuIds
     * @param callback
     */
    public void goodsCartDelete(String skuIds, JsonCallback<BaseModel<Void>> callback) {
        Map<String, String> params = new HashMap<>();
        // Deletes the cart entries named in the comma-joined sku_ids string.
        params.put("token", getToken());
        params.put("sku_ids", skuIds);
        OkGo.<BaseModel<Void>>post(AppConfig.getApiRoot() + "ShopCart/delete")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 获取服务项目详情
     */
    public void projectDetailGet(String id, String lat, String lng, JsonCallback<BaseModel<ProjectDetail>> callback) {
        Map<String, String> params = new HashMap<>();
        // Latitude and longitude here come from the caller, not from App, unlike serviceGet.
        params.put("token", getToken());
        params.put("id", id);
        params.put("lat", lat);
        params.put("lng", lng);
        OkGo.<BaseModel<ProjectDetail>>post(AppConfig.getApiRoot() + "Project/info")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 添加项目喜爱
     *
     * @param id 项目ID
     */
    public void projectLoveAdd(String id, JsonCallback<BaseModel<Void>> callback) {
        Map<String, String> params = new HashMap<>();
        // Single-project like keyed by id, paired with projectLoveRemove for batches.
        params.put("token", getToken());
        params.put("id", id);
        OkGo.<BaseModel<Void>>post(AppConfig.getApiRoot() + "Project/love")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 取消添加项目喜爱
     *
     * @param ids 多个项目id以逗号分隔
     */
    public void projectLoveRemove(String ids, JsonCallback<BaseModel<Void>> callback) {
        Map<String, String> params = new HashMap<>();
        // Batch removal of liked projects, with the ids comma-joined in one string.
        params.put("token", getToken());
        params.put("ids", ids);
        OkGo.<BaseModel<Void>>post(AppConfig.getApiRoot() + "Project/loveRemove")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 添加短视频点赞
     *
     * @param id 短视频ID
     */
    public void videoLoveAdd(String id, JsonCallback<BaseModel<Void>> callback) {
        Map<String, String> params = new HashMap<>();
        // Single short video like. Removal goes through videoLoveRemove, which takes comma-joined
        // ids.
        params.put("token", getToken());
        params.put("id", id);
        OkGo.<BaseModel<Void>>post(AppConfig.getApiRoot() + "ShortVideo/love")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 取消短视频喜爱（可批量）
     *
     * @param ids 短视频id，多个短视频用“，”隔开
     */
    public void videoLoveRemove(String ids, JsonCallback<BaseModel<Void>> callback) {
        Map<String, String> params = new HashMap<>();
        // Unlikes several short videos in one request through the comma-joined ids string.
        params.put("token", getToken());
        params.put("ids", ids);
        OkGo.<BaseModel<Void>>post(AppConfig.getApiRoot() + "ShortVideo/loveRemove")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 获取搜索关键字
     * type 不在 1~4 之内时按 1 处理
     */
    public void hotKeywordNewGet(String type, JsonCallback<BaseModel<HotTip>> callback) {
        Map<String, String> params = new HashMap<>();

        // Any type outside "1" to "4" is replaced by "1". For example, "3" is posted as "3", while
        // "5", "" or null all post "1", since the list contains no null and contains(null) is
        // false. No token is sent.
        String[] strings = {"1", "2", "3", "4"};
        List<String> ls = new ArrayList<>(Arrays.asList(strings));
        params.put("type", (!ls.contains(type)) ? "1" : type);

        OkGo.<BaseModel<HotTip>>post(AppConfig.getApiRoot() + "Sys/new_keyword")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 获取商品普通列表
     *
     * @param city
     * @param categoryId
     * @param page
     * @param callback
     */
    public void goodsNormalList(String city, String categoryId, String page, JsonCallback<BaseModel<ListModel<ShopGoods>>> callback) {
        // city is optional, while categoryId and page are always posted. The map is then handed to
        // getGoodsList, which supplies the path and sends it.
        Map<String, String> params = new HashMap<>();
        params.put("token", getToken());
        if (!StringUtils.isEmpty(city)) {
            params.put("city", city);
        }
        params.put("category_id", categoryId);
        params.put("page", page);
        getGoodsList(params, callback);
    }

    /**
     * 获取商品列表（排序）
     *
     * @param keyword
     * @param hotLabelId 热门标签id
     * @param page
     * @param orderBy    排序方式
     * @param orderPrice 价格排序
     * @param callback
     */
    public void goodsSearchList(String keyword, String hotLabelId, String page, String orderBy, String orderPrice, JsonCallback<BaseModel<ListModel<ShopGoods>>> callback) {
        // keyword and page are always posted. The hot label, order_by and order_price keys are
        // added only when non-empty. The map then goes through getGoodsList to the same
        // Product/list endpoint as goodsNormalList.
        Map<String, String> params = new HashMap<>();
        params.put("token", getToken());
        params.put("keyword", keyword);
        //热门标签id
        if (!StringUtils.isEmpty(hotLabelId)) {
            params.put("hotLabelId", hotLabelId);
        }
        if (!StringUtils.isEmpty(orderBy)) {
            params.put("order_by", orderBy);
        }
        if (!StringUtils.isEmpty(orderPrice)) {
            params.put("order_price", orderPrice);
        }
        params.put("page", page);
        getGoodsList(params, callback);
    }

    /**
     * 获取商品列表
     *
     * @param params
     * @param callback
     */
    public void getGoodsList(Map<String, String> params, JsonCallback<BaseModel<ListModel<ShopGoods>>> callback) {
        // Posts whatever map it is given, unchanged, so every key, including the token, is set by
        // the caller. goodsNormalList and goodsSearchList are its callers here.
        OkGo.<BaseModel<ListModel<ShopGoods>>>post(AppConfig.getApiRoot() + "Product/list")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 我关注的用户列表
     */
    public void myFocusClientList(String page, JsonCallback<BaseModel<ListModel<FocusDto>>> callback) {
        Map<String, String> params = new HashMap<>();
        // The user, shop and service follow lists all take token and page and are parsed as
        // FocusDto. They differ only in path prefix.
        params.put("token", getToken());
        params.put("page", page);
        OkGo.<BaseModel<ListModel<FocusDto>>>post(AppConfig.getApiRoot() + "Client/focus_list")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 我的店铺关注列表
     */
    public void myFocusShopList(String page, JsonCallback<BaseModel<ListModel<FocusDto>>> callback) {
        Map<String, String> params = new HashMap<>();
        // Shops the user follows, under the Shop/focus_list path.
        params.put("token", getToken());
        params.put("page", page);
        OkGo.<BaseModel<ListModel<FocusDto>>>post(AppConfig.getApiRoot() + "Shop/focus_list")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 我的服务商家关注列表
     */
    public void myFocusServiceList(String page, JsonCallback<BaseModel<ListModel<FocusDto>>> callback) {
        Map<String, String> params = new HashMap<>();
        // Service merchants the user follows, under the Service/focus_list path.
        params.put("token", getToken());
        params.put("page", page);
        OkGo.<BaseModel<ListModel<FocusDto>>>post(AppConfig.getApiRoot() + "Service/focus_list")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 我的礼物记录列表
     */
    public void myGiftRecordList(String page, JsonCallback<BaseModel<ListModel<GiftRecord>>> callback) {
        Map<String, String> params = new HashMap<>();
        // Gift records for the user identified by the token, paged and parsed as GiftRecord.
        params.put("token", getToken());
        params.put("page", page);
        OkGo.<BaseModel<ListModel<GiftRecord>>>post(AppConfig.getApiRoot() + "Client/gift_list")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 粉丝列表
     */
    public void fansList(String page, JsonCallback<BaseModel<ListModel<FocusDto>>> callback) {
        Map<String, String> params = new HashMap<>();
        // Fans use the same FocusDto item type as the follow lists, so a single list adapter can
        // show both.
        params.put("token", getToken());
        params.put("page", page);
        OkGo.<BaseModel<ListModel<FocusDto>>>post(AppConfig.getApiRoot() + "Client/fans_list")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 我的点赞列表
     */
    public void myTopList(String page, JsonCallback<BaseModel<ListModel<TopDto>>> callback) {
        Map<String, String> params = new HashMap<>();
        // Likes list parsed as TopDto, the same item type that myReplyList uses.
        params.put("token", getToken());
        params.put("page", page);
        OkGo.<BaseModel<ListModel<TopDto>>>post(AppConfig.getApiRoot() + "Client/top_list")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 短视频删除（可批量）
     * 多个短视频用“，”隔开
     */
    public void shortVideoRemove(String ids, JsonCallback<BaseModel<Void>> callback) {
        Map<String, String> params = new HashMap<>();
        // Deletes one or more of the user's short videos in one request. The ids string is posted
        // as given.
        params.put("token", getToken());
        params.put("ids", ids);
        OkGo.<BaseModel<Void>>post(AppConfig.getApiRoot() + "ShortVideo/delete")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 我的话题列表
     */
    public void myBlogList(String page, JsonCallback<BaseModel<ListModel<Blog>>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", getToken());
        // Fixes type_id to "0" and city to an empty string, so the own-topic list is not narrowed
        // by category or place.
        params.put("type_id", "0");
        params.put("city", "");
        params.put("page", page);
        OkGo.<BaseModel<ListModel<Blog>>>post(AppConfig.getApiRoot() + "Topic/mylist")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 话题删除（可批量）
     *
     * @param ids 话题ID 多个话题用“，”隔开
     */
    public void blogRemove(String ids, JsonCallback<BaseModel<Void>> callback) {
        Map<String, String> params = new HashMap<>();
        // Batch topic deletion, taking comma-joined ids as in the like removal calls.
        params.put("token", getToken());
        params.put("ids", ids);
        OkGo.<BaseModel<Void>>post(AppConfig.getApiRoot() + "Topic/delete")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 我喜爱的商品列表
     */
    public void myLoveGoodsList(String page, JsonCallback<BaseModel<ListModel<CollectConsume>>> callback) {
        Map<String, String> params = new HashMap<>();
        // Liked products and liked projects both come back as CollectConsume items and differ only
        // in path.
        params.put("token", getToken());
        params.put("page", page);
        OkGo.<BaseModel<ListModel<CollectConsume>>>post(AppConfig.getApiRoot() + "Product/love_list")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 我喜爱的项目列表
     */
    public void myLoveProjectList(String page, JsonCallback<BaseModel<ListModel<CollectConsume>>> callback) {
        Map<String, String> params = new HashMap<>();
        // Liked projects, parsed as CollectConsume items like myLoveGoodsList.
        params.put("token", getToken());
        params.put("page", page);
        OkGo.<BaseModel<ListModel<CollectConsume>>>post(AppConfig.getApiRoot() + "Project/love_list")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 好友列表
     */
    public void friendList(String page, JsonCallback<BaseModel<ListModel<FriendDto>>> callback) {
        Map<String, String> params = new HashMap<>();
        // Friends list, paged with token and page and parsed as FriendDto.
        params.put("token", getToken());
        params.put("page", page);
        OkGo.<BaseModel<ListModel<FriendDto>>>post(AppConfig.getApiRoot() + "Client/friend_list")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 我的钱包
     */
    public void walletInfoGet(JsonCallback<BaseModel<WalletInfo>> callback) {
        Map<String, String> params = new HashMap<>();
        // Wallet overview parsed as WalletInfo. getWallet below reads a separate lowercase wallet
        // path and parses WalletDto.
        params.put("token", getToken());
        OkGo.<BaseModel<WalletInfo>>post(AppConfig.getApiRoot() + "Client/wallet")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 红包金额
     */
    public void getWallet(JsonCallback<BaseModel<WalletDto>> callback) {
        Map<String, String> params = new HashMap<>();
        // The path starts with a lowercase wallet prefix, unlike the capitalized controller names
        // elsewhere. Paths are used exactly as written, so the case must match what the server
        // expects.
        params.put("token", getToken());
        OkGo.<BaseModel<WalletDto>>post(AppConfig.getApiRoot() + "wallet/myWallet")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 检查商家资质
     */
    public void checkQualifications(JsonCallback<BaseModel<WalletDto>> callback) {
        Map<String, String> params = new HashMap<>();
        // The qualification check reply is parsed as WalletDto, the same type as the wallet amount
        // calls, so the callback has to read the result from that type.
        params.put("token", getToken());
        OkGo.<BaseModel<WalletDto>>post(AppConfig.getApiRoot() + "Service/checkQualifications")
                .tag(tag)
                .params(params)
                .execute(callback);
    }


    /**
     * 可提现金额
     */
    public void withdrawableCash(JsonCallback<BaseModel<WalletDto>> callback) {
        Map<String, String> params = new HashMap<>();
        // Withdrawable amount from the newSupplier path, parsed as WalletDto.
        params.put("token", getToken());
        OkGo.<BaseModel<WalletDto>>post(AppConfig.getApiRoot() + "newSupplier/withdrawableCash")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 可提现红包
     */
    public void getRedEnvelope(JsonCallback<BaseModel<RedEnvelopeDto>> callback) {
        Map<String, String> params = new HashMap<>();
        // Red envelope balance parsed as RedEnvelopeDto. Withdrawing it goes through the
        // three-argument withdrawApply overload.
        params.put("token", getToken());
        OkGo.<BaseModel<RedEnvelopeDto>>post(AppConfig.getApiRoot() + "wallet/myRedEnvelope")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 提现记录列表
     */
    public void withdrawRecordList(String page, JsonCallback<BaseModel<ListModel<RecordDto>>> callback) {
        Map<String, String> params = new HashMap<>();
        // Ordinary withdrawal history from the ClientWithdraw path, paged and parsed as RecordDto.
        params.put("token", getToken());
        params.put("page", page);
        OkGo.<BaseModel<ListModel<RecordDto>>>post(AppConfig.getApiRoot() + "ClientWithdraw/list")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 供应商提现记录列表
     */
    public void withdrawRecordSupplyList(String page, JsonCallback<BaseModel<ListModel<RecordDto>>> callback) {
        Map<String, String> params = new HashMap<>();
        // Supplier withdrawal history uses a different path but the same RecordDto item type as
        // withdrawRecordList.
        params.put("token", getToken());
        params.put("page", page);
        OkGo.<BaseModel<ListModel<RecordDto>>>post(AppConfig.getApiRoot() + "ClientSupplier/withdrawalRecord")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 地区搜索列表
     *
     * @param city
     * @param keyword
     * @param page
     */
    public void locSearchList(String city, String keyword, String page, JsonCallback<BaseModel<ListModel<LocDto>>> callback) {
        Map<String, String> params = new HashMap<>();
        // Place search within a city by keyword. All keys are always posted, including an empty
        // keyword.
        params.put("token", getToken());
        params.put("city", city);
        params.put("keyword", keyword);
        params.put("page", page);
        OkGo.<BaseModel<ListModel<LocDto>>>post(AppConfig.getApiRoot() + "Sys/place_list")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 获取附近地区
     *
     * @param lng
     * @param lat
     * @param page
     * @param callback
     */
    public void locNearList(String lng, String lat, String page, JsonCallback<BaseModel<ListModel<LocDto>>> callback) {
        Map<String, String> params = new HashMap<>();
        // Nearby places without a pageSize key, so the page size is left to the server.
        // locNearList6 below posts to the same path with a fixed size.
        params.put("token", getToken());
        params.put("lng", lng);
        params.put("lat", lat);
        params.put("page", page);
        OkGo.<BaseModel<ListModel<LocDto>>>post(AppConfig.getApiRoot() + "Sys/around_list")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 获取附近地区（每页 6 条）
     *
     * @param lng
     * @param lat
     * @param page
     * @param callback
     */
    public void locNearList6(String lng, String lat, String page, JsonCallback<BaseModel<ListModel<LocDto>>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", getToken());
        params.put("lng", lng);
        params.put("lat", lat);
        // Fixes the page size at six items on the same around_list path. For example, page "2"
        // with this size covers items 7 to 12, if the server counts pages from 1.
        params.put("pageSize", "6");
        params.put("page", page);
        OkGo.<BaseModel<ListModel<LocDto>>>post(AppConfig.getApiRoot() + "Sys/around_list")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 上传视频获取授权信息
     *
     * @param filename 文件名
     */
    public void videoUploadAuthGet(String title, String filename, JsonCallback<BaseModel<VideoUploadAuth>> callback) {
        Map<String, String> params = new HashMap<>();
        // Authorization for a video upload, keyed by title and file name and parsed as
        // VideoUploadAuth. The video id that results is what shortVideoAdd, mediaAdd and blogAdd
        // post as ali_video_id.
        params.put("token", getToken());
        params.put("title", title);
        params.put("file_name", filename);
        OkGo.<BaseModel<VideoUploadAuth>>post(AppConfig.getApiRoot() + "AliUpload/video_auth")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 添加短视频
     */
    public void shortVideoAdd(String typeId, String introduction, String aliVideoId, String cover,
                              String atClientId, String lng, String lat, String province,
                              String city, String district, String address, String visibleType, String musicId,
                              String duration, String skuId, String skuType, JsonCallback<BaseModel<JSONObject>> callback) {
        // Location, visibility, music and duration keys are always posted, even when empty. Only
        // the linked SKU fields are optional. The reply is a raw fastjson JSONObject, so the
        // callback reads fields by name rather than through a typed bean.
        Map<String, String> params = new HashMap<>();
        params.put("token", getToken());
        params.put("type_id", typeId);
        params.put("introduction", introduction);
        params.put("ali_video_id", aliVideoId);
        params.put("cover", cover);
        params.put("at_client_id", atClientId);
        params.put("lng", lng);
        params.put("lat", lat);
        params.put("province", province);
        params.put("city", city);
        params.put("district", district);
        params.put("address", address);
        params.put("visible_type", visibleType);
        params.put("music_id", musicId);
        params.put("duration", duration);
        // A video with no linked item leaves both sku keys out. Passing only one of skuId and
        // skuType sends just that one.
        if (!StringUtils.isEmpty(skuId)) {
            params.put("sku_id", skuId);
        }
        if (!StringUtils.isEmpty(skuType)) {
            params.put("sku_type", skuType);
        }
        OkGo.<BaseModel<JSONObject>>post(AppConfig.getApiRoot() + "ShortVideo/add")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 添加本地视频
     */
    public void mediaAdd(String typeId,
                         String musicId, String title,
                         String cover, String aliVideoId,
                         String duration, JsonCallback<BaseModel<Void>> callback) {
        // Adds a local curated video. All six fields are posted unconditionally, and the reply is
        // parsed as Void.
        Map<String, String> params = new HashMap<>();
        params.put("token", getToken());
        params.put("type_id", typeId);
        params.put("music_id", musicId);
        params.put("title", title);
        params.put("cover", cover);
        params.put("ali_video_id", aliVideoId);
        params.put("duration", duration);

        OkGo.<BaseModel<Void>>post(AppConfig.getApiRoot() + "Video/add")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 添加话题
     */
    public void blogAdd(String typeId, String province, String city, String distinct, String address,
                        String content, String aliVideoId, String videoCover,
                        String musicId, String imageUrls, String productSkuId, String projectSkuId, String lng, String lat, JsonCallback<BaseModel<JSONObject>> callback) {
        // Every key is posted even when empty, so a text-only topic still sends empty video,
        // music, image and SKU values. image_urls holds comma-joined URLs as a single string. The
        // reply is a raw JSONObject.
        Map<String, String> params = new HashMap<>();
        params.put("token", getToken());
        params.put("type_id", typeId);
        params.put("province", province);
        params.put("city", city);
        params.put("distinct", distinct);
        params.put("address", address);
        params.put("content", content);
        params.put("music_id", musicId);
        params.put("ali_video_id", aliVideoId);
        params.put("video_cover", videoCover);
        params.put("image_urls", imageUrls);
        params.put("product_sku_id", productSkuId);
        params.put("project_sku_id", projectSkuId);
        params.put("lng", lng);
        params.put("lat", lat);
        OkGo.<BaseModel<JSONObject>>post(AppConfig.getApiRoot() + "Topic/add")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 余额充值支付
     */
    public void rechargePay(String payPrice, String miCurrency, String payType, String payPassword, JsonCallback<BaseModel<PayResultDto>> callback) {
        // The amount, currency figure, pay type and pay password are posted together. The
        // PayResultDto reply carries whatever follow-up the chosen pay type needs.
        Map<String, String> params = new HashMap<>();
        params.put("token", getToken());
        params.put("pay_price", payPrice);
        params.put("mi_currency", miCurrency);
        params.put("pay_type", payType);
        params.put("pay_password", payPassword);
        OkGo.<BaseModel<PayResultDto>>post(AppConfig.getApiRoot() + "Client/rechargeWallet")
                .tag(tag)
                .params(params)
                .execute(callback);
    }


    /**
     * 申请开店
     *
     * @param name
     * @param logo        logo
     * @param aliVideoId  视频ID
     * @param videoCover  视频封面
     * @param imageUrls   商铺图片 用逗号隔开
     * @param province    省
     * @param city        市
     * @param district    区县
     * @param address     地址
     * @param lat         纬度
     * @param lng         经度
     * @param phone       联系电话
     * @param callback
     */
    public void shopAdd(String name, String logo, String aliVideoId, String videoCover, String imageUrls, String province, String city, String district, String address, String lat, String lng, String phone,
                        JsonCallback<BaseModel<Void>> callback) {
        // Opening a shop posts every field. image_urls is one comma-joined string, per the
        // Javadoc.
        Map<String, String> params = new HashMap<>();
        params.put("token", getToken());
        params.put("name", name);
        params.put("logo", logo);
        params.put("ali_video_id", aliVideoId);
        params.put("video_cover", videoCover);
        params.put("image_urls", imageUrls);
        params.put("province", province);
        params.put("city", city);
        params.put("district", district);
        params.put("address", address);
        params.put("lat", lat);
        params.put("lng", lng);
        params.put("phone", phone);
        OkGo.<BaseModel<Void>>post(AppConfig.getApiRoot() + "Shop/open")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 编辑店铺
     *
     * @param id
     * @param name
     * @param logo
     * @param aliVideoId
     * @param videoCover
     * @param imageUrls
     * @param province
     * @param city
     * @param district
     * @param address
     * @param lat        纬度
     * @param lng        经度
     * @param phone
     * @param callback
     */
    public void shopEdit(String id, String name, String logo, String aliVideoId, String videoCover, String imageUrls, String province, String city, String district, String address, String lat, String lng, String phone,
                         JsonCallback<BaseModel<Void>> callback) {
        // Same fields as shopAdd plus the shop id, sent to Shop/update. Every field is posted, so
        // the caller passes current values for the ones that do not change.
        Map<String, String> params = new HashMap<>();
        params.put("token", getToken());
        params.put("id", id);
        params.put("name", name);
        params.put("logo", logo);
        params.put("ali_video_id", aliVideoId);
        params.put("video_cover", videoCover);
        params.put("image_urls", imageUrls);
        params.put("province", province);
        params.put("city", city);
        params.put("district", district);
        params.put("address", address);
        params.put("lat", lat);
        params.put("lng", lng);
        params.put("phone", phone);
        OkGo.<BaseModel<Void>>post(AppConfig.getApiRoot() + "Shop/update")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 获取项目信息
     */
    public void projectInfoGet(String id, JsonCallback<BaseModel<ProjectInfo>> callback) {
        Map<String, String> params = new HashMap<>();
        // Project details for editing, by id, parsed as ProjectInfo rather than the viewer-side
        // ProjectDetail.
        params.put("token", getToken());
        params.put("id", id);
        OkGo.<BaseModel<ProjectInfo>>post(AppConfig.getApiRoot() + "Project/detail")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 添加项目
     *
     * @param firstCategoryId  一级分类ID
     * @param secondCategoryId 二级分类ID
     * @param thirdCategoryId  三级分类ID
     * @param title            标题
     * @param description      描述 描述说明 用逗号隔开
     * @param aliVideoId       视频ID
     * @param cover            视频封面
     * @param imageUrls        图片 用逗号隔开
     * @param image            封面图片URL
     * @param costPrice        成本价
     * @param price            价格
     * @param plusPrice        增值价格
     * @param textList         图文详情 用逗号隔开
     * @param isRecommend      是否推荐
     * @param state
     */
    public void projectAdd(String firstCategoryId, String secondCategoryId, String thirdCategoryId, String title, String description,
                           String aliVideoId, String cover, String imageUrls, String image, String costPrice, String price, String plusPrice, String textList, String isRecommend,
                           String state, JsonCallback<BaseModel<Void>> callback) {
        // Mirrors projectEdit except for the id and path. The comma-joined fields (description,
        // image_urls, textList) are posted exactly as the caller built them.
        Map<String, String> params = new HashMap<>();
        params.put("token", getToken());
        params.put("first_category_id", firstCategoryId);
        params.put("second_category_id", secondCategoryId);
        params.put("third_category_id", thirdCategoryId);
        params.put("title", title);
        params.put("description", description);
        // A project without a video posts an empty string: null and "" both become "", and any
        // other value passes through.
        params.put("ali_video_id", StringUtils.isEmpty(aliVideoId) ? "" : aliVideoId);
        params.put("cover", cover);
        params.put("image_urls", imageUrls);
        params.put("image", image);
        params.put("cost_price", costPrice);
        params.put("price", price);
        params.put("plus_price", plusPrice);
        params.put("textList", textList);
        params.put("is_recommend", isRecommend);
        params.put("state", state);
        OkGo.<BaseModel<Void>>post(AppConfig.getApiRoot() + "Project/add")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 编辑项目
     */
    public void projectEdit(String id, String firstCategoryId, String secondCategoryId, String thirdCategoryId, String title, String description,
                            String aliVideoId, String cover, String imageUrls, String image, String costPrice, String price, String plusPrice, String textList, String isRecommend,
                            String state, JsonCallback<BaseModel<Void>> callback) {
        // Same field set and the same empty-video rule as projectAdd, plus the project id, sent to
        // Project/update.
        Map<String, String> params = new HashMap<>();
        params.put("token", getToken());
        params.put("first_category_id", firstCategoryId);
        params.put("second_category_id", secondCategoryId);
        params.put("third_category_id", thirdCategoryId);
        params.put("id", id);
        params.put("title", title);
        params.put("description", description);
        params.put("ali_video_id", StringUtils.isEmpty(aliVideoId) ? "" : aliVideoId);
        params.put("cover", cover);
        params.put("image_urls", imageUrls);
        params.put("image", image);
        params.put("cost_price", costPrice);
        params.put("price", price);
        params.put("plus_price", plusPrice);
        params.put("textList", textList);
        params.put("is_recommend", isRecommend);
        params.put("state", state);
        OkGo.<BaseModel<Void>>post(AppConfig.getApiRoot() + "Project/update")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 项目下架
     *
     * @param id 项目ID
     */

    public void projectOffShelf(String id, JsonCallback<BaseModel<Void>> callback) {
        Map<String, String> params = new HashMap<>();
        // Taking a project off the shelf and putting it back on (projectOnShelf) use the same id
        // body on different Project paths.
        params.put("token", getToken());
        params.put("id", id);
        OkGo.<BaseModel<Void>>post(AppConfig.getApiRoot() + "Project/off_shelf")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 项目删除
     */

    public void projectDelete(String id, JsonCallback<BaseModel<Void>> callback) {
        Map<String, String> params = new HashMap<>();
        // Deletes a project by id. The reply is parsed as Void.
        params.put("token", getToken());
        params.put("id", id);
        OkGo.<BaseModel<Void>>post(AppConfig.getApiRoot() + "Project/delete")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 获取地址列表
     */
    public void myAddressList(JsonCallback<BaseModel<ListModel<AddressDto>>> callback) {
        Map<String, String> params = new HashMap<>();
        // Address list with no paging key, so the whole list comes back in one ListModel.
        params.put("token", getToken());
        OkGo.<BaseModel<ListModel<AddressDto>>>post(AppConfig.getApiRoot() + "Address/list")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 删除收货地址
     */
    public void myAddressDelete(String id, JsonCallback<BaseModel<Void>> callback) {
        Map<String, String> params = new HashMap<>();
        // Deletes one delivery address by id.
        params.put("token", getToken());
        params.put("id", id);
        OkGo.<BaseModel<Void>>post(AppConfig.getApiRoot() + "Address/delete")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 添加地址
     *
     * @param id
     * @param linkman
     * @param phone
     * @param isDefault 是否默认 1 不是 2是
     * @param province
     * @param city
     * @param district
     * @param subDistrict
     * @param address
     * @param callback
     */
    public void myAddressAdd(String id, String linkman, String phone, String isDefault, String province,
                             String city, String district, String subDistrict, String address, JsonCallback<BaseModel<Void>> callback) {
        // An id key is posted even when adding, so an empty id is sent for a new address.
        // isDefault follows the Javadoc values, where "2" marks the default.
        Map<String, String> params = new HashMap<>();
        params.put("token", getToken());
        params.put("id", id);
        params.put("linkman", linkman);
        params.put("phone", phone);
        params.put("province", province);
        params.put("city", city);
        params.put("district", district);
        params.put("address", address);
        params.put("sub_district", subDistrict);
        params.put("is_default", isDefault);
        OkGo.<BaseModel<Void>>post(AppConfig.getApiRoot() + "Address/add")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 编辑地址
     */
    public void myAddressEdit(String id, String linkman, String phone, String isDefault, String province,
                              String city, String district, String subDistrict, String address, JsonCallback<BaseModel<Void>> callback) {
        // Same keys as myAddressAdd, posted to Address/update. Only the path differs.
        Map<String, String> params = new HashMap<>();
        params.put("token", getToken());
        params.put("id", id);
        params.put("linkman", linkman);
        params.put("phone", phone);
        params.put("province", province);
        params.put("city", city);
        params.put("district", district);
        params.put("sub_district", subDistrict);
        params.put("address", address);
        params.put("is_default", isDefault);
        OkGo.<BaseModel<Void>>post(AppConfig.getApiRoot() + "Address/update")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 获取商品预下单信息
     *
     * @param skuIds
     * @param buyNums
     */
    public void goodsOrderConfirm(String skuIds, String buyNums, String skuPrices, String totalPrice, JsonCallback<BaseModel<ShopOrderConfirmDto>> callback) {
        // The four strings describe a cart checkout: sku_ids, buy_nums and sku_prices are parallel
        // lists, and total_price is their combined amount as computed by the caller.
        Map<String, String> params = new HashMap<>();
        params.put("token", getToken());
        params.put("sku_ids", skuIds);
        params.put("buy_nums", buyNums);
        params.put("sku_prices", skuPrices);
        params.put("total_price", totalPrice);
        OkGo.<BaseModel<ShopOrderConfirmDto>>post(AppConfig.getApiRoot() + "ShopOrder/confirm")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 获取参团预下单信息
     * @param skuId
     * @param goodsId
     * @param buyNum
     * @param skuPrice
     * @param groupGoodsId
     * @param totalPrice
     * @param groupMemberId
     */
    public void collageOrderConfirm(String skuId, String goodsId, String buyNum, String skuPrice, String groupGoodsId, String totalPrice, String groupMemberId, JsonCallback<BaseModel<ShopOrderConfirmDto>> callback) {
        // Single-item group-buy confirmation with camelCase keys. groupGoodsId and groupMemberId
        // are left out when empty, and groupType is derived from groupMemberId.
        Map<String, String> params = new HashMap<>();
        params.put("token", getToken());
        params.put("skuId", skuId);
        params.put("goodsId", goodsId);
        params.put("buyNum", buyNum);
        params.put("skuPrice", skuPrice);
        if(!StringUtils.isEmpty(groupGoodsId)) {
            params.put("groupGoodsId", groupGoodsId);
        }
        params.put("totalPrice", totalPrice);
        //普通购买 1 参团 2
        params.put("groupType", StringUtils.isEmpty(groupMemberId) ? "1" : "2");
        //参团 则拼团用户id
        if(!StringUtils.isEmpty(groupMemberId)) {
            params.put("groupMemberId", groupMemberId);
        }
        OkGo.<BaseModel<ShopOrderConfirmDto>>post(AppConfig.getApiRoot() + "ShopOrder/confirmGroup")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 下单
     *
     * @param shopIds      店铺ID 用逗号隔开
     * @param isSelfPicks  每个店铺是否自提
     * @param freightPrices 每个店铺用逗号隔开
     * @param buyerRemarks  买家备注 多个店铺用逗号隔开
     * @param payPrices    每个店铺用逗号隔开
     * @param skuIds       每个店铺用逗号隔开
     * @param buyNums      每个店铺用逗号隔开
     * @param skuPrices    每个店铺用逗号隔开
     * @param couponIds    各个店铺优惠卷ID 多个店铺用逗号隔开
     * @param couponFees   各个店铺的实际优惠金额
     * @param payPrice      实际总金额
     * @param addressId     收货地址ID
     * @param isCart        是否是购物车
     * @param payPassword   支付密码
     * @param useVouchers   是否使用抵用券
     * @param first         是否是抵用券的整单抵用
     */
    public void goodsOrderAdd(String shopIds, String isSelfPicks, String freightPrices, String buyerRemarks, String payPrices, String skuIds, String buyNums, String skuPrices, String couponIds, String couponFees, String payPrice, String addressId, String isCart, String payPassword, boolean useVouchers, boolean first, JsonCallback<BaseModel<RecordDto>> callback) {
        // Each comma-joined field holds one entry per shop, in the same order as shopIds, so the
        // lists must line up position by position. The pay password is sent with the order, so
        // this call both creates and settles the order in one request.
        Map<String, String> params = new HashMap<>();
        params.put("token", getToken());
        params.put("shop_ids", shopIds);
        params.put("is_self_picks", isSelfPicks);
        params.put("freight_prices", freightPrices);
        params.put("buyer_remarks", buyerRemarks);
        params.put("pay_prices", payPrices);
        params.put("sku_ids", skuIds);
        params.put("buy_nums", buyNums);
        params.put("sku_prices", skuPrices);
        params.put("coupon_ids", couponIds);
        params.put("coupon_fees", couponFees);
        params.put("pay_price", payPrice);
        params.put("address_id", addressId);
        params.put("is_cart", isCart);
        params.put("pay_password", payPassword);
        //增加抵用券参数
        params.put("useVouchers", String.valueOf(useVouchers));
        params.put("first", String.valueOf(first));

        OkGo.<BaseModel<RecordDto>>post(AppConfig.getApiRoot() + "ShopOrder/add")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 参团下单
     * @param skuId 商品skuid
     * @param goodsId 商品id
     * @param buyNum 购买数量
     * @param skuPrice 购买单价
     * @param groupGoodsId 拼团商品id
     * @param totalPrice 总价
     * @param groupMemberId 拼团用户id
     * @param buyerRemark 买家备注
     * @param payPrice 实际支付价格
     * @param addressId 收货地址id
     */
    public void collageOrderAdd(String skuId, String goodsId, String buyNum, String skuPrice,
                                String groupGoodsId, String totalPrice, String groupMemberId,
                                String buyerRemark, String payPrice, String addressId,  JsonCallback<BaseModel<RecordDto>> callback) {
        // Unlike collageOrderConfirm, groupGoodsId and groupMemberId are put here even when empty.
        // groupType uses the same rule: an empty member id gives "1", any other value gives "2".
        Map<String, String> params = new HashMap<>();
        params.put("token", getToken());
        params.put("skuId", skuId);
        params.put("goodsId", goodsId);
        params.put("buyNum", buyNum);
        params.put("skuPrice", skuPrice);
        params.put("groupGoodsId", groupGoodsId);
        params.put("totalPrice", totalPrice);
        // 有拼团用户id 则为参团购买
        params.put("groupType", StringUtils.isEmpty(groupMemberId) ? "1" : "2");
        params.put("groupMemberId", groupMemberId);
        params.put("buyerRemark", buyerRemark);
        params.put("payPrice", payPrice);
        params.put("addressId", addressId);

        OkGo.<BaseModel<RecordDto>>post(AppConfig.getApiRoot() + "ShopOrder/addGroup")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 优惠券说明
     */

    public void couponRule(JsonCallback<BaseModel<CouponInstructions>> callback){
        // The map is created empty and posted as is, so the rule text is fetched without a token.
        Map<String, String> params = new HashMap<>();

        OkGo.<BaseModel<CouponInstructions>>post(AppConfig.getApiRoot() + "coupon/couponRule")
                .tag(tag)
                .params(params)
                .execute(callback);

    }

    /**
     * 抵用券说明
     * @param callback
     */
    public void voucherRule(JsonCallback<BaseModel<CouponInstructions>> callback) {
        // Same empty-map request as couponRule, sent to the voucher rule path and parsed as the
        // same CouponInstructions type.
        Map<String, String> params = new HashMap<>();

        OkGo.<BaseModel<CouponInstructions>>post(AppConfig.getApiRoot() + "coupon/voucherRule")
                .tag(tag)
                .params(params)
                .execute(callback);
    }


    /**
     * 支付商品订单
     */
    public void shopOrderPay(String payPrice,String number,String payType,boolean useVouchers,String isMergePay,JsonCallback<BaseModel<PayResultDto>> callback) {
        // useVouchers is posted as "true" or "false" through String.valueOf, while isMergePay is
        // passed through as the caller's string. number identifies the order to pay.
        Map<String, String> params = new HashMap<>();
        params.put("token", getToken());
        params.put("pay_price", payPrice);
        params.put("number", number);
        params.put("pay_type", payType);
        params.put("isMergePay", isMergePay);
        params.put("useVouchers", String.valueOf(useVouchers));
        OkGo.<BaseModel<PayResultDto>>post(AppConfig.getApiRoot() + "ShopOrder/pay")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 支付服务订单
     */
    public void serviceOrderPay(String payPrice,String number,String payType,JsonCallback<BaseModel<PayResultDto>> callback) {
        // Service order payment with the same pay_price, number and pay_type keys as shopOrderPay,
        // but with no voucher or merge flags.
        Map<String, String> params = new HashMap<>();
        params.put("token", getToken());
        params.put("pay_price", payPrice);
        params.put("number", number);
        params.put("pay_type", payType);
        OkGo.<BaseModel<PayResultDto>>post(AppConfig.getApiRoot() + "ServiceOrder/pay")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 商城订单列表
     *
     * @param state
     * @param page
     */
    public void shopOrderList(String state, String page, String keyword, JsonCallback<BaseModel<ListModel<ShopOrder>>> callback) {
        // A null or empty keyword is posted as an empty string, so the keyword key is always
        // present. state selects the order status tab.
        Map<String, String> params = new HashMap<>();
        params.put("token", getToken());
        params.put("state", state);
        params.put("keyword",StringUtils.isEmpty(keyword) ?"":keyword);
        params.put("page", page);
        OkGo.<BaseModel<ListModel<ShopOrder>>>post(AppConfig.getApiRoot() + "ShopOrder/searchOrder")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 合并支付订单
     * @param orderId 订单id
     */
    public void isMergePay(String orderId, JsonCallback<BaseModel<OrderMerge>> callback) {
        // Asks whether the order can be paid together with others. The OrderMerge reply then
        // supplies what shopOrderPay needs for its isMergePay argument.
        Map<String, String> params = new HashMap<>();
        params.put("token", getToken());
        //订单id
        params.put("order_id", orderId);

        OkGo.<BaseModel<OrderMerge>>post(AppConfig.getApiRoot() + "ShopOrder/isMergePay")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 商城订单确认收货
     *
     * @param id
     */
    public void shopOrderReceive(String id,boolean cancelRefund, JsonCallback<BaseModel<Void>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", getToken());
        params.put("id", id);
        // cancelRefund switches the endpoint: true posts to receiveCancelRefund, confirming
        // receipt while withdrawing a pending refund, and false posts to the plain receive path.
        // The body is the same either way.
        OkGo.<BaseModel<Void>>post(AppConfig.getApiRoot() + (cancelRefund ? "ShopOrder/receiveCancelRefund" : "ShopOrder/receive"))
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 商城订单取消
     *
     * @param id
     * @param closeReason
     */
    public void shopOrderCancel(String id, String closeReason, JsonCallback<BaseModel<Void>> callback) {
        // The cancel reason is posted as given, even when empty.
        Map<String, String> params = new HashMap<>();
        params.put("token", getToken());
        params.put("id", id);
        params.put("close_reason", closeReason);
        OkGo.<BaseModel<Void>>post(AppConfig.getApiRoot() + "ShopOrder/cancel")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 商城订单申请退款
     * @param id
     * @param refundReason
     * @param refundRemark
     * @param refundPrice
     * @param refundImageUrls 多个图片用逗号隔开
     * @param callback
     */
    public void shopOrderRefund(String id, String refundReason, String refundRemark, String refundPrice, String refundImageUrls,
                                JsonCallback<BaseModel<OrderRefund>> callback) {
        // Refund application. The remark is normalized so that null or empty becomes "". The
        // reason, price and comma-joined image URLs are posted as they are.
        Map<String, String> params = new HashMap<>();
        params.put("token", getToken());
        params.put("id", id);
        params.put("refund_reason", refundReason);
        params.put("refund_remark", StringUtils.isEmpty(refundRemark) ? "" : refundRemark);
        params.put("refund_price", refundPrice);
        params.put("refund_image_urls", refundImageUrls);
        OkGo.<BaseModel<OrderRefund>>post(AppConfig.getApiRoot() + "ShopOrder/refund")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 商城订单更新退款申请
     * @param id
     * @param refundReason
     * @param refundRemark
     * @param refundPrice
     * @param refundImageUrls 多个图片用逗号隔开
     * @param callback
     */
    public void shopOrderUpdateRefund(String id, String refundReason, String refundRemark, String refundPrice, String refundImageUrls,
                                      JsonCallback<BaseModel<OrderRefund>> callback) {
        // Same keys and the same remark rule as shopOrderRefund, sent to updateRefund to change an
        // existing application. Both return OrderRefund.
        Map<String, String> params = new HashMap<>();
        params.put("token", getToken());
        params.put("id", id);
        params.put("refund_reason", refundReason);
        params.put("refund_remark", StringUtils.isEmpty(refundRemark) ? "" : refundRemark);
        params.put("refund_price", refundPrice);
        params.put("refund_image_urls", refundImageUrls);
        OkGo.<BaseModel<OrderRefund>>post(AppConfig.getApiRoot() + "ShopOrder/updateRefund")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 商城订单详情
     *
     * @param id
     */
    public void shopOrderGet(String id, JsonCallback<BaseModel<ShopOrder>> callback) {
        // Shop order details by id, parsed as ShopOrder.
        Map<String, String> params = new HashMap<>();
        params.put("token", getToken());
        params.put("id", id);
        OkGo.<BaseModel<ShopOrder>>post(AppConfig.getApiRoot() + "ShopOrder/info")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 服务订单详情
     *
     * @param id
     */
    public void serviceOrderGet(String id, JsonCallback<BaseModel<ServiceOrder>> callback) {
        // Service order details by id, parsed as ServiceOrder.
        Map<String, String> params = new HashMap<>();
        params.put("token", getToken());
        params.put("id", id);
        OkGo.<BaseModel<ServiceOrder>>post(AppConfig.getApiRoot() + "ServiceOrder/info")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 获取商家下架项目
     *
     * @param serviceId
     * @param page
     * @param state
     */
    public void projectOffShelfList(String serviceId, String page, String state, JsonCallback<BaseModel<ListModel<ServiceProject>>> callback) {
        // Off-shelf projects for one merchant, with state narrowing the list further.
        Map<String, String> params = new HashMap<>();
        params.put("token", getToken());
        params.put("service_id", serviceId);
        params.put("page", page);
        params.put("state", state);
        OkGo.<BaseModel<ListModel<ServiceProject>>>post(AppConfig.getApiRoot() + "Service/off_list")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 项目上架
     *
     * @param id
     * @param callback
     */
    public void projectOnShelf(String id, JsonCallback<BaseModel<Void>> callback) {
        // Puts a project back on the shelf. This is the reverse of projectOffShelf, with the same
        // id body.
        Map<String, String> params = new HashMap<>();
        params.put("token", getToken());
        params.put("id", id);
        OkGo.<BaseModel<Void>>post(AppConfig.getApiRoot() + "Project/on_shelf")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 商城商家接单
     *
     * @param id
     * @param callback
     */
    public void shopManageOrderReceive(String id, JsonCallback<BaseModel<Void>> callback) {
        // Merchant-side order acceptance keyed by order id. The path segment is recept, not
        // receive, which is the buyer's receipt confirmation.
        Map<String, String> params = new HashMap<>();
        params.put("token", getToken());
        params.put("id", id);
        OkGo.<BaseModel<Void>>post(AppConfig.getApiRoot() + "ShopOrder/recept")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 商城商家发货
     *
     * @param id
     * @param deliveryCompany
     * @param deliveryNo
     * @param callback
     */
    public void shopManageOrderSend(String id, String deliveryCompany, String deliveryNo, JsonCallback<BaseModel<Void>> callback) {
        // Shipping posts the courier company and tracking number as given. No format check is made
        // here.
        Map<String, String> params = new HashMap<>();
        params.put("token", getToken());
        params.put("id", id);
        params.put("delivery_company", deliveryCompany);
        params.put("delivery_no", deliveryNo);
        OkGo.<BaseModel<Void>>post(AppConfig.getApiRoot() + "ShopOrder/deliver")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 商家服务订单列表
     *
     * @param state
     * @param page
     * @param callback
     */
    public void serviceManageOrderList(String state, String page, JsonCallback<BaseModel<ListModel<ServiceOrder>>> callback) {
        // Merchant view of service orders filtered by state, in contrast to the buyer-side order
        // calls.
        Map<String, String> params = new HashMap<>();
        params.put("token", getToken());
        params.put("state", state);
        params.put("page", page);
        OkGo.<BaseModel<ListModel<ServiceOrder>>>post(AppConfig.getApiRoot() + "ServiceOrder/manage_list")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 商家服务订单接单
     *
     * @param id
     * @param callback
     */
    public void serviceManageOrderAccept(String id, JsonCallback<BaseModel<Void>> callback) {
        // Merchant accepts a service order, keyed by id.
        Map<String, String> params = new HashMap<>();
        params.put("token", getToken());
        params.put("id", id);
        OkGo.<BaseModel<Void>>post(AppConfig.getApiRoot() + "ServiceOrder/receipt")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 商家服务订单完成
     *
     * @param id
     * @param callback
     */
    public void serviceManageOrderDone(String id, JsonCallback<BaseModel<Void>> callback) {
        // Merchant marks a service order as complete, keyed by id.
        Map<String, String> params = new HashMap<>();
        params.put("token", getToken());
        params.put("id", id);
        OkGo.<BaseModel<Void>>post(AppConfig.getApiRoot() + "ServiceOrder/complete")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 分享商品
     *
     * @param id
     * @param callback
     */
    public void goodsShare(String id, JsonCallback<BaseModel<ShareDto>> callback) {
        // Share data for a product, parsed as ShareDto. The project and short video versions below
        // differ only in path prefix.
        Map<String, String> params = new HashMap<>();
        params.put("token", getToken());
        params.put("id", id);
        OkGo.<BaseModel<ShareDto>>post(AppConfig.getApiRoot() + "Product/share")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 分享项目
     *
     * @param id
     * @param callback
     */
    public void projectShare(String id, JsonCallback<BaseModel<ShareDto>> callback) {
        // Share data for a service project, parsed as ShareDto.
        Map<String, String> params = new HashMap<>();
        params.put("token", getToken());
        params.put("id", id);
        OkGo.<BaseModel<ShareDto>>post(AppConfig.getApiRoot() + "Project/share")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 分享短视频
     *
     * @param id
     * @param callback
     */
    public void videoShare(String id, JsonCallback<BaseModel<ShareDto>> callback) {
        // Share data for a short video, parsed as ShareDto.
        Map<String, String> params = new HashMap<>();
        params.put("token", getToken());
        params.put("id", id);
        OkGo.<BaseModel<ShareDto>>post(AppConfig.getApiRoot() + "ShortVideo/share")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 礼物列表
     *
     * @param callback
     */
    public void giftList(JsonCallback<BaseModel<GiftBean>> callback) {
        // Gift catalogue parsed as one GiftBean, not as a list. Gifts are sent with videoGiftSend.
        Map<String, String> params = new HashMap<>();
        params.put("token", getToken());
        OkGo.<BaseModel<GiftBean>>post(AppConfig.getApiRoot() + "Gift/list")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 短视频送礼
     *
     * @param shortVideoId
     * @param giftId
     * @param sendCount
     * @param callback
     */
    public void videoGiftSend(String shortVideoId, String giftId, String sendCount, JsonCallback<BaseModel<GiftReward>> callback) {
        // send_count is a string count posted as given. The GiftReward reply describes the result
        // of sending.
        Map<String, String> params = new HashMap<>();
        params.put("token", getToken());
        params.put("short_video_id", shortVideoId);
        params.put("gift_id", giftId);
        params.put("send_count", sendCount);
        OkGo.<BaseModel<GiftReward>>post(AppConfig.getApiRoot() + "ShortVideo/sendGift")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 获取商城退款
     *
     * @param state
     * @param page
     * @param callback
     */
    public void shopRefundList(String state, String page, String keyword, JsonCallback<BaseModel<ListModel<RefundInfo>>> callback) {
        // Buyer refund list. Like shopOrderList, a null or empty keyword is posted as "" so the
        // key is always present.
        Map<String, String> params = new HashMap<>();
        params.put("token", getToken());
        params.put("state", state);
        params.put("page", page);
        params.put("keyword", StringUtils.isEmpty(keyword)?"":keyword);
        OkGo.<BaseModel<ListModel<RefundInfo>>>post(AppConfig.getApiRoot() + "ShopRefund/searchShopOrder")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 商城退款取消
     *
     * @param id
     */
    public void shopRefundCancel(String id, JsonCallback<BaseModel<Void>> callback) {
        // Buyer withdraws a shop refund request by refund id.
        Map<String, String> params = new HashMap<>();
        params.put("token", getToken());
        params.put("id", id);
        OkGo.<BaseModel<Void>>post(AppConfig.getApiRoot() + "ShopRefund/cancel")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 服务退款取消
     *
     * @param id
     */
    public void serviceRefundCancel(String id, JsonCallback<BaseModel<Void>> callback) {
        // Buyer withdraws a service refund request by refund id.
        Map<String, String> params = new HashMap<>();
        params.put("token", getToken());
        params.put("id", id);
        OkGo.<BaseModel<Void>>post(AppConfig.getApiRoot() + "ServiceRefund/cancel")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 商城退款详情
     *
     * @param id
     */
    public void shopRefundInfo(String id, JsonCallback<BaseModel<RefundInfo>> callback) {
        // Shop refund details parsed as RefundInfo. The service version below uses the same type.
        Map<String, String> params = new HashMap<>();
        params.put("token", getToken());
        params.put("id", id);
        OkGo.<BaseModel<RefundInfo>>post(AppConfig.getApiRoot() + "ShopRefund/info")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 服务退款详情
     *
     * @param id
     */
    public void serviceRefundInfo(String id, JsonCallback<BaseModel<RefundInfo>> callback) {
        // Service refund details, also parsed as RefundInfo.
        Map<String, String> params = new HashMap<>();
        params.put("token", getToken());
        params.put("id", id);
        OkGo.<BaseModel<RefundInfo>>post(AppConfig.getApiRoot() + "ServiceRefund/info")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 商家商城退款列表
     *
     * @param state
     * @param page
     * @param callback
     */
    public void shopManageRefundList(String state, String page, JsonCallback<BaseModel<ListModel<RefundInfo>>> callback) {
        // Merchant-side shop refunds by state. The buyer-side list is shopRefundList, which also
        // takes a keyword.
        Map<String, String> params = new HashMap<>();
        params.put("token", getToken());
        params.put("state", state);
        params.put("page", page);
        OkGo.<BaseModel<ListModel<RefundInfo>>>post(AppConfig.getApiRoot() + "ShopRefund/manage_list")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 商家服务退款列表
     *
     * @param state
     * @param page
     * @param callback
     */
    public void serviceManageRefundList(String state, String page, JsonCallback<BaseModel<ListModel<RefundInfo>>> callback) {
        // Merchant-side service refunds by state, with the same RefundInfo item type.
        Map<String, String> params = new HashMap<>();
        params.put("token", getToken());
        params.put("state", state);
        params.put("page", page);
        OkGo.<BaseModel<ListModel<RefundInfo>>>post(AppConfig.getApiRoot() + "ServiceRefund/manage_list")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 商家商城同意退款
     *
     * @param id
     * @param callback
     */
    public void shopManageRefundYes(String id, JsonCallback<BaseModel<Void>> callback) {
        // Approving a refund needs only the id. Refusing one (shopManageRefundNo) also posts a
        // reason.
        Map<String, String> params = new HashMap<>();
        params.put("token", getToken());
        params.put("id", id);
        OkGo.<BaseModel<Void>>post(AppConfig.getApiRoot() + "ShopRefund/check_pass")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 商家服务同意退款
     *
     * @param id
     * @param callback
     */
    public void serviceManageRefundYes(String id, JsonCallback<BaseModel<Void>> callback) {
        // Service counterpart of shopManageRefundYes, on the ServiceRefund path.
        Map<String, String> params = new HashMap<>();
        params.put("token", getToken());
        params.put("id", id);
        OkGo.<BaseModel<Void>>post(AppConfig.getApiRoot() + "ServiceRefund/check_pass")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 商家商城拒绝退款
     *
     * @param id
     * @param callback
     */
    public void shopManageRefundNo(String id, String reason, JsonCallback<BaseModel<Void>> callback) {
        // Refusal posts the merchant's reason as given, even when empty.
        Map<String, String> params = new HashMap<>();
        params.put("token", getToken());
        params.put("id", id);
        params.put("reason", reason);
        OkGo.<BaseModel<Void>>post(AppConfig.getApiRoot() + "ShopRefund/check_refuse")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 商家服务拒绝退款
     *
     * @param id
     * @param callback
     */
    public void serviceManageRefundNo(String id, String reason, JsonCallback<BaseModel<Void>> callback) {
        // Service counterpart of shopManageRefundNo, on the ServiceRefund path.
        Map<String, String> params = new HashMap<>();
        params.put("token", getToken());
        params.put("id", id);
        params.put("reason", reason);
        OkGo.<BaseModel<Void>>post(AppConfig.getApiRoot() + "ServiceRefund/check_refuse")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 商家服务退款完成
     *
     * @param id
     * @param callback
     */
    public void serviceManageRefundDone(String id, JsonCallback<BaseModel<Void>> callback) {
        // Marks a service refund as finished. There is no shop-side equivalent among these
        // methods.
        Map<String, String> params = new HashMap<>();
        params.put("token", getToken());
        params.put("id", id);
        OkGo.<BaseModel<Void>>post(AppConfig.getApiRoot() + "ServiceRefund/finish")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 获取商城订单商品列表
     *
     * @param id
     * @param callback
     */
    public void shopOrderGoodsList(String id, JsonCallback<BaseModel<ListModel<OrderGoods>>> callback) {
        // Items of one shop order, listed before reviewing. Each OrderGoods entry provides the sku
        // used by shopOrderCommentAdd.
        Map<String, String> params = new HashMap<>();
        params.put("token", getToken());
        params.put("id", id);
        OkGo.<BaseModel<ListModel<OrderGoods>>>post(AppConfig.getApiRoot() + "ShopOrder/product_list")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 商城订单评价
     *
     * @param id
     * @param orderId
     * @param skuId
     * @param starLevel
     * @param content
     * @param imageUrls
     * @param callback
     */
    public void shopOrderCommentAdd(String id, String orderId, String skuId, String starLevel, String content, String imageUrls,
                                    JsonCallback<BaseModel<Void>> callback) {
        // The review is keyed by order_id and sku_id together, so one order with several items
        // gets one review per sku. image_urls is a single comma-joined string.
        Map<String, String> params = new HashMap<>();
        params.put("token", getToken());
        params.put("order_id", orderId);
        params.put("sku_id", skuId);
        params.put("star_level", starLevel);
        params.put("content", content);
        params.put("image_urls", imageUrls);
        OkGo.<BaseModel<Void>>post(AppConfig.getApiRoot() + "ProductComment/add")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 商城订单查看评论
     *
     * @param id
     * @param callback
     */
    public void shopOrderCommentGet(String id, JsonCallback<BaseModel<com.ixravex.qiandian.ui.order.Comment>> callback) {
        // Uses the fully qualified order Comment type because the topic Comment model is already
        // imported under the same simple name.
        Map<String, String> params = new HashMap<>();
        params.put("token", getToken());
        params.put("id", id);
        OkGo.<BaseModel<com.ixravex.qiandian.ui.order.Comment>>post(AppConfig.getApiRoot() + "ProductComment/info")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 服务订单评价
     *
     * @param orderId
     * @param skuId
     * @param starLevel
     * @param content
     * @param imageUrls
     * @param callback
     */
    public void serviceOrderCommentAdd(String orderId, String skuId, String starLevel, String content, String imageUrls, JsonCallback<BaseModel<Void>> callback) {
        // Project review keyed the same way as product reviews, by order_id and sku_id, with star
        // level, text and comma-joined images.
        Map<String, String> params = new HashMap<>();
        params.put("token", getToken());
        params.put("order_id", orderId);
        params.put("sku_id", skuId);
        params.put("star_level", starLevel);
        params.put("content", content);
        params.put("image_urls", imageUrls);
        OkGo.<BaseModel<Void>>post(AppConfig.getApiRoot() + "ProjectComment/add")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 服务订单查看评论
     *
     * @param id
     * @param callback
     */
    public void serviceOrderCommentGet(String id, JsonCallback<BaseModel<com.ixravex.qiandian.ui.order.Comment>> callback) {
        // Reads back a project review, parsed as the order Comment type like shopOrderCommentGet.
        Map<String, String> params = new HashMap<>();
        params.put("token", getToken());
        params.put("id", id);
        OkGo.<BaseModel<com.ixravex.qiandian.ui.order.Comment>>post(AppConfig.getApiRoot() + "ProjectComment/info")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 我的商品评论列表
     *
     * @param isComment
     * @param page
     * @param callback
     */
    public void myGoodsCommentList(String isComment, String page, JsonCallback<BaseModel<ListModel<CommentListDto>>> callback) {
        // isComment splits reviewed items from those still waiting for a review. The Javadoc on
        // the project version gives "1" for yes and "2" for no.
        Map<String, String> params = new HashMap<>();
        params.put("token", getToken());
        params.put("is_comment", isComment);
        params.put("page", page);
        OkGo.<BaseModel<ListModel<CommentListDto>>>post(AppConfig.getApiRoot() + "ProductComment/mylist")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 我的项目评论列表
     *
     * @param isComment 是否点评 1是 2否
     * @param page
     * @param callback
     */
    public void myProjectCommentList(String isComment, String page, JsonCallback<BaseModel<ListModel<CommentListDto>>> callback) {
        // Project counterpart of myGoodsCommentList, with the same is_comment values.
        Map<String, String> params = new HashMap<>();
        params.put("token", getToken());
        params.put("is_comment", isComment);
        params.put("page", page);
        OkGo.<BaseModel<ListModel<CommentListDto>>>post(AppConfig.getApiRoot() + "ProjectComment/mylist")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 我的优惠券删除
     *
     * @param id
     * @param callback
     */
    public void myCouponRemove(String id, JsonCallback<BaseModel<Void>> callback) {
        // Deletes one of the user's coupons by id.
        Map<String, String> params = new HashMap<>();
        params.put("token", getToken());
        params.put("id", id);
        OkGo.<BaseModel<Void>>post(AppConfig.getApiRoot() + "ClientCoupon/delete")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 获取商城收入数据
     *
     * @param callback
     */
    public void shopSettleInfo(JsonCallback<BaseModel<IncomeDto>> callback) {
        // Shop income figures parsed as IncomeDto. The service version below reads the same type
        // from ServiceSettlement.
        Map<String, String> params = new HashMap<>();
        params.put("token", getToken());
        OkGo.<BaseModel<IncomeDto>>post(AppConfig.getApiRoot() + "ShopSettlement/info")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 获取服务收入数据
     *
     * @param callback
     */
    public void serviceSettleInfo(JsonCallback<BaseModel<IncomeDto>> callback) {
        // Service income figures, parsed as IncomeDto.
        Map<String, String> params = new HashMap<>();
        params.put("token", getToken());
        OkGo.<BaseModel<IncomeDto>>post(AppConfig.getApiRoot() + "ServiceSettlement/info")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 供应商中心的余额
     *
     * @param callback
     */
    public void supplyInfo(JsonCallback<BaseModel<SupplyHome>> callback) {
        // Supplier balance parsed as SupplyHome, from the ClientSupplier path.
        Map<String, String> params = new HashMap<>();
        params.put("token", getToken());
        OkGo.<BaseModel<SupplyHome>>post(AppConfig.getApiRoot() + "ClientSupplier/supplyHome")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 提交商城结算
     *
     * @param amount
     * @param type    支付类型 1、支付宝 2、微信 3、银行卡
     * @param account
     * @param realname
     * @param openid
     * @param platformIncome 平台收入
     * @param totalAmount    扣除后总金额
     * @param bankName       银行卡名
     */
    public void shopSettleAdd(String amount, String type, String account, String realname, String openid, String platformIncome, String totalAmount, String bankName, JsonCallback<BaseModel<Void>> callback) {
        // Settlement request with payout details. The amount, platform share and net total are
        // computed by the caller and posted as given; no arithmetic happens here.
        Map<String, String> params = new HashMap<>();
        params.put("token", getToken());
        params.put("amount", amount);
        params.put("type", type);
        params.put("account", account);
        params.put("realname", realname);
        params.put("openid", openid);
        params.put("platform_income", platformIncome);
        params.put("total_amount", totalAmount);
        params.put("bank_name", bankName);
        OkGo.<BaseModel<Void>>post(AppConfig.getApiRoot() + "ShopSettlement/add")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 提交服务结算
     *
     * @param amount
     * @param type    支付类型 1、支付宝 2、微信 3、银行卡
     * @param account
     * @param realname
     * @param openid
     * @param platformIncome 平台收入
     * @param totalAmount    扣除后总金额
     * @param bankName       银行卡名
     */
    public void serviceSettleAdd(String amount, String type, String account, String realname, String openid, String platformIncome, String totalAmount, String bankName, JsonCallback<BaseModel<Void>> callback) {
        // Same eight payout keys as shopSettleAdd, sent to the ServiceSettlement path.
        Map<String, String> params = new HashMap<>();
        params.put("token", getToken());
        params.put("amount", amount);
        params.put("type", type);
        params.put("account", account);
        params.put("realname", realname);
        params.put("openid", openid);
        params.put("platform_income", platformIncome);
        params.put("total_amount", totalAmount);
        params.put("bank_name", bankName);
        OkGo.<BaseModel<Void>>post(AppConfig.getApiRoot() + "ServiceSettlement/add")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /***
     *我的钱包提现
     *
     * @param amount
     * @param type payment type 1、支付宝 2、微信 3、银行卡
     * @param account
     * @param realname
     * @param openid
     * @param payPassword
     * @param isAgent   不是代理不用传入
     * @param bankName
     * @param callback
     */
    public void withdrawApply(String amount, String type, String account, String realname, String openid, String payPassword, String isAgent, String bankName, JsonCallback<BaseModel<Void>> callback) {
        // Full wallet withdrawal with the payout account and pay password. is_agent is always put,
        // so a non-agent caller's null or empty value is still posted under that key.
        Map<String, String> params = new HashMap<>();
        params.put("token", getToken());
        params.put("amount", amount);
        params.put("type", type);
        params.put("account", account);
        params.put("realname", realname);
        params.put("openid", openid);
        params.put("pay_password", payPassword);
        params.put("is_agent", isAgent);
        params.put("bank_name", bankName);
        OkGo.<BaseModel<Void>>post(AppConfig.getApiRoot() + "ClientWithdraw/add")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /***
     *现金红包提现
     *
     * @param amount
     * @param openid
     * @param realname
     * @param callback
     */
    public void withdrawApply(String amount, String openid, String realname, JsonCallback<BaseModel<Void>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", getToken());
        params.put("amount", amount);
        // Marks this as the red envelope variant. It posts no type, account, bank or pay password,
        // so only the openid and real name identify the payee.
        params.put("is_red_envelopes", "1");
        params.put("openid", openid);
        params.put("realname", realname);
        OkGo.<BaseModel<Void>>post(AppConfig.getApiRoot() + "ClientWithdraw/add")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 上传个推CID
     */
    public void deviceSave(String cid, JsonCallback<BaseModel<Void>> callback) {
        // Registers the push client id for this device, together with the same device number and
        // name that login and ruin send.
        Map<String, String> params = new HashMap<>();
        params.put("token", getToken());
        params.put("cid", cid);
        params.put("device_no", App.getInstance().getDevice_no());
        params.put("device_name", App.getInstance().getDevice_name());
        OkGo.<BaseModel<Void>>post(AppConfig.getApiRoot() + "Client/gt_cid")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 我的消息系统消息列表
     *
     * @param page
     * @param callback
     */
    public void msgList(String page, JsonCallback<BaseModel<ListModel<MsgDto>>> callback) {
        // System messages, paged with token and page and parsed as MsgDto.
        Map<String, String> params = new HashMap<>();
        params.put("token", getToken());
        params.put("page", page);
        OkGo.<BaseModel<ListModel<MsgDto>>>post(AppConfig.getApiRoot() + "ClientMessage/list")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 我收到的回复列表
     *
     * @param page
     * @param callback
     */
    public void myReplyList(String page, JsonCallback<BaseModel<ListModel<TopDto>>> callback) {
        // Replies to the user, parsed as TopDto like myTopList, from the Client/comment_list path.
        Map<String, String> params = new HashMap<>();
        params.put("token", getToken());
        params.put("page", page);
        OkGo.<BaseModel<ListModel<TopDto>>>post(AppConfig.getApiRoot() + "Client/comment_list")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 获取开通会员卡信息
     *
     * @param callback
     */
    public void cardInfo(JsonCallback<BaseModel<CardInfo>> callback) {
        // Membership card offer details, parsed as CardInfo.
        Map<String, String> params = new HashMap<>();
        params.put("token", getToken());
        OkGo.<BaseModel<CardInfo>>post(AppConfig.getApiRoot() + "Client/plusCard")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 支付开通会员卡
     *
     * @param plusPrice
     * @param payType
     * @param callback
     */
    public void cardPay(String plusPrice, String payType, JsonCallback<BaseModel<PayResultDto>> callback) {
        // Membership payment posts the price and pay type and returns PayResultDto, like the other
        // payment calls.
        Map<String, String> params = new HashMap<>();
        params.put("token", getToken());
        params.put("plus_price", plusPrice);
        params.put("pay_type", payType);
        OkGo.<BaseModel<PayResultDto>>post(AppConfig.getApiRoot() + "Client/openPlus")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 音乐分类
     */
    public void musicType(JsonCallback<BaseModel<ListModel<TypeModel>>> callback) {
        Map<String, String> params = new HashMap<>();
        // Empty-token category request. Unlike the video categories, the reply is wrapped in
        // ListModel rather than a bare ArrayList.
        params.put("token", "");
        OkGo.<BaseModel<ListModel<TypeModel>>>post(AppConfig.getApiRoot() + "Music/type")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 我的收藏的音乐列表 (不需要传入音乐分类)
     */
    public void myMusicLoveList(String page, JsonCallback<BaseModel<ListModel<Music>>> callback) {
        // Favourite music is filtered only by the token, so no type id is posted.
        Map<String, String> params = new HashMap<>();
        params.put("token", getToken());
        params.put("page", page);
        OkGo.<BaseModel<ListModel<Music>>>post(AppConfig.getApiRoot() + "Music/love_list")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 添加音乐点赞
     *
     * @param id 音乐ID
     */
    public void musicLoveAdd(String id, JsonCallback<BaseModel<Void>> callback) {
        // Marks one music track as liked, by id.
        Map<String, String> params = new HashMap<>();
        params.put("token", getToken());
        params.put("id", id);
        OkGo.<BaseModel<Void>>post(AppConfig.getApiRoot() + "Music/love")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 取消音乐喜爱
     *
     * @param id 音乐id
     */
    public void musicLoveRemove(String id, JsonCallback<BaseModel<Void>> callback) {
        // Removes a like from one track. It takes a single id, not comma-joined ids.
        Map<String, String> params = new HashMap<>();
        params.put("token", getToken());
        params.put("id", id);
        OkGo.<BaseModel<Void>>post(AppConfig.getApiRoot() + "Music/loveRemove")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 音乐列表
     *
     * @param keyword
     * @param isHot
     * @param typeId
     * @param page
     * @param callback
     */
    public void musicList(String keyword, String isHot, String typeId, String page, JsonCallback<BaseModel<ListModel<Music>>> callback) {
        // All four filters are always posted, even when empty. isHot and typeId narrow the list
        // together with the keyword.
        Map<String, String> params = new HashMap<>();
        params.put("token", getToken());
        params.put("keyword", keyword);
        params.put("is_hot", isHot);
        params.put("type_id", typeId);
        params.put("page", page);
        OkGo.<BaseModel<ListModel<Music>>>post(AppConfig.getApiRoot() + "Music/list")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 退出登录
     */
    public void ruin(JsonCallback<BaseModel<Void>> callback) {
        // Logout sends the device number and name along with the token, the same device fields
        // login and deviceSave use. Clearing the local token is not done here.
        Map<String, String> params = new HashMap<>();
        params.put("token", getToken());
        params.put("device_no", App.getInstance().getDevice_no());
        params.put("device_name", App.getInstance().getDevice_name());
        OkGo.<BaseModel<Void>>post(AppConfig.getApiRoot() + "Client/logout")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 获取我的粉丝列表
     *
     * @param username
     * @param page
     * @param callback
     */
    public void teamFanList(String username, String page, JsonCallback<BaseModel<ListModel<TeamInfo>>> callback) {
        // The fan and team lists take the same username filter and page and both parse TeamInfo.
        // Only the path differs.
        Map<String, String> params = new HashMap<>();
        params.put("token", getToken());
        params.put("username", username);
        params.put("page", page);
        OkGo.<BaseModel<ListModel<TeamInfo>>>post(AppConfig.getApiRoot() + "Client/my_vip_list")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 获取我的团队列表
     *
     * @param username
     * @param page
     * @param callback
     */
    public void teamSetList(String username, String page, JsonCallback<BaseModel<ListModel<TeamInfo>>> callback) {
        // Team list with the same keys and TeamInfo item type as teamFanList.
        Map<String, String> params = new HashMap<>();
        params.put("token", getToken());
        params.put("username", username);
        params.put("page", page);
        OkGo.<BaseModel<ListModel<TeamInfo>>>post(AppConfig.getApiRoot() + "Client/my_team_list")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 推广余额记录列表
     *
     * @param page
     * @param callback
     */
    public void pointRecordList(String page, JsonCallback<BaseModel<RecordVoucher>> callback) {
        // Paged, but parsed as a single RecordVoucher rather than a ListModel, so the page items
        // come inside that object.
        Map<String, String> params = new HashMap<>();
        params.put("token", getToken());
        params.put("page", page);
        OkGo.<BaseModel<RecordVoucher>>post(AppConfig.getApiRoot() + "Client/credit_list")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 获取用户邀请信息
     *
     * @param callback
     */
    public void inviteInfoGet(JsonCallback<BaseModel<InviteInfo>> callback) {
        // Invite information for the token owner, parsed as InviteInfo.
        Map<String, String> params = new HashMap<>();
        params.put("token", getToken());
        OkGo.<BaseModel<InviteInfo>>post(AppConfig.getApiRoot() + "Client/invite_code")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 获取实名信息
     *
     * @param callback
     */
    public void identityInfoGet(JsonCallback<BaseModel<IdentityInfo>> callback) {
        // Real-name status for the token owner, parsed as IdentityInfo.
        Map<String, String> params = new HashMap<>();
        params.put("token", getToken());
        OkGo.<BaseModel<IdentityInfo>>post(AppConfig.getApiRoot() + "Client/realname_info")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 实名信息审核
     *
     * @param realname
     * @param idNumber
     * @param frontIdCard
     * @param backIdCard
     * @param callback
     */
    public void identityCheck(String realname, String idNumber, String frontIdCard, String backIdCard, JsonCallback<BaseModel<Void>> callback) {
        // Submits the real name, identity number and the two card image references in one request.
        // The images are passed as strings the caller already holds.
        Map<String, String> params = new HashMap<>();
        params.put("token", getToken());
        params.put("realname", realname);
        params.put("id_number", idNumber);
        params.put("front_id_card", frontIdCard);
        params.put("back_id_card", backIdCard);
        OkGo.<BaseModel<Void>>post(AppConfig.getApiRoot() + "Client/realname")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 首次设置支付密码
     *
     * @param payPassword
     * @param callback
     */
    public void setPayPassword(String payPassword, JsonCallback<BaseModel<Void>> callback) {
        // First-time pay password: only the token and the new password, with no verification code.
        // Later changes go through changePayPassword.
        Map<String, String> params = new HashMap<>();
        params.put("token", getToken());
        params.put("pay_password", payPassword);
        OkGo.<BaseModel<Void>>post(AppConfig.getApiRoot() + "Client/first_pay_password")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 修改支付密码
     *
     * @param username
     * @param code
     * @param codeId
     * @param payPassword
     * @param callback
     */
    public void changePayPassword(String username, String code, String codeId, String payPassword, JsonCallback<BaseModel<Void>> callback) {
        // Changing an existing pay password needs a verification code pair and the username in
        // addition to the token.
        Map<String, String> params = new HashMap<>();
        params.put("token", getToken());
        params.put("username", username);
        params.put("code", code);
        params.put("code_id", codeId);
        params.put("pay_password", payPassword);
        OkGo.<BaseModel<Void>>post(AppConfig.getApiRoot() + "Client/second_pay_password")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 获取商家收款二维码
     *
     * @param callback
     */
    public void serviceQrGet(String payPrice, JsonCallback<BaseModel<QrInfo>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("token", getToken());
        // The amount is optional. When null or empty the key is left out, so the server produces a
        // code without a fixed amount.
        if (!StringUtils.isEmpty(payPrice)) {
            params.put("pay_price", payPrice);
        }
        OkGo.<BaseModel<QrInfo>>post(AppConfig.getApiRoot() + "Service/qrcode")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 扫码买单
     *
     * @param qrcodeContent
     * @param callback
     */
    public void qrScan(String qrcodeContent, JsonCallback<BaseModel<SettledDto>> callback) {
        // Posts the scanned text verbatim. The merchant it resolves to comes back as SettledDto,
        // which feeds serviceQrPay.
        Map<String, String> params = new HashMap<>();
        params.put("token", getToken());
        params.put("qrcode_content", qrcodeContent);
        OkGo.<BaseModel<SettledDto>>post(AppConfig.getApiRoot() + "Client/scan_qrcode")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 扫码支付
     *
     * @param payPrice
     * @param serviceId
     * @param payType
     * @param name
     * @param price
     * @param callback
     */
    public void serviceQrPay(String payPrice, String serviceId, String payType, String name, String price, JsonCallback<BaseModel<PayResultDto>> callback) {
        // Pays the merchant found by qrScan. The amount, service id, pay type, name and price are
        // all posted as given.
        Map<String, String> params = new HashMap<>();
        params.put("token", getToken());
        params.put("pay_price", payPrice);
        params.put("service_id", serviceId);
        params.put("pay_type", payType);
        params.put("name", name);
        params.put("price", price);
        OkGo.<BaseModel<PayResultDto>>post(AppConfig.getApiRoot() + "ServiceOrder/qrcode_pay")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 获取商城Banner
     */
    public void getHomeBanner(JsonCallback<BaseModel<ArrayList<BannerDto>>> callback) {
        // Banner list with no parameters and no token, from a .json path.
        OkGo.<BaseModel<ArrayList<BannerDto>>>post(AppConfig.getApiRoot() + "Shop/homePagebannerList.json")
                .tag(tag)
                .execute(callback);
    }

    /**
     * 获取优惠商品
     */
    public void getHomeCouponGoods(JsonCallback<BaseModel<HomeGoodsData>> callback) {
        // Recommended discounted goods, requested with no parameters or token and parsed as one
        // HomeGoodsData.
        OkGo.<BaseModel<HomeGoodsData>>post(AppConfig.getApiRoot() + "Product/consumer_recommend_list")
                .tag(tag)
                .execute(callback);
    }

    /**
     * 获取商品Banner
     */
    public void getBan(String id, JsonCallback<BaseModel<List<BannerDto>>> callback) {
        // Uses OkGo's single key-value params overload instead of a map. The reply type is List
        // rather than ArrayList, unlike getHomeBanner.
        OkGo.<BaseModel<List<BannerDto>>>post(AppConfig.getApiRoot() + "Shop/banner.json")
                .tag(tag)
                .params("id", id)
                .execute(callback);
    }

    /**
     * 获取优惠商品列表
     */
    public void goodsCouponList(String keyword, String categoryId, String page, JsonCallback<BaseModel<ListModel<ShopGoods>>> callback) {
        // keyword and categoryId are optional and left out when empty. page is always posted.
        Map<String, String> params = new HashMap<>();
        params.put("token", getToken());
        if (!StringUtils.isEmpty(keyword)) {
            params.put("keyword", keyword);
        }
        if (!StringUtils.isEmpty(categoryId)) {
            params.put("category_id", categoryId);
        }
        params.put("page", page);
        OkGo.<BaseModel<ListModel<ShopGoods>>>post(AppConfig.getApiRoot() + "Product/consumer_list")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 获取消费圈首页信息
     */
    public void circleHomeInfo(JsonCallback<BaseModel<HomeInfo>> callback) {
        // Home data for the consumer circle, requested with no parameters or token. The versioned
        // path segment is part of the endpoint as written.
        OkGo.<BaseModel<HomeInfo>>post(AppConfig.getApiRoot() + "Service/V14/index")
                .tag(tag)
                .execute(callback);
    }

    /**
     * 清除失效商品
     */
    public void clearInvalid(JsonCallback<BaseModel<Void>> callback) {
        // Clears invalid cart entries for the token owner, with no item ids.
        Map<String, String> params = new HashMap<>();
        params.put("token", getToken());
        OkGo.<BaseModel<Void>>post(AppConfig.getApiRoot() + "ShopCart/clearInvalid")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 返回购物车商品列表
     */
    public void goodsCuCartList(JsonCallback<BaseModel<CartData>> callback) {
        // Full cart contents parsed as CartData, with no paging.
        Map<String, String> params = new HashMap<>();
        params.put("token", getToken());
        OkGo.<BaseModel<CartData>>post(AppConfig.getApiRoot() + "ShopCart/listCart")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 获取供应商信息
     */
    public void supplierGet(JsonCallback<BaseModel<SupplierDto>> callback) {
        // Uses the current session token from App. The overload below posts a token given by the
        // caller instead.
        Map<String, String> params = new HashMap<>();
        params.put("token", getToken());
        OkGo.<BaseModel<SupplierDto>>post(AppConfig.getApiRoot() + "ClientSupplier/get")
                .tag(tag)
                .params(params)
                .execute(callback);
    }
    /**
     * 获取供应商信息
     */
    public void supplierGet(String token,JsonCallback<BaseModel<SupplierDto>> callback) {
        // The explicit token is posted unchanged, so it can differ from the token App holds. Apart
        // from that, the request is identical to the no-argument overload.
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        OkGo.<BaseModel<SupplierDto>>post(AppConfig.getApiRoot() + "ClientSupplier/get")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 我的-佣金拓展（获取佣金明细）
     */
    public void getCommissionDetails(String page, String date, JsonCallback<BaseModel<ListModel<RecordDto>>> callback) {
        // date is optional and left out when null or empty, so the list is not narrowed by date.
        // page is always posted.
        Map<String, String> params = new HashMap<>();
        params.put("token", getToken());
        params.put("page", page);
        if (!StringUtils.isEmpty(date)) {
            params.put("date", date);
        }
        OkGo.<BaseModel<ListModel<RecordDto>>>post(AppConfig.getApiRoot() + "Client/agent_fee_list")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 代理信息获取
     */
    public void agentInfoGet(JsonCallback<BaseModel<AgentInfo>> callback) {
        // Agent status and details for the token owner, parsed as AgentInfo.
        Map<String, String> params = new HashMap<>();
        params.put("token", getToken());
        OkGo.<BaseModel<AgentInfo>>post(AppConfig.getApiRoot() + "Client/check_agent_info")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 提交代理审核
     */
    public void agentApply(String agentLevel, String realname, String username, String province, String city, String district, String introducer, JsonCallback<BaseModel<Void>> callback) {
        // Only introducer is optional. The agent level, username, real name and region are always
        // posted.
        Map<String, String> params = new HashMap<>();
        params.put("token", getToken());
        params.put("agent_level", agentLevel);
        params.put("username", username);
        params.put("realname", realname);
        params.put("province", province);
        params.put("city", city);
        params.put("district", district);
        if (!StringUtils.isEmpty(introducer)) {
            params.put("introducer", introducer);
        }
        OkGo.<BaseModel<Void>>post(AppConfig.getApiRoot() + "Client/submit_check_agent")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 话题举报
     */
    public void reportTopic(String topicId, String reason, JsonCallback<BaseModel<Void>> callback) {
        // The report calls for topic, short video, local video and user all post an id and a
        // reason. They differ in the id key name and the path.
        Map<String, String> params = new HashMap<>();
        params.put("token", getToken());
        params.put("topic_id", topicId);
        params.put("reason", reason);
        OkGo.<BaseModel<Void>>post(AppConfig.getApiRoot() + "Topic/report")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 短视频举报
     */
    public void reportShortVideo(String shortVideoId, String reason, JsonCallback<BaseModel<Void>> callback) {
        // Short video report: short_video_id and reason.
        Map<String, String> params = new HashMap<>();
        params.put("token", getToken());
        params.put("short_video_id", shortVideoId);
        params.put("reason", reason);
        OkGo.<BaseModel<Void>>post(AppConfig.getApiRoot() + "ShortVideo/report")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 本地精选视频举报
     */
    public void reportVideo(String videoId, String reason, JsonCallback<BaseModel<Void>> callback) {
        // Local video report: video_id and reason.
        Map<String, String> params = new HashMap<>();
        params.put("token", getToken());
        params.put("video_id", videoId);
        params.put("reason", reason);
        OkGo.<BaseModel<Void>>post(AppConfig.getApiRoot() + "Video/report")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 用户举报
     */
    public void reportClient(String clientId, String reason, JsonCallback<BaseModel<Void>> callback) {
        // User report: client_id and reason.
        Map<String, String> params = new HashMap<>();
        params.put("token", getToken());
        params.put("client_id", clientId);
        params.put("reason", reason);
        OkGo.<BaseModel<Void>>post(AppConfig.getApiRoot() + "Client/report")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 加入黑名单
     */
    public void reportBlank(String id, JsonCallback<BaseModel<Void>> callback) {
        // Adds a user to the blacklist by id. blankRemove reverses it with the same body.
        Map<String, String> params = new HashMap<>();
        params.put("token", getToken());
        params.put("id", id);
        OkGo.<BaseModel<Void>>post(AppConfig.getApiRoot() + "Client/blank")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 移除黑名单
     */
    public void blankRemove(String id, JsonCallback<BaseModel<Void>> callback) {
        // Removes a user from the blacklist, with the same body as reportBlank.
        Map<String, String> params = new HashMap<>();
        params.put("token", getToken());
        params.put("id", id);
        OkGo.<BaseModel<Void>>post(AppConfig.getApiRoot() + "Client/blankRemove")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 是否有代理接口
     */
    public void isHaveAgent(JsonCallback<BaseModel<InviteDto>> callback) {
        // Agent presence check parsed as InviteDto, from the clientTeam path.
        Map<String, String> params = new HashMap<>();
        params.put("token", getToken());
        OkGo.<BaseModel<InviteDto>>post(AppConfig.getApiRoot() + "clientTeam/isHaveAgent")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 填入邀请人id
     *
     * @param clientid
     */
    public void WriteInvitation(String clientid, JsonCallback<BaseModel<String>> callback) {
        // Posts the inviter id under the lowercase key clientid. The reply payload is a plain
        // String.
        Map<String, String> params = new HashMap<>();
        params.put("token", getToken());
        params.put("clientid", clientid);
        OkGo.<BaseModel<String>>post(AppConfig.getApiRoot() + "clientTeam/WriteInvitation")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 游客不需要输入邀请的提示
     * @param callback 响应结果
     */
    public void tagRegSendTips(JsonCallback<BaseModel<String>> callback) {
        // Token-only request to a .json path, with the reply parsed as a plain String.
        Map<String, String> params = new HashMap<>();
        params.put("token", getToken());
        OkGo.<BaseModel<String>>post(AppConfig.getApiRoot() + "Client/tagRegSendTips.json")
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * 获取订单分享信息
     * @param number 订单号
     * @param callback 响应结果
     */
    public void getOrderShare(String number, JsonCallback<BaseModel<OrderInvitation>> callback) {

        // Order share data keyed by order number, parsed as OrderInvitation.
        Map<String, String> params = new HashMap<>();
        params.put("token", getToken());
        params.put("number", number);

        OkGo.<BaseModel<OrderInvitation>>post(AppConfig.getApiRoot() + "ShopOrder/invitationShare")
                .tag(tag)
                .params(params)
                .execute(callback);

    }

    /**
     * 获取分享页面商品分享信息
     * @param goodsId 商品id
     * @param number 订单号
     * @param callback 响应结果
     */
    public void getOrderInvitationShareInfo(String goodsId, String number, JsonCallback<BaseModel<OrderInvitationShare>> callback) {

        // The goods id and order number are posted together, so the share page shows one item in
        // the context of one order.
        Map<String, String> params = new HashMap<>();
        params.put("token", getToken());
        params.put("goodsId", goodsId);
        params.put("number", number);

        OkGo.<BaseModel<OrderInvitationShare>>post(AppConfig.getApiRoot() + "ShopOrder/invitationShareInfo")
                .tag(tag)
                .params(params)
                .execute(callback);

    }

    /**
     * 优惠券可用商品列表
     * @param couponId 优惠券id
     * @param page 页码
     */
    public void getCouponGoodsList(String couponId, String page, JsonCallback<BaseModel<ListModel<SkuDto>>> callback) {
        // Goods usable with one coupon. couponId is camelCase, and the items are parsed as SkuDto
        // rather than ShopGoods.
        Map<String, String> params = new HashMap<>();
        params.put("token", getToken());
        params.put("couponId", couponId);
        params.put("page", page);
        OkGo.<BaseModel<ListModel<SkuDto>>>post(AppConfig.getApiRoot() + "Product/coupon_list")
                .tag(tag)
                .params(params)
                .execute(callback);
    }
}
