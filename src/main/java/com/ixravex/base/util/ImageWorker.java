/*
 * Static wrappers around Glide that load an image URL or resource id into an ImageView. They are
 * overloaded by the object whose lifecycle the request should follow: Context, Activity, support
 * Fragment or View. Variants add one drawable used as both placeholder and error image, a circle
 * crop, a rounded crop on the top corners only, or a bordered circle drawn in a custom
 * ImageViewTarget. No state is kept: each call starts its own Glide request, and a later request
 * into the same ImageView replaces the earlier one.
 */
package com.ixravex.base.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.ImageViewTarget;

public class ImageWorker {


    /**
     * 加载正常图片
     *  在Fragment中加载图片的时候，最好使用getContext()。
     * getApplicationContext用于跟Application绑定的Context。
     * 后者的context将与应用程序的生命周期有关，而非取决于activity。
     * 对于短暂的临时的操作建议使用app context。
     * 而模态对话框或者activity内操作，建议使用activity context，并且要留意内存泄漏带来的影响。
     */
    public static void loadPic(Context context, String imgUrl, ImageView iv) {
        // Glide ties the request to the scope it is given. An Activity or Fragment pauses and
        // clears the request with its own lifecycle, while an application Context keeps it running
        // for the whole process.
        Glide.with(context)
                .load(imgUrl)
                .into(iv);
    }

    /**
     * Stops loading once this Activity is destroyed.
     */
    public static void loadPic(Activity activity, String imgUrl, ImageView iv) {
        Glide.with(activity)
                .load(imgUrl)
                .into(iv);
    }

    public static void loadPic(Fragment fragment, String imgUrl, ImageView iv) {
        // Follows the Fragment's lifecycle, so the load is dropped when the Fragment is destroyed,
        // even if its Activity lives on.
        Glide.with(fragment)
                .load(imgUrl)
                .into(iv);
    }

    public static void loadPic(View view, String imgUrl, ImageView iv) {
        // Glide looks for the Fragment or Activity that hosts this View and follows its lifecycle.
        Glide.with(view)
                .load(imgUrl)
                .into(iv);
    }

    public static void loadPic(Context context, int imgUrlRes, ImageView iv) {
        // The int overloads load a drawable resource id instead of a URL string. The lifecycle
        // scoping is the same as the URL overloads.
        Glide.with(context)
                .load(imgUrlRes)
                .into(iv);
    }

    public static void loadPic(Activity activity, int imgUrlRes, ImageView iv) {
        Glide.with(activity)
                .load(imgUrlRes)
                .into(iv);
    }
    public static void loadPic(Fragment fragment, int imgUrlRes, ImageView iv) {
        Glide.with(fragment)
                .load(imgUrlRes)
                .into(iv);
    }

    public static void loadPic(View view, int imgUrlRes, ImageView iv) {
        Glide.with(view)
                .load(imgUrlRes)
                .into(iv);
    }

    /**
     * 加载正常图片
     */

    public static void loadPic(Fragment fragment, String imgUrl, int placeholderId, ImageView iv) {
        // The same drawable id is shown while loading and again if the load fails, so a failure
        // looks the same as an image that never arrived.
        Glide.with(fragment)
                .load(imgUrl)
                .apply(RequestOptions.placeholderOf(placeholderId))
                .apply(RequestOptions.errorOf(placeholderId))
                .into(iv);
    }
    /**
     * 加载圆角图片
     */
    public static void loadPic(Context context, String imgUrl, int placeholderId, ImageView iv, int dp) {
        // Only the top-left and top-right corners are rounded, with dp passed unchanged as the
        // radius and a margin of 0. The bottom corners stay square.
        RoundedCornersTransformation leftTrans = new RoundedCornersTransformation(dp, 0, RoundedCornersTransformation.CornerType.TOP_LEFT);
        RoundedCornersTransformation rightTrans = new RoundedCornersTransformation(dp, 0, RoundedCornersTransformation.CornerType.TOP_RIGHT);
        // CenterCrop runs first so the corners are cut on the cropped bitmap. If the order were
        // reversed, the rounded edges could be cropped away.
        MultiTransformation transformation = new MultiTransformation(new CenterCrop(), leftTrans, rightTrans);
        Glide.with(context)
                .load(imgUrl)
                .apply(RequestOptions.placeholderOf(placeholderId))
                .apply(RequestOptions.errorOf(placeholderId))
                .apply(RequestOptions.bitmapTransform(transformation))
                .into(iv);
    }

    /**
     * 加载正常图片
     */
    public static void loadPic(Context context, String imgUrl, int placeholderId, ImageView iv) {
        // Context variant of the placeholder-and-error load, without any transformation.
        Glide.with(context)
                .load(imgUrl)
                .apply(RequestOptions.placeholderOf(placeholderId))
                .apply(RequestOptions.errorOf(placeholderId))
                .into(iv);
    }

    /**
     * 加载正常图片
     */

    public static void loadPic(Activity activity, String imgUrl, int placeholderId, ImageView iv) {
        Glide.with(activity)
                .load(imgUrl)
                .apply(RequestOptions.placeholderOf(placeholderId))
                .apply(RequestOptions.errorOf(placeholderId))
                .into(iv);
    }

    /**
     * 加载正常图片
     */

