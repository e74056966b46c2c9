/*
 * Helpers shared by the order tests. login puts the seeded shopper into App and re-arms
 * ButterKnife's click guard. The request helpers call NetWorker the way the screens do and block
 * through Flow.await until a callback fills an AtomicReference. The view helpers search the shown
 * view tree for text, tap after draining the main looper, and wait for dialogs and toasts. When a
 * wait fails, it is rethrown with what was actually on screen, so the failing test reports the
 * texts or the last toast it saw.
 */
package com.ixravex.qiandian.order;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixravex.base.model.BaseModel;
import com.ixravex.base.model.LoginInfo;
import com.ixravex.base.model.User;
import com.ixravex.base.net.JsonCallback;
import com.ixravex.base.net.JsonConvert;
import com.ixravex.qiandian.App;
import com.ixravex.qiandian.bean.RecordDto;
import com.ixravex.qiandian.model.PayResultDto;
import com.ixravex.qiandian.model.ListModel;
import com.ixravex.qiandian.ui.consume.shop.ShopOrderConfirmDto;
import com.ixravex.qiandian.ui.order.shop.ShopOrder;
import com.ixravex.qiandian.Flow;
import com.ixravex.qiandian.net.NetWorker;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.lzy.okgo.model.Response;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import static org.robolectric.Shadows.shadowOf;

/**
 * The seeded shopper (user 1, token test-token-1) and small look-ups on what the screens show.
 */
final class Shopper {

    private Shopper() {
    }

