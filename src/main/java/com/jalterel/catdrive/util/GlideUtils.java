/*
 * Wraps Glide image requests behind a lazily created shared instance. Each load method builds a
 * request from a lifecycle owner and a model, adds the placeholders, disk caching and
 * transformation it needs, and ends by loading into an ImageView. The nested transformations crop
 * to a circle, round the corners, blur with RenderScript or rotate; Glide runs their transform on
 * decoded bitmaps and uses getId to keep cached results of different transforms apart. Several
 * loaders read the cat_color and cat_model preferences through SPUtils to choose default images,
 * and several wrap http URLs in CatImg while passing other paths through as plain strings.
 */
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

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.jalterel.catdrive.R;
import com.jalterel.catdrive.core.util.glide.CatImg;
import com.jalterel.catdrive.utils.SPUtils;

import java.io.File;


public class GlideUtils {
    /**
     * Type keys for the three Load*Bitmap methods, which compare them with equals, so the string
     * content is what matters. A null type behaves like LOAD_BITMAP, and any other value loads
     * nothing at all.
     */
    public static String LOAD_BITMAP = "GLIDEUTILS_GLIDE_LOAD_BITMAP";
    public static String LOAD_GIF = "GLIDEUTILS_GLIDE_LOAD_GIF";


    /**
     * Created on the first getInstance call and shared after that. The inner transformations are
     * non-static, so code outside needs an instance to create them.
     */
    private static GlideUtils instance;

    /**
     * Checks once without the lock for the common fast path, then checks again inside the lock so
     * that two threads arriving together still create only one instance.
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

    /**
     * Bitmap mode shows defaultImageView while loading and Error on failure, then cross-fades. GIF
     * mode decodes the URL as an animated GIF and sets no placeholder or error image.
     */
    public void LoadContextBitmap(Context context, String url, ImageView imageView, int defaultImageView, int Error, String type) {
        if (type == null || type.equals(LOAD_BITMAP)) {
            Glide.with(context)
                    .load(url)
                    .placeholder(defaultImageView) //设置默认图片
                    .error(Error) //设置错误的图片
                    .crossFade()
                    .into(imageView);
        } else if (type.equals(LOAD_GIF)) {
            Glide.with(context)
                    .load(url)
                    .asGif()// 加载GIF图片
                    .crossFade()
                    .into(imageView);
        }

    }

    /**
     * Same branches as LoadContextBitmap, but the request is tied to the platform fragment's
     * lifecycle, and defaultImageView serves as both the placeholder and the error image.
     */
    public void LoadFragmentBitmap(android.app.Fragment activity, String url, ImageView imageView, int defaultImageView, String type) {

        if (type == null || type.equals(LOAD_BITMAP)) {
            Glide.with(activity)
                    .load(url)
                    .placeholder(defaultImageView) //设置默认图片
                    .error(defaultImageView) //设置错误的图片
                    .crossFade()
                    .into(imageView);
        } else if (type.equals(LOAD_GIF)) {
            Glide.with(activity)
                    .load(url)
                    .asGif()// 加载GIF图片
                    .crossFade()
                    .into(imageView);
        }

    }

