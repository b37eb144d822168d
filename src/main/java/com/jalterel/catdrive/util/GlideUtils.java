package com.jalterel.catdrive.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.net.Uri;
import android.os.Build;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.c_2;
import com.bumptech.glide.f.b.j;
import com.bumptech.glide.f.d_2;
import com.bumptech.glide.i;
import com.bumptech.glide.k;
import com.bumptech.glide.load.g;
import com.bumptech.glide.load.resource.a.b_2;
import com.jalterel.catdrive.R;
import com.jalterel.catdrive.core.util.glide.CatImg;
import com.jalterel.catdrive.utils.SPUtils;

import java.io.File;

import jp.wasabeef.a.a.a_2;

public class GlideUtils {
    public static String LOAD_BITMAP = "GLIDEUTILS_GLIDE_LOAD_BITMAP";
    public static String LOAD_GIF = "GLIDEUTILS_GLIDE_LOAD_GIF";


    private static GlideUtils instance;

    /**
     * Double-checked lazy creation. The field is not volatile, and the instance itself holds no
     * state.
     */
    public static GlideUtils getInstance() {
        if (instance == null) {
            synchronized (GlideUtils.class) {
                if (instance == null) {
                    instance = new GlideUtils();
                }
            }
        }
        return instance;
    }

    public void LoadContextBitmap(Context context, String url, ImageView imageView, int defaultImageView, int Error, String type) {
        // A null type is treated as a plain bitmap load. Any value other than the two constants
        // loads nothing.
        if (type == null || type.equals(LOAD_BITMAP)) {
            i.b(context)
                    .a(url)
                    .a(defaultImageView) //设置默认图片
                    .b(Error) //设置错误的图片
                    .c()
                    .a(imageView);
        } else if (type.equals(LOAD_GIF)) {
            i.b(context)
                    .a(url)
                    .k()// 加载GIF图片
                    .c()
                    .a(imageView);
        }

    }

    public void LoadFragmentBitmap(android.app.Fragment activity, String url, ImageView imageView, int defaultImageView, String type) {

        // Here the one default image also serves as the error image.
        if (type == null || type.equals(LOAD_BITMAP)) {
            i.a(activity)
                    .a(url)
                    .a(defaultImageView) //设置默认图片
                    .b(defaultImageView) //设置错误的图片
                    .c()
                    .a(imageView);
        } else if (type.equals(LOAD_GIF)) {
            i.a(activity)
                    .a(url)
                    .k()// 加载GIF图片
                    .c()
                    .a(imageView);
        }

    }

    public void LoadSupportv4FragmentBitmap(android.support.v4.app.Fragment activity, String url, ImageView imageView, int defaultImageView, String type) {

        if (type == null || type.equals(LOAD_BITMAP)) {
            i.a(activity)
                    .a(url)
                    .a(defaultImageView) //设置默认图片
                    .b(defaultImageView) //设置错误的图片
                    .c()
                    .a(imageView);
        } else if (type.equals(LOAD_GIF)) {
            i.a(activity)
                    .a(url)
                    .k()// 加载GIF图片
                    .c()
                    .a(imageView);
        }

    }


    //-----------------------------单个圆，方圆等操作----------------------------------------------------------------------

    /**
     * 加载圆圈图（单个操作）
     *
     * @param context   上下文
     * @param url       图片路径
     * @param imageView 控件
     */
    public void LoadContextCircleBitmap(Context context, String url, ImageView imageView) {
        i.b(context)
                .a(url)
                .a(new g[]{new GlideCircleTransform(context)})
                .a(imageView);
    }

    /**
     * 加载圆圈图（单个操作）
     *
     * @param fragment  上下文
     * @param url       图片路径
     * @param imageView 控件
     */
    public void LoadfragmentCircleBitmap(Fragment fragment, String url, ImageView imageView) {
        i.a(fragment)
                .a(url)
                .a(new g[]{new GlideCircleTransform(fragment.getActivity())})
                .a(imageView);
    }

