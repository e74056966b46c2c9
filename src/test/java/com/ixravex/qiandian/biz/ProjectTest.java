/*
 * Exercises the merchant's project screens against a local server, signed in as the seeded
 * merchant. ProjectListActivity holds ProjectListFragment tabs whose lists are read through their
 * adapters, and option opens a project's manage sheet and taps one of its entries. Results are
 * checked both in the lists and, after the changes, through projectOffShelfList. Adding a project
 * walks the three-level category dialog and two picture grids, each picture supplied as an
 * answered picker result. A second list screen then has to show the new project and the edited
 * price.
 */
package com.ixravex.qiandian.biz;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixravex.base.model.BaseModel;
import com.ixravex.base.net.JsonCallback;
import com.ixravex.qiandian.Flow;
import com.ixravex.qiandian.model.ListModel;
import com.ixravex.qiandian.net.NetWorker;
import com.lzy.okgo.model.Response;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.ui.adapter.ServiceGoodsAdapter;
import com.ixravex.qiandian.ui.consume.service.ServiceProject;
import com.ixravex.qiandian.ui.costco.service.ProjectEditActivity;
import com.ixravex.qiandian.ui.costco.service.ProjectListActivity;
import com.ixravex.qiandian.ui.costco.service.ProjectListFragment;
import com.ixravex.server.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The shop's projects on and off the shelf, deleting one, adding and editing one.
 */
@RunWith(RobolectricTestRunner.class)
public class ProjectTest {

    private LocalServer server;

    @Before
    public void setUp() {
        server = Flow.server();
        Biz.signIn(Biz.MERCHANT);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The titles a tab of ProjectListActivity holds. */
    private static List<String> titles(RecyclerView rv) {
        List<String> out = new ArrayList<>();
        // Before a fragment sets its adapter the list counts as empty, so size-based waits keep
        // polling instead of failing on null.
        if (rv.getAdapter() == null) return out;
        for (Object p : ((ServiceGoodsAdapter) rv.getAdapter()).getData()) out.add(((ServiceProject) p).getTitle());
        return out;
    }

    private static RecyclerView list(ProjectListActivity a, int tab) {
        List<Fragment> tabs = new ArrayList<>();
        // Fragments are kept in the manager's order; the tests treat index 0 as the on-shelf tab
        // and 1 as the off-shelf tab.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (f instanceof ProjectListFragment) tabs.add(f);
        return tabs.get(tab).getView().findViewById(R.id.rv);
    }

    /** The option sheet of a listed project (its manage button), then one of its options. */
    private static void option(RecyclerView rv, String title, int option) {
        Flow.landed();
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            // Only attached rows are checked, and every row with that title gets its manage button
            // clicked.
            if (title.equals(((TextView) row.findViewById(R.id.name)).getText().toString())) Biz.click(row.findViewById(R.id.bt_edit));
        }
        // option is both the view id that marks the sheet and the entry clicked: R.id.v_off waits
        // for a dialog holding v_off and clicks it, unshelving from tab 0 and shelving again from
        // tab 1.
        Biz.click(Biz.dialog(option).findViewById(option));
    }

    private static void clickText(Dialog d, String text) {
        Flow.await(() -> Flow.texts(d.getWindow().getDecorView()).contains(text));
        // The decor view is searched depth first for a TextView whose text equals the label
        // exactly.
        find(d.getWindow().getDecorView(), text).performClick();
        Flow.await(() -> true);
    }