    /**
     * Support-library fragment variant of LoadFragmentBitmap, with the same type rules and the
     * same image used for placeholder and error.
     */
    public void LoadSupportv4FragmentBitmap(android.support.v4.app.Fragment activity, String url, ImageView imageView, int defaultImageView, String type) {

        if (type == null || type.equals(LOAD_BITMAP)) {
            Glide.with(activity)
                    .load(url)
                    .placeholder(defaultImageView) //设置默认图片
                    .error(defaultImageView) //设置错误的图片
                    .crossFade()
                    .into(imageView);
        } else if (type.equals(LOAD_GIF)) {
            Glide.with(activity)
                    .load(url)
                    .asGif()// 加载GIF图片
                    .crossFade()
                    .into(imageView);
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
        // With no placeholder or error image, the view keeps whatever it showed until the circular
        // bitmap arrives.
        Glide.with(context)
                .load(url)
                .bitmapTransform(new Transformation[]{new GlideCircleTransform(context)})
                .into(imageView);
    }

    /**
     * 加载圆圈图（单个操作）
     *
     * @param fragment  上下文
     * @param url       图片路径
     * @param imageView 控件
     */
    public void LoadfragmentCircleBitmap(Fragment fragment, String url, ImageView imageView) {
        // The fragment drives the request lifecycle, while the transformation is built from the
        // fragment's host activity.
        Glide.with(fragment)
                .load(url)
                .bitmapTransform(new Transformation[]{new GlideCircleTransform(fragment.getActivity())})
                .into(imageView);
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
        // GlideCircleTransform does its own centred square crop, so the result is a circle from
        // the middle of the image. The same resource covers loading and failure.
        Glide.with(fragment)
                .load(url)
                .centerCrop()
                .bitmapTransform(new Transformation[]{new GlideCircleTransform(fragment.getActivity())})
                .placeholder(defaultImageView)
                .error(defaultImageView)
                .crossFade()
                .dontAnimate().into(imageView);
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
        // A negative angle selects the default 4 dp corner radius. Zero or more is taken as a
        // radius in dp, so 0 gives square corners.
        if (angle < 0) {
            Glide.with(context)
                    .load(url)
                    .bitmapTransform(new Transformation[]{new GlideRoundTransform(context)})
                    .into(imageView);
        } else {
            Glide.with(context)
                    .load(url)
                    .bitmapTransform(new Transformation[]{new GlideRoundTransform(context, angle)})
                    .into(imageView);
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
        // Same negative versus non-negative radius rule as LoadContextRoundBitmap, with the
        // request bound to a platform fragment.
        if (angle < 0) {
            Glide.with(fragment)
                    .load(url)
                    .bitmapTransform(new Transformation[]{new GlideRoundTransform(fragment.getActivity())})
                    .into(imageView);
        } else {
            Glide.with(fragment)
                    .load(url)
                    .bitmapTransform(new Transformation[]{new GlideRoundTransform(fragment.getActivity(), angle)})
                    .into(imageView);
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
        // Same radius rule again, for support-library fragments.
        if (angle < 0) {
            Glide.with(fragment)
                    .load(url)
                    .bitmapTransform(new Transformation[]{new GlideRoundTransform(fragment.getActivity())})
                    .into(imageView);
        } else {
            Glide.with(fragment)
                    .load(url)
                    .bitmapTransform(new Transformation[]{new GlideRoundTransform(fragment.getActivity(), angle)})
                    .into(imageView);
        }
    }

    /**
     * 圆圈图自定义方法
     */
    public class GlideCircleTransform extends BitmapTransformation {

        /**
         * Passes the context to BitmapTransformation, which takes its bitmap pool from it.
         */
        public GlideCircleTransform(Context context) {
            super(context);
        }

        /**
         * Ignores outWidth and outHeight, so the circle's size depends only on the source's
         * shorter side.
         */
        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            return circleCrop(pool, toTransform);
        }

        /**
         * Example: a 300x200 source gives size 200, x 50 and y 0. The middle 200x200 square is cut
         * out and painted as a circle of radius 100 centred at (100,100), leaving the corners
         * transparent.
         */
        private Bitmap circleCrop(BitmapPool pool, Bitmap source) {
            if (source == null) {
                return null;
            }
            int size = Math.min(source.getWidth(), source.getHeight());
            int x = (source.getWidth() - size) / 2;
            int y = (source.getHeight() - size) / 2;
            Bitmap squared = Bitmap.createBitmap(source, x, y, size, size);
            // Reuses a pooled bitmap of the exact size and config when one exists, which avoids a
            // new allocation.
            Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_4444);

            if (result == null) {
                result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_4444);
            }

            Canvas canvas = new Canvas(result);
            Paint paint = new Paint();
            // CLAMP is safe here because the circle never reaches past the square's edges, so the
            // edge pixels are never stretched into view.
            paint.setShader(new BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            paint.setAntiAlias(true);
            float r = size / 2f;
            canvas.drawCircle(r, r, r, paint);
            return result;
        }

        @Override
        public String getId() {
            // Every circle crop shares one cache key, since the output depends only on the source.
            return getClass().getName();
        }
    }

    /**
     * 圆角图片的自定义
     */
    public class GlideRoundTransform extends BitmapTransformation {

        /**
         * Corner radius in pixels, already converted from dp by the constructor.
         */
        private float radius = 0f;

        public GlideRoundTransform(Context context) {
            // The one-argument form defaults to a 4 dp radius.
            this(context, 4);
        }

        public GlideRoundTransform(Context context, int dp) {
            super(context);
            // Uses the system display density, not the context's own. Example: 4 dp at density 3.0
            // gives a 12 px radius.
            this.radius = Resources.getSystem().getDisplayMetrics().density * dp;
        }

        /**
         * Keeps the source's size and ignores outWidth and outHeight.
         */
        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            return roundCrop(pool, toTransform);
        }

        /**
         * Copies the whole source into a same-size ARGB_8888 bitmap. Because the shader draws only
         * inside the rounded rectangle, the four corners stay transparent.
         */
        private Bitmap roundCrop(BitmapPool pool, Bitmap source) {
            if (source == null) return null;
            Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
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
            // Adds the rounded pixel radius to the key, for example the class name followed by 12,
            // so bitmaps with different radii are cached apart.
            return getClass().getName() + Math.round(radius);
        }
    }


