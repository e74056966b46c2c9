/*
 * Turns a clicked entry, identified by a numeric code passed as a string, into navigation: each
 * recognised code starts one screen or calls Applet.openSign, and any other code does nothing. The
 * two methods share most codes but map several differently. Some codes build an explicit Intent on
 * the given context, with title and projectId as extras. Others go through ActivityUtils, which
 * receives neither the context nor any extras.
 */
package com.ixravex.qiandian.view;

import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.ActivityUtils;
import com.ixravex.qiandian.App;
import com.ixravex.qiandian.ui.act.GoodsSecKillListActivity;
import com.ixravex.qiandian.ui.act.InvitationActivity;
import com.ixravex.qiandian.ui.blog.BlogAddActivity;
import com.ixravex.qiandian.ui.circle.ServiceListActivity;
import com.ixravex.qiandian.ui.client.ClientServiceActivity;
import com.ixravex.qiandian.ui.collage.CollageHomeActivity;
import com.ixravex.qiandian.ui.consume.ConsumeTypeActivity;
import com.ixravex.qiandian.ui.consume.service.ProjectDetailActivity;
import com.ixravex.qiandian.ui.consume.shop.CuActListActivity;
import com.ixravex.qiandian.ui.consume.shop.CuCouponActivity;
import com.ixravex.qiandian.ui.consume.shop.GoodsDetailActivity;
import com.ixravex.qiandian.ui.consume.shop.GoodsListActActivity;
import com.ixravex.qiandian.ui.costco.OutletsActivity;
import com.ixravex.qiandian.ui.login.WebActivity;
import com.ixravex.qiandian.ui.search.SearchResultActivity;
import com.ixravex.qiandian.util.Applet;

public class BannerClickUtil {


    /**
     * In this table, code 1 calls Applet.openSign, 18 opens CollageHomeActivity, 2 opens the
     * seckill list, and 3 and 20 both open OutletsActivity. link must be non-null, because a
     * switch on a null String throws NullPointerException. An unlisted code, such as 9 or 15, does
     * nothing.
     */
    public static void higoClick(Context context, String link, String title, String projectId, String time) {
        switch (link) {
            case "1":
                //会员签到
                Applet.openSign();
                break;
            case "18":
                // title is forwarded as an extra under the key "title".
                context.startActivity(new Intent(context, CollageHomeActivity.class).putExtra("title", title));
                break;

            // Here projectId is the industry id and title the industry name; type is fixed at 2.
            case "4":
                //订阅界面
                context.startActivity(new Intent(context, ServiceListActivity.class)
                        .putExtra("type", 2)
                        .putExtra("industry", title)
                        .putExtra("industryId", projectId));
                break;
            case "5":
                //项目
                context.startActivity(new Intent(context, SearchResultActivity.class)
                        .putExtra("keyword", projectId)
                        .putExtra("index", 0));
                break;
            case "6":
                //商家
                context.startActivity(new Intent(context, SearchResultActivity.class)
                        .putExtra("keyword", projectId)
                        .putExtra("index", 1));
                break;
            case "7":
                //商品详情
                context.startActivity(new Intent(context, GoodsDetailActivity.class)
                        .putExtra("id", projectId));
                break;
            case "8":
                //项目详情
                context.startActivity(new Intent(context, ProjectDetailActivity.class)
                        .putExtra("id", projectId));
                break;
            case "10":
                //专家
                context.startActivity(new Intent(context, ClientServiceActivity.class)
                        .putExtra("id", projectId));
                break;
            case "11":
                //优惠券列表
                context.startActivity(new Intent(context, CuCouponActivity.class)
                        .putExtra("title", title));
                break;
            case "12":
                //活动列表
                ActivityUtils.startActivity(CuActListActivity.class);
                break;
            case "13":
                //发布内容
                App.getInstance().setGoodsRelation(null);
                ActivityUtils.startActivity(BlogAddActivity.class);
                break;
            case "14":
                //邀请码
                if (App.getInstance().isLogin()) {
                    ActivityUtils.startActivity(InvitationActivity.class);
                }
                break;
            case "16":
                //商品列表
                context.startActivity(new Intent(context, GoodsListActActivity.class)
                        .putExtra("title", title)
                        .putExtra("id", projectId));
                break;
            case "17":
                //服务chanpin
                context.startActivity(new Intent(context, ConsumeTypeActivity.class)
                        .putExtra("type", 3)
                        .putExtra("id", projectId)
                        .putExtra("title", title));
                break;

            case "20":
                //地图
                ActivityUtils.startActivity(OutletsActivity.class);
                break;
            case "2":
                ActivityUtils.startActivity(GoodsSecKillListActivity.class);
                break;

            case "3":
                //本地黄页
                ActivityUtils.startActivity(OutletsActivity.class);
                break;
        }
    }

