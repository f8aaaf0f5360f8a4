/*
 * Shows a one-hour rain outlook for the city passed in the intent. initView binds the title, back
 * button, banner and chart, then calls init, which reads that city's cached short-forecast JSON
 * and parses it with Gson. If the percent list holds enough samples, init sets a repeated banner
 * message and passes six sampled points with clock-time labels to showLineChart. Nothing is drawn
 * when the city, the cached JSON or the percent list is missing or too short.
 */
package com.jaldalin.smweather.activity.weather;

import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaldalin.smweather.R;
import com.jaldalin.smweather.activity.BaseWhiteBarActivity;
import com.jaldalin.smweather.bean.weather.ShortForecastBean;
import com.jaldalin.smweather.utils.ToolUtil;
import com.jaldalin.smweather.view.MarqueTextView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ShortReportActivity extends BaseWhiteBarActivity {

	private TextView tv_center;
	private RelativeLayout rl_back;
	private MarqueTextView tv_top;
	private LineChart chart_short_report;
	/**
	 * Chart points filled by init, one entry per sampled step, with x running from 0 to 5.
	 */
	private ArrayList<Entry> values = new ArrayList<>();
	/**
	 * Bottom-axis labels matched to the entries by index; the six slots cover x positions 0 to 5.
	 */
	private String[] xValues = new String[6];
	private ShortForecastBean shortForecastBean;
	private String bannerText;

	@Override
	public void initView() {
		tv_center = findViewById(R.id.tv_center);
		tv_center.setText("短时预报");

		rl_back = findViewById(R.id.rl_back);
		rl_back.setVisibility(View.VISIBLE);
		rl_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		tv_top = findViewById(R.id.tv_top);

		chart_short_report = findViewById(R.id.chart_short_report);

		tv_top.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				tv_top.setFocusable(true);
			}
		});
		// init writes to tv_top and the chart, so it must run after the lookups above have bound
		// them.
		init();
	}

	protected void init() {
		// The city name is the lookup key for the cached forecast; with no city the banner and
		// chart stay empty.
		String city = getIntent().getStringExtra("city");
		if (!TextUtils.isEmpty(city)) {
			String shortforecast = ToolUtil.getData(this, city, "shortforecast", "");
			if (!TextUtils.isEmpty(shortforecast)) {
				shortForecastBean = new Gson().fromJson(shortforecast, ShortForecastBean.class);
				// The loop below reads samples 0, 10, ... 50, so the percent list needs at least
				// 51 entries.
				if (shortForecastBean != null && shortForecastBean.getData() != null&&shortForecastBean.getData().getSfc()!=null&&shortForecastBean.getData().getSfc().getPercent().size()>50) {
					// Only checks whether the banner contains the no-rain phrase; any other banner
					// text picks the rain message.
					if (shortForecastBean.getData().getSfc().getBanner().contains("不会下雨")){
						//无雨
						bannerText="未来一小时内无雨，可放心出行。";
					}else {
						bannerText="未来一小时有雨，出门请备好伞具。";
					}
					// The message is repeated three times, separated by long runs of spaces, on
					// the scrolling banner view.
					tv_top.setText(bannerText+"                                                     "+bannerText+"                                                               "+bannerText);
					List<ShortForecastBean.Percent> percent = shortForecastBean.getData().getSfc().getPercent();

					// Takes every tenth sample: i = 0 reads percent[0] and labels it with the time
					// 10 minutes from now, and i = 5 reads percent[50] and labels it 60 minutes
					// from now.
					for (int i = 0; i < 6; i++) {
						Log.i("erictest","getTimeByMinute(10*(i+1))="+getTimeByMinute(10*(i+1))+"   "+percent.get(10*i).getPercent());
						xValues[i] = getTimeByMinute(10*(i+1));
						values.add(new Entry(i,percent.get(10*i).getPercent()));
					}
					showLineChart(chart_short_report,values,xValues);

				}
			}
		}
	}

	/**
	 * Turns lineChart into a static curve with touch, drag and zoom off, and loads values into it.
	 * If the chart already has a data set, its first set gets the new entries and is refreshed;
	 * otherwise a new filled blue Bezier set is built. Both paths then animate along x and hide
	 * the legend.
	 */
	private void showLineChart(LineChart lineChart, ArrayList<Entry> values ,final String[] xValues) {
		lineChart.setDrawGridBackground(false);//是否显示表格颜色
		lineChart.getDescription().setEnabled(false); // 设置描述
		lineChart.setTouchEnabled(false); // 设置是否可以触摸
		lineChart.setDragEnabled(false);// 是否可以拖拽
		lineChart.setScaleEnabled(false);// 是否可以缩放
		lineChart.setPinchZoom(false);// 禁止X轴和Y轴同时缩放
		//获取此图表的x轴
		XAxis xAxis = lineChart.getXAxis();//获取X轴
		xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//设置X轴的位置
		xAxis.setDrawGridLines(false); //是否绘制X轴上的网格线（背景里面的竖线）
		// Granularity 1 keeps labels at whole x positions, so the formatter below receives index
		// values 0, 1, ... 5.
		xAxis.setGranularity(1f); // 禁止放大后x轴标签重绘


		//X轴自定义坐标轴上的点的内容
		xAxis.setValueFormatter(new IAxisValueFormatter() {
			@Override
			public String getFormattedValue(float value, AxisBase axis) {
				// Any position past the array falls back to the first label: with six labels,
				// value 6 gives 6 >= 7, which is false, so xValues[0] is returned. Fractional
				// positions are truncated by the cast.
				if (xValues.length >= value + 1) {
					return xValues[(int) value];
				} else {
					return xValues[0];
				}
			}
		});

		YAxis axisRight = lineChart.getAxisRight();
		axisRight.setAxisMinimum(0f);
		axisRight.setEnabled(false);//不绘制右边y轴

		//获取左边的轴线
		YAxis axisLeft = lineChart.getAxisLeft();

		//设置Y轴的最小值和最大值
		axisLeft.setAxisMinimum(0f);
		// The left axis is fixed to the range 0 to 1, and the percent samples are drawn on that
		// scale.
		axisLeft.setAxisMaxValue(1f);

		axisRight.setGranularityEnabled(false);// 禁止放大后左右轴重绘

		//自定义y轴的内容
		axisLeft.setValueFormatter(new IAxisValueFormatter() {
			@Override
			public String getFormattedValue(float value, AxisBase axis) {
				// Blank labels hide the y values while the fixed 0 to 1 scale still positions the
				// line.
				return "";
			}
		});
		// 判断图表中原来是否有数据  
		if (lineChart.getData() != null && lineChart.getData().getDataSetCount() > 0) {
			// 获取数据1  
			LineDataSet dataSetByIndex = (LineDataSet) lineChart.getData().getDataSetByIndex(0);
			dataSetByIndex.setValues(values);
			dataSetByIndex.setDrawCircles(false);//是否绘制折线点
			dataSetByIndex.setDrawValues(false); //是否显示数值  
			dataSetByIndex.setMode(LineDataSet.Mode.CUBIC_BEZIER);//折现的样式
			dataSetByIndex.setColor(this.getResources().getColor(R.color.air_blue));
			// 刷新数据  
			lineChart.getData().notifyDataChanged();
			// Both the LineData and the chart are notified, so they recalculate from the new
			// entries before the redraw.
			lineChart.notifyDataSetChanged();
		} else {//第一次显示

			//为一条线绘制的数据。 单独一条线的样式
			LineDataSet lineDataSet = new LineDataSet(values,"");

			//启用虚线模式绘制折线。
			lineDataSet.enableDashedLine(10, 5, 0);

			//在选择此数据集时启用/禁用交叉线突出显示。（可以选中的时候线的样式）
			lineDataSet.enableDashedHighlightLine(10, 5, 0);

			//设置该数据集中所有值的单一颜色。
			lineDataSet.setColor(Color.BLACK);

			//设置圆圈颜色（这个圆圈不是中间的那个圆圈）
			lineDataSet.setCircleColor(Color.BLACK);

			//设置折现的样式
			lineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);

			//设置从该数据集中呈现所有值的单一颜色。不能少这一行代码，设置颜色的，不然画出来的线就透明的。看不见
			lineDataSet.setColor(this.getResources().getColor(R.color.air_blue));

			//设置曲线的宽度（折线的宽度，不算圆圈）
			lineDataSet.setLineWidth(1f);

			//设置小圆圈的半径（折点的圆圈半径）
			lineDataSet.setCircleRadius(3f);

			//是否绘制圆孔（空心点）！
			lineDataSet.setDrawCircleHole(false);
            //设置此数据集的所有Entry对象的值文本的大小。
			lineDataSet.setValueTextSize(9f);

			//设置DataSet是否要填充，如果为true， DataSet将填充折线下面的区域。colors.区域内部的颜色随Data对象的颜色值步变化
			lineDataSet.setDrawFilled(true);

			//设置the line 形态的线宽。
			lineDataSet.setFormLineWidth(1f);

			//设置“项目形状”间隔。
			lineDataSet.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0f));

			//设置“项形”的大小。
			lineDataSet.setFormSize(15.f);

			//设置单个颜色值，用于填充此DataSet中的区域。
			lineDataSet.setFillColor(this.getResources().getColor(R.color.white));

			lineDataSet.setDrawCircles(false);//是否绘制圆圈

			ArrayList<ILineDataSet> dataSets = new ArrayList<>();
			// 添加到数据集  
			dataSets.add(lineDataSet);
			//设置线条
			LineData lineData = new LineData(dataSets);
			lineData.setDrawValues(false);//不显示数值
			lineChart.setData(lineData);
		}
		// The animation runs on both paths, so every call replays the line from left to right over
		// 2500 ms.
		lineChart.animateX(2500);  //数据的动画
		lineChart.invalidate();
		// The legend stays disabled, so the data set's empty label is never shown.
		Legend legend = lineChart.getLegend(); //不显示标签
		legend.setForm(Legend.LegendForm.LINE);
		legend.setEnabled(false);
	}


	/** 根据当前时间的分钟数来进行获取  */
	public static String getTimeByMinute (int minute) {
		// Gives the local clock time that is minute minutes from now, as HH:mm. For example, at
		// 23:55 an offset of 10 gives 00:05, because Calendar rolls over the hour and the day.
		Calendar calendar = Calendar.getInstance();
		calendar.add(Calendar.MINUTE, minute);
		SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
		return sdf.format(calendar.getTime());
	}

	@Override
	public int getLayout() {
		return R.layout.activity_short_report;
	}
}