    /**
     * 高斯模糊
     */
    public class BlurTransformation extends BitmapTransformation {

        /**
         * Created once per transformation and used for every bitmap it blurs.
         */
        private RenderScript rs;

        public BlurTransformation(Context context) {
            super(context);
            // Builds the RenderScript context immediately, so constructing this transformation
            // costs more than a plain field assignment.
            rs = RenderScript.create(context);
        }

        /**
         * ScriptIntrinsicBlur needs API 17, which the annotation declares for this method.
         */
        @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            // The blur runs on a mutable ARGB_8888 copy, so Glide's source bitmap is left
            // unchanged and a different bitmap is returned.
            Bitmap blurredBitmap = toTransform.copy(Bitmap.Config.ARGB_8888, true);

            // Allocate memory for Renderscript to work with
            Allocation input = Allocation.createFromBitmap(
                    rs,
                    blurredBitmap,
                    Allocation.MipmapControl.MIPMAP_FULL,
                    Allocation.USAGE_SHARED
            );
            // Output allocation of the same type and size as the input; the blur writes here and
            // is then copied back over the copied bitmap.
            Allocation output = Allocation.createTyped(rs, input.getType());

            // Load up an instance of the specific script that we want to use.
            ScriptIntrinsicBlur
                    script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
            // U8_4 matches the four 8-bit channels of the ARGB_8888 copy.
            script.setInput(input);

            // Set the blur radius
            script.setRadius(10);

            // Start the ScriptIntrinisicBlur
            script.forEach(output);

            // Copy the output to the blurred bitmap
            output.copyTo(blurredBitmap);

            // The input is left to Glide, which returns it to the pool once this transform
            // gives back a different bitmap.

            return blurredBitmap;
        }