    static void login() {
        // ButterKnife's tap guard is static and re-armed by a posted runnable, which a previous
        // test may have left in its reset looper.
        try {
            // The field is static, so it is set on null without an instance; a missing class or
            // field becomes an IllegalStateException that fails the test's setUp.
            java.lang.reflect.Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.set(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // Login info and user are parsed from JSON, so later requests and screens see user 1 as
        // logged in.
        App.getInstance().setLoginInfo(JsonConvert.fromJson("{\"token\":\"test-token-1\",\"id\":\"1\",\"nickName\":\"小橙子\"}", LoginInfo.class));
        App.getInstance().setUser(JsonConvert.fromJson("{\"id\":\"1\",\"nickname\":\"小橙子\"}", User.class));
    }

    /** Puts skus in the cart as goods detail does ("add to cart"), waiting for the answer. */
    static void addToCart(String skuIds, String buyNums) {
        // Null while waiting, then true or false from either callback, so the wait ends on both
        // answers.
        AtomicReference<Boolean> done = new AtomicReference<>();
        NetWorker.tag(Shopper.class).goodsAddCart(skuIds, buyNums, new JsonCallback<BaseModel<Void>>() {
            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                done.set(true);
            }

            @Override
            public void onError(Response<BaseModel<Void>> response) {
                done.set(false);
            }
        });
        Flow.await(() -> done.get() != null);
        // A failed add becomes an assertion that carries the latest toast text.
        if (!done.get()) throw new AssertionError("add to cart failed: " + ShadowToast.getTextOfLatestToast());
    }

    /** What the cart's "settle" gets back from ShopOrder/confirm. */
    static ShopOrderConfirmDto confirm(String skuIds, String buyNums) {
        // Only onSuccess is overridden, here as in place, pay and orders, so an error leaves the
        // reference null and the wait's condition never holds.
        AtomicReference<ShopOrderConfirmDto> got = new AtomicReference<>();
        NetWorker.tag(Shopper.class).goodsOrderConfirm(skuIds, buyNums, null, null, new JsonCallback<BaseModel<ShopOrderConfirmDto>>() {
            @Override
            public void onSuccess(Response<BaseModel<ShopOrderConfirmDto>> response) {
                got.set(response.body().getInfor());
            }
        });
        Flow.await(() -> got.get() != null);
        return got.get();
    }

    /** Places an order for the skus at the seeded address, by express, as ShopOrderAddActivity does. */
    static RecordDto place(String skuIds, String buyNums, String payPrice) {
        AtomicReference<RecordDto> got = new AtomicReference<>();
        // The skus and counts are parallel JSON arrays from the caller, such as ["202"] and ["1"]
        // for one mug; payPrice is sent as given, such as 47.90 in PayTest.
        NetWorker.tag(Shopper.class).goodsOrderAdd(null, "[\"0\"]", null, "[\"\"]", null, skuIds, buyNums, null, "[]", "[]",
                payPrice, "201", null, "pwd", false, false, new JsonCallback<BaseModel<RecordDto>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<RecordDto>> response) {
                        got.set(response.body().getInfor());
                    }
                });
        Flow.await(() -> got.get() != null);
        return got.get();
    }

    /** What the pay screen gets back from ShopOrder/pay for the order, Alipay picked. */
    static PayResultDto pay(String number, String fee) {
        AtomicReference<PayResultDto> got = new AtomicReference<>();
        // The answer carries the remaining seconds and invitation fields that PayTest copies into
        // the success screen's intent.
        NetWorker.tag(Shopper.class).shopOrderPay(fee, number, "1", false, null, new JsonCallback<BaseModel<PayResultDto>>() {
            @Override
            public void onSuccess(Response<BaseModel<PayResultDto>> response) {
                got.set(response.body().getInfor());
            }
        });
        Flow.await(() -> got.get() != null);
        return got.get();
    }

    /** The user's orders in a state (-1 all) matching the keyword, as My orders lists them. */
    static ArrayList<ShopOrder> orders(String state, String keyword) {
        AtomicReference<ArrayList<ShopOrder>> got = new AtomicReference<>();
        NetWorker.tag(Shopper.class).shopOrderList(state, "1", keyword, new JsonCallback<BaseModel<ListModel<ShopOrder>>>() {
            @Override
            public void onSuccess(Response<BaseModel<ListModel<ShopOrder>>> response) {
                // Only the list items are handed back; PayTest reads an empty result as the order
                // having left that state.
                got.set(response.body().getInfor().getListItems());
            }
        });
        Flow.await(() -> got.get() != null);
        return got.get();
    }

    /** Waits until a text containing the given one shows in the view tree. */
    static void await(View root, String text) {
        try {
            // Searches the whole tree on every poll, so text that appears after a request
            // completes still counts.
            Flow.await(() -> find(root, text) != null);
        } catch (AssertionError e) {
            // An AssertionError from the wait is rethrown together with the texts found under
            // root.
            throw new AssertionError("\"" + text + "\" not shown in " + Flow.texts(root), e);
        }
    }

    static void await(Activity activity, String text) {
        await(activity.getWindow().getDecorView(), text);
    }

    /** The first shown TextView whose text contains the given one, or null. */
    static TextView find(View view, String text) {
        // An invisible or gone view hides its whole subtree, so text in a hidden part of the
        // screen never matches.
        if (view.getVisibility() != View.VISIBLE) return null;
        // Matches by containment, not equality: "47.90" matches a label such as "￥47.90".
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return (TextView) view;
        if (view instanceof ViewGroup) {
            // Depth-first in child order, so the first match is the one earliest in the layout.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The list row (RecyclerView child) showing the text. */
    static View row(View root, String text) {
        await(root, text);
        View v = find(root, text);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    /** A tap once the frame is drawn: lets pending work run first (ButterKnife ignores taps in the frame of a tap). */
    static void tap(View view) {
        // Draining also lets the posted runnable that re-enables ButterKnife's guard run before
        // this click.
        shadowOf(Looper.getMainLooper()).idle();
        // performClick calls the listener directly, with no touch event.
        view.performClick();
    }

    /** Taps the text as a touch does: the nearest clickable view holding it takes the click. */
    static void tap(Activity activity, String text) {
        await(activity, text);
        tap(Flow.touched(find(activity.getWindow().getDecorView(), text)));
    }

    /** The dialog on top once it shows (not the progress spinner). */
    static View dialog() {
        // When the spinner is the latest dialog, the wait goes on until a real dialog opens after
        // it.
        Flow.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && !(ShadowDialog.getLatestDialog() instanceof KProgressHUD));
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Waits for a toast with the text. */
    static void toast(String text) {
        try {
            // showedToast looks at every toast since the last reset, not just the newest, so an
            // earlier toast in the same test also satisfies it.
            Flow.await(() -> ShadowToast.showedToast(text));
        } catch (AssertionError e) {
            throw new AssertionError("no toast \"" + text + "\", last: " + ShadowToast.getTextOfLatestToast(), e);
        }
    }
}