    /**
     * 加载圆圈图（单个操作）
     *
     * @param fragment  上下文
     * @param url       图片路径
     * @param imageView 控件
     * @param defaultImageView 默认图片
     */
    public void LoadSupportv4FragmentCircleBitmap(android.support.v4.app.Fragment fragment, String url,int defaultImageView, ImageView imageView) {
        i.a(fragment)
                .a(url)
                .a(new g[]{new GlideCircleTransform(fragment.getActivity())})
                .a(defaultImageView)
                .b(defaultImageView)
                .c()
                .d().a().a(imageView);
    }

    /**
     * 加载方圆（单个操作）
     *
     * @param context   上下文
     * @param url       图片路径
     * @param imageView 控件
     * @param angle     设置弧度
     */
    public void LoadContextRoundBitmap(Context context, String url, ImageView imageView, int angle) {
        // A negative angle falls back to the 4 dp default radius. Zero or above is taken as a
        // radius in dp.
        if (angle < 0) {
            i.b(context)
                    .a(url)
                    .a(new g[]{new GlideRoundTransform(context)})
                    .a(imageView);
        } else {
            i.b(context)
                    .a(url)
                    .a(new g[]{new GlideRoundTransform(context, angle)})
                    .a(imageView);
        }
    }


    /**
     * 加载方圆（单个操作）
     *
     * @param fragment  上下文
     * @param url       图片路径
     * @param imageView 控件
     * @param angle     设置弧度
     */
    public void LoadfragmentRoundBitmap(Fragment fragment, String url, ImageView imageView, int angle) {
        if (angle < 0) {
            i.a(fragment)
                    .a(url)
                    .a(new g[]{new GlideRoundTransform(fragment.getActivity())})
                    .a(imageView);
        } else {
            i.a(fragment)
                    .a(url)
                    .a(new g[]{new GlideRoundTransform(fragment.getActivity(), angle)})
                    .a(imageView);
        }
    }

    /**
     * 加载方圆（单个操作）
     *
     * @param fragment  上下文
     * @param url       图片路径
     * @param imageView 控件
     * @param angle     设置弧度
     */
    public void LoadSupportv4FragmentRoundBitmap(android.support.v4.app.Fragment fragment, String url, ImageView imageView, int angle) {
        if (angle < 0) {
            i.a(fragment)
                    .a(url)
                    .a(new g[]{new GlideRoundTransform(fragment.getActivity())})
                    .a(imageView);
        } else {
            i.a(fragment)
                    .a(url)
                    .a(new g[]{new GlideRoundTransform(fragment.getActivity(), angle)})
                    .a(imageView);
        }
    }

    /**
     * 圆圈图自定义方法
     */
    public class GlideCircleTransform extends com.bumptech.glide.load.resource.bitmap.d_2 {

        public GlideCircleTransform(Context context) {
            super(context);
        }

        @Override
        protected Bitmap transform(com.bumptech.glide.load.b.a.c_2 pool, Bitmap toTransform, int outWidth, int outHeight) {
            // outWidth and outHeight are ignored; the output is always a square whose side is the
            // shorter edge of the input.
            return circleCrop(pool, toTransform);
        }

        private Bitmap circleCrop(com.bumptech.glide.load.b.a.c_2 pool, Bitmap source) {
            if (source == null) {
                return null;
            }
            // Crops the centred square of the source: for 300x200, size is 200, x is 50 and y is
            // 0, so the middle 200x200 is drawn as the circle.
            int size = Math.min(source.getWidth(), source.getHeight());
            int x = (source.getWidth() - size) / 2;
            int y = (source.getHeight() - size) / 2;
            Bitmap squared = Bitmap.createBitmap(source, x, y, size, size);
            // Reuses a pooled bitmap when the pool has one of this size and config; the null check
            // below covers an empty pool. ARGB_4444 keeps alpha for the transparent corners at
            // half the memory of ARGB_8888.
            Bitmap result = pool.a(size, size, Bitmap.Config.ARGB_4444);

            if (result == null) {
                result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_4444);
            }

            Canvas canvas = new Canvas(result);
            Paint paint = new Paint();
            // CLAMP on both axes, because the shader is sized exactly to the square and the circle
            // never reaches past its edges.
            paint.setShader(new BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            paint.setAntiAlias(true);
            // The radius is half the square side, so the circle touches all four edges: size 200
            // gives a centre and radius of 100.
            float r = size / 2f;
            canvas.drawCircle(r, r, r, paint);
            return result;
        }