        @Override
        public String getId() {
            // A constant key, so every BlurTransformation shares one cache entry per source
            // regardless of context.
            return "blur";
        }
    }


    /**
     * 旋转图片
     */
    public static class RotateTransformation extends BitmapTransformation {

        /**
         * Angle in degrees passed to Matrix.postRotate; positive values turn clockwise on screen.
         */
        private float rotateRotationAngle = 0f;

        /**
         * Unlike the other transformations this class is static, so it can be created without a
         * GlideUtils instance, as loadSimple does.
         */
        public RotateTransformation(Context context, float rotateRotationAngle) {
            super(context);

            this.rotateRotationAngle = rotateRotationAngle;
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            // Rotating about the origin is fine because createBitmap with a matrix sizes the
            // output to the rotated bounds. Example: 90 degrees turns a 400x300 bitmap into
            // 300x400.
            Matrix matrix = new Matrix();

            matrix.postRotate(rotateRotationAngle);

            // The filter flag smooths pixels for angles that are not multiples of 90.
            return Bitmap.createBitmap(toTransform, 0, 0, toTransform.getWidth(), toTransform.getHeight(), matrix, true);
        }

        @Override
        public String getId() {
            // The angle is part of the key, for example rotate90.0, so each angle is cached
            // separately.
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
        // Caches both the source and the result on disk. The listener resizes the view before
        // Glide sets the drawable, and it returns false so Glide still shows the image.
        Glide.with(fragment).load(url).diskCacheStrategy(DiskCacheStrategy.ALL).listener(new RequestListener<String, GlideDrawable>() {
            @Override
            public boolean onException(Exception e, String s, Target<GlideDrawable> target, boolean isFirstResource) {
                // Returning false lets Glide apply the error drawable given further down.
                return false;
            }

            @Override
            public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                if (imageView != null) {
                    // FIT_XY stretches the drawable to the bounds, which match the image's aspect
                    // ratio once the height below is set.
                    if (imageView.getScaleType() != ImageView.ScaleType.FIT_XY) {
                        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    }
                    ViewGroup.LayoutParams params = imageView.getLayoutParams();
                    // Width available to the image inside the horizontal padding.
                    int vw = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
                    float scale = (float) vw / (float) resource.getIntrinsicWidth();
                    // Example: a 1080 px view with no padding and a 540x300 image gives scale 2.0
                    // and height 600, plus any vertical padding. If the view has not been laid out
                    // yet, its width is 0 and the height becomes just the padding.
                    int vh = Math.round(resource.getIntrinsicHeight() * scale) + imageView.getPaddingTop() + imageView.getPaddingBottom();
                    params.height = vh;
                    imageView.setLayoutParams(params);
                }
                return false;
            }
        }).dontAnimate().error(defaultImg).into(imageView);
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
        // Same fit-width behaviour as the fragment overload, with the request tied to the given
        // context.
        Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.ALL).listener(new RequestListener<String, GlideDrawable>() {
            @Override
            public boolean onException(Exception e, String s, Target<GlideDrawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                // The view is captured from the method arguments, so the check only matters when
                // the caller passed null.
                if (imageView != null) {
                    if (imageView.getScaleType() != ImageView.ScaleType.FIT_XY) {
                        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    }
                    ViewGroup.LayoutParams params = imageView.getLayoutParams();
                    int vw = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
                    // Float division keeps the fraction; integer division would round 1080/720
                    // down to 1.
                    float scale = (float) vw / (float) resource.getIntrinsicWidth();
                    int vh = Math.round(resource.getIntrinsicHeight() * scale) + imageView.getPaddingTop() + imageView.getPaddingBottom();
                    // Writing the height and calling setLayoutParams triggers a new layout with
                    // the computed size.
                    params.height = vh;
                    imageView.setLayoutParams(params);
                }
                return false;
            }
        }).dontAnimate().error(defaultImg).into(imageView);
    }

    //-----------------------------------加载单个图片操作------------------------------------------------------------------------

    public void LoadVideoImg(Context activity, String uri, ImageView imageView) {
        // Treats uri as a file path and loads it as a file Uri. video_loading covers both the
        // loading and the failed state, and center-crop fills the view.
        Glide.with(activity).load(Uri.fromFile(new File(uri)))
                .skipMemoryCache(false)
                .error(R.drawable.video_loading)
                .placeholder(R.drawable.video_loading)
                .centerCrop().dontAnimate().into(imageView);
    }

    /**
     * Does nothing for a null or finishing Activity.
     */
    public void loadBitmap(Activity activity, String url, ImageView imageView) {
        if (activity != null && !activity.isFinishing()) {
            // isGif checks only a lowercase .gif suffix, so the branch depends on the URL's
            // ending, not on the content.
            boolean isEndWithGif = isGif(url);
            if (isEndWithGif) {
                // Both branches wrap http and https URLs in CatImg and leave other strings as they
                // are, cache everything on disk, and use pic_loading for placeholder and error.
                Glide.with(activity)
                        .load(url.startsWith("http") ? new CatImg(url) : url)
                        .asGif()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .skipMemoryCache(false)
                        .error(R.drawable.pic_loading)
                        .placeholder(R.drawable.pic_loading)
                        .into(imageView);
            } else {
                // asBitmap decodes a single still frame even when the data is animated.
                Glide.with(activity)
                        .load(url.startsWith("http") ? new CatImg(url) : url)
                        .asBitmap()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .skipMemoryCache(false)
                        .error(R.drawable.pic_loading)
                        .placeholder(R.drawable.pic_loading)
                        .into(imageView);
            }
        }

    }

    public void loadVideo(Context context, ImageView imageView, String url, boolean isLocal, RequestListener requestListener) {
        // Local files are loaded by Uri without disk caching. Remote URLs go through CatImg with
        // only the source cached. The 0.5 thumbnail shows a half-size version first.
        Glide.with(context)
                .load(isLocal ? Uri.fromFile(new File(url)) : new CatImg(url))
                .diskCacheStrategy(isLocal ? DiskCacheStrategy.NONE : DiskCacheStrategy.SOURCE)
                .dontAnimate()
                .thumbnail(0.5f)
                .listener(requestListener)
                .error(R.drawable.video_loading)
                .placeholder(R.drawable.video_loading).into(imageView);
    }

    /**
     * Plain load with Glide's defaults and no placeholder.
     */
    public void loadSimple(Context context, String url, ImageView imageView) {
        Glide.with(context)
                .load(url)
                .into(imageView);
    }

    /**
     * Chooses the placeholder and error image from the stored cat_color. Only the exact value
     * Black selects the blue icon, and any other value, including a missing one, selects the
     * white-blue icon.
     */
    public void loadSimple(Context context, CatImg url, ImageView imageView) {
        DrawableTypeRequest request = Glide.with(context)
                .load(url);
        String color = SPUtils.getString("cat_color");
        if ("Black".equals(color)) {
            request.placeholder(R.mipmap.mine_maopan_blue)
                    .error(R.mipmap.mine_maopan_blue);
        } else {
            request.placeholder(R.mipmap.mine_maopan_write_blue)
                    .error(R.mipmap.mine_maopan_write_blue);
        }
        request.into(imageView);
    }

    /**
     * Because url.startsWith is called directly, url must not be null. Only the original image is
     * cached on disk.
     */
    public void loadSimple(Context context, String url, ImageView imageView, RequestListener requestListener) {
        Glide.with(context)
                .load(url.startsWith("http") ? new CatImg(url) : url)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .thumbnail(0.5f)
                .dontAnimate()
                .listener(requestListener)
                .into(imageView);
    }

    /**
     * Rotates the result by angle degrees and shows the caller-built thumbnail request while the
     * full image loads.
     */
    public void loadSimple(Context context, String url, ImageView imageView, DrawableRequestBuilder thumbnail, RequestListener requestListener, int angle) {
        Glide.with(context)
                .load(url.startsWith("http") ? new CatImg(url) : url)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .thumbnail(thumbnail)
                .dontAnimate()
                .bitmapTransform(new Transformation[]{new RotateTransformation(context, angle)})
                .listener(requestListener)
                .into(imageView);
    }

    /**
     * Uses the drawable currently in the view as the placeholder and error image, so the old
     * picture stays on screen until the new one is ready. The listener is attached only for http
     * URLs.
     */
    public void loadSimpleDefaultDrawable(Context context, String url, ImageView imageView, RequestListener requestListener) {
        Glide.with(context)
                .load(url.startsWith("http") ? new CatImg(url) : url)
                .thumbnail(0.5f)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .placeholder(imageView.getDrawable())
                .error(imageView.getDrawable())
                .dontAnimate()
                .listener(!url.startsWith("http") ? null : requestListener)
                .into(imageView);
    }

    /**
     * Loads a Uri with one fixed image for both the loading and the failed state.
     */
    public void loadFriendPicturesNo(Context context, Uri uri, ImageView imageView) {
        Glide.with(context)
                .load(uri)
                .error(R.mipmap.friends_sends_pictures_no)
                .placeholder(R.mipmap.friends_sends_pictures_no)
                .into(imageView);
    }

    /**
     * Scales the image to fit inside the view without cropping.
     */
    public void loadSimpleFitCenter(Context context, String url, ImageView imageView) {
        Glide.with(context)
                .load(url)
                .fitCenter()
                .into(imageView);
    }

    /**
     * Decodes at most 200x200, fits it inside those bounds and queues the request at low priority,
     * after loads with higher priority.
     */
    public void loadSimpleFitCenterOverride(Context context, String url, ImageView imageView) {
        Glide.with(context)
                .load(url)
                .override(200, 200)
                .fitCenter()
                .thumbnail(0.5f)
                .priority(Priority.LOW)
                .into(imageView);
    }

    /**
     * Here isLocal alone decides the model: a non-local url always goes through CatImg, whatever
     * its prefix. Local loads skip the disk cache.
     */
    public void loadImage(Context context, ImageView imageView, final String url, boolean isLocal, RequestListener requestListener) {
        Glide.with(context)
                .load(!isLocal ? new CatImg(url) : url)
                .diskCacheStrategy(isLocal ? DiskCacheStrategy.NONE : DiskCacheStrategy.SOURCE)
                .dontAnimate()
                .thumbnail(0.5f)
                .listener(requestListener)
                .error(R.mipmap.icon_image_default_white)
                .placeholder(R.mipmap.icon_image_default_white)
                .into(imageView);
    }

    /**
     * Same local and remote model choice as loadImage, with share_cover_def as the placeholder and
     * error image.
     */
    public void loadShareCoverImage(Activity activity, String url, ImageView imageView, boolean isLocal) {
        Glide.with(activity).load(!isLocal ? new CatImg(url) : url)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .placeholder(R.mipmap.share_cover_def)
                .error(R.mipmap.share_cover_def)
                .into(imageView);
    }

    /**
     * @param activity
     * @param url      头像
     * @param mvAvatar 控件
     */
    public void loadMoreAvatar(Activity activity, String url, ImageView mvAvatar) {
        // Skips the load for a null or finishing Activity. Otherwise it centre-crops the avatar
        // and falls back to the default avatar image.
        if (activity != null && !activity.isFinishing()) {
            Glide.with(activity)
                    .load(url)
                    .centerCrop()
                    .placeholder(R.mipmap.morentouxiang)
                    .error(R.mipmap.morentouxiang)
                    .dontAnimate()
                    .into(mvAvatar);
        }

    }

    /**
     * Context overload with no finishing check.
     */
    public void loadMoreAvatar(Context context, String url, ImageView mvAvatar) {
        Glide.with(context)
                .load(url)
                .centerCrop()
                .placeholder(R.mipmap.morentouxiang)
                .error(R.mipmap.morentouxiang)
                .dontAnimate()
                .into(mvAvatar);
    }

    /**
     * Decodes the avatar at override by override pixels, with no centre-crop.
     */
    public void loadMoreAvatarOverride(Context context, String url, ImageView imageView, int override) {
        Glide.with(context)
                .load(url)
                .placeholder(R.mipmap.morentouxiang)
                .error(R.mipmap.morentouxiang)
                .dontAnimate()
                .override(override, override)
                .into(imageView);
    }

    /**
     * Blurs with the BlurTransformation from the jp.wasabeef library, not the nested one, with
     * constructor arguments 14 and 3. The error image is ic.
     */
    public void loadBlue(Context context, String url, ImageView mvAvatar, int ic) {
        // For an Activity the load happens only if it is not finishing; the null test can never
        // fail here because instanceof has already passed. Any other context loads without a
        // check.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (!(context != null && activity.isFinishing())) {
                Glide.with(context)
                        .load(url)
                        .dontAnimate()
                        .error(ic)
                        .bitmapTransform(new Transformation[]{new jp.wasabeef.glide.transformations.BlurTransformation(context, 14, 3)})
                        .into(mvAvatar);
            }
        } else {
            Glide.with(context)
                    .load(url)
                    .dontAnimate()
                    .error(ic)
                    .bitmapTransform(new Transformation[]{new jp.wasabeef.glide.transformations.BlurTransformation(context, 14, 3)})
                    .into(mvAvatar);
        }

    }

    /**
     * Same Activity check as loadBlue. Decodes a still bitmap, shows ic while loading and on
     * failure, and caches only the source on disk.
     */
    public void loadMusicActivityCenter(Context context, String url, ImageView imageView, int ic) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (!(context != null && activity.isFinishing())) {
                Glide.with(context)
                        .load(url)
                        .asBitmap()
                        .placeholder(ic)
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .error(ic)
                        .into(imageView);
            }
        } else {
            Glide.with(context)
                    .load(url)
                    .asBitmap()
                    .placeholder(ic)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .error(ic)
                    .into(imageView);
        }
    }

    /**
     * Same Activity check. Decodes at 100x100, with the music image as placeholder and error
     * image.
     */
    public void loadMusic(Context context, String url, ImageView imageView) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (!(context != null && activity.isFinishing())) {
                Glide.with(context)
                        .load(url)
                        .asBitmap()
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .error(R.mipmap.music)
                        .placeholder(R.mipmap.music)
                        .override(100, 100)
                        .into(imageView);
            }
        } else {
            Glide.with(context)
                    .load(url)
                    .asBitmap()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .error(R.mipmap.music)
                    .placeholder(R.mipmap.music)
                    .override(100, 100)
                    .into(imageView);
        }
    }

    /**
     * Like loadMusic but cropped to a circle by GlideCircleTransform, so the result has the
     * diameter of the shorter decoded side.
     */
    public void loadMusicRound(Context context, String url, ImageView imageView) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (!(context != null && activity.isFinishing())) {
                Glide.with(context)
                        .load(url)
                        .bitmapTransform(new Transformation[]{new GlideCircleTransform(context)})
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .error(R.mipmap.music)
                        .placeholder(R.mipmap.music)
                        .override(100, 100)
                        .into(imageView);
            }
        } else {
            Glide.with(context)
                    .load(url)
                    .bitmapTransform(new Transformation[]{new GlideCircleTransform(context)})
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .error(R.mipmap.music)
                    .placeholder(R.mipmap.music)
                    .override(100, 100)
                    .into(imageView);
        }
    }

    /**
     * The default image depends on the stored cat_model, which is 1 when unset: model 2 uses the
     * plus icon, and every other model picks by cat_color as in loadSimple.
     */
    public void loadCatDriveLogo(Context context, String url, ImageView imageView) {

        DrawableRequestBuilder request = Glide.with(context)
                .load(new CatImg(url))
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        int cat_model = SPUtils.getInt("cat_model", 1);
        int defRes = R.mipmap.plus;
        if (cat_model != 2) {
            String cat_color = SPUtils.getString("cat_color");
            if ("Black".equals(cat_color)) {
                defRes = R.mipmap.mine_maopan_blue;
            } else {
                defRes = R.mipmap.mine_maopan_write_blue;
            }
        }
        request.placeholder(defRes).error(defRes).into(imageView);
    }

    /**
     * Same choice as loadCatDriveLogo, but cat_model comes from the caller and the icons are the
     * catlist variants.
     */
    public void loadCatDriveLogoSmall(Context context, int cat_model,String url, ImageView imageView) {

        DrawableRequestBuilder draweeController = Glide.with(context)
                .load(new CatImg(url))
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        if (cat_model == 2) {
            draweeController.placeholder(R.mipmap.plus).error(R.mipmap.plus);
        } else {
            String cat_color = SPUtils.getString("cat_color");
            if ("Black".equals(cat_color)) {
                draweeController.placeholder(R.mipmap.catlist_color_black).error(R.mipmap.catlist_color_black);
            } else {
                draweeController.placeholder(R.mipmap.catlist_color_white).error(R.mipmap.catlist_color_white);
            }
        }
        draweeController.into(imageView);
    }

    /**
     * Boxing the resource id as an Integer makes Glide treat it as a resource model. asGif
     * animates it. Does nothing for a null or finishing Activity.
     */
    public void loadMusicPlayImg(Activity activity, ImageView imageView) {

        if (activity != null && !activity.isFinishing()) {
            Glide.with(activity)
                    .load(Integer.valueOf(R.mipmap.yinyue_gf))
                    .asGif()
                    .into(imageView);
        }

    }

    /**
     * CatImg model with pic_loading as the placeholder and error image, source-only disk caching
     * and a half-size thumbnail first. The listener receives the outcome.
     */
    public void loadPhotoWallImage(Context context, CatImg url, ImageView imageView, RequestListener requestListener) {
        Glide.with(context)
                .load(url)
                .placeholder(R.drawable.pic_loading)
                .error(R.drawable.pic_loading)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .dontAnimate()
                .thumbnail(0.5f)
                .listener(requestListener)
                .into(imageView);
    }

    /**
     * Same setup as loadPhotoWallImage, with the video placeholder and no listener.
     */
    public void loadVideoImage(Context context, CatImg url, ImageView imageView) {
        Glide.with(context)
                .load(url)
                .placeholder(R.drawable.video_loading)
                .error(R.drawable.video_loading)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .dontAnimate()
                .thumbnail(0.5f)
                .into(imageView);
    }
    /**
     * Same setup again, with the share default image.
     */
    public void loadRecentlyImage(Context context, CatImg url, ImageView imageView) {
        Glide.with(context)
                .load(url)
                .placeholder(R.mipmap.share_more_moren)
                .error(R.mipmap.share_more_moren)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .dontAnimate()
                .thumbnail(0.5f)
                .into(imageView);
    }
    /**
     * String overload that skips the disk cache completely, so each load decodes from the original
     * data.
     */
    public void loadPhotoWallImage(Context context, String url, ImageView imageView) {
        Glide.with(context)
                .load(url)
                .thumbnail(0.5f)
                .placeholder(R.drawable.pic_loading)
                .error(R.drawable.pic_loading)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .dontAnimate()
                .into(imageView);
    }

    /**
     * 通过地址加载图片 messageFragment
     *
     * @param activity
     * @param url
     * @param imageView
     */
    public void loadMessagePic(Activity activity, String url, ImageView imageView) {

        // Half-size thumbnail first, message_loading_bg for the loading and failed states, and the
        // source cached on disk.
        Glide.with(activity)
                .load(url)
                .thumbnail(0.5f)
                .placeholder(R.drawable.message_loading_bg)
                .error(R.drawable.message_loading_bg)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .dontAnimate()
                .into(imageView);
    }

    /**
     * 清除控件上的图片加载
     *
     * @param imageView
     */
    public void clear(ImageView imageView) {

        // Cancels the request bound to this view and releases its resource, so a reused view does
        // not later receive an older image.
        Glide.clear(imageView);
    }

    /**
     * Returns false for null or empty input. Otherwise it is a case-sensitive suffix test, so
     * a.gif is true but a.GIF is false.
     */
    public boolean isGif(String name) {
        if (TextUtils.isEmpty(name)) {
            return false;
        }
        return name.endsWith(".gif");
    }

}
