/*
 * Adapts views to the screen by comparing the display's pixel size with a 1080 by 1800 design and
 * scaling layout sizes, padding, margins and text by the resulting factors. The static block fills
 * the shared static scale fields once, when the class is first used; if the display reports a zero
 * side at that moment, the three scale fields stay 0. The methods without scale arguments read
 * those fields. The tree walkers pass each view to scaleViewOnce, or to scaleViewSelf inside
 * strict-mode subtrees, and both apply scaleLayoutParams, scalePadding, scaleMargins and, for text
 * views, scaleTextSizeUniform. Every pass multiplies the current values, so scaling the same view
 * twice compounds. The remaining methods set padding, margins and sizes directly, convert between
 * dp, sp and px, and read screen data.
 */
package com.peltelin.driver.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.peltelin.driver.app.HHDriverApplication;

public final class ViewScaler {

    public static final String LOG_TAG = "ninetythreegupzrz";
    /**
     * When a view's tag equals this value, isStrictMode is true and scaleViewTreeChecked scales
     * that view and its whole subtree by uniformScale on both axes.
     */
    public static final String STRICT_MODE_TAG = "strict_mode";

    /**
     * Design size in px: 1080 is the short side and 1800 the long side. computeScale divides the
     * screen's sides by these values to get the scales.
     */
    public static final int designHeight = 1080;
    public static final int designLong = 1800;

    /**
     * Starts at 1, and initDensity replaces it with the display density unless the metrics are
     * null.
     */
    public static float density = 1;
    /**
     * Cache for getStatusBarHeight, where 0 means not yet found.
     */
    public static int statusBarHeight;
    /**
     * Screen width divided by the design side that lies horizontally. It stays 0 until
     * computeScale succeeds.
     */
    public static float widthScale;
    public static float heightScale;
    /**
     * Set by computeScale to either widthScale or heightScale, chosen by aspect ratio. Text and
     * strict-mode subtrees use it.
     */
    public static float uniformScale;
    public static final float HALF_SCALE = 0.5f;

    /**
     * Read once by initRotation as one of the Surface.ROTATION_* values. It does not refresh by
     * itself when the device turns.
     */
    public static int rotation;

    static {
        // Runs on first use of the class and reads display data through
        // HHDriverApplication.getInstance(), so that must already return the running application.
        // The field initializers above run first, so density is already 1 before initDensity.
        computeScale();
        initDensity();
        initRotation();
    }