    private static View find(View v, String text) {
        // Returns the first exact match in depth-first order, or null if no TextView in the tree
        // has that text.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View f = find(((android.view.ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** Unshelve a project, shelve it again, delete another. */
    @Test
    public void shelveUnshelveDelete() {
        ProjectListActivity a = Robolectric.buildActivity(ProjectListActivity.class).setup().get();
        // Tab 0 must hold two projects and tab 1 one before anything is changed.
        Flow.await(() -> titles(list(a, 0)).size() == 2);
        ((android.support.v4.view.ViewPager) a.findViewById(R.id.vp)).setCurrentItem(1);
        Flow.await(() -> titles(list(a, 1)).size() == 1);
        assertEquals("[下午茶双人套餐]", titles(list(a, 1)).toString());

        option(list(a, 0), "龙井品鉴套餐", R.id.v_off);
        assertEquals("下架成功！", Biz.toast("成功"));
        // Both tabs must update: 茶艺体验课 stays on tab 0 while tab 1 grows to two.
        Flow.await(() -> titles(list(a, 0)).equals(java.util.Arrays.asList("茶艺体验课")) && titles(list(a, 1)).size() == 2);

        option(list(a, 1), "龙井品鉴套餐", R.id.v_off);
        assertEquals("上架成功！", Biz.toast("上架"));
        Flow.await(() -> titles(list(a, 0)).size() == 2 && titles(list(a, 1)).size() == 1);

        option(list(a, 1), "下午茶双人套餐", R.id.v_delete);
        // Deleting asks for confirmation in a second dialog, found by its submit button.
        Biz.click(Biz.dialog(R.id.tv_submit).findViewById(R.id.tv_submit));
        assertEquals("删除成功！", Biz.toast("删除"));
        // After the changes the server lists the two remaining projects as on the shelf and none
        // as off.
        assertEquals("[龙井品鉴套餐, 茶艺体验课]", shelf("1").toString());
        assertTrue(shelf("2").isEmpty());
    }

    /** The titles the replacement lists on ("1") or off ("2") the shelf. */
    private static List<String> shelf(String state) {
        List<String> out = new ArrayList<>();
        // A separate done flag marks the answer, since an empty list is a valid reply; waiting on
        // out being non-empty would never end for the off-shelf check.
        boolean[] done = new boolean[1];
        NetWorker.tag(ProjectTest.class).projectOffShelfList("601", "1", state, new JsonCallback<BaseModel<ListModel<ServiceProject>>>() {
            @Override
            public void onSuccess(Response<BaseModel<ListModel<ServiceProject>>> response) {
                for (ServiceProject p : response.body().getInfor().getListItems()) out.add(p.getTitle());
                done[0] = true;
            }
        });
        Flow.await(() -> done[0]);
        return out;
    }

    /** A new project is published with its banner and detail pictures and listed; an existing one is edited. */
    @Test
    public void addProjectWithPicturesAndEditOne() {
        ProjectEditActivity add = Robolectric.buildActivity(ProjectEditActivity.class).setup().get();
        Biz.type(add, R.id.et_name, "普洱品鉴");
        Biz.click(add, R.id.et_category);
        Dialog sort = Biz.dialog(R.id.fl);
        // Each click picks one level of the category tree, and the field then shows the three
        // levels joined by hyphens.
        clickText(sort, "茶饮服务");
        clickText(sort, "茶室包间");
        clickText(sort, "大包间");
        Biz.click(sort.findViewById(R.id.next));
        assertEquals("茶饮服务-茶室包间-大包间", ((TextView) add.findViewById(R.id.et_category)).getText().toString());
        Biz.type(add, R.id.et_content, "熟普生普对比品鉴");
        // Submitting before any banner is uploaded must be refused, so the banner rule is checked
        // before the prices are filled.
        Biz.click(add, R.id.tv_submit);
        assertEquals("请上传商品轮播图或视频", Biz.toast("请上传"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, "android.permission.MANAGE_EXTERNAL_STORAGE");
        picture(add, R.id.gv1, "content://media/external/images/51");
        Biz.type(add, R.id.et_cost, "168");
        Biz.type(add, R.id.et_sell, "128");
        Biz.type(add, R.id.et_vip, "118");
        picture(add, R.id.gv2, "content://media/external/images/52");
        Biz.click(add, R.id.tv_submit);
        Biz.toast("发布成功");

        ProjectListActivity list = Robolectric.buildActivity(ProjectListActivity.class).setup().get();
        // The list now holds the new project besides the two seeded on-shelf ones.
        Flow.await(() -> titles(list(list, 0)).size() == 3);
        assertTrue(titles(list(list, 0)).contains("普洱品鉴"));
        option(list(list, 0), "茶艺体验课", R.id.v_edit);
        ProjectEditActivity edit = Biz.next(ProjectEditActivity.class);
        Flow.await(() -> "茶艺体验课".equals(((TextView) edit.findViewById(R.id.et_name)).getText().toString()));
        Biz.type(edit, R.id.et_sell, "160");
        Biz.click(edit, R.id.tv_submit);
        // A sale price of 160 is refused with the 原价 toast; 109 is accepted and appears in the
        // list as ￥109.00.
        assertEquals("原价需高于售价", Biz.toast("原价"));
        Biz.type(edit, R.id.et_sell, "109");
        Biz.click(edit, R.id.tv_submit);
        Biz.toast("修改成功");
        Flow.await(() -> Flow.texts(list).contains("￥109.00"));
        assertTrue(Flow.texts(list).contains("茶艺体验课"));
    }

    /** Picks a picture through the grid's add tile; it is uploaded and joins the grid. */
    private static void picture(Activity a, int grid, String uri) {
        RecyclerView rv = a.findViewById(grid);
        int before = rv.getAdapter().getItemCount();
        // The add tile is taken to be the grid's last attached child.
        Biz.click(rv.getChildAt(rv.getChildCount() - 1));
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, Flow.picked(uri));
        // The grid grows only once the picked picture has been handled, so the count taken before
        // the click marks when that has happened.
        Flow.await(() -> rv.getAdapter().getItemCount() > before);
    }
}
