/*
 * Draws the del_circle drawable stretched to the view's measured size and, on a single tap, turns
 * the whole view between 0 and 90 degrees in a 500 ms animation while telling a
 * DelDotStateListener which state it entered. The image's bounds are read once in the constructor,
 * so onMeasure can pick a sample size and decode the bitmap that onDraw then stretches into the
 * view. Touches reach a GestureDetector through the view's own touch listener, and a single tap
 * passes mIsRotating to doAnimation, which sets the new state and starts the matching rotation.
 * The animationFinished flag is cleared when an animation starts and set when it ends, so taps
 * during a rotation do nothing.
 */
package com.jaldalin.smweather.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

import com.jaldalin.smweather.R;
import com.jaldalin.smweather.base_interface.DelDotStateListener;
import com.jaldalin.smweather.utils.LogUtil;

public class DelDot extends View implements GestureDetector.OnGestureListener, View.OnTouchListener {

    /**
     * Both read the size_20 dimension; confirmSize uses mDefaultSize for width and height alike
     * when the parent's spec is UNSPECIFIED.
     */
    private int mDefaultHeight,mDefaultSize;
    private GestureDetector mGestureDetector;
    /**
     * Starts true so the first tap animates; doAnimation returns at once while it is false.
     */
    private boolean animationFinished = true;

    private RectF rectF;
    private Paint mPaint;
    /**
     * Whether the view is turned to 90 degrees: doAnimation runs the 0 to 90 rotation when this
     * ends up true and the 90 to 0 rotation when it ends up false.
     */
    private boolean mIsRotating;

    private Bitmap mBitmap;
    /**
     * Shared by the bounds read and every decode in onMeasure, carrying the sample size and the
     * bitmap offered for reuse from one measure pass to the next.
     */
    private BitmapFactory.Options mOptions;

    public DelDot(Context context) {
        this(context,null);
    }