    public static void loadPic(View view, String imgUrl, int placeholderId, ImageView iv) {
        Glide.with(view)
                .load(imgUrl)
                .apply(RequestOptions.placeholderOf(placeholderId))
                .apply(RequestOptions.errorOf(placeholderId))
                .into(iv);
    }
    /**
     * 加载圆形图片
     */
    public static void loadCirclePic(Fragment fragment, String imgUrl, ImageView iv) {
        // circleCropTransform crops the image to the largest centered circle, leaving the corners
        // transparent.
        Glide.with(fragment)
                .load(imgUrl)
                .apply(RequestOptions.circleCropTransform())
                .into(iv);
    }
    /**
     * 加载圆形图片
     */
    public  static void loadCirclePic(Activity activity, String imgUrl, ImageView iv) {
        Glide.with(activity)
                .load(imgUrl)
                .apply(RequestOptions.circleCropTransform())
                .into(iv);

    }

    /**
     * 加载圆形图片
     */
    public static void loadCirclePic(Context context, String imgUrl, int placeholderId, ImageView iv) {

        // The placeholder and error options are applied before the circle crop. The crop affects
        // only the loaded image, not those two drawables.
        Glide.with(context)
                .load(imgUrl)
                .apply(RequestOptions.placeholderOf(placeholderId))
                .apply(RequestOptions.errorOf(placeholderId)).apply(RequestOptions.circleCropTransform())
                .into(iv);
    }

    /**
     * 加载圆形图片
     */

    public static void loadCirclePic(Fragment fragment, String imgUrl, int placeholderId, ImageView iv) {
        Glide.with(fragment)
                .load(imgUrl)
                .apply(RequestOptions.placeholderOf(placeholderId))
                .apply(RequestOptions.errorOf(placeholderId)).apply(RequestOptions.circleCropTransform())
                .into(iv);
    }


    /**
     * 加载圆形图片
     */
    public static void loadCirclePic(Activity activity, String imgUrl, int placeholderId, ImageView iv) {
        Glide.with(activity)
                .load(imgUrl)
                .apply(RequestOptions.placeholderOf(placeholderId))
                .apply(RequestOptions.errorOf(placeholderId)).apply(RequestOptions.circleCropTransform())
                .into(iv);
    }
    /**
     * 加载圆形图片
     */
    public static void loadCirclePic(View view, String imgUrl, int placeholderId, ImageView iv) {
        Glide.with(view)
                .load(imgUrl)
                .apply(RequestOptions.placeholderOf(placeholderId))
                .apply(RequestOptions.errorOf(placeholderId)).apply(RequestOptions.circleCropTransform())
                .into(iv);
    }

    /**
     * 加载圆形带边框图片
     * @param imgUrl       图片加载地址
     * @param placeholderId   默认控件的背景图片
     * @param iv        ImageVies控件对象
     * @param colorId        边框颜色
     */
    public static void loadCirclePicWithBorder(Fragment fragment, String imgUrl, int placeholderId, ImageView iv, int colorId) {
        Glide.with(fragment)
                .load(imgUrl)
                .apply(RequestOptions.placeholderOf(placeholderId))
                .apply(RequestOptions.errorOf(placeholderId))
                .into(new ImageViewTarget<Drawable>(iv) {
                    @Override
                    // 在方法中处理回调的数据，这里获取到返回的结果实体类对象进行处理
                    protected void setResource(Drawable drawable) {
                        // Glide passes null here when the request is cleared or fails. The check
                        // skips redrawing in that case. The placeholder and error drawables are
                        // shown through the target's drawable setter, so they appear without the
                        // ring.
                        if(drawable!=null){
                            Bitmap bitmap = ImageUtils.drawable2Bitmap(drawable);
                            // Converts the drawable to a bitmap and draws it as a circle with a 2
                            // dp border. The colorId argument is passed as the border color value.
                            Bitmap scaledBitmap = ImageUtils.toRound(bitmap, SizeUtils.dp2px(2), colorId);
                            // view is the ImageView held by the target, which is the iv passed to
                            // the constructor.
                            view.setImageBitmap(scaledBitmap);
                        }

                    }
                });
    }

    /**
     * 加载圆形带边框图片
     * @param imgUrl       图片加载地址
     * @param placeholderId   默认控件的背景图片
     * @param iv        ImageVies控件对象
     */
    public static void loadCirclePicWithBorder(Activity activity, String imgUrl, int placeholderId, ImageView iv) {
        Glide.with(activity)
                .load(imgUrl)
                .apply(RequestOptions.placeholderOf(placeholderId))
                .apply(RequestOptions.errorOf(placeholderId))
                .into(new ImageViewTarget<Drawable>(iv) {
                    @Override
                    // 在方法中处理回调的数据，这里获取到返回的结果实体类对象进行处理
                    protected void setResource(Drawable drawable) {
                        if(drawable!=null){
                            Bitmap bitmap = ImageUtils.drawable2Bitmap(drawable);
                            // Same as the Fragment variant, but the 2 dp border is always white.
                            Bitmap scaledBitmap = ImageUtils.toRound(bitmap, SizeUtils.dp2px(2), Color.WHITE);
                            view.setImageBitmap(scaledBitmap);
                        }

                    }
                });
    }
}