        @Override
        public String getId() {
            // The cache key is only the class name, so every circle crop shares one key and there
            // are no parameters to tell apart.
            return getClass().getName();
        }
    }

    /**
     * 圆角图片的自定义
     */
    public class GlideRoundTransform extends com.bumptech.glide.load.resource.bitmap.d_2 {

        private float radius = 0f;

        public GlideRoundTransform(Context context) {
            // Callers that pass a negative angle end up here, with a corner radius of 4 dp.
            this(context, 4);
        }

        public GlideRoundTransform(Context context, int dp) {
            super(context);
            // Converts dp to pixels with the system display density, not the context's: 4 dp at
            // density 3.0 gives a radius of 12 px.
            this.radius = Resources.getSystem().getDisplayMetrics().density * dp;
        }

        @Override
        protected Bitmap transform(com.bumptech.glide.load.b.a.c_2 pool, Bitmap toTransform, int outWidth, int outHeight) {
            return roundCrop(pool, toTransform);
        }

        private Bitmap roundCrop(com.bumptech.glide.load.b.a.c_2 pool, Bitmap source) {
            if (source == null) return null;
            // The output keeps the full source size, so only the corners are cut off. ARGB_8888
            // keeps the clipped corners transparent.
            Bitmap result = pool.a(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            }
            Canvas canvas = new Canvas(result);
            Paint paint = new Paint();
            paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            paint.setAntiAlias(true);
            RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
            canvas.drawRoundRect(rectF, radius, radius, paint);
            return result;
        }

        @Override
        public String getId() {
            // The cache key carries the rounded pixel radius, so loads with different corner sizes
            // are cached apart. A radius of 12.0 gives the class name followed by "12".
            return getClass().getName() + Math.round(radius);
        }
    }


    /**
     * 高斯模糊
     */
    public class BlurTransformation extends com.bumptech.glide.load.resource.bitmap.d_2 {

        /**
         * One RenderScript context is made per transformation instance and kept for the life of
         * the object.
         */
        private RenderScript rs;

        public BlurTransformation(Context context) {
            super(context);
            rs = RenderScript.create(context);
        }

        @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
        @Override
        protected Bitmap transform(com.bumptech.glide.load.b.a.c_2 pool, Bitmap toTransform, int outWidth, int outHeight) {
            // Works on a mutable ARGB_8888 copy, because U8_4 below expects four 8-bit channels
            // and the blur result is written back into this same bitmap.
            Bitmap blurredBitmap = toTransform.copy(Bitmap.Config.ARGB_8888, true);

            // Allocate memory for Renderscript to work with
            Allocation input = Allocation.createFromBitmap(
                    rs,
                    blurredBitmap,
                    Allocation.MipmapControl.MIPMAP_FULL,
                    Allocation.USAGE_SHARED
            );
            Allocation output = Allocation.createTyped(rs, input.getType());

            // Load up an instance of the specific script that we want to use.
            ScriptIntrinsicBlur
                    script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
            script.setInput(input);

            // Set the blur radius
            script.setRadius(10);

            // Start the ScriptIntrinisicBlur
            script.forEach(output);

            // Copy the output to the blurred bitmap
            output.copyTo(blurredBitmap);

            // The input is recycled once its copy is blurred, so it must not be used again after
            // this transform.
            toTransform.recycle();

            return blurredBitmap;
        }

        @Override
        public String getId() {
            // A fixed cache key: all blurred results share it, since the radius never changes.
            return "blur";
        }
    }


    /**
     * 旋转图片
     */
    public static class RotateTransformation extends com.bumptech.glide.load.resource.bitmap.d_2 {

        private float rotateRotationAngle = 0f;

        public RotateTransformation(Context context, float rotateRotationAngle) {
            super(context);

            this.rotateRotationAngle = rotateRotationAngle;
        }

        @Override
        protected Bitmap transform(com.bumptech.glide.load.b.a.c_2 pool, Bitmap toTransform, int outWidth, int outHeight) {
            Matrix matrix = new Matrix();

            matrix.postRotate(rotateRotationAngle);

            // The filter flag is true so rotated pixels are smoothed. The returned bitmap is sized
            // to the rotated bounds, so 90 degrees turns 300x200 into 200x300.
            return Bitmap.createBitmap(toTransform, 0, 0, toTransform.getWidth(), toTransform.getHeight(), matrix, true);
        }

