/*
 * Shows the air-quality screen for the city passed in the intent. Cached live weather fills the
 * temperature and condition. A cached AQI forecast fills today's index, its quality label, a
 * matching advice line and a five-point line chart. initView binds the views, then init reads both
 * cached JSON strings, parses them with Gson and hands the chart entries to showLineChart. The
 * axis and value formatters there read back the same forecast list. The start time is taken after
 * init, and both the back button and the back key report the whole seconds elapsed since then.
 */
package com.jaldalin.smweather.activity.weather;

import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaldalin.smweather.R;
import com.jaldalin.smweather.activity.BaseWhiteBarActivity;
import com.jaldalin.smweather.bean.weather.current.NewLiveWeatherBean;
import com.jaldalin.smweather.bean.weather.multi.daily.daily_del.AQIForecastBean;
import com.jaldalin.smweather.utils.ToolUtil;
import com.jaldalin.smweather.utils.WeatherUtil;
import com.jaldalin.smweather.view.DetailsMarkerView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.google.gson.Gson;
import com.snmi.baselibrary.utils.ApiUtils;

import java.util.ArrayList;
import java.util.List;

public class AirQualityActivity extends BaseWhiteBarActivity {
    RelativeLayout rl_back;
    TextView tv_center,tv_air_info,tv_value,tv_location,tv_tp,tv_weather,tv_suggetion;
    private LineChart chart_air_5day;
    /**
     * Chart points filled by init; each entry's x is its forecast list index from 1 to 5, which
     * the formatters use to find labels and list items.
     */
    private ArrayList<Entry> values = new ArrayList<>();
    /**
     * Five x-axis labels; label i belongs to the entry with x = i + 1.
     */
    private String[] xValues;
    /**
     * Kept for LineValueFormatter; assigned only when the cached forecast has at least six items.
     */
    List<AQIForecastBean.AqiForecast> forecastBeanList;
    /**
     * Milliseconds; the report divides their difference by 1000 with integer division, so 2999 ms
     * is reported as 2.
     */
    long startTime,endTime;