    /**
     * Each of these four setters keeps the other three paddings and replaces one side with an
     * unscaled px value. They return false only for a null view.
     */
    public static boolean setPaddingBottom(View view, int paddingBottom) {
        if(view == null) return false;
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), paddingBottom);
        return true;
    }

    public static boolean setPaddingLeft(View view, int paddingLeft) {
        if(view == null) return false;
        view.setPadding(paddingLeft, view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom());
        return true;
    }

    public static boolean setPaddingRight(View view, int paddingRight) {
        if(view == null) return false;
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), paddingRight, view.getPaddingBottom());
        return true;
    }

    public static boolean setPaddingTop(View view, int paddingTop) {
        if(view == null) return false;
        view.setPadding(view.getPaddingLeft(), paddingTop, view.getPaddingRight(), view.getPaddingBottom());
        return true;
    }


    /**
     * Both dimensions use widthScale, so the design's aspect ratio is kept. The view's own params
     * are written; a view without params is left unchanged.
     */
    public static boolean applyDesignSize(View view, int designedWidthResId,
                                           int designedHeightResId) {
        // Both dimensions are read before the params check, so a missing resource throws even when
        // the view has no params. A null view throws at getLayoutParams.
        float designedWidth = HHDriverApplication.getInstance().getResources().getDimension(designedWidthResId);
        float designedHeight = HHDriverApplication.getInstance().getResources().getDimension(designedHeightResId);

        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if(layoutParams == null) return false;

        // The cast truncates. For example, a 540 px design size on a 720 px wide portrait screen
        // (widthScale 720/1080) gives 360.
        layoutParams.width = (int) (designedWidth * widthScale);
        layoutParams.height = (int) (designedHeight * widthScale);
        view.setLayoutParams(layoutParams);
        return true;
    }

    public static boolean scaleTextSize(TextView view, int designedTextSizeResId) {
        if(view == null) return false;
        // The new size is the resource value times widthScale, in px, so the view's current size
        // is ignored. For example, 42 px at widthScale 0.667 becomes 28.
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                HHDriverApplication.getInstance().getResources().getDimension(designedTextSizeResId) * widthScale);
        return true;
    }

    /**
     * The view's own params are written. The height is applied as given, in px and
     * unscaled.
     */
    public static boolean setLayoutHeight(View view, int height) {
        // A null view throws here, and a view without params returns false unchanged.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if(layoutParams == null) return false;
        layoutParams.height = height;
        view.setLayoutParams(layoutParams);
        return true;
    }

    /**
     * The view's own params are written. Both values are applied unscaled.
     */
    public static boolean setLayoutSize(View view, int width, int height) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if(layoutParams == null) return false;
        layoutParams.width = width;
        layoutParams.height = height;
        view.setLayoutParams(layoutParams);
        return true;
    }

    /**
     * Writes the width unscaled. MATCH_PARENT and WRAP_CONTENT can be passed too, since they are
     * plain ints.
     */
    public static boolean setLayoutWidth(View view, int width) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if(layoutParams == null) return false;
        layoutParams.width = width;
        view.setLayoutParams(layoutParams);
        return true;
    }

    /**
     * Leaves the height as it is and sets the width to the resource dimension times widthScale,
     * truncated.
     */
    public static boolean scaleLayoutWidth(View view, int designedWidthResId) {
        float designedWidth = HHDriverApplication.getInstance().getResources().getDimension(designedWidthResId);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if(layoutParams == null) return false;
        layoutParams.width= (int) (designedWidth * widthScale);
        view.setLayoutParams(layoutParams);
        return true;
    }

    /**
     * 根据手机的分辨率从sp的单位转成为px
     */
    public static int spToPx(float spValue) {
        // Adding 0.5 before the int cast rounds positive results to the nearest integer. For
        // example, 14 sp at scaledDensity 2.75 is 38.5, which becomes 39.
        final float fontScale = HHDriverApplication.getInstance().getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    /**
     * 获取原始xml设计的尺寸数据，未处理屏幕适配时获取
     */
    public static float getRawDimension(int resId) {
        // getDimension already converts dp to px using the density, so this value is in px before
        // any design scaling.
        return HHDriverApplication.getInstance().getResources().getDimension(resId);
    }

    /**
     * Returns true even when the view has no params, so only a null view makes it fail.
     */
    public static boolean scaleLayoutParams(View view, float widthScale, float heightScale) {
        if(view == null) return false;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if(layoutParams != null) {
            int width = layoutParams.width;
            int height = layoutParams.height;
            // MATCH_PARENT and WRAP_CONTENT are negative flags rather than sizes, so they are left
            // alone.
            if(width != ViewGroup.LayoutParams.MATCH_PARENT && width != ViewGroup.LayoutParams.WRAP_CONTENT) {
                // The compound assignment truncates toward zero. For example, 300 px at widthScale
                // 0.667 becomes 200.
                width *= widthScale;
                // A scaled result of 1 or less is not written and the old value stays. So a width
                // of 0 stays 0, and 2 px at scale 0.6 stays 2 instead of becoming 1.
                if(width > 1) layoutParams.width = width;
            }
            if(height != ViewGroup.LayoutParams.MATCH_PARENT && height != ViewGroup.LayoutParams.WRAP_CONTENT) {
                height *= heightScale;
                if(height > 1) layoutParams.height = height;
            }
            // Writing the params back makes the view request a new layout.
            view.setLayoutParams(layoutParams);
        }
        return true;
    }

    public static int getScreenWidth() {
        DisplayMetrics displayMetrics = HHDriverApplication.getInstance().getResources().getDisplayMetrics();
        // Returning 0 here makes computeScale skip its update.
        if(displayMetrics == null) return 0;
        return displayMetrics.widthPixels;
    }

    public static boolean scaleViewTree(View view) {
        // Scales the whole tree, width by widthScale and height by heightScale. Strict-mode
        // subtrees still use uniformScale.
        return scaleViewTreeChecked(view, widthScale, heightScale);
    }


    public static boolean scaleViewOnce(View view) {
        // Scales only this view, not its children.
        return scaleViewOnce(view, widthScale, heightScale);
    }

    /**
     * Returns the same value as getHeightScaledFloat and getHeightScaledSize.
     */
    public static float getHeightScaledDimension(int resId) {
        float height = HHDriverApplication.getInstance().getResources().getDimension(resId);
        return height * heightScale;
    }


    public static void computeScale() {
        int width = getScreenWidth();
        int height = getScreenHeight();

        // When either side is 0, every scale keeps its previous value, which is 0 on the first
        // call.
        if(width == 0 || height == 0) return;

        // The design's long side, 1800, applies vertically in portrait and on a square screen. The
        // short side, 1080, applies vertically in landscape.
        int curDesignHeight = height >= width ? designLong : designHeight;

        // Portrait 720x1280 gives widthScale 720/1080 = 0.667 and heightScale 1280/1800 = 0.711.
        // Landscape 1920x1080 gives 1920/1800 = 1.067 and 1080/1080 = 1. On a square screen both
        // tests pick the portrait divisors.
        widthScale = (float) width / (width > height ? designLong : designHeight);
        heightScale = (float) height / curDesignHeight;

        // 1.6666666 is designLong / designHeight as a float. A screen taller than that ratio is
        // limited by its width, so it uses widthScale (0.667 at 720x1280, ratio 1.78). A shorter
        // screen, including any landscape one, uses heightScale (1080x1600, ratio 1.48, gives
        // 0.889).
        uniformScale = height / (float) width < 1.66666663f ? heightScale : widthScale;
    }

    /**
     * 获取设备是否横屏，横屏 true 竖屏 false
     */
    public static boolean isLandscape() {
        Configuration configuration = HHDriverApplication.getInstance().getResources().
                getConfiguration();
        // Reads the current configuration on each call, unlike the rotation field, which is
        // cached.
        return configuration.orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * 获取控件实际宽度，如果有Layoutparams，可能获取的是屏幕适配后的宽度
     */
    public static int getLayoutWidth(View view) {
        // Returns the params value, so MATCH_PARENT (-1) and WRAP_CONTENT (-2) come back as they
        // are, and a view without params gives 0. A null view throws.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if(layoutParams == null) return 0;
        return layoutParams.width;
    }

    public static int scaleSize(int size) {
        // Truncates, so 100 at uniformScale 0.667 gives 66.
        return (int)(size * uniformScale);
    }

    /**
     * 只遍历ViewGroup下一级子View
     */
    public static boolean scaleChildrenUniform(View view) {
        // The group itself is not scaled. Each child goes through scaleViewTreeChecked, which also
        // walks that child's descendants, and the children's results are ignored.
        if(view == null) return false;
        if(!(view instanceof ViewGroup)) return true;
        ViewGroup viewGroup = (ViewGroup) view;
        int childCount = viewGroup.getChildCount();
        for(int i = 0; i < childCount; i++) {
            View childView = viewGroup.getChildAt(i);
            scaleViewUniform(childView);
        }
        return true;
    }

    /**
     * Walks depth first, parent before children, and stops at the first view that returns false,
     * leaving the remaining siblings unscaled. Strict-mode tags are not checked here.
     */
    public static boolean scaleViewAndDescendants(View view, float widthScale, float heightScale) {
        if(view == null) return false;

        if(!scaleViewSelf(view, widthScale, heightScale)) return false;

        if(!(view instanceof ViewGroup)) return true;

        ViewGroup viewGroup = (ViewGroup) view;

        int childCount = viewGroup.getChildCount();
        for(int i = 0; i < childCount; i++) {
            View childView = viewGroup.getChildAt(i);
            if(!scaleViewAndDescendants(childView, widthScale, heightScale)) return false;
        }
        return true;
    }

    /**
     * Params that are not MarginLayoutParams throw a ClassCastException, which is caught and
     * turned into false. A null view throws a NullPointerException, which is not caught.
     */
    public static boolean setLeftMargin(View view, int newMargin) {
        ViewGroup.MarginLayoutParams layoutParams;
        try {
            layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        } catch(ClassCastException e) {
            return false;
        }
        if(layoutParams == null) return false;
        layoutParams.leftMargin = newMargin;
        view.setLayoutParams(layoutParams);
        return true;
    }

    public static void scaleMargins(View view, float widthScale, float heightScale) {
        ViewGroup.MarginLayoutParams marginLayoutParams;
        try {
            marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            if(marginLayoutParams == null) return;
        } catch(ClassCastException e) {
            return;
        }
        int leftMargin = marginLayoutParams.leftMargin;
        int topMargin = marginLayoutParams.topMargin;
        int rightMargin = marginLayoutParams.rightMargin;
        int bottomMargin = marginLayoutParams.bottomMargin;
        // Unlike scaleLayoutParams, margins are always written and truncated. So a 15 px left
        // margin at 0.667 becomes 10, and 1 px at 0.5 becomes 0.
        marginLayoutParams.setMargins((int)(leftMargin *widthScale), (int)(topMargin *heightScale),
                (int)(rightMargin *widthScale), (int)(bottomMargin *heightScale));
        view.setLayoutParams(marginLayoutParams);
    }

    /**
     * Replaces all four margins unscaled and fails in the same cases as setLeftMargin.
     */
    public static boolean setMarginsAll(View view, int leftMargin, int topMargin, int rightMargin, int bottomMargin) {
        ViewGroup.MarginLayoutParams layoutParams;
        try {
            layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        } catch(ClassCastException e) {
            return false;
        }
        if(layoutParams == null) return false;
        layoutParams.leftMargin = leftMargin;
        layoutParams.topMargin = topMargin;
        layoutParams.rightMargin = rightMargin;
        layoutParams.bottomMargin = bottomMargin;
        view.setLayoutParams(layoutParams);
        return true;
    }


    public static int getLayoutHeight(View view) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if(layoutParams == null) return 0;
        return layoutParams.height;
    }

    public static boolean scaleViewUniform(View view) {
        // Both axes use uniformScale, so the tree keeps its design proportions.
        return scaleViewTreeChecked(view, uniformScale, uniformScale);
    }

    /**
     * 获取窗口可见显示区域的top值
     */
    public static int getVisibleTop(Activity activity) {
        Rect r = new Rect();
        View v = activity.getWindow().getDecorView();
        // The frame accounts for screen decorations above the window, so its top is where visible
        // content can start.
        v.getWindowVisibleDisplayFrame(r);
        return r.top;
    }

    public static boolean scaleViewByHeight(View view) {
        // Scales the whole tree with heightScale on both axes. Strict-mode subtrees still use
        // uniformScale.
        return scaleViewTreeChecked(view, heightScale, heightScale);
    }

    /**
     * Unlike scaleViewByHeight, this scales only the given view, not its children. Padding and
     * margins use widthScale on both axes too.
     */
    public static boolean scaleViewByWidth(View view) {
        return scaleViewOnce(view, widthScale, widthScale);
    }

    /**
     * 获取状态栏高度
     */
    public static int getStatusBarHeight() {
        // If the resource is not found, the cache stays 0 and the lookup runs again on the next
        // call.
        if(statusBarHeight != 0) return statusBarHeight;
        int resourceId = HHDriverApplication.getInstance().getResources().
                getIdentifier("status_bar_height", "dimen", "android");
        if(resourceId > 0) {
            statusBarHeight =  HHDriverApplication.getInstance().getResources().
                    getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }


    public static float getScaledDimension(int resId, float scale) {
        // Returns the raw resource px times the given factor, without rounding.
        return getRawDimension(resId) * scale;
    }

    public static int getScreenHeight() {
        DisplayMetrics displayMetrics = HHDriverApplication.getInstance().getResources().getDisplayMetrics();
        if(displayMetrics == null) return 0;
        return displayMetrics.heightPixels;
    }

    public static boolean scaleTextSizeUniform(TextView textView) {
        if(textView == null) return false;
        // Multiplies the current px text size, so each call compounds. For example, 42 px becomes
        // 28 at 0.667, and about 18.7 after a second call.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.getTextSize() * uniformScale);
        return true;
    }

    /**
     * 按设计尺寸资源给View设置高度
     */
    public static boolean setLayoutHeightScaled(View view, int height) {
        if(view == null) return false;
        // The height argument is a dimension resource id, not a pixel value. For example, a 180 px
        // design height at heightScale 0.711 gives 128.
        float designedHeight = HHDriverApplication.getInstance().getResources().getDimension(height);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if(layoutParams == null) return false;
        layoutParams.height = (int)(designedHeight * ViewScaler.heightScale);
        view.setLayoutParams(layoutParams);
        return true;
    }

    public static void scaleMarginsDefault(View view) {
        // Params without margins are skipped silently, with no result reported.
        scaleMargins(view, widthScale, heightScale);
    }

    public static int getRotation2() {
        return rotation;
    }

    /**
     * 遍历整个控件树，标记了strict_mode tag的view及其子view按统一比例缩放
     */
    public static boolean scaleViewTreeChecked(View root, float widthScale, float heightScale) {
        if(root == null) return false;
        // A tagged view ignores the passed scales, and scaleViewAndDescendants handles its entire
        // subtree, so tags further down are not looked at again.
        if(isStrictMode(root)) return scaleViewAndDescendants(root, uniformScale, uniformScale);
        if(!scaleViewOnce(root, widthScale, heightScale)) return false;
        if(!(root instanceof ViewGroup)) {
            return true;
        }
        ViewGroup viewGroup = (ViewGroup) root;

        int childCount = viewGroup.getChildCount();
        for(int i = 0; i < childCount; i++) {
            View childView = viewGroup.getChildAt(i);
            // Each child's result is ignored, so one failing branch does not stop its siblings.
            // The return value reflects only the root.
            scaleViewTreeChecked(childView, widthScale, heightScale);
        }
        return true;
    }

    public static float getScaledDensity() {
        DisplayMetrics displayMetrics = HHDriverApplication.getInstance().getResources().getDisplayMetrics();
        // Falls back to 1 when the metrics are null.
        if(displayMetrics == null) return 1;
        return displayMetrics.scaledDensity;
    }

    public static float getWidthScaledDimension(int resId) {
        return getScaledDimension(resId, widthScale);
    }

    /**
     * Scales the root only: width by widthScale, height by uniformScale, and padding and margins
     * the same way.
     */
    public static boolean scaleViewMixedRatio(View root) {
        return scaleViewOnce(root, widthScale, uniformScale);
    }

    /**
     * Fails in the same cases as setLeftMargin.
     */
    public static boolean setTopMargin(View view, int newMargin) {
        ViewGroup.MarginLayoutParams layoutParams;
        try {
            layoutParams = (ViewGroup.MarginLayoutParams)view.getLayoutParams();
        } catch(ClassCastException e) {
            return false;
        }
        if(layoutParams == null) return false;
        layoutParams.topMargin = newMargin;
        view.setLayoutParams(layoutParams);
        return true;
    }

    /**
     * Applies all four values unscaled.
     */
    public static boolean setPaddingAll(View view, int paddingLeft, int paddingTop, int paddingRight, int paddingBottom) {
        if(view == null) return false;
        view.setPadding(paddingLeft, paddingTop,
                paddingRight, paddingBottom);
        return true;
    }

    /**
     * 判断事件是否在控件内
     */
    public static boolean isTouchInView(View v, MotionEvent event) {
        if(v == null) return false;
        Rect viewRect = new Rect();
        // getHitRect gives the view's bounds in its parent's coordinates, so the event's x and y
        // need to be in that same space.
        v.getHitRect(viewRect);
        Rect rect = new Rect();
        // The touch point becomes a zero-size rect, and intersects compares strictly on both
        // sides. So with bounds (0,0,100,50), a touch at x 99 counts, but one at x 0 or x 100 does
        // not.
        rect.left = rect.right = (int)event.getX();
        rect.top = rect.bottom = (int)event.getY();
        return viewRect.intersects(rect.left, rect.top, rect.right, rect.bottom);
    }

    public static boolean isStrictMode(View view) {
        Object obj = view.getTag();
        if(obj == null) return false;
        // Any tag whose String.valueOf text is strict_mode matches, not only a String. A null view
        // throws.
        String modeTag = String.valueOf(obj);
        return STRICT_MODE_TAG.equals(modeTag);
    }

    /**
     * Like scaleViewOnce, padding and margins follow the arguments. Returns false only for a
     * null view.
     */
    public static boolean scaleViewSelf(View view, float widthScale, float heightScale) {
        if(view == null) return false;
        if(!scaleLayoutParams(view, widthScale, heightScale)) return false;
        if(!scalePadding(view, widthScale, heightScale)) return false;
        scaleMargins(view, widthScale, heightScale);
        if(view instanceof TextView) scaleTextSizeUniform((TextView)view);
        return true;
    }

    public static void initRotation() {
        WindowManager wm = (WindowManager)HHDriverApplication.getInstance().
                getSystemService(Context.WINDOW_SERVICE);
        // Reads the default display's rotation, one of the Surface.ROTATION_* constants from 0 to
        // 3.
        rotation = wm.getDefaultDisplay().getRotation();
    }

    public static String getScreenSizeString() {
        // Puts the width first, for example 1080*1920 on a portrait phone, and gives 0*0 when the
        // metrics are null.
        return getScreenWidth() + "*" + getScreenHeight();
    }

    public static float getHeightScaledFloat(int heightResId) {
        float height = HHDriverApplication.getInstance().getResources().getDimension(heightResId);
        return height * heightScale;
    }

    public static boolean setRightMargin(View view, int rightMargin) {
        ViewGroup.MarginLayoutParams layoutParams;
        try {
            layoutParams = (ViewGroup.MarginLayoutParams)view.getLayoutParams();
        } catch(ClassCastException e) {
            return false;
        }
        if(layoutParams == null) return false;
        layoutParams.rightMargin = rightMargin;
        view.setLayoutParams(layoutParams);
        return true;
    }

    public static void initDensity() {
        DisplayMetrics displayMetrics = HHDriverApplication.getInstance().getResources().getDisplayMetrics();
        if(displayMetrics == null) return;
        // The density is px per dp, so a value of 3 means 1 dp is 3 px.
        density = displayMetrics.density;
    }

    public static float getUniformScale() {
        return uniformScale;
    }

    public static boolean scalePadding(View view, float widthScale, float heightScale) {
        if(view == null) return false;
        int paddingLeft = view.getPaddingLeft();
        int paddingTop = view.getPaddingTop();
        int paddingRight = view.getPaddingRight();
        int paddingBottom = view.getPaddingBottom();
        // Truncates each side, so a 24 px left padding at 0.667 becomes 16.
        view.setPadding((int) (paddingLeft * widthScale), (int) (paddingTop * heightScale),
                (int)(paddingRight *widthScale), (int)(paddingBottom *heightScale));
        return true;
    }

    public static boolean scalePaddingDefault(View view) {
        return scalePadding(view, widthScale, heightScale);
    }

    /**
     * Fails in the same cases as setLeftMargin.
     */
    public static boolean setBottomMargin(View view, int bottomMargin) {
        ViewGroup.MarginLayoutParams layoutParams;
        try {
            layoutParams = (ViewGroup.MarginLayoutParams)view.getLayoutParams();
        } catch(ClassCastException e) {
            return false;
        }
        if(layoutParams == null) return false;
        layoutParams.bottomMargin = bottomMargin;
        view.setLayoutParams(layoutParams);
        return true;
    }


    /**
     * dp 转换为 px
     */
    public static int dpToPx(float dipValue) {
        final float scale = HHDriverApplication.getInstance().getResources().getDisplayMetrics().density;
        // Rounds positive values to the nearest integer. For example, 1.5 dp at density 2.75 is
        // 4.125, which gives 4.
        return (int) (dipValue * scale + 0.5f);
    }

    /**
     * px 转换为 dp
     */
    public static int pxToDp(float pxValue) {
        final float scale = HHDriverApplication.getInstance().getResources().getDisplayMetrics().density;
        // No 0.5 is added, so the result truncates. For example, 100 px at density 3 is 33.3 and
        // gives 33, which dpToPx turns back into 99.
        return (int) (pxValue / scale);
    }

    public static float getHeightScaledSize(int resId) {
        return getScaledDimension(resId, heightScale);
    }

    public static boolean scaleViewOnce(View view, float widthScale, float heightScale) {
        if(view == null) return false;

        // scaleLayoutParams fails only for a null view, so once it passes, padding, margins and
        // text are always applied.
        if(!scaleLayoutParams(view, widthScale, heightScale)) return false;

        scalePadding(view, widthScale, heightScale);

        scaleMargins(view, widthScale, heightScale);

        // Text size uses uniformScale whatever scales were passed in, so text keeps its design
        // proportions even when width and height scale differently.
        if(view instanceof TextView) scaleTextSizeUniform((TextView) view);

        return true;
    }

    public static float getUniformScaledSize(int resId) {
        // Returns the resource px times uniformScale, without rounding.
        return getScaledDimension(resId, uniformScale);
    }
}