    public DelDot(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    private DelDotStateListener mDelDotStateListener;


    public DelDot(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //实例化手势处理
        mGestureDetector = new GestureDetector(context,this);
        // The view listens to its own touches and hands each event to the detector, which calls
        // the gesture methods below.
        setOnTouchListener(this);
        mDefaultSize = (int) getResources().getDimension(R.dimen.size_20);
        mDefaultHeight = (int) getResources().getDimension(R.dimen.size_20);
        // Must run here, before the first onMeasure, because measuring divides by imageWidth and
        // can return imageWidth or imageHeight as a size.
        configBitmapOptions();
    }

    private int mHeight;
    private int mWidth;
    private int imageWidth;
    private int imageHeight;
    /**
     * 加载图片 获取采样符
     */
    private void configBitmapOptions(){
        mOptions = new BitmapFactory.Options();
        // Decoded bitmaps come out mutable, which onMeasure needs before it can offer one back
        // through inBitmap.
        mOptions.inMutable = true;
        mOptions.inJustDecodeBounds = true;//只读取图片尺寸和类型信息
        // With inJustDecodeBounds set, this call returns no bitmap but fills outWidth and
        // outHeight.
        BitmapFactory.decodeResource(getResources(), R.drawable.del_circle,mOptions);
        //初始化完成
        imageWidth = mOptions.outWidth;
        imageHeight = mOptions.outHeight;
        // Cleared so that the decodes in onMeasure produce pixels and not only sizes.
        mOptions.inJustDecodeBounds = false;
    }



    /**
     * 测量阶段
     * @param widthMeasureSpec
     * @param heightMeasureSpec
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //父类测量
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //确认宽度
        mWidth = confirmSize(imageWidth, widthMeasureSpec);
        //确认高度
        mHeight = confirmSize(imageHeight, heightMeasureSpec);
        //获得缩放因子
        int inSample = imageWidth / Math.max(mWidth, 1);
            // Integer division: a 120 px image at width 40 gives 3, and decoding uses about a
            // third of each side. When the view is wider than the image the value is 0, and
            // BitmapFactory treats anything below 1 as 1.
            // A smaller factor than last time decodes a larger image than the offered memory holds.
            if (inSample < mOptions.inSampleSize) {
                mOptions.inBitmap = null;
            }
            mOptions.inSampleSize = inSample;
            // A new bitmap is decoded on every measure pass; when inBitmap is set, its memory is
            // reused for the result.
            mBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.del_circle, mOptions);
            if (mBitmap.isMutable()){
                // BitmapFactory only reuses a mutable bitmap, so the one just decoded becomes the
                // buffer offered to the next pass.
                mOptions.inBitmap = mBitmap;
            }
        //实际测量完毕
        setMeasuredDimension(mWidth,mHeight);
    }



    /**
     * 确认尺寸
     * @param imgSize
     * @param measureSpec
     * @return
     */
    private int confirmSize(int imgSize, int measureSpec){
        // Picks one side's size from the parent's spec: EXACTLY keeps the spec size (a 48 px
        // layout width gives 48), AT_MOST returns the image's pixel size and not the spec size,
        // and UNSPECIFIED gives mDefaultSize.
        int result = imgSize;
        //取出尺寸和模式
        int specSize = MeasureSpec.getSize(measureSpec);
        int measureMode = MeasureSpec.getMode(measureSpec);
        switch (measureMode){
            case MeasureSpec.EXACTLY://确切的
                result = specSize;
                break;
            case MeasureSpec.AT_MOST://最大的
                result = imgSize;
                break;
            case MeasureSpec.UNSPECIFIED://未指定
                result = mDefaultSize;
                break;
        }
        return result;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if(mBitmap != null) {
            // The source is the whole decoded bitmap and the destination is the whole measured
            // area, so a bitmap decoded at a rounded-down sample size is stretched to fill the
            // view; a null paint draws with default settings.
            Rect rectSrc = new Rect(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
            Rect rectDes = new Rect(0, 0, mWidth, mHeight);
            canvas.drawBitmap(mBitmap,rectSrc,rectDes,null);
        }
    }


    @Override
    public boolean onDown(MotionEvent e) {
        LogUtil.log("down");
        // Returning true claims the down event, so the touch listener keeps getting the rest of
        // the gesture and the detector can report onSingleTapUp.
        return true;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        LogUtil.log("singleTap");
        changedRotatingState(mIsRotating);
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // When the detector returns true, the event counts as consumed and the view's own touch
        // handling does not see it.
        return mGestureDetector.onTouchEvent(event);
    }

    public void setOnDelDotStateListener(DelDotStateListener listener){
        this.mDelDotStateListener = listener;
    }

    /**
     * 改变旋转状态
     * @param value
     */
    private void doAnimation(boolean value){
        // Ignores calls while a rotation is running, so quick taps cannot restart it halfway.
        if(!animationFinished)
            return;
        mIsRotating = value;
        // With a listener set, the state flips: value true reports onNormal and leaves mIsRotating
        // false (90 to 0), and value false reports onRotating and sets it true (0 to 90). Without
        // a listener, mIsRotating keeps the passed value, so true turns the view from 0 to 90.
        if(mDelDotStateListener != null) {
            if (value) {
                mDelDotStateListener.onNormal();
                mIsRotating = false;
            } else {
                mDelDotStateListener.onRotating();
                mIsRotating = true;
            }
        }
        RotateAnimation rotateAnimation;
        if (mIsRotating){
            // Animation.RESTART has the same constant value as RELATIVE_TO_SELF, so the 0.5F
            // pivots put the centre of rotation at the middle of the view.
            rotateAnimation = new RotateAnimation(-0,90,Animation.RESTART,0.5F,Animation.RESTART,0.5F);
            rotateAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    LogUtil.log("rotata onStart");
                    // The gate closes when the animation reports its start, and onAnimationEnd
                    // opens it again.
                    animationFinished = false;
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    LogUtil.log("rotata End");
                    animationFinished = true;
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }else {
            rotateAnimation = new RotateAnimation(90,0,Animation.RESTART,0.5F,Animation.RESTART,0.5F);
            rotateAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    LogUtil.log("normal onStart");
                    animationFinished = false;
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    LogUtil.log("normal End");
                    animationFinished = true;
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
        rotateAnimation.setDuration(500);
        // Keeps the end angle after the run ends instead of snapping back to the start angle.
        rotateAnimation.setFillAfter(true);

        setAnimation(rotateAnimation);
        startAnimation(rotateAnimation);
    }

    /**
     * Sets the state without animating or notifying the listener; the next tap passes this value
     * to doAnimation.
     */
    public void setIsRotating(boolean rotating){
        this.mIsRotating = rotating;
    }

    /**
     * Passing true lets the next call animate even while a rotation is still running.
     */
    public void setAnimationFinished(boolean finished){
        this.animationFinished = finished;
    }

    /**
     * Single taps call this with the current state, which doAnimation reads as traced there.
     */
    public void changedRotatingState(boolean value){
        doAnimation(value);
    }


}
