/*
 * Draws an air-quality label as white centred text on a rounded rectangle whose colour WeatherUtil
 * picks from the label. setData stores the string and requests a redraw, and onDraw trims it to
 * two characters before painting.
 */
package com.jaldalin.smweather.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.jaldalin.smweather.R;
import com.jaldalin.smweather.base_interface.WeatherDataInterface;
import com.jaldalin.smweather.bean.weather.multi.daily.daily_del.AQIForecastBean;
import com.jaldalin.smweather.utils.LogUtil;
import com.jaldalin.smweather.utils.WeatherUtil;

public class AirQualityText extends View implements WeatherDataInterface<String> {

    private Paint mPaintText, mPaintBg;
    private Context mContext;
    private String mQualityStr;
    private float mWidth, mHeight;
    private float mRectRoundRadiusX, mRectRoundRadiusY;
    private float mDefaultWidth,mDefaultHeight;

    public AirQualityText(Context context) {
        this(context, null);
    }

    public AirQualityText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AirQualityText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // Default label shown until setData is called.
        mQualityStr = "轻度";
        mDefaultWidth=50;
        mDefaultHeight=30;
        mRectRoundRadiusX = getResources().getDimension(R.dimen.daily_textbg_rect_round_radius_x);
        mRectRoundRadiusY = getResources().getDimension(R.dimen.daily_textbg_rect_round_radius_y);

        mPaintBg = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaintBg.setStyle(Paint.Style.FILL);
        mPaintText = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaintText.setStyle(Paint.Style.FILL);
        mPaintText.setColor(Color.WHITE);
        mPaintText.setTextSize(getResources().getDimension(R.dimen.text_size_12));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
	if (MeasureSpec.EXACTLY == widthSpecMode) {
            //固定大小或者是MatchParent
            LogUtil.log("aaa"+widthSpecSize);
        } else if (MeasureSpec.AT_MOST == widthSpecMode) {
            //warp_content
            LogUtil.log("bbb");
        } else if (widthSpecMode == MeasureSpec.UNSPECIFIED) {
            //当父控件是ScrollView时
            LogUtil.log("ccc");
        }
        // Only an EXACTLY spec uses its size. wrap_content and unspecified both fall back to 50 by
        // 30 raw pixels, and the branches above only log.
        setMeasuredDimension(
		widthSpecMode== MeasureSpec.EXACTLY?widthSpecSize:(int)mDefaultWidth,
		heightSpecMode== MeasureSpec.EXACTLY?heightSpecSize:(int)mDefaultHeight
	);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mWidth = getWidth();
        mHeight = getHeight();

        if (mQualityStr.length() > 1) {
            //最多显示两个字
            if(mQualityStr.length()>2){
                // The truncation writes back to mQualityStr, so the label stays cut to its first
                // two characters until setData replaces it.
                mQualityStr=mQualityStr.substring(0,2);
            }
            mPaintText.measureText(mQualityStr);
        } else {
            mPaintText.measureText(mQualityStr);
        }

        Paint.FontMetrics fontMetrics = new Paint.FontMetrics();
        mPaintText.getFontMetrics(fontMetrics);
        float fontTotalHeight = mHeight + fontMetrics.ascent;
        RectF rectF = new RectF(0, 0, mWidth, mHeight);
        // The colour is chosen from the label after truncation.
        WeatherUtil.setQualityBgColor(mContext, mQualityStr, getResources(), mPaintBg);
        canvas.drawRoundRect(rectF, mRectRoundRadiusX, mRectRoundRadiusY, mPaintBg);

        mPaintText.setTextAlign(Paint.Align.CENTER);
        // ascent is negative, so the baseline is mHeight + ascent / 2 − 1.5. Example: height 30
        // and ascent −11 give 30 − 5.5 − 1.5 = 23.
        canvas.drawText(mQualityStr, mWidth / 2f, mHeight - (mHeight - fontTotalHeight) / 2f - 1.5f, mPaintText);
    }

    @Override
    public void setAirQualityData(AQIForecastBean airQualityDataBean) {

    }

    @Override
    public void setData(String qualityStr) {
        // qualityStr must be non-null because onDraw reads its length. postInvalidate lets this be
        // called off the UI thread.
        mQualityStr = qualityStr;
        postInvalidate();
    }
}