        @Override
        public String getId() {
            // The angle is part of the cache key, so each rotation is cached on its own, for
            // example "rotate90.0".
            return "rotate" + rotateRotationAngle;
        }
    }


    /**
     * 加载图片，并裁剪适应ImageView的宽度
     *
     * @param fragment
     * @param url
     * @param defaultImg
     * @param imageView
     */
    public static void loadIntoUseFitWidth(android.support.v4.app.Fragment fragment, final String url, int defaultImg, final ImageView imageView) {
        i.a(fragment).a(url).a(com.bumptech.glide.load.b.b_2.ALL).a(new d_2<String, b_2>() {
            @Override
            public boolean onException(Exception e, String s, j<b_2> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(b_2 resource, String model, j<b_2> target, boolean isFromMemoryCache, boolean isFirstResource) {
                if (imageView != null) {
                    if (imageView.getScaleType() != ImageView.ScaleType.FIT_XY) {
                        // FIT_XY stretches the image to fill the resized view, which now has the
                        // image's own aspect ratio, so nothing is distorted.
                        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    }
                    ViewGroup.LayoutParams params = imageView.getLayoutParams();
                    // Scales the drawable to the content width and sets the view height to match,
                    // padding included. Content 400 px wide with a 200x100 image gives a scale of
                    // 2.0, so the height is 200 plus the top and bottom padding.
                    int vw = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
                    // If the view has not been laid out yet, its width is 0 and the height becomes
                    // only the padding.
                    float scale = (float) vw / (float) resource.getIntrinsicWidth();
                    int vh = Math.round(resource.getIntrinsicHeight() * scale) + imageView.getPaddingTop() + imageView.getPaddingBottom();
                    params.height = vh;
                    imageView.setLayoutParams(params);
                }
                // Returning false lets the request still set the resource on the view itself.
                return false;
            }
        }).d().b(defaultImg).a(imageView);
    }

    /**
     * 加载图片，并裁剪适应ImageView的宽度
     *
     * @param context
     * @param url
     * @param defaultImg
     * @param imageView
     */
    public static void loadIntoUseFitWidth(Context context, final String url, int defaultImg, final ImageView imageView) {
        i.b(context).a(url).a(com.bumptech.glide.load.b.b_2.ALL).a(new d_2<String, b_2>() {
            @Override
            public boolean onException(Exception e, String s, j<b_2> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(b_2 resource, String model, j<b_2> target, boolean isFromMemoryCache, boolean isFirstResource) {
                if (imageView != null) {
                    if (imageView.getScaleType() != ImageView.ScaleType.FIT_XY) {
                        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    }
                    ViewGroup.LayoutParams params = imageView.getLayoutParams();
                    // Same sizing rule as the Fragment overload: the height follows the width,
                    // keeping the image's aspect ratio.
                    int vw = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
                    float scale = (float) vw / (float) resource.getIntrinsicWidth();
                    int vh = Math.round(resource.getIntrinsicHeight() * scale) + imageView.getPaddingTop() + imageView.getPaddingBottom();
                    params.height = vh;
                    imageView.setLayoutParams(params);
                }
                return false;
            }
        }).d().b(defaultImg).a(imageView);
    }

    //-----------------------------------加载单个图片操作------------------------------------------------------------------------

    public void LoadVideoImg(Context activity, String uri, ImageView imageView) {
        i.b(activity).a(Uri.fromFile(new File(uri)))
                .a(false)
                .b(R.drawable.video_loading)
                .a(R.drawable.video_loading)
                .a().d().a(imageView);
    }

    public void loadBitmap(Activity activity, String url, ImageView imageView) {
        // Skips the load once the activity is finishing, so no request is started for a page that
        // is closing.
        if (activity != null && !activity.isFinishing()) {
            // The GIF branch is chosen only by a ".gif" suffix in the url.
            boolean isEndWithGif = isGif(url);
            if (isEndWithGif) {
                i.a(activity)
                        .a(url.startsWith("http") ? new CatImg(url) : url)
                        .k()
                        .a(com.bumptech.glide.load.b.b_2.ALL)
                        .a(false)
                        .b(R.drawable.pic_loading)
                        .a(R.drawable.pic_loading)
                        .a(imageView);
            } else {
                i.a(activity)
                        .a(url.startsWith("http") ? new CatImg(url) : url)
                        .j()
                        .a(com.bumptech.glide.load.b.b_2.ALL)
                        .a(false)
                        .b(R.drawable.pic_loading)
                        .a(R.drawable.pic_loading)
                        .a(imageView);
            }
        }

    }

    public void loadVideo(Context context, ImageView imageView, String url, boolean isLocal, d_2 requestListener) {
        i.b(context)
                .a(isLocal ? Uri.fromFile(new File(url)) : new CatImg(url))
                .a(isLocal ? com.bumptech.glide.load.b.b_2.NONE : com.bumptech.glide.load.b.b_2.SOURCE)
                .d()
                .a(0.5f)
                .a(requestListener)
                .b(R.drawable.video_loading)
                .a(R.drawable.video_loading).a(imageView);
    }

    public void loadSimple(Context context, String url, ImageView imageView) {
        i.b(context)
                .a(url)
                .a(imageView);
    }

    public void loadSimple(Context context, CatImg url, ImageView imageView) {
        com.bumptech.glide.d_2 request = i.b(context)
                .a(url);
        // The placeholder follows the stored "cat_color": "Black" picks one icon, and any other
        // value, including none, picks the other.
        String color = SPUtils.getString("cat_color");
        if ("Black".equals(color)) {
            request.a(R.mipmap.mine_maopan_blue)
                    .b(R.mipmap.mine_maopan_blue);
        } else {
            request.a(R.mipmap.mine_maopan_write_blue)
                    .b(R.mipmap.mine_maopan_write_blue);
        }
        request.a(imageView);
    }

    public void loadSimple(Context context, String url, ImageView imageView, d_2 requestListener) {
        i.b(context)
                .a(url.startsWith("http") ? new CatImg(url) : url)
                .a(com.bumptech.glide.load.b.b_2.SOURCE)
                .a(0.5f)
                .d()
                .a(requestListener)
                .a(imageView);
    }

    public void loadSimple(Context context, String url, ImageView imageView, c_2 thumbnail, d_2 requestListener, int angle) {
        i.b(context)
                .a(url.startsWith("http") ? new CatImg(url) : url)
                .a(com.bumptech.glide.load.b.b_2.SOURCE)
                .a(thumbnail)
                .d()
                .a(new g[]{new RotateTransformation(context, angle)})
                .a(requestListener)
                .a(imageView);
    }

    public void loadSimpleDefaultDrawable(Context context, String url, ImageView imageView, d_2 requestListener) {
        i.b(context)
                .a(url.startsWith("http") ? new CatImg(url) : url)
                .a(0.5f)
                .a(com.bumptech.glide.load.b.b_2.SOURCE)
                .a(imageView.getDrawable())
                .b(imageView.getDrawable())
                .d()
                .a(!url.startsWith("http") ? null : requestListener)
                .a(imageView);
    }

    public void loadFriendPicturesNo(Context context, Uri uri, ImageView imageView) {
        i.b(context)
                .a(uri)
                .b(R.mipmap.friends_sends_pictures_no)
                .a(R.mipmap.friends_sends_pictures_no)
                .a(imageView);
    }

    public void loadSimpleFitCenter(Context context, String url, ImageView imageView) {
        i.b(context)
                .a(url)
                .b()
                .a(imageView);
    }

    public void loadSimpleFitCenterOverride(Context context, String url, ImageView imageView) {
        i.b(context)
                .a(url)
                .a(200, 200)
                .b()
                .a(0.5f)
                .a(k.LOW)
                .a(imageView);
    }

    public void loadImage(Context context, ImageView imageView, final String url, boolean isLocal, d_2 requestListener) {
        i.b(context)
                .a(!isLocal ? new CatImg(url) : url)
                .a(isLocal ? com.bumptech.glide.load.b.b_2.NONE : com.bumptech.glide.load.b.b_2.SOURCE)
                .d()
                .a(0.5f)
                .a(requestListener)
                .b(R.mipmap.icon_image_default_white)
                .a(R.mipmap.icon_image_default_white)
                .a(imageView);
    }

    public void loadShareCoverImage(Activity activity, String url, ImageView imageView, boolean isLocal) {
        i.a(activity).a(!isLocal ? new CatImg(url) : url)
                .d()
                .a(com.bumptech.glide.load.b.b_2.SOURCE)
                .a(R.mipmap.share_cover_def)
                .b(R.mipmap.share_cover_def)
                .a(imageView);
    }

    /**
     * @param activity
     * @param url      头像
     * @param mvAvatar 控件
     */
    public void loadMoreAvatar(Activity activity, String url, ImageView mvAvatar) {
        if (activity != null && !activity.isFinishing()) {
            i.a(activity)
                    .a(url)
                    .a()
                    .a(R.mipmap.morentouxiang)
                    .b(R.mipmap.morentouxiang)
                    .d()
                    .a(mvAvatar);
        }

    }

    public void loadMoreAvatar(Context context, String url, ImageView mvAvatar) {
        i.b(context)
                .a(url)
                .a()
                .a(R.mipmap.morentouxiang)
                .b(R.mipmap.morentouxiang)
                .d()
                .a(mvAvatar);
    }

    public void loadMoreAvatarOverride(Context context, String url, ImageView imageView, int override) {
        i.b(context)
                .a(url)
                .a(R.mipmap.morentouxiang)
                .b(R.mipmap.morentouxiang)
                .d()
                .a(override, override)
                .a(imageView);
    }

    public void loadBlue(Context context, String url, ImageView mvAvatar, int ic) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            // Loads unless the activity is finishing. Contexts that are not activities always
            // load.
            if (!(context != null && activity.isFinishing())) {
                i.b(context)
                        .a(url)
                        .d()
                        .b(ic)
                        .a(new g[]{new a_2(context, 14, 3)})
                        .a(mvAvatar);
            }
        } else {
            i.b(context)
                    .a(url)
                    .d()
                    .b(ic)
                    .a(new g[]{new a_2(context, 14, 3)})
                    .a(mvAvatar);
        }

    }