    @Override
    public void initView() {
        rl_back = findViewById(R.id.rl_back);
        rl_back.setVisibility(View.VISIBLE);
        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                endTime = System.currentTimeMillis();
                finish();
                ApiUtils.report("load_air"+(endTime-startTime)/1000+"秒");
            }
        });
        tv_center = findViewById(R.id.tv_center);
        tv_center.setText("空气质量");
        chart_air_5day = findViewById(R.id.chart_air_5day);
        tv_air_info = findViewById(R.id.tv_air_info);
        tv_value = findViewById(R.id.tv_value);
        tv_location = findViewById(R.id.tv_location);
        tv_tp = findViewById(R.id.tv_tp);
        tv_weather = findViewById(R.id.tv_weather);
        tv_suggetion = findViewById(R.id.tv_suggetion);
        init();
        // Taken after init, so the reported time leaves out reading and parsing the cached data
        // and setting up the chart.
        startTime = System.currentTimeMillis();
    }

    private void init() {
        // Without a city extra, the location, weather and air views keep their layout text and no
        // chart is drawn.
        String city = getIntent().getStringExtra("city");
        if (!TextUtils.isEmpty(city)){
            tv_location.setText(city);
            // Cached live-weather JSON for the city, with an empty default; an empty result skips
            // the temperature and condition.
            String nowData = ToolUtil.getData(this, city, "live", "");
            if (!TextUtils.isEmpty(nowData)){
                NewLiveWeatherBean weatherBean = new Gson().fromJson(nowData, NewLiveWeatherBean.class);
                if (weatherBean != null){
                    tv_tp.setText(weatherBean.getData().getCondition().getTemp()+"°");
                    tv_weather.setText(weatherBean.getData().getCondition().getCondition());
                }
            }
            String airData = ToolUtil.getData(this, city, "aqi", "");
            Log.i("erictest","airData="+airData);
            if (!TextUtils.isEmpty(airData)){
                AQIForecastBean aqiForecastBean = new Gson().fromJson(airData, AQIForecastBean.class);
                // At least six items are required because index 1 is treated as today and indexes
                // 1 to 5 feed the chart; index 0 is never shown.
                if (aqiForecastBean != null && aqiForecastBean.getData() != null && aqiForecastBean.getData().getAqiForecast() != null && aqiForecastBean.getData().getAqiForecast().size() >=6){
                    forecastBeanList = aqiForecastBean.getData().getAqiForecast();
                    // The quality label for today's value picks the advice text; a label outside
                    // the ones tested below leaves the advice view unchanged.
                    String quality = WeatherUtil.getQuality(forecastBeanList.get(1).getValue() + "");
                    tv_air_info.setText(quality);
                    tv_value.setText(aqiForecastBean.getData().getAqiForecast().get(1).getValue()+"");
                    if (quality.equals("优") || quality.equals("良")){
                        tv_suggetion.setText("今天的空气质量不错哦，可以进行适当的户外运动来放松心情~");
                    }else if (quality.equals("轻度")){
                        tv_suggetion.setText("今天的空气质量不佳，不宜开窗通风哦~");
                    }else if (quality.equals("中度")){
                        tv_suggetion.setText("今天的空气质量差，对呼吸系统有影响，出门请戴好口罩，不宜开窗通风。");
                    }else if (quality.equals("重度")){
                        tv_suggetion.setText("今天的空气质量很差，请尽量避免出门，出门请戴好口罩，在家可打开空气净化器，不宜开窗通风。");
                    }else if (quality.equals("严重")||quality.equals("爆表")){
                        tv_suggetion.setText("今天的空气质量极差，请不要出门，出门务必做好防护，不可开窗通风。");
                    }
                    // The first three labels are fixed words for today, tomorrow and the day
                    // after; the last two drop the first five characters of the date strings of
                    // items 4 and 5.
                    xValues = new String[]{"今天", "明天", "后天", forecastBeanList.get(4).getDate().substring(5), forecastBeanList.get(5).getDate().substring(5)};
                    // x runs from 1 to 5 so each entry's x equals its list index, e.g. the entry
                    // with x = 3 carries the value of forecastBeanList.get(3).
                    for (int x = 1; x < 6; x++) {
                        values.add(new Entry(x, forecastBeanList.get(x).getValue()));
                    }
                    showLineChart(chart_air_5day, values, xValues);
                }
            }
        }
    }

    /**
     * Styles the chart as a static line plot with hidden y axes and no legend. It then either
     * refreshes the first existing data set with the given entries or builds a new one.
     */
    private void showLineChart(LineChart lineChart, ArrayList<Entry> values, final String[] xValues){
        lineChart.setDrawGridBackground(false);
        lineChart.getDescription().setEnabled(false);
        lineChart.setTouchEnabled(false);// 触摸
        lineChart.setDragEnabled(false);// 拖拽
        lineChart.setScaleEnabled(false);// 缩放
        lineChart.setPinchZoom(false);

        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Forcing exactly five labels over the x range 1 to 5 puts one label on each whole number,
        // so the formatter gets 1.0 to 5.0 and (int) value - 1 yields indexes 0 to 4.
        xAxis.setLabelCount(xValues.length, true);
        xAxis.setDrawGridLines(true);

        xAxis.setTextColor(Color.BLACK);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                Log.i("erictest","value====="+value);
                // Subtracts one because entry x values start at 1, so x = 1 shows the first label.
                return xValues[(int) value-1];
            }
        });
        YAxis rightYAxis = lineChart.getAxisRight();
        // Both y axes start at zero even though they are hidden, so points are drawn relative to
        // zero rather than to the smallest value.
        rightYAxis.setAxisMinimum(0f);
        rightYAxis.setEnabled(false);
        YAxis leftYAxis = lineChart.getAxisLeft();
        leftYAxis.setAxisMinimum(0f);

        leftYAxis.setEnabled(false);

        // Reuse path: when the chart already holds data, only the first set's entries and styling
        // are replaced, and both the data and the chart are told to recompute.
        if (lineChart.getData() != null && lineChart.getData().getDataSetCount() > 0) {
            LineDataSet setOne = (LineDataSet) lineChart.getData().getDataSetByIndex(0);
            setOne.setValues(values);
            setOne.setDrawCircles(true);
            setOne.setDrawValues(true);//绘制点上面的值
            setOne.setMode(LineDataSet.Mode.CUBIC_BEZIER );
            setOne.setColor(getResources().getColor(R.color.air_blue));
            lineChart.getData().notifyDataChanged();
            lineChart.notifyDataSetChanged();

        } else {
            // First-time path: builds the only data set. Later setters override earlier ones, so
            // the line and circle colors end up air_blue rather than black.
            LineDataSet setOne = new LineDataSet(values,"");//values是填充图表的数据
            setOne.enableDashedLine(10f, 5f, 0f);
            setOne.enableDashedHighlightLine(10f, 5f, 0f);
            setOne.setColor(Color.BLACK);
            setOne.setCircleColor(Color.BLACK);
            setOne.setLineWidth(1f);
            setOne.setCircleRadius(3f);
            setOne.setDrawCircleHole(false);
            setOne.setValueTextSize(9f);
            setOne.setDrawFilled(true);
            setOne.setFormLineWidth(1f);
            setOne.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0f));
            setOne.setFormSize(15.f);
            setOne.setFillColor(getResources().getColor(R.color.white));
            setOne.setDrawCircles(true);
            setOne.setCircleColor(getResources().getColor(R.color.air_blue));
            setOne.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            setOne.setColor(getResources().getColor(R.color.air_blue));
            // Labels each point with its AQI value followed by its quality label, both read from
            // the forecast list item at the entry's x.
            setOne.setValueFormatter(new LineValueFormatter(forecastBeanList));

            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(setOne);
            LineData data = new LineData(dataSets);
            data.setDrawValues(true);
            lineChart.setData(data);
        }
        // create a custom MarkerView and specify the layout
        // to use for it
        DetailsMarkerView mv = new DetailsMarkerView(this, R.layout.linechart_item_layout);
        mv.setChartView(lineChart); // For bounds control
        lineChart.setMarker(mv); // Set the marker to the chart

        // Draws the line from left to right over 2500 ms before it is fully shown.
        lineChart.animateX(2500);
        lineChart.invalidate();
        Legend legend = lineChart.getLegend();
        legend.setForm(Legend.LegendForm.LINE);
        legend.setEnabled(false);
    }

    /**
     * Builds point labels by looking up the forecast at the entry's x. This relies on x being a
     * valid list index, which init ensures by using x from 1 to 5 only when there are at least six
     * items.
     */
    public class LineValueFormatter implements IValueFormatter {
        private final List<AQIForecastBean.AqiForecast> forecasts;

        public LineValueFormatter(List<AQIForecastBean.AqiForecast> forecasts) {
            this.forecasts = forecasts;
        }

        @Override
        public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
            // For x = 2 it returns item 2's value with its quality label appended, e.g. a value of
            // 80 gives "80" followed by WeatherUtil.getQuality("80").
            return forecasts.get((int)entry.getX()).getValue()+WeatherUtil.getQuality(forecasts.get((int) entry.getX()).getValue()+"");
        }
    }

    /**
     * Back reports the elapsed time and closes the screen; other keys get the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode== KeyEvent.KEYCODE_BACK){
            endTime = System.currentTimeMillis();
            ApiUtils.report("load_air"+(endTime-startTime)/1000+"秒");
            finish();
        }
        // Returns true for back so the event counts as handled after finish(); any other key falls
        // through to the base handling.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_airquality;
    }
}