    /**
     * This table differs from higoClick: 1 opens WebActivity, 18 calls Applet.openSign, and 19,
     * not 2, opens the seckill list, so code 2 does nothing here. The same null and unknown-code
     * rules apply.
     */
    public static void bannerClick(Context context, String link, String title, String projectId, String time) {
        switch (link) {
            case "1":  //文章原文
                // projectId is passed as the page URL rather than as an id.
                context.startActivity(new Intent(context, WebActivity.class)
                        .putExtra("title", title)
                        .putExtra("url", projectId));
                break;
            case "4":
                //订阅界面
                context.startActivity(new Intent(context, ServiceListActivity.class)
                        .putExtra("type", 2)
                        .putExtra("industry", title)
                        .putExtra("industryId", projectId));
                break;
            case "5":
                //项目
                context.startActivity(new Intent(context, SearchResultActivity.class)
                        .putExtra("keyword", projectId)
                        .putExtra("index", 0));
                break;
            case "6":
                //商家
                context.startActivity(new Intent(context, SearchResultActivity.class)
                        .putExtra("keyword", projectId)
                        .putExtra("index", 1));
                break;
            case "7":
                //商品详情
                context.startActivity(new Intent(context, GoodsDetailActivity.class)
                        .putExtra("id", projectId));
                break;
            case "8":
                //项目详情
                context.startActivity(new Intent(context, ProjectDetailActivity.class)
                        .putExtra("id", projectId));
                break;
            case "10":
                //专家
                context.startActivity(new Intent(context, ClientServiceActivity.class)
                        .putExtra("id", projectId));
                break;
            case "11":
                //优惠券列表
                context.startActivity(new Intent(context, CuCouponActivity.class)
                        .putExtra("title", title));
                break;

            case "12":
                //活动列表
                ActivityUtils.startActivity(CuActListActivity.class);
                break;
            case "13":
                //发布内容
                App.getInstance().setGoodsRelation(null);
                // The relation is null before BlogAddActivity opens, as in higoClick.
                App.getInstance().setGoodsRelation(null);
                ActivityUtils.startActivity(BlogAddActivity.class);
                break;
            case "14":
                //邀请码
                if (App.getInstance().isLogin()) {
                    ActivityUtils.startActivity(InvitationActivity.class);
                }
                break;
            case "16":
                //商品列表
                context.startActivity(new Intent(context, GoodsListActActivity.class)
                        .putExtra("title", title)
                        .putExtra("id", projectId));
                break;
            case "17":
                //服务chanpin
                context.startActivity(new Intent(context, ConsumeTypeActivity.class)
                        .putExtra("type", 3)
                        .putExtra("id", projectId)
                        .putExtra("title", title));
                break;
            case "18":
                //会员签到
                Applet.openSign();
                break;
            // 19 here leads to the screen that 2 opens in higoClick.
            case "19":
                ActivityUtils.startActivity(GoodsSecKillListActivity.class);
                break;
            // Falls through, so 20 and 3 both open OutletsActivity.
            case "20":
            case "3":
                //地图
                ActivityUtils.startActivity(OutletsActivity.class);
                break;
        }
    }


}