    public void loadMusicActivityCenter(Context context, String url, ImageView imageView, int ic) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (!(context != null && activity.isFinishing())) {
                i.b(context)
                        .a(url)
                        .j()
                        .a(ic)
                        .a(com.bumptech.glide.load.b.b_2.SOURCE)
                        .b(ic)
                        .a(imageView);
            }
        } else {
            i.b(context)
                    .a(url)
                    .j()
                    .a(ic)
                    .a(com.bumptech.glide.load.b.b_2.SOURCE)
                    .b(ic)
                    .a(imageView);
        }
    }

    public void loadMusic(Context context, String url, ImageView imageView) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (!(context != null && activity.isFinishing())) {
                i.b(context)
                        .a(url)
                        .j()
                        .a(com.bumptech.glide.load.b.b_2.SOURCE)
                        .b(R.mipmap.music)
                        .a(R.mipmap.music)
                        .a(100, 100)
                        .a(imageView);
            }
        } else {
            i.b(context)
                    .a(url)
                    .j()
                    .a(com.bumptech.glide.load.b.b_2.SOURCE)
                    .b(R.mipmap.music)
                    .a(R.mipmap.music)
                    .a(100, 100)
                    .a(imageView);
        }
    }

    public void loadMusicRound(Context context, String url, ImageView imageView) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (!(context != null && activity.isFinishing())) {
                i.b(context)
                        .a(url)
                        .a(new g[]{new GlideCircleTransform(context)})
                        .a(com.bumptech.glide.load.b.b_2.SOURCE)
                        .b(R.mipmap.music)
                        .a(R.mipmap.music)
                        .a(100, 100)
                        .a(imageView);
            }
        } else {
            i.b(context)
                    .a(url)
                    .a(new g[]{new GlideCircleTransform(context)})
                    .a(com.bumptech.glide.load.b.b_2.SOURCE)
                    .b(R.mipmap.music)
                    .a(R.mipmap.music)
                    .a(100, 100)
                    .a(imageView);
        }
    }

    public void loadCatDriveLogo(Context context, String url, ImageView imageView) {

        c_2 request = i.b(context)
                .a(new CatImg(url))
                .a(com.bumptech.glide.load.b.b_2.ALL);
        int cat_model = SPUtils.getInt("cat_model", 1);
        int defRes = R.mipmap.plus;
        // Model 2, which is also the default of 1's alternative, always gets the plus icon. Every
        // other model picks an icon by the stored colour.
        if (cat_model != 2) {
            String cat_color = SPUtils.getString("cat_color");
            if ("Black".equals(cat_color)) {
                defRes = R.mipmap.mine_maopan_blue;
            } else {
                defRes = R.mipmap.mine_maopan_write_blue;
            }
        }
        request.a(defRes).b(defRes).a(imageView);
    }

    public void loadCatDriveLogoSmall(Context context, int cat_model,String url, ImageView imageView) {

        c_2 draweeController = i.b(context)
                .a(new CatImg(url))
                .a(com.bumptech.glide.load.b.b_2.ALL);
        if (cat_model == 2) {
            draweeController.a(R.mipmap.plus).b(R.mipmap.plus);
        } else {
            String cat_color = SPUtils.getString("cat_color");
            if ("Black".equals(cat_color)) {
                draweeController.a(R.mipmap.catlist_color_black).b(R.mipmap.catlist_color_black);
            } else {
                draweeController.a(R.mipmap.catlist_color_white).b(R.mipmap.catlist_color_white);
            }
        }
        draweeController.a(imageView);
    }

    public void loadMusicPlayImg(Activity activity, ImageView imageView) {

        if (activity != null && !activity.isFinishing()) {
            i.a(activity)
                    .a(Integer.valueOf(R.mipmap.yinyue_gf))
                    .k()
                    .a(imageView);
        }

    }

    public void loadPhotoWallImage(Context context, CatImg url, ImageView imageView, d_2 requestListener) {
        i.b(context)
                .a(url)
                .a(R.drawable.pic_loading)
                .b(R.drawable.pic_loading)
                .a(com.bumptech.glide.load.b.b_2.SOURCE)
                .d()
                .a(0.5f)
                .a(requestListener)
                .a(imageView);
    }

    public void loadVideoImage(Context context, CatImg url, ImageView imageView) {
        i.b(context)
                .a(url)
                .a(R.drawable.video_loading)
                .b(R.drawable.video_loading)
                .a(com.bumptech.glide.load.b.b_2.SOURCE)
                .d()
                .a(0.5f)
                .a(imageView);
    }
    public void loadRecentlyImage(Context context, CatImg url, ImageView imageView) {
        i.b(context)
                .a(url)
                .a(R.mipmap.share_more_moren)
                .b(R.mipmap.share_more_moren)
                .a(com.bumptech.glide.load.b.b_2.SOURCE)
                .d()
                .a(0.5f)
                .a(imageView);
    }
    public void loadPhotoWallImage(Context context, String url, ImageView imageView) {
        i.b(context)
                .a(url)
                .a(0.5f)
                .a(R.drawable.pic_loading)
                .b(R.drawable.pic_loading)
                .a(com.bumptech.glide.load.b.b_2.NONE)
                .d()
                .a(imageView);
    }

    /**
     * 通过地址加载图片 messageFragment
     *
     * @param activity
     * @param url
     * @param imageView
     */
    public void loadMessagePic(Activity activity, String url, ImageView imageView) {

        i.a(activity)
                .a(url)
                .a(0.5f)
                .a(R.drawable.message_loading_bg)
                .b(R.drawable.message_loading_bg)
                .a(com.bumptech.glide.load.b.b_2.SOURCE)
                .d()
                .a(imageView);
    }

    /**
     * 清除控件上的图片加载
     *
     * @param imageView
     */
    public void clear(ImageView imageView) {

        i.a(imageView);
    }

    public boolean isGif(String name) {
        if (TextUtils.isEmpty(name)) {
            return false;
        }
        // The match is case-sensitive, so ".GIF" is not treated as a GIF.
        return name.endsWith(".gif");
    }

}
